/*
 * Shows a product catalogue in a RecyclerView that the server fills. onCreate copies the type,
 * gender and purity extras into the shared static AppData fields, reads the FILTERVAL extra, shows
 * cart and wishlist badges counted from the local database, and posts those criteria with an empty
 * sort through getallproduct. Each reply rebuilds the product list and swaps in a new adapter. The
 * sort dialog posts the same criteria again with a chosen sort code, and header taps open other
 * screens. Other screens can refresh the badges through the static instance.
 */
package com.eltano.pcchandra.activity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.adapter.ProductViewListAdapter;
import com.eltano.pcchandra.app.AppData;
import com.eltano.pcchandra.model.ProductListSetGet;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.eltano.pcchandra.parser.PostDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Product_Listing extends AppCompatActivity implements View.OnClickListener {
    private ProductViewListAdapter productviewlistadapter;
    private LinearLayout llGridView, llListView;
    /**
     * Rebuilt from scratch on every server reply, so it never mixes products from two requests.
     */
    private ArrayList<ProductListSetGet> mArrProductList;
    private RecyclerView rvProduct;
    private TextView mTvNoofitems, mTvNodatafound, mTvWishlistCount, mTvCartCount;
    private LinearLayout mLLProductList, mLLSortBy, mLLFilter, mLLCart, mLLWishList, llSearch;
    /**
     * sortval holds the server's sort code ("ltoh", "htol", "latest" or "relevant"), not the label
     * shown in the dialog.
     */
    private String sortval, gender, type;
    private Singleton singleton;
    /**
     * cartitemcount also decides whether the cart can be opened, so it must be refreshed whenever
     * the cart badge is.
     */
    private int cartitemcount = 0, wishlistitemcount = 0;
    private DatabaseHelper databaseHelper = new DatabaseHelper(Product_Listing.this);
    /**
     * Dialog labels in display order. onCheckedChanged compares against these exact strings to
     * pick the sort code, so a label changed here also has to change there.
     */
    private String[] arrsortby = {"Price: Low to High", "Price: High to Low", "Latest", "Relevant"};
    private DrawerLayout menuDrawer;
    private View myView, myLayout;
    /**
     * Holds the most recently created listing so other screens can call
     * setproductlistingcartwishlistval() on it. It is set in onCreate and cleared when that
     * listing is destroyed.
     */
    public static Product_Listing instance;
    private ArrayList<String> arrtype = new ArrayList<>();
    /**
     * Filter string passed through unchanged from the FILTERVAL extra to the "filter" parameter of
     * every request.
     */
    private String filtervalue;

    /**
     * Both strings start empty, so the first request from onCreate, sent before any sort is
     * chosen, carries "" rather than null.
     */
    public Product_Listing(){
        sortval = "";
        filtervalue = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_product_listing);
        // Set as soon as the layout exists. Each new listing replaces the reference.
        instance = this;
        mLLProductList = findViewById(R.id.llproduct);
        rvProduct = findViewById(R.id.rvProduct);
        llGridView = findViewById(R.id.llGridView);
        llListView = findViewById(R.id.llListView);
        mTvNodatafound = findViewById(R.id.tvnodatafound);
        mTvNoofitems = findViewById(R.id.tvnoofitems);
        mLLSortBy = findViewById(R.id.llsortby);
        mLLFilter = findViewById(R.id.llfilteroption);

        myLayout = (View) findViewById(R.id.headerMenu);
        myView = (View) myLayout.findViewById(R.id.menuHome);
        llSearch = (LinearLayout) myLayout.findViewById(R.id.llSearch);
        menuDrawer = (DrawerLayout) findViewById(R.id.menuDrawer);
        mLLCart = myLayout.findViewById(R.id.llcart);
        mTvCartCount = myLayout.findViewById(R.id.tvcartcount);
        mTvWishlistCount = myLayout.findViewById(R.id.tvtotalwishlistcount);
        mLLWishList = myLayout.findViewById(R.id.llwishlist);

        // Starts as a two-column grid. The llGridView and llListView taps in onClick swap between
        // this and a one-column list.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvProduct.setLayoutManager(manager);
        rvProduct.setHasFixedSize(true);

        llGridView.setOnClickListener(this);
        llListView.setOnClickListener(this);
        myView.setOnClickListener(this);
        mLLCart.setOnClickListener(this);
        mLLWishList.setOnClickListener(this);
        mLLSortBy.setOnClickListener(this);
        mLLFilter.setOnClickListener(this);
        llSearch.setOnClickListener(this);

        singleton = Singleton.getInstance();
        Bundle b = getIntent().getExtras();
        // AppData fields are static and shared with other screens. When the activity starts
        // without extras, the type, gender and purity left there by an earlier screen are reused.
        if (b != null) {
            AppData.type = b.getString("TYPE");
            AppData.gender = b.getString("GENDER");
            AppData.purity = b.getString("PURITY");
            filtervalue = b.getString("FILTERVAL");
        }

        // getString returns null for a key missing from the extras. Every criterion is turned into
        // an empty string so the request map never holds null values.
        if (AppData.gender == null) AppData.gender = "";
        if (AppData.type == null || AppData.type.equals("")) AppData.type = "";
        if (AppData.purity == null) AppData.purity = "";
        if (filtervalue==null) filtervalue = "";

        // Counts are looked up for the id held by the Singleton. A count of zero hides the badge
        // instead of showing "0".
        cartitemcount = databaseHelper.cartitemcount(singleton.getId());
        if (cartitemcount > 0) {
            mTvCartCount.setText(cartitemcount + "");
            mTvCartCount.setVisibility(View.VISIBLE);
        } else {
            mTvCartCount.setVisibility(View.GONE);
        }

        wishlistitemcount = databaseHelper.wishlistitemcount(singleton.getId());
        if (wishlistitemcount > 0) {
            mTvWishlistCount.setText(wishlistitemcount + "");
            mTvWishlistCount.setVisibility(View.VISIBLE);
        } else {
            mTvWishlistCount.setVisibility(View.GONE);
        }

        HashMap<String, String> parames = new HashMap();
        parames.put("gender", AppData.gender);
        parames.put("cat", AppData.type);
        parames.put("filter", filtervalue);
        parames.put("sort", sortval);
        parames.put("purity", AppData.purity);
        getallproduct(parames);

    }

    /**
     * Posts the criteria to the listing endpoint and fills the grid from the reply. Each sort
     * choice calls this again with a new map.
     */
    private void getallproduct(HashMap<String, String> parames) {
        new PostDataParser(this, PCChandraUrl.sProduViewListing, parames, true, new PostDataParser.OnGetResponseListner() {
            String success, userid, email, status_msg;

            @Override
            public void onGetResponse(JSONObject object) {
                // A new list is made for each reply. If this reply fails to parse, the current
                // adapter keeps its own earlier list.
                mArrProductList = new ArrayList<>();
                try {
                    String status = object.getString("status");
                    String msg = object.getString("msg");

                    // Only status "1" counts as success. Any other value shows the no-data text
                    // and clears the item count.
                    if(status.equals("1")){
                        rvProduct.setVisibility(View.VISIBLE);
                        mTvNodatafound.setVisibility(View.GONE);
                        JSONArray jsonArray = object.getJSONArray("products");
                        // Every product must carry all eight keys read below. getString throws on
                        // a missing key, which aborts the loop into the catch, so no partial list
                        // is shown.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject innerObject = jsonArray.getJSONObject(i);
                            ProductListSetGet productlist = new ProductListSetGet();
                            String pro_id = innerObject.getString("pro_id");
                            String pro_name = innerObject.getString("pro_name");
                            String price = innerObject.getString("price");
                            String images = innerObject.getString("images");
                            String pro_code = innerObject.getString("pro_code");
                            String mymrp = innerObject.getString("mrp");
                            String purity = innerObject.getString("purity");
                            productlist.setPro_id(innerObject.getString("pro_id"));
                            productlist.setPro_name(innerObject.getString("pro_name"));
                            productlist.setPrice(innerObject.getString("price"));
                            productlist.setImages(innerObject.getString("images"));
                            productlist.setPro_code(innerObject.getString("pro_code"));
                            productlist.setMrp(innerObject.getString("mrp"));
                            productlist.setPurity(innerObject.getString("purity"));
                            productlist.setDiscountPercent(innerObject.getString("discount_percent"));
                            mArrProductList.add(productlist);
                        }

                    }else{
                        rvProduct.setVisibility(View.GONE);
                        mTvNodatafound.setVisibility(View.VISIBLE);
                        mTvNoofitems.setText("");
                    }

                  // The adapter is replaced only when at least one product arrived; for example,
                  // 12 products give the text "12 ITEMS". A success reply with an empty array
                  // leaves the previous adapter and count text in place.
                  if (mArrProductList.size() > 0) {
                        mTvNoofitems.setText(mArrProductList.size() + " ITEMS");
                        productviewlistadapter = new ProductViewListAdapter(Product_Listing.this, mArrProductList);
                        rvProduct.setAdapter(productviewlistadapter);
                        rvProduct.scheduleLayoutAnimation();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The tapped toggle hides itself and shows the other one, so only one toggle is visible
        // after a tap. This one moves the products into a single vertical column.
        if (view == llGridView) {
            llListView.setVisibility(View.VISIBLE);
            llGridView.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvProduct.setLayoutManager(linearLayoutManager);
            rvProduct.setHasFixedSize(true);
        }
        // Goes back to the two-column grid used in onCreate.
        if (view == llListView) {
            llGridView.setVisibility(View.VISIBLE);
            llListView.setVisibility(View.GONE);
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            rvProduct.setLayoutManager(manager);
            rvProduct.setHasFixedSize(true);
        }
        if (view == myView) {
            menuDrawer.openDrawer(Gravity.LEFT);
        }
        if (view == mLLCart) {
            // Uses the count read at creation or by the last setproductlistingcartwishlistval
            // call, not a fresh database read.
            if (cartitemcount > 0) {
                Intent myIntent = new Intent(this, CartActivityStep1.class);
                startActivity(myIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Snackbar.make(mLLProductList, "you have no items in your shopping cart .", Snackbar.LENGTH_LONG).show();
            }
        }
        // Unlike the cart, the wishlist opens even when its count is zero.
        if (view == mLLWishList) {
                Intent mywishlistintent = new Intent(this,WishlistActivity.class);
                startActivity(mywishlistintent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        if (view==mLLSortBy){
            showsortby();
        }

        // The filter screen receives type, gender and purity but not the current filter or sort.
        // overridePendingTransition(0, 0) turns off the switch animation.
        if (view==mLLFilter){
            Intent myIntent = new Intent(Product_Listing.this,FilterActivity.class);
            myIntent.putExtra("TYPE", AppData.type);
            myIntent.putExtra("GENDER",AppData.gender);
            myIntent.putExtra("PURITY",AppData.purity);
            startActivity(myIntent);
            overridePendingTransition(0, 0);
        } else if(view == llSearch){
            Intent myIntent = new Intent(Product_Listing.this,SearchViewActivity.class);
            startActivity(myIntent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @SuppressLint("ResourceType")
    private void showsortby() {
        final Dialog dialog=new Dialog(Product_Listing.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sortby);
        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radio_group);

        for (int i = 0; i < arrsortby.length; i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(arrsortby[i]);
            radioGroup.addView(radioButton);

            // AppData.sortval stores the label, not the code, and is static. The last chosen
            // option is therefore checked again when the dialog reopens, even in another listing.
            if(arrsortby[i].equalsIgnoreCase(AppData.sortval))
                radioGroup.check(radioButton.getId());

            radioButton.setPadding(40, 20, 60,20);

        }

        dialog.show();
        // Attached only after the buttons are added and pre-checked, so the initial check does not
        // trigger a reload.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The RadioGroup passes only an id, so the children are scanned to find the
                // matching button and read its label.
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                    if (radioButton.getId() == checkedId) {
                        Log.e("selected RadioButton->", radioButton.getText().toString());

                        // Each label maps to one sort code; for example, "Price: Low to High" sets
                        // sortval to "ltoh". The map is rebuilt from the current criteria, and the
                        // dialog closes once the request is started.
                        if(radioButton.getText().toString().equals("Price: Low to High")){
                            sortval = "ltoh";
                            AppData.sortval = "Price: Low to High";
                            HashMap<String,String> parames = new HashMap<>();
                            parames.put("gender",AppData.gender);
                            parames.put("cat",AppData.type);
                            // Every sort request keeps the filter received as FILTERVAL in the
                            // extras, along with gender, category and purity.
                            parames.put("filter",filtervalue);
                            parames.put("purity",AppData.purity);
                            parames.put("sort",sortval);
                            getallproduct(parames);
                            dialog.dismiss();

                        } else if(radioButton.getText().toString().equals("Price: High to Low")){
                            sortval = "htol";
                            AppData.sortval = "Price: High to Low";
                            HashMap<String,String> parames = new HashMap<>();
                            parames.put("gender",AppData.gender);
                            parames.put("cat",AppData.type);
                            parames.put("filter",filtervalue);
                            parames.put("purity",AppData.purity);
                            parames.put("sort",sortval);
                            getallproduct(parames);
                            dialog.dismiss();

                        } else if(radioButton.getText().toString().equals("Latest")){
                            sortval = "latest";
                            AppData.sortval = "Latest";
                            HashMap<String,String> parames = new HashMap<>();
                            parames.put("gender",AppData.gender);
                            parames.put("cat",AppData.type);
                            parames.put("filter",filtervalue);
                            parames.put("purity",AppData.purity);
                            parames.put("sort",sortval);
                            getallproduct(parames);
                            dialog.dismiss();
                        } else if(radioButton.getText().toString().equals("Relevant")){
                            sortval = "relevant";
                            AppData.sortval = "Relevant";
                            HashMap<String,String> parames = new HashMap<>();
                            parames.put("gender",AppData.gender);
                            parames.put("cat",AppData.type);
                            parames.put("purity",AppData.purity);
                            parames.put("filter",filtervalue);
                            parames.put("sort",sortval);
                            getallproduct(parames);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Compared first so that destroying an older listing does not clear a reference a newer
        // listing has already set.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /**
     * Closes the listing and starts HomeActivity with the reverse slide animation instead of
     * returning through the back stack.
     */
    public void onBackPressed() {
        finish();
        Intent i = new Intent(Product_Listing.this, HomeActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Re-reads both counts from the database and refreshes the badges and the cartitemcount used
     * to decide whether the cart opens. It updates views, so it has to run on the main thread.
     */
    public void setproductlistingcartwishlistval(){
        cartitemcount = databaseHelper.cartitemcount(singleton.getId());
        if(cartitemcount > 0){
            mTvCartCount.setText("" + cartitemcount);
            mTvCartCount.setVisibility(View.VISIBLE);
        } else {
            mTvCartCount.setVisibility(View.GONE);
        }

        wishlistitemcount = databaseHelper.wishlistitemcount(singleton.getId());
        if(wishlistitemcount > 0){
            mTvWishlistCount.setText("" + wishlistitemcount);
            mTvWishlistCount.setVisibility(View.VISIBLE);
        } else {
            mTvWishlistCount.setVisibility(View.GONE);
        }
    }

}
