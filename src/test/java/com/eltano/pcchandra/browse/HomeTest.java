package com.eltano.pcchandra.browse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.eltano.pcchandra.AppTest;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.BarcodeScanActivity;
import com.eltano.pcchandra.activity.CartActivityStep1;
import com.eltano.pcchandra.activity.HomeActivity;
import com.eltano.pcchandra.activity.LoginActivity;
import com.eltano.pcchandra.activity.MorePageActivity;
import com.eltano.pcchandra.activity.NotificationActivity;
import com.eltano.pcchandra.activity.PrivacyPolicyActivity;
import com.eltano.pcchandra.activity.Product_Details;
import com.eltano.pcchandra.activity.SearchViewActivity;
import com.eltano.pcchandra.activity.StoreLocatorActivity;
import com.eltano.pcchandra.activity.TrackOrderActivity;
import com.eltano.pcchandra.activity.VirtualTrialRoom;
import com.eltano.pcchandra.activity.WishlistActivity;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.viewpagerindicator.CirclePageIndicator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import static com.eltano.pcchandra.browse.Screens.message;
import static com.eltano.pcchandra.browse.Screens.next;
import static com.eltano.pcchandra.browse.Screens.open;
import static com.eltano.pcchandra.browse.Screens.row;
import static com.eltano.pcchandra.browse.Screens.settle;
import static com.eltano.pcchandra.browse.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void theHomePageShowsItsSectionsAndItsRowsOpenTheProductOrTheCart() throws Exception {
        db.insertData("116", "");
        HomeActivity home = open(HomeActivity.class, new Intent());
        settle();
        assertEquals(3, ((ViewPager) home.findViewById(R.id.bannergifslider)).getAdapter().getCount());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.lnbanner)).getAdapter().getItemCount());
        assertEquals(3, ((ViewPager) home.findViewById(R.id.testimonialpager)).getAdapter().getCount());
        assertEquals(5 * home.getResources().getDisplayMetrics().density, ((CirclePageIndicator) home.findViewById(R.id.indicator)).getRadius(), 0);
        assertEquals(10, ((RecyclerView) home.findViewById(R.id.rcvgemsstone)).getAdapter().getItemCount());
        assertEquals("1", text(home, R.id.tvtotalwishlistcount));
        assertEquals(View.GONE, home.findViewById(R.id.tvcartcount).getVisibility());

        RecyclerView fresh = home.findViewById(R.id.rcvspeciallyoffer), demand = home.findViewById(R.id.rcvindemand);
        assertEquals(6, fresh.getAdapter().getItemCount());
        row(fresh, 0).performClick();
        assertEquals("108", next(home, Product_Details.class).getIntent().getStringExtra("PRODUCTID"));
        row(demand, 0).findViewById(R.id.tvbuynow).performClick();
        assertEquals("105", next(home, CartActivityStep1.class).getIntent().getStringExtra("PRODUCTID"));
        assertTrue(db.checkIfRecordExist("105", ""));

        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_container);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        RecyclerView.Adapter before = demand.getAdapter();
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        await(() -> !swipe.isRefreshing());
        assertNotSame(before, demand.getAdapter());
    }

    @Test
    public void theHeaderDrawerAndFooterOpenTheirScreensAndAnEmptyCartOrWishlistOnlyAMessage() {
        HomeActivity home = open(HomeActivity.class, new Intent());
        home.findViewById(R.id.llcart).performClick();
        assertEquals("You have no items in your shopping cart .", message(home));
        home.findViewById(R.id.llwishlist).performClick();
        assertEquals("You have no items in your wishlist .", message(home));
        db.insertcartData("105", "1", "");
        db.insertData("105", "");
        home.setcartwishlistval();
        click(home, R.id.llcart, CartActivityStep1.class);
        click(home, R.id.llwishlist, WishlistActivity.class);
        click(home, R.id.llSearch, SearchViewActivity.class);
        home.findViewById(R.id.menuHome).performClick();
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
        }
        assertTrue(((DrawerLayout) home.findViewById(R.id.menuDrawer)).isDrawerOpen(Gravity.LEFT));
        click(home, R.id.tvprivacypolicy, PrivacyPolicyActivity.class);
        click(home, R.id.tvtrackorder, TrackOrderActivity.class);
        click(home, R.id.tvStoreLocator, StoreLocatorActivity.class);
        click(home, R.id.tvVirtual, VirtualTrialRoom.class);
        click(home, R.id.tv_guest_user, LoginActivity.class);
        click(home, R.id.tvqbarcode, BarcodeScanActivity.class);
        click(home, R.id.llmore, MorePageActivity.class);
        click(home, R.id.llhome, HomeActivity.class);
        click(home, R.id.llnotification, NotificationActivity.class);
        click(home, R.id.llvirtualtrialroom, VirtualTrialRoom.class);
    }

    private static void click(Activity activity, int id, Class<? extends Activity> opens) {
        activity.findViewById(id).performClick();
        next(activity, opens);
    }
}
