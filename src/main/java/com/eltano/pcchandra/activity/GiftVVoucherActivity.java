/*
 * Shows the gift voucher screen inside the shared header and drawer. In onCreate it reads the cart
 * and wishlist counts for the Singleton user id from the local database and shows them as badges.
 * onClick uses those saved counts to either open the cart or wishlist or show a Snackbar when it
 * is empty. The menu icon opens the drawer, search opens SearchViewActivity, and back returns to
 * HomeActivity.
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

public class GiftVVoucherActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * myLayout is the included header view; the search, cart and wishlist controls are looked up
     * inside it.
     */
    private View myLayout, menuHome;
    private DrawerLayout menuDrawer;
    private LinearLayout llSearch, mLLHome, mLLCart, mLLWishList;
    private TextView mTvCartCount, totalNotification;
    private TextView mTvWishlistCount;
    private Singleton singleton;
    private DatabaseHelper databaseHelper = new DatabaseHelper(this);
    /**
     * Read once in onCreate and never refreshed, so the click checks reflect the counts from when
     * the screen was created.
     */
    private int cartitemcount = 0;
    private int wishlistitemcount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_gift_vvoucher);

        myLayout = findViewById(R.id.headerMenu);
        menuHome = myLayout.findViewById(R.id.menuHome);
        llSearch = (LinearLayout) myLayout.findViewById(R.id.llSearch);
        mLLCart = (LinearLayout) myLayout.findViewById(R.id.llcart);
        mTvCartCount = (TextView) myLayout.findViewById(R.id.tvcartcount);
        mTvWishlistCount = (TextView) myLayout.findViewById(R.id.tvtotalwishlistcount);
        mLLWishList = (LinearLayout) myLayout.findViewById(R.id.llwishlist);
        menuDrawer = (DrawerLayout) findViewById(R.id.menuDrawer);

        mLLHome = (LinearLayout) findViewById(R.id.llhome);

        singleton = Singleton.getInstance();

        menuHome.setOnClickListener(this);
        mLLCart.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        mLLWishList.setOnClickListener(this);

        // The id comes from the Singleton, which login flows such as userlogin in
        // ForgotPwdActivity fill in.
        cartitemcount = databaseHelper.cartitemcount(singleton.getId());

        // The badge is hidden at zero, so an empty cart shows no "0".
        if (cartitemcount > 0) {
            mTvCartCount.setText("" + cartitemcount);
            mTvCartCount.setVisibility(View.VISIBLE);
        } else {
            mTvCartCount.setVisibility(View.GONE);
        }
        wishlistitemcount = databaseHelper.wishlistitemcount(singleton.getId());
        if (wishlistitemcount > 0) {
            mTvWishlistCount.setText("" + wishlistitemcount);
            mTvWishlistCount.setVisibility(View.VISIBLE);
        } else {
            mTvWishlistCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == menuHome) {
            menuDrawer.openDrawer(Gravity.LEFT);
        }

        if (v == mLLCart) {
            // Checks the saved count instead of querying the database again.
            if (cartitemcount > 0) {
                startActivity(new Intent(GiftVVoucherActivity.this, CartActivityStep1.class));
                GiftVVoucherActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                // The Snackbar is anchored to mLLHome, the main content view.
                Snackbar.make(mLLHome, "you have no items in your shopping cart .", Snackbar.LENGTH_LONG).show();
            }
        }
        if (v == mLLWishList) {
            if (wishlistitemcount > 0) {
                startActivity(new Intent(GiftVVoucherActivity.this, WishlistActivity.class));
                GiftVVoucherActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Snackbar.make(mLLHome, "you have no items in your wishlist .", Snackbar.LENGTH_LONG).show();
            }
        }

        if (v == llSearch) {
            Intent intent = new Intent(GiftVVoucherActivity.this, SearchViewActivity.class);
            GiftVVoucherActivity.this.startActivity(intent);
            GiftVVoucherActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void onBackPressed() {
        // finish runs before the new activity starts, so this screen leaves the back stack. The
        // slide-in-left animation is the reverse of the forward transitions.
        Intent intent = new Intent(GiftVVoucherActivity.this, HomeActivity.class);
        GiftVVoucherActivity.this.finish();
        GiftVVoucherActivity.this.startActivity(intent);
        GiftVVoucherActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }
}
