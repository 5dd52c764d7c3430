/*
 * Builds the "more" screen: links to account, order tracking, returns, shipping, terms, FAQ,
 * feedback, sharing and rating, plus a header with drawer, search and cart and wishlist badges,
 * and a call-assistance row. onCreate looks up every view, sends all their clicks to the single
 * onClick, and fills the badges from the local database for the id held by Singleton. onClick
 * compares the clicked view by reference and starts the matching activity or intent. The call row
 * goes through makecall, which asks for CALL_PHONE when it is missing. onRequestPermissionsResult
 * then dials the number shown in mTvcontactnumber or offers to ask again.
 */
package com.eltano.pcchandra.activity;

import android.Manifest;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.eltano.pcchandra.util.Util;

public class MorePageActivity extends AppCompatActivity implements View.OnClickListener {


    private DatabaseHelper databaseHelper = new DatabaseHelper(this);
    private Singleton singleton;
    private View menuHome, myLayout;
    private LinearLayout llSearch, mLLContactus;
    private ImageView mIvcall;
    private LinearLayout mLLCart, mLLMore, mLLWishList;
    private TextView tvreturn, tvshipping, tvfaq, tvTerms;
    private TextView mTvMyAccount, mTvCartCount, mTvWishlistCount, mTvRateUs, mTvShareApp, mTvTrackOrder;
    private DrawerLayout menuDrawer;
    /**
     * Read once in onCreate; onClick decides whether cart and wishlist may open from these stored
     * values, so items added elsewhere while this screen stays open are not seen until it is
     * created again.
     */
    private int cartitemcount = 0, wishlistitemcount = 0;
    private TextView mTvcontactnumber;

    private  TextView mTvSendfeedback;



    /**
     * Passed to requestPermissions; onRequestPermissionsResult acts only on results carrying this
     * value.
     */
    private static final int PERMISSION_REQUEST_CODE = 211;

    /**
     * Returns true only when CALL_PHONE is currently granted, checked against the application
     * context.
     */
    private boolean checkPermission() {

        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);

