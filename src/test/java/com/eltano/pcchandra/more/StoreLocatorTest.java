/*
 * Checks the store list against a fixed GPS fix, then the map screen and the map link for the
 * nearest store. The location permission and the last known location are set before the activity
 * is built, since the listed distances come from that fix. The nearest store is opened from its
 * row, and its details page is built from the started intent.
 */
package com.eltano.pcchandra.more;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltano.pcchandra.AppTest;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.StoreLocatorActivity;
import com.eltano.pcchandra.activity.StoreMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StoreLocatorTest extends AppTest {

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void storesAndMap() {
        // Without this permission and fix the list would have no position to measure distances
        // from.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5535);
        here.setLongitude(88.30);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        StoreLocatorActivity a = Robolectric.buildActivity(StoreLocatorActivity.class).setup().get();
        RecyclerView list = Rows.await(a, R.id.rvstore, 2);
        // The near-you marker shows only on the first row, the one with the smaller distance.
        View near = list.getChildAt(0), far = list.getChildAt(1);
        assertEquals("Park Street", text(near, R.id.tvstorename));
        assertEquals("12 Park Street", text(near, R.id.tvAddress));
        assertEquals("5.4 km", text(near, R.id.tvDistance));
        assertEquals(View.VISIBLE, near.findViewById(R.id.ivnearyou).getVisibility());
        assertEquals("Salt Lake", text(far, R.id.tvstorename));
        assertEquals("12.6 km", text(far, R.id.tvDistance));
        assertEquals(View.GONE, far.findViewById(R.id.ivnearyou).getVisibility());
        // View more starts the map screen, which is built from that intent so the chosen store's
        // details arrive with it.
        near.findViewById(R.id.tvViewMore).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        StoreMap map = Robolectric.buildActivity(StoreMap.class, next).setup().get();
        View root = map.getWindow().getDecorView();
        assertEquals("Park Street", text(root, R.id.tvstore));
        assertEquals("12 Park Street", text(root, R.id.tvaddress));
        assertEquals("10:30 - 20:30", text(root, R.id.tvtime));
        assertEquals("5.4 km", text(root, R.id.tvdistance));
        assertEquals("03340001111", text(root, R.id.tvphone));
        map.findViewById(R.id.tvopenmap).performClick();
        Intent geo = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        // The store's coordinates appear both as the location and in the query, with the store
        // name URL-encoded in brackets.
        assertEquals("geo:22.5535,88.3522?q=22.5535,88.3522(Park%20Street)", geo.getData().toString());
    }
}
