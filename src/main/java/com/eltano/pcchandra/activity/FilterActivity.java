/*
 * Filter screen for a product listing, with five single-choice groups: price, product type,
 * purity, shop-for and weight range. onCreate copies the listing context (TYPE, GENDER, PURITY)
 * from the intent into AppData and binds the views. It then shows cart and wishlist badges from
 * DatabaseHelper and re-checks any radio button whose label matches a filter value already held in
 * AppData. onClick switches the visible group, or opens the drawer, cart, wishlist or search.
 * Reset clears choices; Apply writes each checked label into AppData and sends a comma-joined
 * "Key=label" string to Product_Listing as FILTERVAL. AppData's class-level fields are the shared
 * state that carries context and choices between this screen and the listing.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.app.AppData;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;

import java.util.ArrayList;

public class FilterActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Five header labels act as tabs, one per filter group; Reset and Apply are the two action
     * labels.
     */
    private TextView mTvPrice, mTvProductType, mTvReset, mTvApply, mTvWeightRange, mTvPurity, mTvShopfor;
    private DrawerLayout menuDrawer;
    /**
     * One panel per filter group (only one is visible at a time), plus the cart and wishlist
     * buttons from the header include.
     */
    private LinearLayout mLLPrice, mLLproductType, mLLPurity, mLLShopFor, mLLWishList, mLLCart, mLLweightrange;
    private View myView, myLayout;
    /**
     * Counts are read once in onCreate and never refreshed here. onClick uses them to choose
     * between opening the screen and showing a snackbar.
     */
    private int cartitemcount = 0, wishlistitemcount = 0;
    private TextView mTvCartCount, mTvWishlistCount;
    private LinearLayout llSearch;
    /**
     * Built with this activity as context when the object is constructed; it is queried only from
     * onCreate, after the layout is set.
     */
    private DatabaseHelper databaseHelper = new DatabaseHelper(this);
    /**
     * Supplies the id passed to the cart and wishlist count queries.
     */
    private Singleton singleton;

    /**
     * Each group holds at most one checked button; getCheckedRadioButtonId returns -1 when none is
     * checked.
     */
    private RadioGroup mRdPrice, mRdProductType, mRdWeightRange, mRdPurity, mRdShopFor;
    /**
     * The individual buttons are kept only so onCreate can re-check the one matching a stored
     * AppData value.
     */
    private RadioButton rdupto5000, rd5000to10000, rd10000to15000, rd15000to20000, rd20000andabove;
    private RadioButton rddiamond, rdgold, rdsilver;
    private RadioButton rd10k, rd14k, rd18k, rd22k, rd24k;
    private RadioButton rdmen, rdwomen;
    private RadioButton rd0to2grams, rd2to5grams, rd5to10grams, rd10to20grams, rd20gramstoup;

    private LinearLayout llproduct;

    private ArrayList<String> arrfilterdata = new ArrayList<String>();
    private String productid;



    @Override
    public void onBackPressed() {
        // Back does not rely on the back stack. It finishes this screen and starts a new
        // Product_Listing with only TYPE, GENDER and PURITY, so no FILTERVAL is sent. The filter
        // values stay in AppData.
        finish();
        Intent intent = new Intent(FilterActivity.this, Product_Listing.class);
        intent.putExtra("TYPE", AppData.type);
        intent.putExtra("GENDER", AppData.gender);
        intent.putExtra("PURITY", AppData.purity);
        startActivity(intent);
        // Zero animation resources suppress the transition, so the swap back to the listing looks
        // instant.
        overridePendingTransition(0, 0);

    }

    @Override
    public void onClick(View view) {
        // Each header branch marks its own header white on #CF161C and resets the other four to
        // black on white. It then shows only its own panel, so a new group must be added to all
        // five branches.
        if (view == mTvPrice) {
            mTvPrice.setBackgroundColor(Color.parseColor("#CF161C"));
            mTvProductType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvPrice.setTextColor(Color.parseColor("#FFFFFF"));
            mTvProductType.setTextColor(Color.parseColor("#000000"));
            mTvPurity.setTextColor(Color.parseColor("#000000"));
            mTvPurity.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvShopfor.setTextColor(Color.parseColor("#000000"));
            mTvShopfor.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvWeightRange.setTextColor(Color.parseColor("#000000"));
            mTvWeightRange.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mLLweightrange.setVisibility(View.GONE);
            mLLproductType.setVisibility(View.GONE);
            mLLPurity.setVisibility(View.GONE);
            mLLPrice.setVisibility(View.VISIBLE);
            mLLShopFor.setVisibility(View.GONE);
        } else if (view == mTvProductType) {

            mTvPrice.setTextColor(Color.parseColor("#000000"));
            mTvProductType.setTextColor(Color.parseColor("#FFFFFF"));
            mTvPrice.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvProductType.setBackgroundColor(Color.parseColor("#CF161C"));
            mTvPurity.setTextColor(Color.parseColor("#000000"));
            mTvPurity.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvShopfor.setTextColor(Color.parseColor("#000000"));
            mTvShopfor.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvWeightRange.setTextColor(Color.parseColor("#000000"));
            mTvWeightRange.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mLLweightrange.setVisibility(View.GONE);
            mLLproductType.setVisibility(View.VISIBLE);
            mLLPrice.setVisibility(View.GONE);
            mLLPurity.setVisibility(View.GONE);
            mLLShopFor.setVisibility(View.GONE);
        } else if (view == mTvPurity) {
            mTvPrice.setTextColor(Color.parseColor("#000000"));
            mTvProductType.setTextColor(Color.parseColor("#000000"));
            mTvPrice.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvProductType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvPurity.setTextColor(Color.parseColor("#FFFFFF"));
            mTvPurity.setBackgroundColor(Color.parseColor("#CF161C"));
            mTvShopfor.setTextColor(Color.parseColor("#000000"));
            mTvShopfor.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvWeightRange.setTextColor(Color.parseColor("#000000"));
            mTvWeightRange.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mLLweightrange.setVisibility(View.GONE);
            mLLproductType.setVisibility(View.GONE);
            mLLPrice.setVisibility(View.GONE);
            mLLPurity.setVisibility(View.VISIBLE);
            mLLShopFor.setVisibility(View.GONE);
        } else if (view == mTvShopfor) {
            mTvPrice.setTextColor(Color.parseColor("#000000"));
            mTvProductType.setTextColor(Color.parseColor("#000000"));
            mTvPrice.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvProductType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvPurity.setTextColor(Color.parseColor("#000000"));
            mTvPurity.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvShopfor.setTextColor(Color.parseColor("#FFFFFF"));
            mTvShopfor.setBackgroundColor(Color.parseColor("#CF161C"));
            mTvWeightRange.setTextColor(Color.parseColor("#000000"));
            mTvWeightRange.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mLLweightrange.setVisibility(View.GONE);
            mLLproductType.setVisibility(View.GONE);
            mLLPrice.setVisibility(View.GONE);
            mLLPurity.setVisibility(View.GONE);
            mLLShopFor.setVisibility(View.VISIBLE);
        } else if (view == mTvWeightRange) {
            mTvPrice.setTextColor(Color.parseColor("#000000"));
            mTvProductType.setTextColor(Color.parseColor("#000000"));
            mTvPrice.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvProductType.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvPurity.setTextColor(Color.parseColor("#000000"));
            mTvPurity.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvShopfor.setTextColor(Color.parseColor("#000000"));
            mTvShopfor.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvWeightRange.setTextColor(Color.parseColor("#FFFFFF"));
            mTvWeightRange.setBackgroundColor(Color.parseColor("#CF161C"));
            mLLweightrange.setVisibility(View.VISIBLE);
            mLLproductType.setVisibility(View.GONE);
            mLLPrice.setVisibility(View.GONE);
            mLLPurity.setVisibility(View.GONE);
            mLLShopFor.setVisibility(View.GONE);
        } else if (view == myView) {
            menuDrawer.openDrawer(Gravity.LEFT);
        } else if (view == mLLCart) {
            // A zero count shows a snackbar, anchored on llproduct, instead of opening an empty
            // cart screen.
            if (cartitemcount > 0) {
                Intent iCart = new Intent(FilterActivity.this, CartActivityStep1.class);
                startActivity(iCart);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Snackbar snackbar = Snackbar.make(llproduct, "you have no items in your shopping cart .", Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        } else if (view == mLLWishList) {
            // Same rule as the cart: the wishlist opens only when onCreate counted at least one
            // item.
            if (wishlistitemcount > 0) {
                Intent i = new Intent(FilterActivity.this, WishlistActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Snackbar snackbar = Snackbar.make(llproduct, "you have no items in your wishlist .", Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        } else if (view == mTvReset) {
            // Reset clears the on-screen checks and the AppData filter fields, so a group left
            // unchecked at the next Apply is neither sent nor checked again.
            mRdProductType.clearCheck();
            mRdPrice.clearCheck();
            mRdPurity.clearCheck();
            mRdWeightRange.clearCheck();
            mRdShopFor.clearCheck();
            AppData.productprice = AppData.producttype = AppData.shopfor = AppData.productpurity = AppData.grams = "";
        } else if (view == mTvApply) {
            // Apply needs at least one group checked; otherwise it only shows a toast and the
            // screen stays open.
            if (mRdPrice.getCheckedRadioButtonId() == -1 &&
                    mRdProductType.getCheckedRadioButtonId() == -1 &&
                    mRdShopFor.getCheckedRadioButtonId() == -1 &&
                    mRdPurity.getCheckedRadioButtonId() == -1 &&
                    mRdWeightRange.getCheckedRadioButtonId() == -1) {
                Toast.makeText(this, "please checked atleast one filter option", Toast.LENGTH_SHORT).show();
            } else {

                RadioButton radioButton;
                // Each checked group appends ",Key=label" in a fixed order: Price, ProductType,
                // Shopfor, Purity, WeightRange. The string therefore starts with a comma that is
                // stripped below.
                StringBuilder sb = new StringBuilder("");

                int selectedId1 = mRdPrice.getCheckedRadioButtonId();
                if (selectedId1 != -1) {
                    // The checked button's visible text is both the value sent and the value
                    // stored in AppData. onCreate matches that stored text against fixed strings,
                    // so changing a label in the layout also means changing its match there.
                    radioButton = (RadioButton) findViewById(selectedId1);
                    sb.append(",Price=" + radioButton.getText().toString());
                    // An unchecked group leaves its AppData field as it was; only Reset empties
                    // the fields.
                    AppData.productprice = radioButton.getText().toString();
                }
                int selectedId2 = mRdProductType.getCheckedRadioButtonId();
                if (selectedId2 != -1) {
                    radioButton = (RadioButton) findViewById(selectedId2);
                    sb.append(",ProductType=" + radioButton.getText().toString());
                    AppData.producttype = radioButton.getText().toString();
                }
                int selectedId3 = mRdShopFor.getCheckedRadioButtonId();
                if (selectedId3 != -1) {
                    radioButton = (RadioButton) findViewById(selectedId3);
                    sb.append(",Shopfor=" + radioButton.getText().toString());
                    AppData.shopfor = radioButton.getText().toString();
                }
                int selectedId4 = mRdPurity.getCheckedRadioButtonId();
                if (selectedId4 != -1) {
                    radioButton = (RadioButton) findViewById(selectedId4);
                    sb.append(",Purity=" + radioButton.getText().toString());
                    AppData.productpurity = radioButton.getText().toString();
                }
                int selectedId5 = mRdWeightRange.getCheckedRadioButtonId();
                if (selectedId5 != -1) {
                    radioButton = (RadioButton) findViewById(selectedId5);
                    sb.append(",WeightRange=" + radioButton.getText().toString());
                    AppData.grams = radioButton.getText().toString();
                }


                // Example: with Gold and Men checked, sb holds ",ProductType=Gold,Shopfor=Men";
                // the steps below give "ProductType=Gold,Shopfor=Men".
                String filterval = sb.toString();
                // Every occurrence of the text in the Rs string resource is replaced with "Rs.".
                // replaceAll reads that text as a regular expression, so special pattern
                // characters in the resource would change the match.
                if (filterval.contains(getResources().getString(R.string.Rs))){
                    filterval = filterval.replaceAll(getResources().getString(R.string.Rs),"Rs.");
                }

                // Drops the comma left before the first key; an empty string cannot reach here
                // because at least one group is checked.
                if (filterval.startsWith(",")) {
                    filterval = filterval.substring(1);
                }

                // The filter screen is closed before the listing starts, so the listing is not
                // stacked on top of it.
                finish();
                Intent i = new Intent(FilterActivity.this, Product_Listing.class);
                i.putExtra("TYPE", AppData.type);
                i.putExtra("GENDER", AppData.gender);
                i.putExtra("PURITY", AppData.purity);
                // FILTERVAL is sent trimmed along with the same three context extras that Back
                // sends.
                i.putExtra("FILTERVAL", filterval.trim());
                startActivity(i);
                // Slides in from the left, the reverse of the forward transitions used for cart,
                // wishlist and search.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                // The toast shows the untrimmed filter string just sent.
                Toast.makeText(getApplicationContext(), filterval, Toast.LENGTH_SHORT).show();

            }
        } else if(view == llSearch){
            Intent i1 = new Intent(FilterActivity.this, SearchViewActivity.class);
            startActivity(i1);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppsFlyer tracking is started on the application object each time this screen is
        // created.
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_filter);
        Bundle bundle = getIntent().getExtras();
        // Extras overwrite AppData only when the intent carries a bundle; otherwise the values
        // from the last visit remain.
        if (bundle != null) {
            AppData.type = bundle.getString("TYPE");
            AppData.gender = bundle.getString("GENDER");
            AppData.purity = bundle.getString("PURITY");
        }
        // A missing extra becomes "" rather than null, so the extras passed back to
        // Product_Listing are never null.
        if (AppData.gender == null) {
            AppData.gender = "";
        }
        // For type, both null and an empty value end up as "".
        if (AppData.type == null || AppData.type.equals("")) {
            AppData.type = "";
        }
        if (AppData.purity == null) {
            AppData.purity = "";
        }

        // The same Singleton instance provides the id used for the count queries below.
        singleton = Singleton.getInstance();
        rdupto5000 = findViewById(R.id.rdupto5000);
        rd5000to10000 = findViewById(R.id.rd5000to10000);
        rd10000to15000 = findViewById(R.id.rd10000to15000);
        rd15000to20000 = findViewById(R.id.rd15000to20000);
        rd20000andabove = findViewById(R.id.rd20000andabove);
        rddiamond = findViewById(R.id.rddiamond);
        rdgold = findViewById(R.id.rdgold);
        rdsilver = findViewById(R.id.rdsilver);
        rd10k = findViewById(R.id.rd10k);
        rd14k = findViewById(R.id.rd14k);
        rd18k = findViewById(R.id.rd18k);
        rd22k = findViewById(R.id.rd22k);
        rd24k = findViewById(R.id.rd24k);
        rdmen = findViewById(R.id.rdmen);
        rdwomen = findViewById(R.id.rdwomen);
        rd0to2grams = findViewById(R.id.rd0to2grams);
        rd2to5grams = findViewById(R.id.rd2to5grams);
        rd5to10grams = findViewById(R.id.rd5to10grams);
        rd10to20grams = findViewById(R.id.rd10to20grams);
        rd20gramstoup = findViewById(R.id.rd20gramstoup);

        mTvPrice = findViewById(R.id.tvprice);
        mTvProductType = findViewById(R.id.tvproducttype);
        mLLPrice = findViewById(R.id.llprice);
        mRdPrice = findViewById(R.id.rdprice);
        mLLproductType = findViewById(R.id.llproducttype);
        mRdProductType = findViewById(R.id.rdproducttype);
        llproduct = findViewById(R.id.llproduct);
        mTvPurity = findViewById(R.id.tvpurity);
        mTvShopfor = findViewById(R.id.tvshopfor);
        mLLPurity = findViewById(R.id.llpurity);
        mLLShopFor = findViewById(R.id.llshopfor);
        mLLweightrange = findViewById(R.id.llweightrange);
        mTvWeightRange = findViewById(R.id.tvweightrange);
        mTvReset = findViewById(R.id.tvreset);
        mTvApply = findViewById(R.id.tvapply);
        mRdWeightRange = findViewById(R.id.rdweightrange);
        mRdShopFor = findViewById(R.id.rdshopfor);
        mRdPurity = findViewById(R.id.rdpurity);

        // Header controls are looked up inside the headerMenu include, not the whole content view.
        myLayout = findViewById(R.id.headerMenu);
        // menuDrawer is found in the activity layout itself, while this view comes from the
        // header.
        myView = myLayout.findViewById(R.id.menuHome);
        menuDrawer = findViewById(R.id.menuDrawer);
        mLLCart = myLayout.findViewById(R.id.llcart);
        mTvCartCount = myLayout.findViewById(R.id.tvcartcount);
        mTvWishlistCount = myLayout.findViewById(R.id.tvtotalwishlistcount);
        mLLWishList = myLayout.findViewById(R.id.llwishlist);
        llSearch = myLayout.findViewById(R.id.llSearch);

        // Every view registered here is handled by this class's onClick, which tells them apart by
        // reference.
        mTvPrice.setOnClickListener(this);
        mTvProductType.setOnClickListener(this);
        myView.setOnClickListener(this);
        mLLCart.setOnClickListener(this);
        mLLWishList.setOnClickListener(this);
        mTvPurity.setOnClickListener(this);
        mTvShopfor.setOnClickListener(this);
        mLLShopFor.setOnClickListener(this);
        mTvWeightRange.setOnClickListener(this);
        mTvReset.setOnClickListener(this);
        mTvApply.setOnClickListener(this);
        llSearch.setOnClickListener(this);


        // The badge shows the count only when it is above zero; a zero count hides the badge
        // completely.
        cartitemcount = databaseHelper.cartitemcount(singleton.getId());
        if (cartitemcount > 0) {
            mTvCartCount.setText(cartitemcount + "");
            mTvCartCount.setVisibility(View.VISIBLE);
        } else {
            mTvCartCount.setVisibility(View.GONE);
        }

        // The wishlist count uses the same user id and the same hide-on-zero rule as the cart
        // badge.
        wishlistitemcount = databaseHelper.wishlistitemcount(singleton.getId());
        if (wishlistitemcount > 0) {
            mTvWishlistCount.setText(wishlistitemcount + "");
            mTvWishlistCount.setVisibility(View.VISIBLE);
        } else {
            mTvWishlistCount.setVisibility(View.GONE);
        }



        // Each AppData filter field is dereferenced here, so it must be non-null when the screen
        // opens; after Reset they are "", which matches no label. The check is case-insensitive
        // against fixed label strings, and setChecked inside a RadioGroup unchecks that group's
        // other buttons.
        if (AppData.productprice.equalsIgnoreCase("Upto ₹ 5000")) {
            rdupto5000.setChecked(true);
        }

        // Price labels are compared with the currency symbol in place, before Apply's "Rs."
        // replacement. That replacement applies only to the sent string, not to the AppData value.
        if (AppData.productprice.equalsIgnoreCase("₹ 5000-10000")) {
            rd5000to10000.setChecked(true);
        }
        if (AppData.productprice.equalsIgnoreCase("₹ 10000-15000")) {
            rd10000to15000.setChecked(true);
        }
        if (AppData.productprice.equalsIgnoreCase("₹ 15000-20000")) {
            rd15000to20000.setChecked(true);
        }
        if (AppData.productprice.equalsIgnoreCase("₹ 20000 and above")) {
            rd20000andabove.setChecked(true);
        }
        // Product type is restored from the label text stored on the last Apply.
        if (AppData.producttype.equalsIgnoreCase("Diamond")) {
            rddiamond.setChecked(true);
        }
        if (AppData.producttype.equalsIgnoreCase("Gold")) {
            rdgold.setChecked(true);
        }
        if (AppData.producttype.equalsIgnoreCase("Silver")) {
            rdsilver.setChecked(true);
        }
        // Purity labels are lowercase here; a stored "18K" would also match because
        // equalsIgnoreCase ignores case.
        if (AppData.productpurity.equalsIgnoreCase("10k")) {
            rd10k.setChecked(true);
        }
        if (AppData.productpurity.equalsIgnoreCase("14k")) {
            rd14k.setChecked(true);
        }
        if (AppData.productpurity.equalsIgnoreCase("18k")) {
            rd18k.setChecked(true);
        }
        if (AppData.productpurity.equalsIgnoreCase("22k")) {
            rd22k.setChecked(true);
        }
        if (AppData.productpurity.equalsIgnoreCase("24k")) {
            rd24k.setChecked(true);
        }
        // Shop-for has two choices; any other stored text leaves both buttons unchecked.
        if (AppData.shopfor.equalsIgnoreCase("Men")) {
            rdmen.setChecked(true);
        }
        if (AppData.shopfor.equalsIgnoreCase("Women")) {
            rdwomen.setChecked(true);
        }
        // Weight labels must match these strings exactly apart from letter case, including the
        // spaces and the word "grams".
        if (AppData.grams.equalsIgnoreCase("0-2 grams")) {
            rd0to2grams.setChecked(true);
        }
        if (AppData.grams.equalsIgnoreCase("2-5 grams")) {
            rd2to5grams.setChecked(true);
        }
        if (AppData.grams.equalsIgnoreCase("5-10 grams")) {
            rd5to10grams.setChecked(true);
        }
        if (AppData.grams.equalsIgnoreCase("10-20 grams")) {
            rd10to20grams.setChecked(true);
        }
        // No stored value matches more than one string in any group, so at most one button per
        // group ends up checked.
        if (AppData.grams.equalsIgnoreCase("20 grams to up")) {
            rd20gramstoup.setChecked(true);
        }

    }

}
