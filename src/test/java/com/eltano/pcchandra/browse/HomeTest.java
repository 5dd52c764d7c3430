/*
 * Tests the splash, tutorial and home screens: restoring the user from preferences, the home
 * sections and their counts, rows that open a product or the cart, pull-to-refresh with its
 * timers, recycled discount badges, and the header, drawer and footer links. The db field writes
 * the local database directly, so cart and wishlist state is in place before a screen reads it.
 * Rows written with an empty user id belong to the guest.
 */
package com.eltano.pcchandra.browse;

import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.*;
import android.support.v7.widget.RecyclerView;
import android.view.*;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.*;
import com.eltano.pcchandra.adapter.*;
import com.eltano.pcchandra.model.*;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.viewpagerindicator.CirclePageIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends Shop {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own helper.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void theSplashRestoresTheUserAndTheTutorialLeadsHomeOrToLogin() {
        // commit writes synchronously, so the values are stored before the splash screen reads
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("USER", 0).edit()
                .putString("userid", "1").putString("useremail", "asha@example.com").commit();
        SplashActivity splash = open(SplashActivity.class, new Intent());
        assertEquals("1", Singleton.getInstance().getId());
        assertEquals("asha@example.com", Singleton.getInstance().getEmail());
        // Advancing the main looper clock by 1500 ms lets the splash screen's delayed step run
        // before next() looks for the tutorial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        TutorialScreen tutorial = next(splash, TutorialScreen.class);
        await(() -> ((ViewPager) tutorial.findViewById(R.id.tutorialpager)).getAdapter() != null);
        assertEquals(3, count(tutorial, R.id.tutorialpager));
        // The same tutorial screen is used for both buttons: guest leads to HomeActivity and login
        // to LoginActivity.
        tap(tutorial, R.id.tvguest, HomeActivity.class);
        tap(tutorial, R.id.tvlogin, LoginActivity.class);
    }

    @Test
    public void theHomePageShowsItsSectionsAndItsRowsOpenTheProductOrTheCart() throws Exception {
        // One guest wishlist row makes the wishlist counter read "1". With no cart rows, the cart
        // counter is hidden.
        db.insertData("116", "");
        // buildActivity keeps the controller, so the test can pause, stop and destroy the screen
        // at the end and watch its timers stop.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        HomeActivity home = screen.get();
        settle();
        assertEquals(3, count(home, R.id.bannergifslider));
        assertEquals(2, count(home, R.id.lnbanner));
        assertEquals(3, count(home, R.id.testimonialpager));
        // The radius is 5 dp in pixels, so it scales with density: at density 1.5 it is 7.5. A
        // delta of 0 requires an exact match.
        assertEquals(5 * home.getResources().getDisplayMetrics().density, ((CirclePageIndicator) home.findViewById(R.id.indicator)).getRadius(), 0);
        assertEquals(10, count(home, R.id.rcvgemsstone));
        assertEquals("1", text(home, R.id.tvtotalwishlistcount));
        assertEquals(View.GONE, home.findViewById(R.id.tvcartcount).getVisibility());

        RecyclerView fresh = home.findViewById(R.id.rcvspeciallyoffer), demand = home.findViewById(R.id.rcvindemand);
        assertEquals(6, count(home, R.id.rcvspeciallyoffer));
        row(fresh, 0).performClick();
        assertEquals("108", next(home, Product_Details.class).getIntent().getStringExtra("PRODUCTID"));
        // Buy now on the first in-demand row opens cart step 1 with its product id and also stores
        // a cart row for the guest.
        row(demand, 0).findViewById(R.id.tvbuynow).performClick();
        assertEquals("105", next(home, CartActivityStep1.class).getIntent().getStringExtra("PRODUCTID"));
        assertTrue(db.checkIfRecordExist("105", ""));

        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_container);
        // The refresh listener is a private field. Reflection fetches it so onRefresh runs as a
        // real pull would, because setRefreshing(true) on its own does not notify the listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        RecyclerView.Adapter before = demand.getAdapter();
        // The live timer count is saved. After the refresh it must return to this value, so the
        // refresh replaces its timers rather than adding to them. Destroying the screen must then
        // stop two of them.
        long timers = timers();
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        await(() -> !swipe.isRefreshing());
        // A refresh installs a new adapter rather than reusing the old one.
        assertNotSame(before, demand.getAdapter());
        await(() -> timers() == timers);
        screen.pause().stop().destroy();
        await(() -> timers() == timers - 2);
    }

    @Test
    public void aRecycledProductRowShowsItsOwnDiscount() {
        HomeActivity home = open(HomeActivity.class, new Intent());
        RecyclerView parent = home.findViewById(R.id.rcvindemand);
        InDemandSetGet decimal = new InDemandSetGet(), whole = new InDemandSetGet();
        // Both items have the price "100", so only the discount differs. If the row binds "5.00"
        // and then "12", it must end on "12%" rather than keep the first badge.
        decimal.setSpeciallycreatedprice("100");
        decimal.setDiscountPercent("5.00");
        whole.setSpeciallycreatedprice("100");
        whole.setDiscountPercent("12");
        InDemandListAdapter demand = new InDemandListAdapter(home, new ArrayList<>(Arrays.asList(decimal, whole)));
        assertEquals("12%", text(rebound(parent, demand, 0, 1), R.id.tvDiscount));

        SpeciallyCreatedSetGet decimalOffer = new SpeciallyCreatedSetGet(), wholeOffer = new SpeciallyCreatedSetGet();
        decimalOffer.setSpeciallycreatedprice("100");
        decimalOffer.setDiscountPercent("5.00");
        wholeOffer.setSpeciallycreatedprice("100");
        wholeOffer.setDiscountPercent("12");
        SpeciallCreatedForYouListAdapter offers = new SpeciallCreatedForYouListAdapter(home, new ArrayList<>(Arrays.asList(decimalOffer, wholeOffer)));
        assertEquals("12%", text(rebound(parent, offers, 0, 1), R.id.tvspDiscount));
    }

    @Test
    public void theHeaderDrawerAndFooterOpenTheirScreensAndAnEmptyCartOrWishlistOnlyAMessage() {
        HomeActivity home = open(HomeActivity.class, new Intent());
        tap(home, R.id.llcart);
        assertEquals("You have no items in your shopping cart .", message(home));
        tap(home, R.id.llwishlist);
        assertEquals("You have no items in your wishlist .", message(home));
        db.insertcartData("105", "1", "");
        db.insertData("105", "");
        // Called so the header reads the rows inserted just above. The same buttons then open
        // screens instead of showing the empty message.
        home.setcartwishlistval();
        tap(home, R.id.llcart, CartActivityStep1.class);
        tap(home, R.id.llwishlist, WishlistActivity.class);
        tap(home, R.id.llSearch, SearchViewActivity.class);
        tap(home, R.id.menuHome);
        // Opening the drawer animates. Each 100 ms step of the looper, followed by a draw of the
        // window, advances the drawer's settling until it is fully open.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
        }
        assertTrue(((DrawerLayout) home.findViewById(R.id.menuDrawer)).isDrawerOpen(Gravity.LEFT));
        tap(home, R.id.llcallsuuport);
        Intent dial = shadowOf(home).getNextStartedActivity();
        // Call support only fills in the number through ACTION_DIAL; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1800-000-0000", dial.getData().toString());
        tap(home, R.id.tvprivacypolicy, PrivacyPolicyActivity.class);
        tap(home, R.id.tvtrackorder, TrackOrderActivity.class);
        tap(home, R.id.tvStoreLocator, StoreLocatorActivity.class);
        tap(home, R.id.tvVirtual, VirtualTrialRoom.class);
        tap(home, R.id.tv_guest_user, LoginActivity.class);
        tap(home, R.id.tvqbarcode, BarcodeScanActivity.class);
        tap(home, R.id.llmore, MorePageActivity.class);
        tap(home, R.id.llhome, HomeActivity.class);
        tap(home, R.id.llnotification, NotificationActivity.class);
        tap(home, R.id.llvirtualtrialroom, VirtualTrialRoom.class);
    }
}
