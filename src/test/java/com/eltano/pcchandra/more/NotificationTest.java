/*
 * Checks the notifications screen end to end. The count badge and the header text must say three,
 * and the rows must be in order with their ages. Each tap must open the product listing for that
 * notification's category. Native graphics mode gives views real measured sizes, which the
 * visibility wait on the badge depends on. The footer fragment's count call is then checked
 * directly for hiding the badge.
 */
package com.eltano.pcchandra.more;

import android.content.Intent;
import android.graphics.Rect;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltano.pcchandra.AppTest;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.NotificationActivity;
import com.eltano.pcchandra.activity.Product_Listing;
import com.eltano.pcchandra.fragment.FooterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NotificationTest extends AppTest {

    /** The badge, the list with each one's age as the seed's days before today, a tap that marks it read and opens its listing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listBadgeAndOpen() {
        // A device id unique to this run is stored as ANDROID_ID before the screen is built, and
        // the same id is passed to the footer's count call at the end.
        String dev = "d" + System.nanoTime();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, dev);
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        TextView badge = a.findViewById(R.id.tvnotificationcount);
        RecyclerView list = Rows.await(a, R.id.rvNotification, 3);
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        Rect seen = new Rect();
        // Waits until the badge is really drawn: wider than its padding alone and not clipped in
        // height, not merely marked visible.
        await(() -> badge.getGlobalVisibleRect(seen) && seen.width() > badge.getPaddingLeft() + badge.getPaddingRight() && seen.height() == badge.getHeight());
        assertEquals("You have 3 notifications", ((TextView) a.findViewById(R.id.totalNotification)).getText().toString());
        String[] header = {"New diamond rings are in", "Gold earrings for the festive season", "Silver pendants for kids"};
        String[] cat = {"30", "23", "18"}, age = {"1", "3", "6"};
        // Rows are checked in the order the seed gives; each tap must start the listing with that
        // row's category in the TYPE extra.
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(header[i], ((TextView) row.findViewById(R.id.tvHeader)).getText().toString());
            assertEquals(age[i] + " days ago", ((TextView) row.findViewById(R.id.notifyDate)).getText().toString());
            row.performClick();
            await(() -> shadowOf(a).peekNextStartedActivity() != null);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(Product_Listing.class.getName(), next.getComponent().getClassName());
            assertEquals(cat[i], next.getStringExtra("TYPE"));
        }
        // After the taps the notification screen has finished itself.
        assertEquals(true, a.isFinishing());
        // The badge is forced visible first, so the wait that follows proves the count call, with
        // an empty second argument, hid it.
        badge.setVisibility(View.VISIBLE);
        ((FooterFragment) a.getSupportFragmentManager().findFragmentById(R.id.footerFragment)).notificationcount(dev, "");
        await(() -> badge.getVisibility() == View.GONE);
    }
}
