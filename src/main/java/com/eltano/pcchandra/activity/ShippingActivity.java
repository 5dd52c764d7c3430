/*
 * Shows the shipping screen under a header that holds a drawer button, a search link and cart and
 * wishlist badges. onCreate binds the header widgets found inside headerMenu, registers this
 * activity for their clicks and loads both counts from DatabaseHelper for the user id held by
 * Singleton. onClick reads those counts to either open the cart or wishlist or show a Snackbar
 * saying it is empty. Back swaps this screen for MorePageActivity.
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

public class ShippingActivity extends AppCompatActivity implements View.OnClickListener {
    /*for header*/
    private View myLayout;
    private LinearLayout mLLCart, mLLWishList, llSearch;
    private TextView mTvCartCount, mTvWishlistCount;
    private LinearLayout llMain;
    /*for header*/
    private int cartitemcount = 0, wishlistitemcount = 0;
    private DatabaseHelper databaseHelper = new DatabaseHelper(this);

    private Singleton singleton;
    LinearLayout menuHomeLayout;
    DrawerLayout menuDrawer;

    @Override
    public void onBackPressed() {
        // Finishing before starting MorePageActivity removes this screen from the back stack; the
        // slide-in-left animation presents the switch as going back.
        finish();
        startActivity(new Intent(ShippingActivity.this, MorePageActivity.class));
        ShippingActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {

        if (v == menuHomeLayout) {
            menuDrawer.openDrawer(Gravity.LEFT);
        }
        if (v == llSearch) {
            Intent i1 = new Intent(ShippingActivity.this, SearchViewActivity.class);
            startActivity(i1);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        if (v == mLLCart) {
            // An empty cart (count zero or below) shows a long Snackbar on llMain and stays on
            // this screen.
            if (cartitemcount > 0) {
                Intent i = new Intent(ShippingActivity.this, CartActivityStep1.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Snackbar.make(llMain, "You have no items in your shopping cart .", Snackbar.LENGTH_LONG).show();
            }

        }

        if (v == mLLWishList) {
            // Same rule as the cart: the wishlist screen opens only when at least one item was
            // counted.
            if (wishlistitemcount > 0) {
                Intent i = new Intent(ShippingActivity.this, WishlistActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Snackbar.make(llMain, "You have no items in your wishlist .", Snackbar.LENGTH_LONG).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_shipping);

        // All header widgets come from inside myLayout, so activity_shipping must contain
        // headerMenu with each of these ids, or the listener registration below fails.
        myLayout = findViewById(R.id.headerMenu);
        menuDrawer = (DrawerLayout) findViewById(R.id.menuDrawer);
        mLLCart = (LinearLayout) myLayout.findViewById(R.id.llcart);
        mLLWishList = (LinearLayout) myLayout.findViewById(R.id.llwishlist);
        mTvCartCount = (TextView) myLayout.findViewById(R.id.tvcartcount);
        mTvWishlistCount = (TextView) myLayout.findViewById(R.id.tvtotalwishlistcount);
        llSearch = (LinearLayout) myLayout.findViewById(R.id.llSearch);
        menuHomeLayout = (LinearLayout) myLayout.findViewById(R.id.menuHome);

        llMain = (LinearLayout) findViewById(R.id.llMain);
        menuHomeLayout.setOnClickListener(this);
        mLLCart.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        mLLWishList.setOnClickListener(this);
        singleton = Singleton.getInstance();

        // Each badge displays its count as text only when it is above zero and is set to GONE
        // otherwise; for example, 2 wishlist items show "2", and none hides the badge.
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
    }
}
