/*
 * Lets the user pick a search category. On open it lists up to four recent searches that
 * DatabaseHelper stores for the Singleton user, or a fixed trending list when none are stored, and
 * it offers rows for men, women and kids listings plus a call-us row. Tapping the search field
 * calls searchView, which fetches the full category list from PCChandraUrl.searchView and puts a
 * SearchAdapter on the same RecyclerView. Typing then filters that adapter, but only once a fetch
 * has filled searchResults.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.adapter.SearchAdapter;
import com.eltano.pcchandra.adapter.SearchviewAdapter;
import com.eltano.pcchandra.customtext.Custom_Text_View_Myriadpro;
import com.eltano.pcchandra.model.SearchCategorySetGet;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.eltano.pcchandra.parser.GetDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchViewActivity extends AppCompatActivity implements View.OnClickListener {

    private Singleton singleton;
    private LinearLayout mLLKids, mLLMen, mLLWomen;
    private TextView mTvContactusnumber;
    private EditText etSearch;
    private LinearLayout tvBack;
    private LinearLayout mLLCallUs;

    RecyclerView searchResultsView;
    Custom_Text_View_Myriadpro searchHeading;

    // Menu Category Data
    int[] categoryTitleIds = {R.string.pendant, R.string.gold, R.string.pearl, R.string.mangalsutra};
    /**
     * Passed as the icon array to SearchAdapter in searchView; it holds a single drawable.
     */
    int[] categoryIconIds = {R.drawable.ic_counterclockwise};

    /**
     * Parallel arrays: entry i of trendingNames is shown with entry i of trendingIds, so both need
     * the same length. Each id is a comma-separated string stored as the category id.
     */
    String[] trendingNames = {"Pendant", "22K Gold", "Earrings", "Rings"};
    String[] trendingIds = {"9,18", "22k", "15,23,29", "16,30"};

    // Recent Search ArrayList
    ArrayList<SearchCategorySetGet> recentSearches = new ArrayList<>();
    /**
     * Filled only in onCreate, with copies of the first four entries of the reversed
     * recentSearches.
     */
    ArrayList<SearchCategorySetGet> recentSearchPreview = new ArrayList<>();

    private DatabaseHelper databasehelper = new DatabaseHelper(this);

    SearchAdapter searchAdapter;

    /**
     * Replaced with a new list on each searchView response, before the response status is checked.
     */
    ArrayList<SearchCategorySetGet> searchResults;

    /**
     * Opens the dialer with the number filled in; ACTION_DIAL places no call, so it needs no
     * permission.
     */
    private void makecall(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {

        if (v == tvBack) {
            SearchViewActivity.this.finish();
        }

        if(v == mLLCallUs){
            makecall(mTvContactusnumber.getText().toString().trim());
        }

        // TYPE carries a comma-separated list and GENDER a code string for Product_Listing. finish
        // runs first, so pressing back in the listing skips this screen.
        if(v == mLLMen){
            Intent i = new Intent(SearchViewActivity.this, Product_Listing.class);
            SearchViewActivity.this.finish();
            i.putExtra("TYPE", "16,30,11,22,25,24,26,27,31");
            i.putExtra("GENDER", "2");
            startActivity(i);
            SearchViewActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if(v == mLLWomen){
            Intent i = new Intent(SearchViewActivity.this, Product_Listing.class);
            SearchViewActivity.this.finish();
            i.putExtra("TYPE", "16,30,15,23,29,9,18,11,22,19,17");
            i.putExtra("GENDER", "1");
            startActivity(i);
            SearchViewActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        // Unlike the men and women rows, this branch does not call finish, so this screen stays on
        // the back stack beneath the listing.
        if(v == mLLKids){
            Intent i = new Intent(SearchViewActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "9,18,20");
            i.putExtra("GENDER", "3");
            startActivity(i);
            SearchViewActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_search_view);

        mLLKids = findViewById(R.id.llkids);
        mLLMen = findViewById(R.id.llmen);
        mLLWomen = findViewById(R.id.llwomen);
        mLLCallUs = findViewById(R.id.llcallus);
        mTvContactusnumber = findViewById(R.id.tvnumber);

        searchResultsView = findViewById(R.id.rvSearch);
        etSearch = findViewById(R.id.etSearch);
        searchHeading = findViewById(R.id.searchHeading);
        tvBack = (LinearLayout) findViewById(R.id.tvBack);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        searchResultsView.setLayoutManager(layoutManager);
        searchResultsView.setHasFixedSize(true);
        singleton = Singleton.getInstance();
        tvBack.setOnClickListener(this);
        mLLCallUs.setOnClickListener(this);
        mLLKids.setOnClickListener(this);
        mLLMen.setOnClickListener(this);
        mLLWomen.setOnClickListener(this);

        searchResultsView.setNestedScrollingEnabled(false);

        recentSearches = databasehelper.getfilterdata(singleton.getId());

        SearchviewAdapter sadapter;

        // Reversing puts the last stored entry first; for example, stored A, B, C, D, E, F becomes
        // F, E, D, C, B, A, and the preview takes F, E, D, C.
        if(recentSearches.size() > 0){
            Collections.reverse(recentSearches);
            searchHeading.setText("Recent Searches");

            // With four or more entries, only the first four are copied into new objects; with one
            // to three, the whole reversed list goes to the adapter as it is.
            if (recentSearches.size() >= 4) {

                // To show Only 4 Recent Searches
                for (int i = 0; i < 4; i++) {
                    SearchCategorySetGet categorySetGet = new SearchCategorySetGet();
                    categorySetGet.setCat_name(recentSearches.get(i).getCat_name());
                    categorySetGet.setCat_id(recentSearches.get(i).getCat_id());
                    recentSearchPreview.add(categorySetGet);
                }

                sadapter = new SearchviewAdapter(SearchViewActivity.this, recentSearchPreview, "Recent");

            }else{
                sadapter = new SearchviewAdapter(SearchViewActivity.this, recentSearches, "Recent");
            }

        }else{
            // Show Trending Category Data
            searchHeading.setText("Trending Searches");

            // A fresh list replaces the empty one returned by the database before the trending
            // entries are added.
            recentSearches = new ArrayList<>();

            for(int i = 0 ; i < trendingNames.length ; i++){
                SearchCategorySetGet cs = new SearchCategorySetGet();
                cs.setCat_name(trendingNames[i]);
                cs.setCat_id(trendingIds[i]);
                recentSearches.add(cs);
            }

            sadapter = new SearchviewAdapter(SearchViewActivity.this, recentSearches, "Trending");

        }


        // This first adapter stays until a searchView response with status 1 swaps in a
        // SearchAdapter.
        searchResultsView.setAdapter(sadapter);

        // Each tap on the field starts a new request, so repeated taps fetch the list again and
        // rebuild the adapter.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // searchResults stays null until the search list has been loaded
                if (searchResults != null && searchResults.size() > 0) {
                    // The text is lowercased before filtering. The size check also skips filtering
                    // when a response gave no entries, because searchAdapter is only set after a
                    // successful parse.
                    searchAdapter.getFilter().filter(etSearch.getText().toString().toLowerCase());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void searchView() {
        new GetDataParser(this, PCChandraUrl.searchView, true, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject jsonObject) {
                // A null response is ignored, leaving the heading and the current list unchanged.
                if (jsonObject != null) {

                    // The heading and searchResults are reset before the status is read, so a
                    // failed response still leaves the new heading and an empty result list.
                    searchHeading.setText("Are you looking for");
                    searchResults = new ArrayList<>();

                    try {
                        String status = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");
                        // Only status "1" counts as success. Each src_list item must have cat_id
                        // and cat_name; otherwise getString throws and the rest of the list is
                        // skipped.
                        if (status.equals("1")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("src_list");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jo = jsonArray.getJSONObject(i);
                                String category_id = jo.getString("cat_id");
                                String category_name = jo.getString("cat_name");
                                SearchCategorySetGet categorySetGet = new SearchCategorySetGet();
                                categorySetGet.setCat_id(category_id);
                                categorySetGet.setCat_name(category_name);
                                searchResults.add(categorySetGet);
                            }

                            // A new LayoutManager and a new SearchAdapter replace the ones set in
                            // onCreate, so the recent or trending list is no longer shown.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(SearchViewActivity.this);
                            searchResultsView.setLayoutManager(layoutManager);
                            searchResultsView.setHasFixedSize(true);

                            searchAdapter = new SearchAdapter(SearchViewActivity.this, categoryIconIds, searchResults);
                            searchAdapter.notifyDataSetChanged();
                            searchResultsView.setAdapter(searchAdapter);

                        } else {
                            // Any other status shows the response's msg field in a short toast.
                            Toast.makeText(SearchViewActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // Parse errors are only printed; the screen keeps whatever adapter it
                        // already had.
                        e.printStackTrace();
                    }

                }
            }
        });
    }

}
