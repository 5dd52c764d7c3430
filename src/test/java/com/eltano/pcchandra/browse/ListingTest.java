/*
 * Tests product listings reached from home tiles, banners, notifications and search shortcuts,
 * along with the sort dialog, the filter screen, grid and list layouts, request extras, offline
 * and empty results, and the search screen. Sort and filter choices live in static AppData fields
 * that persist across screens and tests, so @Before clears them. The package-level helpers rings,
 * choice and sort are also used by other tests in the package.
 */
package com.eltano.pcchandra.browse;

import android.content.Context;
import android.content.Intent;
import android.net.*;
import android.support.v7.widget.*;
import android.widget.*;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.*;
import com.eltano.pcchandra.adapter.SearchAdapter;
import com.eltano.pcchandra.app.AppData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ListingTest extends Shop {

    /**
     * The static fields outlive each test. Without this reset, a sort or filter chosen in one test
     * would reorder or narrow the next test's listing.
     */
    @Before
    public void noSortOrFilterChosen() {
        // The chained assignment sets all six fields to "".
        AppData.sortval = AppData.productprice = AppData.producttype = AppData.shopfor = AppData.productpurity = AppData.grams = "";
    }

    /**
     * TYPE carries comma-separated category ids. Empty gender and purity narrow nothing, which
     * gives the five rings 105 to 109.
     */
    static Product_Listing rings() {
        return listing(new Intent().putExtra("TYPE", "16,30").putExtra("GENDER", "").putExtra("PURITY", ""));
    }

    /**
     * Looks up the option by its label in the most recent dialog's radio group. The loop has no
     * bound: if no label matches, getChildAt returns null past the last child and getText throws
     * NullPointerException.
     */
    static RadioButton choice(String label) {
        RadioGroup group = ShadowDialog.getLatestDialog().findViewById(R.id.radio_group);
        for (int i = 0; ; i++) {
            if (((RadioButton) group.getChildAt(i)).getText().toString().equals(label)) return (RadioButton) group.getChildAt(i);
        }
    }

    /**
     * settle lets the re-sorted listing load before the caller reads its ids.
     */
    static void sort(Product_Listing listing, String label) {
        tap(listing, R.id.llsortby);
        choice(label).performClick();
        settle();
    }

    @Test
    public void homeTilesTheDrawerBannersNotificationsAndSearchShortcutsListTheirProducts() {
        HomeActivity home = open(HomeActivity.class, new Intent());
        settle();
        tap(home, R.id.llrings);
        Product_Listing listing = listing(home);
        assertEquals("3 ITEMS", text(listing, R.id.tvnoofitems));
        assertEquals("105,107,108", ids(listing));
        row((RecyclerView) listing.findViewById(R.id.rvProduct), 1).performClick();
        assertEquals("107", next(listing, Product_Details.class).getIntent().getStringExtra("PRODUCTID"));
        // Each tile on the same home screen starts a new listing with its own count.
        tap(home, R.id.tvGoldCoin);
        assertEquals("2 ITEMS", text(listing(home), R.id.tvnoofitems));
        // The second banner row leads to a listing of nine items.
        row((RecyclerView) home.findViewById(R.id.lnbanner), 1).performClick();
        assertEquals("9 ITEMS", text(listing(home), R.id.tvnoofitems));

        NotificationActivity notifications = open(NotificationActivity.class, new Intent());
        settle();
        row((RecyclerView) notifications.findViewById(R.id.rvNotification), 0).performClick();
        settle();
        assertEquals("2 ITEMS", text(listing(notifications), R.id.tvnoofitems));

        SearchViewActivity search = open(SearchViewActivity.class, new Intent());
        tap(search, R.id.llmen);
        assertEquals("7 ITEMS", text(listing(search), R.id.tvnoofitems));
        tap(search, R.id.llwomen);
        assertEquals("13 ITEMS", text(listing(search), R.id.tvnoofitems));
    }

    @Test
    public void theSortDialogOrdersTheListing() {
        Product_Listing listing = rings();
        // Relevant keeps the first order. Each other option reorders the same five rings, and
        // choosing Relevant again restores the first order.
        assertEquals("105,106,107,108,109", ids(listing));
        sort(listing, "Price: Low to High");
        assertEquals("107,105,106,108,109", ids(listing));
        sort(listing, "Price: High to Low");
        assertEquals("109,108,106,105,107", ids(listing));
        sort(listing, "Latest");
        assertEquals("108,105,107,109,106", ids(listing));
        sort(listing, "Relevant");
        assertEquals("105,106,107,108,109", ids(listing));
        tap(listing, R.id.llsortby);
        // The dialog reopens with the last choice checked, so the choice is remembered.
        assertTrue(choice("Relevant").isChecked());
    }

    @Test
    public void theFilterNarrowsTheListingASortKeepsItAndClearingItWidensItAgain() {
        Product_Listing listing = rings();
        FilterActivity filter = tap(listing, R.id.llfilteroption, FilterActivity.class);
        // The two filters combine: price 20000 and above together with diamond leaves only 108 and
        // 109.
        tap(filter, R.id.rd20000andabove);
        tap(filter, R.id.rddiamond);
        tap(filter, R.id.tvapply);
        listing = listing(filter);
        assertEquals("108,109", ids(listing));
        // Sorting keeps the filter: the same two items come back in reversed order.
        sort(listing, "Price: High to Low");
        assertEquals("109,108", ids(listing));
        filter = tap(listing, R.id.llfilteroption, FilterActivity.class);
        assertTrue(((RadioButton) filter.findViewById(R.id.rddiamond)).isChecked());
        tap(filter, R.id.tvreset);
        // After reset, going back without applying still lists the widened result of all five
        // rings.
        filter.onBackPressed();
        assertEquals("5 ITEMS", text(listing(filter), R.id.tvnoofitems));
    }

    @Test
    public void theListingSwitchesBetweenGridAndList() {
        Product_Listing listing = rings();
        RecyclerView products = listing.findViewById(R.id.rvProduct);
        // The listing opens as a grid. Tapping llGridView switches to a non-grid layout, and
        // llListView brings back a two-span grid.
        assertTrue(products.getLayoutManager() instanceof GridLayoutManager);
        tap(listing, R.id.llGridView);
        assertFalse(products.getLayoutManager() instanceof GridLayoutManager);
        tap(listing, R.id.llListView);
        assertEquals(2, ((GridLayoutManager) products.getLayoutManager()).getSpanCount());
        assertEquals(VISIBLE, listing.findViewById(R.id.llGridView).getVisibility());
        assertEquals(5, count(listing, R.id.rvProduct));
    }

    @Test
    public void theRequestTakesTheExtrasKeepsThemWhenSortedAndReusesThemWithoutExtras() {
        // TYPE, GENDER and PURITY all narrow the request together, leaving three items.
        Product_Listing listing = listing(new Intent().putExtra("TYPE", "16,30,22,24").putExtra("GENDER", "2").putExtra("PURITY", "22k"));
        assertEquals("106,125,130", ids(listing));
        sort(listing, "Price: High to Low");
        assertEquals("130,125,106", ids(listing));
        // With no extras, the listing reuses the previous request and shows the same three. A new
        // TYPE alone gives the five rings, so the earlier gender and purity are not carried over.
        assertEquals("106,125,130", ids(listing(new Intent())));
        assertEquals("5 ITEMS", text(listing(new Intent().putExtra("TYPE", "16,30")), R.id.tvnoofitems));
    }

    @Test
    public void offlineOrWithNothingFoundTheListingSaysSo() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // A null active network reads as offline. The saved info is restored afterwards so the
        // later listings can load.
        shadowOf(manager).setActiveNetworkInfo(null);
        Product_Listing offline = open(Product_Listing.class, new Intent().putExtra("TYPE", "16"));
        assertEquals(offline.getString(R.string.internectconnectionerror), message(offline));
        shadowOf(manager).setActiveNetworkInfo(online);
        // Category "99" has no products, so the no-data text shows and the list is hidden.
        Product_Listing none = listing(new Intent().putExtra("TYPE", "99"));
        assertEquals(VISIBLE, none.findViewById(R.id.tvnodatafound).getVisibility());
        assertEquals(GONE, none.findViewById(R.id.rvProduct).getVisibility());
    }

    @Test
    public void searchFiltersTheCategoriesKeepsRecentSearchesAndOffersTrendingOnes() throws Exception {
        SearchViewActivity search = open(SearchViewActivity.class, new Intent());
        tap(search, R.id.llcallus);
        assertEquals("tel:1800-000-0000", shadowOf(search).getNextStartedActivity().getData().toString());
        RecyclerView list = search.findViewById(R.id.rvSearch);
        assertEquals("Trending Searches", text(search, R.id.searchHeading));
        assertEquals("Pendant,22K Gold,Earrings,Rings", column(list, R.id.tvSearch));
        row(list, 0).performClick();
        // The first trending entry opens a listing with the two categories "9,18".
        assertEquals("9,18", next(search, Product_Listing.class).getIntent().getStringExtra("TYPE"));

        search = open(SearchViewActivity.class, new Intent());
        RecyclerView categories = search.findViewById(R.id.rvSearch);
        tap(search, R.id.etSearch);
        settle();
        // Focusing the field shows all 17 categories. Typing "RING" then narrows them to 5.
        assertEquals(17, count(search, R.id.rvSearch));
        ((EditText) search.findViewById(R.id.etSearch)).setText("RING");
        await(() -> categories.getAdapter().getItemCount() == 5);
        // A run that starts before the last one is published leaves that one's result as it was.
        Filter filter = ((SearchAdapter) categories.getAdapter()).getFilter();
        // performFiltering is protected, so reflection calls it directly, twice in a row on the
        // test thread. The "ring" result must still hold 5 entries after the "gold" run, so each
        // run builds its own list.
        Method run = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        run.setAccessible(true);
        Object rings = run.invoke(filter, "ring");
        run.invoke(filter, "gold");
        // FilterResults.values is a public field, so getField finds it.
        Field values = rings.getClass().getField("values");
        values.setAccessible(true);
        assertEquals(5, ((List<?>) values.get(rings)).size());
        assertEquals("Gold Rings", text(row(categories, 1), R.id.tvSearch));
        row(categories, 1).performClick();
        assertEquals("16", next(search, Product_Listing.class).getIntent().getStringExtra("TYPE"));

        search = open(SearchViewActivity.class, new Intent());
        list = search.findViewById(R.id.rvSearch);
        // The category picked above now heads the recent searches. Deleting it empties them, and
        // the re-opened screen falls back to trending.
        assertEquals("Recent Searches", text(search, R.id.searchHeading));
        assertEquals("Gold Rings", column(list, R.id.tvSearch));
        row(list, 0).findViewById(R.id.lldeletesearch).performClick();
        assertEquals("Trending Searches", text(next(search, SearchViewActivity.class), R.id.searchHeading));
    }
}
