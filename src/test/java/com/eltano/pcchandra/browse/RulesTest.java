package com.eltano.pcchandra.browse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltano.pcchandra.AppTest;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.Product_Details;
import com.eltano.pcchandra.activity.Product_Listing;
import com.eltano.pcchandra.app.AppData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.Arrays;

import static com.eltano.pcchandra.browse.ListingTest.ids;
import static com.eltano.pcchandra.browse.ListingTest.sort;
import static com.eltano.pcchandra.browse.ProductTest.details;
import static com.eltano.pcchandra.browse.Screens.message;
import static com.eltano.pcchandra.browse.Screens.open;
import static com.eltano.pcchandra.browse.Screens.row;
import static com.eltano.pcchandra.browse.Screens.settle;
import static com.eltano.pcchandra.browse.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules that browsing rests on. */
public class RulesTest extends AppTest {

    static Product_Listing listing(Intent intent) {
        Product_Listing listing = open(Product_Listing.class, intent);
        settle();
        return listing;
    }

    @Test
    public void theListingAsksForItsExtrasKeepsThemWhenSortedAndReusesThemWithoutExtras() {
        AppData.sortval = "";
        Product_Listing listing = listing(new Intent().putExtra("TYPE", "16,30,22,24").putExtra("GENDER", "2").putExtra("PURITY", "22k"));
        assertEquals(Arrays.asList("106", "125", "130"), ids(listing));
        sort(listing, "Price: High to Low");
        assertEquals(Arrays.asList("130", "125", "106"), ids(listing));
        assertEquals(Arrays.asList("106", "125", "130"), ids(listing(new Intent())));
        assertEquals("5 ITEMS", text(listing(new Intent().putExtra("TYPE", "16,30")), R.id.tvnoofitems));
        assertEquals(Arrays.asList("106", "109"), ids(listing(new Intent().putExtra("TYPE", "16,30").putExtra("FILTERVAL", "Shopfor=Men"))));
    }

    @Test
    public void rowsShowTheDiscountBadgeAndTheMrpOnlyWhereTheyApply() {
        RecyclerView products = listing(new Intent().putExtra("TYPE", "7,16")).findViewById(R.id.rvProduct);
        View coin = row(products, 0), discounted = row(products, 2), plain = row(products, 3);
        assertEquals("24K Gold Coin 5 g", ((TextView) coin.findViewById(R.id.tvCoinDetails)).getText().toString());
        assertEquals(View.GONE, discounted.findViewById(R.id.tvCoinDetails).getVisibility());
        assertEquals("5%", ((TextView) discounted.findViewById(R.id.tvDiscount)).getText().toString());
        assertEquals(View.VISIBLE, discounted.findViewById(R.id.llDiscountPercent).getVisibility());
        TextView mrp = discounted.findViewById(R.id.tvmrp);
        assertEquals("26150", mrp.getText().toString());
        assertEquals(View.VISIBLE, mrp.getVisibility());
        assertTrue((mrp.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.GONE, plain.findViewById(R.id.llDiscountPercent).getVisibility());
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.tvmrp).getVisibility());
        assertEquals(View.VISIBLE, plain.findViewById(R.id.borderview1).getVisibility());

        RecyclerView similar = details("105").findViewById(R.id.rvsimilar_product);
        assertEquals(View.GONE, row(similar, 0).findViewById(R.id.sDiscountPercent).getVisibility());
        assertEquals(View.INVISIBLE, row(similar, 0).findViewById(R.id.tvmrp).getVisibility());
        assertEquals("5%", ((TextView) row(similar, 1).findViewById(R.id.tvsDiscount)).getText().toString());
        assertEquals(View.VISIBLE, row(similar, 1).findViewById(R.id.sDiscountPercent).getVisibility());
        assertEquals(View.VISIBLE, row(similar, 1).findViewById(R.id.tvmrp).getVisibility());
    }

    @Test
    public void offlineAndRefusedAnswersShowTheCodesMessages() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager connectivity = shadowOf(manager);
        connectivity.setActiveNetworkInfo(null);
        Product_Listing offline = open(Product_Listing.class, new Intent().putExtra("TYPE", "16"));
        assertEquals(offline.getString(R.string.internectconnectionerror), message(offline));
        assertNull(((RecyclerView) offline.findViewById(R.id.rvProduct)).getAdapter());
        connectivity.setActiveNetworkInfo(online);

        Product_Listing none = listing(new Intent().putExtra("TYPE", "99"));
        assertEquals(View.VISIBLE, none.findViewById(R.id.tvnodatafound).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.rvProduct).getVisibility());
        Product_Details unknown = details("999");
        assertEquals("No such product", message(unknown));
    }
}
