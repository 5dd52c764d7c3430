/*
 * Lists the stores from the store-locator URL in a RecyclerView, each with its straight-line
 * distance from the device's last known position. The position is read once in onCreate, and only
 * if location permission is already granted. Otherwise permission is requested, and a grant
 * recreates the activity so onCreate runs again and can read it. storeList fills mArrStore from
 * the reply and passes the list and the position to StoreLocatorAdapter.
 */
package com.eltano.pcchandra.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.adapter.StoreLocatorAdapter;
import com.eltano.pcchandra.model.StoreLocatorSetGet;
import com.eltano.pcchandra.parser.GetDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The shop's stores, each with its distance from the user's last known location.
 */
public class StoreLocatorActivity extends AppCompatActivity {

    private RecyclerView mRvStore;
    /**
     * Filled only by storeList; a recreated activity starts with a new, empty list.
     */
    private ArrayList<StoreLocatorSetGet> mArrStore = new ArrayList<>();
    /**
     * Both stay 0.0 when there is no fix or no permission; distances are then measured from
     * latitude 0, longitude 0.
     */
    private double currentLatitude = 0.0, currentLongitude = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_store_locator);

        mRvStore = (RecyclerView) findViewById(R.id.rvstore);
        mRvStore.setLayoutManager(new LinearLayoutManager(this));

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Tries the GPS provider's cached fix first, then the network provider's; neither call
            // waits for a new fix, so both can return null.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                currentLatitude = location.getLatitude();
                currentLongitude = location.getLongitude();
            }
        } else {
            // 230 is only the request code handed back to onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 230);
        }

        // Runs whether or not permission was granted, so a first visit loads the list once without
        // a position and then again in the recreated activity after a grant.
        storeList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, fine location, is checked, and the request code is not; a denial
        // leaves the list as it was loaded.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // recreate() reruns onCreate, which now passes the permission check and reads the
            // position.
            recreate();
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes this screen and opens HomeActivity rather than popping the stack.
        finish();
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void storeList() {
        new GetDataParser(this, PCChandraUrl.sStoreLocator, true, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        // Any status other than "1" leaves the list empty and sets no adapter.
                        if (jsonObject.getString("status").equals("1")) {
                            JSONArray stores = jsonObject.getJSONArray("stores");
                            for (int i = 0; i < stores.length(); i++) {
                                JSONObject storeObject = stores.getJSONObject(i);
                                StoreLocatorSetGet store = new StoreLocatorSetGet();
                                store.setStore_id(storeObject.getString("store_id"));
                                store.setName(storeObject.getString("name"));
                                store.setAddr(storeObject.getString("addr"));
                                store.setCity(storeObject.getString("city"));
                                store.setState(storeObject.getString("state"));
                                store.setPin(storeObject.getString("pin"));
                                store.setLat(storeObject.getString("lat"));
                                store.setLng(storeObject.getString("lng"));
                                store.setImg(storeObject.getString("img"));
                                store.setPhoneno(storeObject.getString("phone_no"));
                                store.setLocation(storeObject.getString("location"));
                                store.setOpen_time(storeObject.getString("open_time"));
                                store.setClose_time(storeObject.getString("close_time"));
                                store.setOpentime(storeObject.getString("open_time_display"));
                                store.setClosetime(storeObject.getString("close_time_display"));
                                store.setEmail(storeObject.getString("email"));
                                // distanceBetween writes the distance in metres into results[0].
                                float[] results = new float[1];
                                Location.distanceBetween(currentLatitude, currentLongitude,
                                        Double.parseDouble(store.getLat()), Double.parseDouble(store.getLng()), results);
                                // Converts metres to kilometres rounded to one decimal: 12345 m
                                // gives 12345 / 100 = 123.45, which rounds to 123, and 123 / 10.0
                                // = 12.3.
                                store.setDistance(Math.round(results[0] / 100.0) / 10.0);
                                mArrStore.add(store);
                            }
                            // The adapter is set once, after the whole array has been read, and it
                            // also receives the position.
                            mRvStore.setAdapter(new StoreLocatorAdapter(StoreLocatorActivity.this, mArrStore, currentLatitude, currentLongitude));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