        if (result == PackageManager.PERMISSION_GRANTED) {

            return true;

        } else {

            return false;

        }
    }

    /**
     * Opens the dialer with the number prefilled as a tel URI built by Uri.fromParts, so the
     * digits are encoded as one part rather than parsed. Without CALL_PHONE it requests the
     * permission instead, and a later grant dials from onRequestPermissionsResult.
     */
    private void makecall(String number) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));

        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (!checkPermission()) {
                requestPermission();
            } else {

                makecall(number);
            }
        } else {
            startActivity(callIntent);
        }

    }

    /**
     * Shows the system prompt for CALL_PHONE; the answer arrives later in
     * onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {

        ActivityCompat.requestPermissions(MorePageActivity.this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array means the request was interrupted; nothing is shown or
                // retried then.
                if (grantResults.length > 0) {
                    boolean callAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (callAccepted) {
                        Snackbar.make(mLLMore,  "Permission Granted, Now you can access call." , Snackbar.LENGTH_LONG).show();
                        // The number is read again from the contact TextView, because the argument
                        // first given to makecall is not kept.
                        makecall(mTvcontactnumber.getText().toString().trim());
                    } else {
                        if (!callAccepted) {
                            Snackbar.make(mLLMore,  "Permission Denied, You cannot access call." , Snackbar.LENGTH_LONG).show();
                        }

                        // shouldShowRequestPermissionRationale exists only from API 23. It is true
                        // after a denial without "don't ask again", and only then does the dialog
                        // appear, with OK asking once more.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                                showMessageOKCancel(getResources().getString(R.string.phonecalldeniedmessage),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                                            PERMISSION_REQUEST_CODE);
                                                }
                                            }
                                        });

                            }

                        }
                    }
                }


                break;

        }
    }

    /**
     * Two-button dialog: OK runs the given listener, and Cancel only dismisses it.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(MorePageActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                    }
                })
                .create()
                .show();
    }

    /**
     * Opens the system settings page for this app, chosen by a package: URI built from
     * getPackageName(). NEW_TASK starts the settings screen in its own task.
     */
    private void startInstalledAppDetailsActivity() {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setData(Uri.parse("package:" + getPackageName()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * Back does not return to the previous screen. It closes this one and starts HomeActivity with
     * a slide to the right.
     */
    @Override
    public void onBackPressed() {

        finish();

        startActivity(new Intent(MorePageActivity.this, HomeActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppsFlyer tracking is started with the Application, obtained by casting the application
        // context, before the layout is set.
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_more_page);


        mLLContactus = (LinearLayout) findViewById(R.id.llcallassistent);
        mTvcontactnumber = (TextView) findViewById(R.id.tvcontactnumber);

        // Header controls sit inside the included headerMenu view, so they are looked up from it
        // rather than from the activity root.
        myLayout = findViewById(R.id.headerMenu);
        llSearch = (LinearLayout) myLayout.findViewById(R.id.llSearch);
        menuHome = myLayout.findViewById(R.id.menuHome);
        mLLCart = (LinearLayout) myLayout.findViewById(R.id.llcart);
        mTvCartCount = (TextView) myLayout.findViewById(R.id.tvcartcount);
        mTvWishlistCount = (TextView) myLayout.findViewById(R.id.tvtotalwishlistcount);
        mLLWishList = (LinearLayout) myLayout.findViewById(R.id.llwishlist);

        menuDrawer = (DrawerLayout) findViewById(R.id.menuDrawer);

        mTvShareApp = (TextView) findViewById(R.id.tvshare);
        mTvSendfeedback=(TextView) findViewById(R.id.tvsendfeedback);
        mTvRateUs = (TextView) findViewById(R.id.tvrateus);
        mTvTrackOrder = (TextView) findViewById(R.id.tvtrackorder);

        mIvcall = (ImageView) findViewById(R.id.ivcall);

        mLLMore = (LinearLayout) findViewById(R.id.llmore);

        tvreturn = (TextView) findViewById(R.id.tvreturn);
        tvshipping = (TextView) findViewById(R.id.tvshipping);
        tvTerms = (TextView) findViewById(R.id.tvTerms);

        mTvMyAccount = (TextView) findViewById(R.id.tvmyaccount);

        tvfaq = (TextView) findViewById(R.id.tvfaq);

        // Each click target is wired to this activity, and onClick tells them apart by reference.
        menuHome.setOnClickListener(this);


        mTvShareApp.setOnClickListener(this);
        mTvRateUs.setOnClickListener(this);
        mLLCart.setOnClickListener(this);
        mLLWishList.setOnClickListener(this);
        mTvMyAccount.setOnClickListener(this);
        mLLContactus.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        mTvTrackOrder.setOnClickListener(this);
        tvreturn.setOnClickListener(this);
        tvshipping.setOnClickListener(this);
        tvTerms.setOnClickListener(this);
        tvfaq.setOnClickListener(this);

        singleton = Singleton.getInstance();

        // The my-account link is visible only when a non-empty userid is stored in the USER
        // preferences.
        SharedPreferences usersharedpreferences = getSharedPreferences("USER", Context.MODE_PRIVATE);
        String userid = usersharedpreferences.getString("userid", "");
        if (!userid.equals("")) {
            mTvMyAccount.setVisibility(View.VISIBLE);
        } else {
            mTvMyAccount.setVisibility(View.GONE);
        }

        // Badge counts come from the local database, keyed by Singleton's id. A count of zero
        // hides the badge rather than showing 0.
        cartitemcount = databaseHelper.cartitemcount(singleton.getId());
        if (cartitemcount > 0) {

            // The "" + int form turns the count into text; setText with a bare int would be read
            // as a string resource id.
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
        mTvSendfeedback.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Each branch below is a separate if that compares the clicked view by reference with one
        // stored field.
        if (v == menuHome) {
            menuDrawer.openDrawer(Gravity.LEFT);

        }

        // Hands plain text containing the store link to whichever app accepts ACTION_SEND.
        if (v == mTvShareApp) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,"Hey check out P.C.Chandra app at: https://play.google.com/store/apps/details?id=com.eltano.pcchandra");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);

        }


        if (v == mTvRateUs) {
            // The market: scheme opens the store app; when nothing handles it, the
            // ActivityNotFoundException leads to the web page for the same package.
            String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }

        }



        if (v == mLLCart) {
            // A stored count of zero gives a snackbar instead. Otherwise this screen finishes
            // before the cart opens, so it is no longer on the back stack.
            if (cartitemcount > 0) {
                finish();


                Intent in = new Intent(MorePageActivity.this, CartActivityStep1.class);
                startActivity(in);

                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Snackbar.make(mLLMore, "you have no items in your shopping cart .", Snackbar.LENGTH_LONG).show();
            }


        }


        if (v == mLLWishList) {
            if (wishlistitemcount > 0) {
                finish();

                Intent in = new Intent(MorePageActivity.this, WishlistActivity.class);
                startActivity(in);

                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Snackbar.make(mLLMore, "you have no items in your wishlist .", Snackbar.LENGTH_LONG).show();
            }


        }


        // Account, search and track order also finish this screen first, whereas return, shipping,
        // terms, FAQ and feedback open on top of it.
        if (v == mTvMyAccount) {
            finish();

            Intent in = new Intent(MorePageActivity.this, ProfileActivity.class);
            startActivity(in);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }


        if (v == mLLContactus) {

            makecall(mTvcontactnumber.getText().toString().trim());

        }

        if (v == llSearch) {

            finish();
            Intent in = new Intent(MorePageActivity.this, SearchViewActivity.class);

            startActivity(in);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);


        }

        if (v == mTvTrackOrder) {
            finish();
            // TYPEMODE set to VIEWORDER is passed along to TrackOrderActivity.
            Intent in = new Intent(MorePageActivity.this, TrackOrderActivity.class).putExtra("TYPEMODE", "VIEWORDER");
            startActivity(in);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        if (v == tvreturn) {
            Intent i = new Intent(MorePageActivity.this, ReturnActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        if (v == tvshipping) {
            Intent i = new Intent(MorePageActivity.this, ShippingActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        if (v == tvTerms) {
            Intent i = new Intent(MorePageActivity.this, TermsCondActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }



        // Preferences are read at click time, so a sign-in made after onCreate counts here. Both
        // userid and useremail must be non-empty; otherwise Util.ordercontinuedialog is shown
        // instead of the feedback screen.
        if (v == mTvSendfeedback) {
            SharedPreferences usersharedpreferences = getApplicationContext().getSharedPreferences("USER", Context.MODE_PRIVATE);
            final String userid = usersharedpreferences.getString("userid", "");
            final String emailvalue = usersharedpreferences.getString("useremail", "");
            if (!userid.equals("") && !emailvalue.equals(""))
            {

                Intent intent = new Intent(MorePageActivity.this, FeedbackActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }  else {
                Util.ordercontinuedialog(MorePageActivity.this);
            }
        }




        if (v == tvfaq) {
            Intent i = new Intent(MorePageActivity.this, FaqActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }



    }

}
