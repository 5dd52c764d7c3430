/*
 * Checks the header bar on the barcode screen. Its cart and wishlist badges are read from the
 * local tables, and its cart, wishlist and menu buttons are exercised. One cart row is written
 * before the activity is built, because the badges are filled in during setup. Each button is then
 * clicked in turn, and its snackbar, started activity or drawer state is asserted.
 */
package com.eltano.pcchandra.more;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.eltano.pcchandra.AppTest;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.BarcodeScanActivity;
import com.eltano.pcchandra.activity.CartActivityStep1;
import com.eltano.pcchandra.other.DatabaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BarcodeScanTest extends AppTest {

    @Test
    public void headerDrawerBadges() {
        // An empty user id makes this a guest row; the badge counts rows, so one row shows as "1".
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertcartData("101", "1", "");
        BarcodeScanActivity a = Robolectric.buildActivity(BarcodeScanActivity.class).setup().get();
        View header = a.findViewById(R.id.headerMenu);
        TextView cart = header.findViewById(R.id.tvcartcount);
        assertEquals(View.VISIBLE, cart.getVisibility());
        assertEquals("1", cart.getText().toString());
        // No wishlist rows exist, so the wishlist badge is hidden rather than showing zero.
        assertEquals(View.GONE, header.findViewById(R.id.tvtotalwishlistcount).getVisibility());
        header.findViewById(R.id.llwishlist).performClick();
        await(() -> snackbar(a) != null);
        assertEquals("You have no items in your wishlist .", snackbar(a));
        header.findViewById(R.id.llcart).performClick();
        assertEquals(CartActivityStep1.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        header.findViewById(R.id.menuHome).performClick();
        DrawerLayout drawer = a.findViewById(R.id.menuDrawer);
        // The drawer opens by animation: running the main looper a second ahead, then
        // computeScroll, then idling again lets it settle before isDrawerOpen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
    }
}
