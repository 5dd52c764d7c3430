package com.eltano.pcchandra.browse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.eltano.pcchandra.AppTest;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.FilterActivity;
import com.eltano.pcchandra.activity.HomeActivity;
import com.eltano.pcchandra.activity.NotificationActivity;
import com.eltano.pcchandra.activity.Product_Listing;
import com.eltano.pcchandra.activity.SearchViewActivity;
import com.eltano.pcchandra.app.AppData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static com.eltano.pcchandra.browse.Screens.column;
import static com.eltano.pcchandra.browse.Screens.next;
import static com.eltano.pcchandra.browse.Screens.open;
import static com.eltano.pcchandra.browse.Screens.row;
import static com.eltano.pcchandra.browse.Screens.settle;
import static com.eltano.pcchandra.browse.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ListingTest extends AppTest {

    @Before
    public void noSortOrFilterChosen() {
        AppData.sortval = AppData.productprice = AppData.producttype = AppData.shopfor = AppData.productpurity = AppData.grams = "";
    }

    /** The listing that the activity started, loaded. */
    static Product_Listing listing(Activity from) {
        Product_Listing listing = next(from, Product_Listing.class);
        settle();
        return listing;
    }

    static List<String> ids(Product_Listing listing) {
        return column((RecyclerView) listing.findViewById(R.id.rvProduct), R.id.tvproductid);
    }

    static Product_Listing rings() {
        Product_Listing listing = open(Product_Listing.class, new Intent().putExtra("TYPE", "16,30").putExtra("GENDER", "").putExtra("PURITY", ""));
        settle();
        return listing;
    }

    @Test
    public void homeTilesTheDrawerBannersNotificationsAndSearchShortcutsListTheirProducts() {
        HomeActivity home = open(HomeActivity.class, new Intent());
        settle();
        home.findViewById(R.id.llrings).performClick();
        Product_Listing listing = listing(home);
        assertEquals("3 ITEMS", text(listing, R.id.tvnoofitems));
        assertEquals(Arrays.asList("105", "107", "108"), ids(listing));
        home.findViewById(R.id.tvGoldCoin).performClick();
        assertEquals("2 ITEMS", text(listing(home), R.id.tvnoofitems));
        row((RecyclerView) home.findViewById(R.id.lnbanner), 1).performClick();
        assertEquals("9 ITEMS", text(listing(home), R.id.tvnoofitems));

        NotificationActivity notifications = open(NotificationActivity.class, new Intent());
        settle();
        row((RecyclerView) notifications.findViewById(R.id.rvNotification), 0).performClick();
        settle();
        assertEquals("2 ITEMS", text(listing(notifications), R.id.tvnoofitems));

        SearchViewActivity search = open(SearchViewActivity.class, new Intent());
        search.findViewById(R.id.llmen).performClick();
        assertEquals("7 ITEMS", text(listing(search), R.id.tvnoofitems));
        search.findViewById(R.id.llwomen).performClick();
        assertEquals("13 ITEMS", text(listing(search), R.id.tvnoofitems));
    }

    @Test
    public void theSortDialogOrdersTheListing() {
        Product_Listing listing = rings();
        assertEquals(Arrays.asList("105", "106", "107", "108", "109"), ids(listing));
        sort(listing, "Price: Low to High");
        assertEquals(Arrays.asList("107", "105", "106", "108", "109"), ids(listing));
        sort(listing, "Price: High to Low");
        assertEquals(Arrays.asList("109", "108", "106", "105", "107"), ids(listing));
        sort(listing, "Latest");
        assertEquals(Arrays.asList("108", "105", "107", "109", "106"), ids(listing));
        sort(listing, "Relevant");
        assertEquals(Arrays.asList("105", "106", "107", "108", "109"), ids(listing));
        listing.findViewById(R.id.llsortby).performClick();
        assertTrue(((RadioButton) choice("Relevant")).isChecked());
    }

    static View choice(String label) {
        RadioGroup group = ShadowDialog.getLatestDialog().findViewById(R.id.radio_group);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((RadioButton) group.getChildAt(i)).getText().toString().equals(label)) return group.getChildAt(i);
        }
        throw new AssertionError("no " + label);
    }

    static void sort(Product_Listing listing, String label) {
        listing.findViewById(R.id.llsortby).performClick();
        choice(label).performClick();
        settle();
    }

    @Test
    public void theFilterNarrowsTheListingAndClearingItWidensItAgain() {
        Product_Listing listing = rings();
        listing.findViewById(R.id.llfilteroption).performClick();
        FilterActivity filter = next(listing, FilterActivity.class);
        filter.findViewById(R.id.rd20000andabove).performClick();
        filter.findViewById(R.id.rddiamond).performClick();
        filter.findViewById(R.id.tvapply).performClick();
        listing = listing(filter);
        assertEquals(Arrays.asList("108", "109"), ids(listing));

        listing.findViewById(R.id.llfilteroption).performClick();
        filter = next(listing, FilterActivity.class);
        assertTrue(((RadioButton) filter.findViewById(R.id.rddiamond)).isChecked());
        filter.findViewById(R.id.tvreset).performClick();
        filter.onBackPressed();
        assertEquals("5 ITEMS", text(listing(filter), R.id.tvnoofitems));
    }

    @Test
    public void theListingSwitchesBetweenGridAndList() {
        Product_Listing listing = rings();
        RecyclerView products = listing.findViewById(R.id.rvProduct);
        assertTrue(products.getLayoutManager() instanceof GridLayoutManager);
        listing.findViewById(R.id.llGridView).performClick();
        assertFalse(products.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(View.GONE, listing.findViewById(R.id.llGridView).getVisibility());
        listing.findViewById(R.id.llListView).performClick();
        assertEquals(2, ((GridLayoutManager) products.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, listing.findViewById(R.id.llGridView).getVisibility());
        assertEquals(5, products.getAdapter().getItemCount());
    }
}
