/*
 * Shows a static FAQ screen whose shared header offers a drawer menu, search, cart and wishlist
 * shortcuts. onCreate binds the header views, registers the activity as their one click listener,
 * and reads the cart and wishlist counts for the id held by Singleton from DatabaseHelper once.
 * onClick uses those cached counts to decide whether to open the cart or wishlist screen or to
 * show a Snackbar instead. Back returns to MorePageActivity with a left slide animation.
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

public class FaqActivity extends AppCompatActivity implements View.OnClickListener {
    private DrawerLayout menuDrawer;
    private LinearLayout llSearch;
    private View myLayout;
    private View menuHome;
    private LinearLayout mLLCart, mLLWishList, mLLHome;
    /**
     * Built when the activity object is constructed, with this activity as its argument, but only
     * queried in onCreate.
     */
    private DatabaseHelper databaseHelper = new DatabaseHelper(this);
    private Singleton singleton;
    /**
     * Cached once in onCreate and not re-read afterwards, so both the badge and the click check
     * reflect the count at creation time.
     */
    private int cartitemcount = 0;
    private int wishlistitemcount = 0;
    private TextView mTvWishlistCount, mTvCartCount, totalNotification;


    @Override
    public void onBackPressed() {
        // Finishing first removes this screen from the back stack, so MorePageActivity becomes the
        // place back leads to.
        finish();
        startActivity(new Intent(this, MorePageActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    @Override
    public void onClick(View v) {


        // Each check compares view references independently; a click matches at most one of these
        // views.
        if (v == menuHome) {
            menuDrawer.openDrawer(Gravity.LEFT);
        }

        if (v == mLLCart) {

            // A count of zero or below means nothing to show, so a Snackbar anchored on mLLHome
            // replaces navigation; for example 0 shows the message, while 3 opens
            // CartActivityStep1.
            if (cartitemcount <= 0) {
                Snackbar.make(mLLHome, "you have no items in your shopping cart .", Snackbar.LENGTH_LONG).show();
            } else {
                startActivity(new Intent(this, CartActivityStep1.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        }

        if (v == mLLWishList) {


            if (wishlistitemcount <= 0) {
                Snackbar.make(mLLHome, "you have no items in your wishlist .", Snackbar.LENGTH_LONG).show();
            } else {
                startActivity(new Intent(this, WishlistActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }


        if (v == llSearch) {
            startActivity(new Intent(this, SearchViewActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }



    }

        @Override
        protected void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            AppsFlyerLib.getInstance().startTracking((Application) this.getApplicationContext());
            setContentView(R.layout.activity_faq);

            // Header controls are looked up inside the included headerMenu view, while the drawer
            // and mLLHome come from the activity's own layout.
            myLayout = findViewById(R.id.headerMenu);
            menuHome = myLayout.findViewById(R.id.menuHome);
            llSearch = (LinearLayout) myLayout.findViewById(R.id.llSearch);
            mLLCart = (LinearLayout) myLayout.findViewById(R.id.llcart);
            mTvCartCount = (TextView) myLayout.findViewById(R.id.tvcartcount);
            mTvWishlistCount = (TextView) myLayout.findViewById(R.id.tvtotalwishlistcount);
            mLLWishList = (LinearLayout) myLayout.findViewById(R.id.llwishlist);
            menuDrawer = (DrawerLayout) findViewById(R.id.menuDrawer);
            mLLHome = (LinearLayout) findViewById(R.id.llhome);

            menuHome.setOnClickListener(this);
            mLLCart.setOnClickListener(this);
            llSearch.setOnClickListener(this);
            mLLWishList.setOnClickListener(this);


            singleton = Singleton.getInstance();


            // The badge gets the number as text only when it is positive, for example 2 shows "2";
            // otherwise GONE hides it and frees its space.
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
