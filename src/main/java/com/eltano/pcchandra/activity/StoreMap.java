/*
 * Shows one store's name, address, hours, distance and phone from string extras, and opens its
 * coordinates in whichever app handles geo: URIs. The extras are read once in onCreate. Latitude,
 * longitude and name are kept in fields because the click handler needs them later.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;

/**
 * One store as StoreLocatorAdapter hands it on; its location opens in a map app.
 */
public class StoreMap extends AppCompatActivity implements View.OnClickListener {

    private TextView mTvStore, mTvAddress, mTvTime, mTvDistance, mTvPhone, mTvOpenMap;
    private String lat, lng, store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_store_map);

        mTvStore = (TextView) findViewById(R.id.tvstore);
        mTvAddress = (TextView) findViewById(R.id.tvaddress);
        mTvTime = (TextView) findViewById(R.id.tvtime);
        mTvDistance = (TextView) findViewById(R.id.tvdistance);
        mTvPhone = (TextView) findViewById(R.id.tvphone);
        mTvOpenMap = (TextView) findViewById(R.id.tvopenmap);

        Intent intent = getIntent();
        lat = intent.getStringExtra("LAT");
        lng = intent.getStringExtra("LNG");
        store = intent.getStringExtra("STORE");
        mTvStore.setText(store);
        mTvAddress.setText(intent.getStringExtra("ADDRESS"));
        // Opening and closing times are shown as one range, for example "10:00 AM - 8:00 PM"; a
        // missing extra appears as the text "null".
        mTvTime.setText(intent.getStringExtra("OPENTIME") + " - " + intent.getStringExtra("CLOSETIME"));
        mTvDistance.setText(intent.getStringExtra("DISTANCE"));
        mTvPhone.setText(intent.getStringExtra("PHONENO"));

        mTvOpenMap.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mTvOpenMap) {
            // The geo URI centres the map on the point and pins it with the store name as label.
            // For example lat 22.5, lng 88.3 and store "A & B" give
            // geo:22.5,88.3?q=22.5,88.3(A%20%26%20B), and Uri.encode keeps the name from breaking
            // the query.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(store) + ")")));
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes this screen and opens StoreLocatorActivity again, which fetches the list
        // anew.
        finish();
        startActivity(new Intent(this, StoreLocatorActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
