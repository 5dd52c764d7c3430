/*
 * Shows the account screen for the user whose id the Singleton holds. The screen has header badges
 * counted from the local database, a tabbed ViewPager of account pages, and a name and photo
 * fetched from the server. onCreate wires the views and listeners and fills the badges once, then
 * calls userProfile. Its reply sets the name and image and copies both into the "USERDATA" shared
 * preferences through saveUserData. Taps lead to the edit-profile, password, cart, wishlist and
 * search screens, or open the drawer.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.adapter.ProfilePagerAdapter;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.eltano.pcchandra.parser.GetDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_profile_picture;
    private TextView tv_user_name;

    TabLayout accountTabLayout;
    ViewPager accountPager;
    TextView editProfileText, changePasswordText;
    DrawerLayout profileDrawer;
    private TextView mTvWishlistCount, mTvCartCount;
    private LinearLayout mLLCart, mLLProfile, mLLWishList, llSearch;
    private Singleton singleton;
    /**
     * Read once in onCreate and never refreshed on this screen, yet both counts decide in onClick
     * whether the cart and wishlist open.
     */
    private int cartitemcount = 0, wishlistitemcount = 0;
    private DatabaseHelper databaseHelper = new DatabaseHelper(ProfileActivity.this);
    private View menuHome, myLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_profile);

        iv_profile_picture = findViewById(R.id.iv_profile_picture);
        tv_user_name = findViewById(R.id.tv_user_name);
        accountTabLayout = findViewById(R.id.account_tab);
        accountPager = findViewById(R.id.accountPager);
        mLLProfile = findViewById(R.id.llprofileview);
        editProfileText = findViewById(R.id.tvEditProfile);
        changePasswordText = findViewById(R.id.tvChangePwd);

        myLayout = findViewById(R.id.headerMenu);
        profileDrawer = (DrawerLayout) findViewById(R.id.profileDrawer);
        menuHome = myLayout.findViewById(R.id.menuHome);
        mLLCart = (LinearLayout) myLayout.findViewById(R.id.llcart);
        mTvCartCount = (TextView) myLayout.findViewById(R.id.tvcartcount);
        mTvWishlistCount = (TextView) myLayout.findViewById(R.id.tvtotalwishlistcount);
        mLLWishList = (LinearLayout) myLayout.findViewById(R.id.llwishlist);
        llSearch = (LinearLayout) myLayout.findViewById(R.id.llSearch);

        singleton = Singleton.getInstance();

        editProfileText.setOnClickListener(this);
        changePasswordText.setOnClickListener(this);

        menuHome.setOnClickListener(this);
        mLLCart.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        mLLWishList.setOnClickListener(this);

        // The tab count is taken from the tabs declared in the layout. setupWithViewPager then
        // rebuilds the tabs from the adapter, so this count must be read before that call.
        ProfilePagerAdapter accountPagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager(), accountTabLayout.getTabCount());
        accountPager.setAdapter(accountPagerAdapter);
        accountTabLayout.setupWithViewPager(accountPager);

        // Selecting a tab moves the pager to the page at the same position.
        accountTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                accountPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A count of zero hides the badge instead of showing "0".
        cartitemcount = databaseHelper.cartitemcount(singleton.getId());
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

        // Started last, after every view it fills has been found.
        userProfile();

    }

    @Override
    public void onClick(View v) {
        // Edit profile and change password open the same activity, told apart only by the TYPE
        // extra.
        if (v == editProfileText) {
            Intent in = new Intent(ProfileActivity.this, EditProfileActivity.class);
            in.putExtra("TYPE", "EDITPROFILE");
            startActivity(in);
        }
        if (v == changePasswordText) {
            Intent in = new Intent(ProfileActivity.this, EditProfileActivity.class);
            in.putExtra("TYPE", "CHANGEPASSWORD");
            startActivity(in);
        }
        if (v == menuHome) {
            profileDrawer.openDrawer(Gravity.LEFT);
        }
        if (v == mLLCart) {
            // The cart and wishlist taps are both refused with a Snackbar when the count read in
            // onCreate is zero.
            if (cartitemcount > 0) {
                Intent myIntent = new Intent(this, CartActivityStep1.class);
                startActivity(myIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Snackbar.make(mLLProfile, "You have no items in your shopping cart .", Snackbar.LENGTH_LONG).show();
            }
        }
        if (v == llSearch) {
            Intent myIntent = new Intent(ProfileActivity.this, SearchViewActivity.class);
            startActivity(myIntent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (v == mLLWishList) {
            if (wishlistitemcount > 0) {
                Intent mywishlistintent = new Intent(this, WishlistActivity.class);
                startActivity(mywishlistintent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Snackbar.make(mLLProfile, "You have no items in your wishlist .", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Closes this screen and starts HomeActivity with the reverse slide instead of returning
     * through the back stack.
     */
    public void onBackPressed() {
        finish();
        Intent i = new Intent(ProfileActivity.this, HomeActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Fetches the profile for the Singleton id with a GET request, then shows and stores the name
     * and photo.
     */
    public void userProfile() {
        // The id is appended right after the base URL, so sUserProfile has to end where a query
        // parameter can follow.
        new GetDataParser(ProfileActivity.this, PCChandraUrl.sUserProfile + "user_id=" + singleton.getId(), true, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject object) {
                try {
                    String status = object.getString("status");
                    String msz = object.getString("msg");

                    // Only status "1" is treated as success. Any other status shows the server's
                    // msg in a toast.
                    if (status.equals("1")) {
                            // The first name is read from the key "fisrtname" exactly as spelled
                            // and joined to the last name with one space; for example, "Ann" and
                            // "Lee" give "Ann Lee".
                            tv_user_name.setText(object.getString("fisrtname") + " " + object.getString("lastname"));
                            String username = object.getString("fisrtname");
                            String lname = object.getString("lastname");
                            String  user_image = object.getString("img");
                            // Written to the USERDATA preferences on each successful reply. A
                            // missing key throws before this point and skips both writes.
                            saveUserData("userphoto",user_image);
                            saveUserData("username",username + " " + lname);

                            // Memory and network caches are bypassed so a new photo at the same
                            // URL is fetched again. The profile drawable is shown while loading
                            // and on error.
                            if (user_image != null && !user_image.equals("")) {
                                Picasso.with(ProfileActivity.this)
                                        .load(user_image)
                                        .placeholder(R.drawable.profile)
                                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                        .error(R.drawable.profile)
                                        .into(iv_profile_picture);
                            } else {
                                // An empty URL falls back to the bundled profile drawable.
                                Picasso.with(ProfileActivity.this)
                                        .load(R.drawable.profile)
                                        .placeholder(R.drawable.profile)
                                        .error(R.drawable.profile)
                                        .into(iv_profile_picture);
                            }

                    } else {
                        Toast.makeText(ProfileActivity.this, "" + msz, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A missing key only logs the exception and keeps what was already set; for
                    // example, the name is already shown if "img" is absent.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores one string under key in the private USERDATA preferences. apply writes to disk
     * asynchronously and reports no failure.
     */
    void saveUserData(String key, String value) {
        SharedPreferences sp = getSharedPreferences("USERDATA", MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString(key, value);
        e.apply();
    }
}
