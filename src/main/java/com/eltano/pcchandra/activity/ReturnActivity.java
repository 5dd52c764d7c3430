/*
 * Shows the return screen under a header with a menu button, a search link and cart and wishlist
 * badges. onCreate inflates the layout, finds the header widgets inside the headerMenu view and
 * makes this activity their click listener. It also reads both counts from DatabaseHelper for the
 * id held by Singleton. onClick uses those stored counts to decide between opening the cart or
 * wishlist and showing a Snackbar. Back replaces this screen with MorePageActivity.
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

public class ReturnActivity extends AppCompatActivity implements View.OnClickListener {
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
        // finish runs first so this screen leaves the back stack and MorePageActivity takes its
        // place; the left-in, right-out slide makes it look like a move back.
        finish();
        startActivity(new Intent(ReturnActivity.this, MorePageActivity.class));
        ReturnActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {

        if (v == menuHomeLayout) {
            menuDrawer.openDrawer(Gravity.LEFT);
        }
        if (v == llSearch) {
            Intent i1 = new Intent(ReturnActivity.this, SearchViewActivity.class);
            startActivity(i1);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        if (v == mLLCart) {
            // A count of zero or less keeps the user here and shows a Snackbar anchored on llMain,
            // instead of opening an empty cart.
            if (cartitemcount > 0) {
                Intent i = new Intent(ReturnActivity.this, CartActivityStep1.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Snackbar.make(llMain, "You have no items in your shopping cart .", Snackbar.LENGTH_LONG).show();
            }

        }
        if (v == mLLWishList) {
            if (wishlistitemcount > 0) {
                Intent i = new Intent(ReturnActivity.this, WishlistActivity.class);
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
        setContentView(R.layout.activity_return);

        // The header widgets are looked up inside myLayout, so activity_return must contain
        // headerMenu with all six ids; otherwise the setOnClickListener calls below fail.
        myLayout = findViewById(R.id.headerMenu);
        menuDrawer = (DrawerLayout) findViewById(R.id.menuDrawer);
        mLLCart = (LinearLayout) myLayout.findViewById(R.id.llcart);
        mLLWishList = (LinearLayout) myLayout.findViewById(R.id.llwishlist);
        mTvCartCount = (TextView) myLayout.findViewById(R.id.tvcartcount);
        mTvWishlistCount = (TextView) myLayout.findViewById(R.id.tvtotalwishlistcount);
        llSearch = (LinearLayout) myLayout.findViewById(R.id.llSearch);
        menuHomeLayout = (LinearLayout) myLayout.findViewById(R.id.menuHome);

        llMain = (LinearLayout) findViewById(R.id.llMain);
        singleton = Singleton.getInstance();
        menuHomeLayout.setOnClickListener(this);
        mLLCart.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        mLLWishList.setOnClickListener(this);

        // The badge shows the number only when it is positive and is removed from layout
        // otherwise; for example 3 items show a visible "3", while 0 hides the badge.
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
