/*
 * Screen with the shared header: a drawer button, search, and cart and wishlist buttons whose
 * badges show counts read from DatabaseHelper for the Singleton user id. The counts are read once,
 * in onCreate. onClick also uses them to decide whether the cart or wishlist opens or a Snackbar
 * reports it empty, so they reflect the state at creation. Back always returns to HomeActivity.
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

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarcodeScanActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mTvCartCount, mTvWishlistCount;
    /**
     * Both counts start at 0 and are set from the database in onCreate; a count of 0 hides the
     * badge and blocks navigation to that list.
     */
    private int cartitemcount = 0, wishlistitemcount = 0;
    private LinearLayout mLLCart, mLLWishList, llSearch, llMain;
    private Singleton singleton;
    private DatabaseHelper databaseHelper = new DatabaseHelper(BarcodeScanActivity.this);
    LinearLayout menuHome;
    DrawerLayout drawerLayout;
    private ZXingScannerView zXingScannerView;
    private View myLayout;

    /**
     * Shares the given link as plain text via ACTION_SEND, after a fixed sentence; any app that
     * handles text/plain sends can receive it.
     */
    private void showshareoption(String applink) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, "Hey check out Example Shop app at: " + applink);
        i.setType("text/plain");
        startActivity(i);
    }

    /**
     * Not calling super keeps this activity in the stack, and Home is started on top of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(BarcodeScanActivity.this, HomeActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs rather than else-if, but each view is a distinct object, so
        // at most one branch runs per click.
        if (v == menuHome) {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
        if (v == llSearch) {
            startActivity(new Intent(BarcodeScanActivity.this, SearchViewActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (v == mLLCart) {
            // For example, a cart count of 3 opens CartActivityStep1, while 0 shows the empty-cart
            // Snackbar anchored to llMain.
            if (cartitemcount > 0) {
                startActivity(new Intent(BarcodeScanActivity.this, CartActivityStep1.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Snackbar.make(llMain, "You have no items in your shopping cart .", Snackbar.LENGTH_LONG).show();
            }
        }
        if (v == mLLWishList) {
            if (wishlistitemcount > 0) {
                startActivity(new Intent(BarcodeScanActivity.this, WishlistActivity.class));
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
        setContentView(R.layout.barcodesacndata);

        // The header views live inside the headerMenu layout, so they are looked up from it;
        // llMain comes from the activity root and anchors the Snackbars.
        myLayout = findViewById(R.id.headerMenu);
        drawerLayout = (DrawerLayout) findViewById(R.id.menuDrawer);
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
        cartitemcount = databaseHelper.cartitemcount(singleton.getId());
        if (cartitemcount > 0) {
            // Concatenating with "" turns the int into text; passing the int alone to setText
            // would treat it as a string resource id.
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
}
