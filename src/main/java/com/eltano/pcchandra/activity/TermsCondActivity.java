/*
 * Shows the terms-and-conditions screen under the shared header bar. The menu button opens the
 * navigation drawer and the search button opens the search screen. The cart and wishlist buttons
 * open their screens only when the local database holds items for the current user. onCreate reads
 * both counts once from DatabaseHelper, using the id held by the Singleton, and keeps them in
 * fields that onClick checks later, so the counts stay as they were at creation while the activity
 * is open.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;

public class TermsCondActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout menuHome;
    DrawerLayout menuDrawer;
    private LinearLayout mLLCart, mLLWishList, llSearch;
    private View myLayout;
    private TextView mTvCartCount, mTvWishlistCount;
    private Singleton singleton;
    /**
     * Cached in onCreate. Zero makes the cart button show a snackbar instead of opening the cart;
     * the same rule applies to wishlistitemcount.
     */
    private int cartitemcount = 0;
    private int wishlistitemcount = 0;
    private LinearLayout llMain;
    /**
     * Built with the activity as its context when the activity object is created, before onCreate
     * runs.
     */
    private DatabaseHelper databaseHelper = new DatabaseHelper(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish(); /// this is define use for finish Current activity .
        // After finishing, MorePageActivity is started explicitly rather than relying on the back
        // stack, and the left-slide animation reverses the forward transitions used in onClick.
        startActivity(new Intent(this,MorePageActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs, not else-if, but v is a single view, so at most one branch
        // runs per click.
        if (v == menuHome) {
            menuDrawer.openDrawer(Gravity.LEFT);
        }
        if (v==llSearch){
            startActivity(new Intent(this,SearchViewActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (v == mLLCart) {
            // Uses the value cached in onCreate. For example, a count of 0 shows the snackbar on
            // llMain and stays on this screen.
            if (cartitemcount > 0) {
                startActivity(new Intent(TermsCondActivity.this, CartActivityStep1.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Snackbar.make(llMain, "You have no items in your shopping cart .", Snackbar.LENGTH_LONG).show();
            }
        }
        if (v == mLLWishList) {
            if (wishlistitemcount > 0) {
                startActivity(new Intent(TermsCondActivity.this, WishlistActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Snackbar.make(llMain, "You have no items in your wishlist .", Snackbar.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracking is started on every creation of this activity.
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_terms_cond);
        // The cart, wishlist, search and menu views are looked up inside the included headerMenu
        // view, while the drawer and llMain come from the activity root.
        myLayout = findViewById(R.id.headerMenu);
        menuDrawer = (DrawerLayout) findViewById(R.id.menuDrawer);
        mLLCart = (LinearLayout) myLayout.findViewById(R.id.llcart);
        mLLWishList = (LinearLayout) myLayout.findViewById(R.id.llwishlist);
        mTvCartCount = (TextView) myLayout.findViewById(R.id.tvcartcount);
        mTvWishlistCount = (TextView) myLayout.findViewById(R.id.tvtotalwishlistcount);
        llSearch = (LinearLayout) myLayout.findViewById(R.id.llSearch);
        menuHome = (LinearLayout) myLayout.findViewById(R.id.menuHome);
        llMain = (LinearLayout) findViewById(R.id.llMain);
        menuHome.setOnClickListener(this);
        mLLCart.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        mLLWishList.setOnClickListener(this);

        singleton = Singleton.getInstance();

        // Counts are per user id. A count of 3 shows the badge text "3", and zero or less hides
        // the badge with GONE so it takes no space.
        cartitemcount = databaseHelper.cartitemcount(singleton.getId());
        if(cartitemcount > 0)
        {

            mTvCartCount.setText(""+cartitemcount);
            mTvCartCount.setVisibility(View.VISIBLE);
        }else
        {
            mTvCartCount.setVisibility(View.GONE);
        }

        wishlistitemcount = databaseHelper.wishlistitemcount(singleton.getId());
        if(wishlistitemcount > 0)
        {
            mTvWishlistCount.setText(""+wishlistitemcount);
            mTvWishlistCount.setVisibility(View.VISIBLE);
        }else
        {
            mTvWishlistCount.setVisibility(View.GONE);
        }

    }
}
