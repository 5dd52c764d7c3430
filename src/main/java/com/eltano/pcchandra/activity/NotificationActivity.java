/*
 * Shows notifications fetched from the server, each with a header, an image, a category id and its
 * age in days, under the shared header with drawer, search and cart and wishlist badges. onCreate
 * wires the header, fills the badges from the local database for Singleton's id, sets up a
 * vertical RecyclerView and then calls notification(). The response callback turns the JSON array
 * into NotificationModel items, sets the count text and attaches a new NotificationAdapter.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.adapter.NotificationAdapter;
import com.eltano.pcchandra.model.NotificationModel;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.eltano.pcchandra.parser.GetDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends AppCompatActivity implements View.OnClickListener {

    private DatabaseHelper databaseHelper = new DatabaseHelper(this);
    private View menuHome, myLayout;
    private Singleton singleton;
    private LinearLayout llSearch;
    private DrawerLayout menuDrawer;
    /**
     * Read once in onCreate; onClick uses these stored values to decide whether cart and wishlist
     * may open.
     */
    private int cartitemcount = 0, wishlistitemcount = 0;
    private LinearLayout mLLCart;
    private TextView mTvCartCount, mTvWishlistCount, totalNotification;
    private LinearLayout mLLWishList, mLLNotificationView;
    RecyclerView notificationList;
    /**
     * Overwritten on every pass of the response loop, so after a response these fields hold the
     * last notification's values.
     */
    private String catId;
    private String date, currentDate;
    ArrayList<NotificationModel> notificationItems;

    /**
     * Back closes this screen and starts HomeActivity with a slide to the right, instead of
     * returning to the previous screen.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(NotificationActivity.this,HomeActivity.class));
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_notification);
        notificationList = (RecyclerView) findViewById(R.id.rvNotification);
        mLLNotificationView = (LinearLayout) findViewById(R.id.llnotificationview);

        myLayout = findViewById(R.id.headerMenu);
        menuHome = myLayout.findViewById(R.id.menuHome);
        llSearch = (LinearLayout) myLayout.findViewById(R.id.llSearch);

        mLLCart = (LinearLayout) myLayout.findViewById(R.id.llcart);
        mTvCartCount = (TextView) myLayout.findViewById(R.id.tvcartcount);
        mTvWishlistCount = (TextView) myLayout.findViewById(R.id.tvtotalwishlistcount);
        mLLWishList = (LinearLayout) myLayout.findViewById(R.id.llwishlist);

        menuDrawer = (DrawerLayout) findViewById(R.id.menuDrawer);
        totalNotification = (TextView) findViewById(R.id.totalNotification);

        singleton = Singleton.getInstance();


        menuHome.setOnClickListener(this);
        mLLCart.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        mLLWishList.setOnClickListener(this);

        // Badges come from the local database keyed by Singleton's id; zero hides the badge.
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

        mLLNotificationView.setFocusableInTouchMode(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        notificationList.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that its own size does not change with the adapter's contents, so
        // item changes need no relayout of the list view itself.
        notificationList.setHasFixedSize(true);

        // The fetch runs once per creation; the list stays empty until the callback fills it.
        notification();

    }

    @Override
    public void onClick(View v) {
        if (v == menuHome) {
            menuDrawer.openDrawer(Gravity.LEFT);
        }


        // Unlike the more screen, cart, wishlist and search open on top of this screen without
        // finishing it.
        if (v == mLLCart) {
            if (cartitemcount > 0) {

                Intent in = new Intent(NotificationActivity.this, CartActivityStep1.class);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            } else {
                Snackbar.make(mLLNotificationView, "you have no items in your shopping cart .", Snackbar.LENGTH_LONG).show();
                // Only ends onClick early; none of the later checks could match mLLCart anyway.
                return;
            }


        }

        if (v == mLLWishList) {
            if (wishlistitemcount > 0) {

                Intent in = new Intent(NotificationActivity.this, WishlistActivity.class);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            } else {
                Snackbar.make(mLLNotificationView, "you have no items in your wishlist .", Snackbar.LENGTH_LONG).show();
                return;
            }


        }

        if (v == llSearch) {

            Intent in = new Intent(NotificationActivity.this, SearchViewActivity.class);
            startActivity(in);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

    }

    private void notification() {
        // A null response leaves the screen unchanged. notificationItems is replaced by a fresh
        // list on every response, so entries never pile up across calls.
        new GetDataParser(this, PCChandraUrl.sNotification, true, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject jObject) {
                notificationItems = new ArrayList<>();
                if (jObject != null) {
                    try {
                        // getString and getJSONArray throw JSONException when a key is missing.
                        // One bad entry therefore ends the loop, and neither the count text nor
                        // the adapter is set.
                        String status = jObject.getString("status");
                        String msg = jObject.getString("msg");
                        JSONArray notificationArray = jObject.getJSONArray("notifications");
                        for (int i = 0; i < notificationArray.length(); i++) {
                            JSONObject object = notificationArray.getJSONObject(i);
                            String header = object.getString("header");
                            catId = object.getString("cat_id");
                            String img = object.getString("img");
                            date = object.getString("date");
                            String dateTimestamp = date.split(" ")[0].trim();
                            Calendar c = Calendar.getInstance();
                            // The pattern has no time part: parse(String) stops once the date is
                            // read and ignores any trailing time, so both values fall on midnight
                            // in the default time zone.
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                            // Today is formatted and parsed back with the same pattern to drop the
                            // clock time, so the difference counts calendar days only.
                            currentDate = df.format(c.getTime());
                            Date notificationDate = df.parse(date);
                            Date currentdate = df.parse(currentDate);
                            long difference = currentdate.getTime() - notificationDate.getTime();
                            // Float division, then rounding, so a day an hour short across a
                            // daylight-saving change still counts whole. A date three days back
                            // gives 259,200,000 ms / 86,400,000 = 3. A future date gives a
                            // negative count.
                            float daysBetween = ((float) difference / DateUtils.DAY_IN_MILLIS);
                            int dayCount = Math.round(daysBetween);
                            NotificationModel notificationModel = new NotificationModel();
                            notificationModel.setHeader(header);
                            // The day count is stored as text; a notification from today gives
                            // "0".
                            notificationModel.setDiffDays(String.valueOf(dayCount));
                            notificationModel.setImg(img);
                            notificationModel.setCatId(catId);
                            notificationItems.add(notificationModel);
                        }
                        // This line runs only when the loop finished, so the number shown equals
                        // the number of items in the adapter.
                        totalNotification.setText("You have " + notificationArray.length() + " notifications");
                        NotificationAdapter notificationAdapter = new NotificationAdapter(NotificationActivity.this, notificationItems);
                        notificationList.setAdapter(notificationAdapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
