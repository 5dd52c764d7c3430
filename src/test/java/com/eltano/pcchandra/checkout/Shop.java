/*
 * Counts Volley requests that are queued but not yet finished, so each step can wait until the app
 * has all its answers. Screens open through create, start and resume followed by that wait. next
 * and says wait the same way before looking at what a click produced. Each test user gets a
 * distinct id on the Singleton. order drives step three with a one-line address so payment tests
 * start from a placed order.
 */
package com.eltano.pcchandra.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.eltano.pcchandra.AppTest;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.CartActivityStep3;
import com.eltano.pcchandra.app.AppController;
import com.eltano.pcchandra.app.AppData;
import com.eltano.pcchandra.model.ShippingAddressSetGet;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the checkout tests share: screens opened as Android opens them once the backend has answered, rows, messages. */
abstract class Shop extends AppTest {

    /**
     * Works on the app's local cart and wishlist tables through the Robolectric application
     * context.
     */
    final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    private final AtomicInteger pending = new AtomicInteger();

    @Before
    public void countRequests() {
        // Registered before each test. The counter rises on queue and falls on finish, so it is 0
        // exactly when no request is in flight.
        AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) pending.incrementAndGet();
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) pending.decrementAndGet();
        });
    }

    void settle() {
        await(() -> pending.get() == 0);
    }

    static String user() {
        // nanoTime gives a fresh id per call, keeping each test's cart, wishlist and orders apart.
        String id = "u" + System.nanoTime();
        Singleton.getInstance().setId(id);
        return id;
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails early when a screen started a different activity than the test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come in key and value pairs; an odd count throws on the missing value.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return open(type, intent);
    }

    Intent next(Activity activity) {
        // Settling first lets activities started from response callbacks be recorded; the result
        // is null when nothing was started.
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    String opens(Activity activity) {
        // For example, .activity.CartActivityStep3 becomes CartActivityStep3.
        return next(activity).getComponent().getShortClassName().replace(".activity.", "");
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static final int[] SHIPPING = {R.id.etsfullName, R.id.etsemail, R.id.etsMobileNum, R.id.etsPinCode, R.id.etsAddress, R.id.etsCityName, R.id.etsCountryName};

    static void fill(Activity activity, int[] fields, String... values) {
        for (int i = 0; i < values.length; i++) type(activity, fields[i], values[i]);
    }

    static void check(Activity activity, int id) {
        ((CompoundButton) activity.findViewById(id)).setChecked(true);
    }

    static View row(Activity activity, int list, int i) {
        RecyclerView view = activity.findViewById(list);
        // A RecyclerView creates child views only on layout, so it is given a 1000 by 4000 pixel
        // box. getChildAt returns null past the last child laid out.
        view.measure(0, 0);
        view.layout(0, 0, 1000, 4000);
        return view.getChildAt(i);
    }

    /** The snackbar that a click brings, once earlier ones are gone. */
    String says(Activity activity, int click) {
        // Ten seconds of looper time come first so an earlier snackbar has timed out and the one
        // read belongs to this click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        activity.findViewById(click).performClick();
        settle();
        return snackbar(activity);
    }

    /** One of each product ordered through CartActivityStep3; the payment screen's intent. */
    Intent order(String user, String... products) {
        for (String product : products) db.insertcartData(product, "1", user);
        ShippingAddressSetGet address = new ShippingAddressSetGet();
        address.setShippingEmail(user + "@example.com");
        // A new list holding one address with only the email set replaces any saved one, so step
        // three has an address without passing through step two.
        AppData.mArrShippingAddress = new ArrayList<>();
        AppData.mArrShippingAddress.add(address);
        Activity step3 = open(CartActivityStep3.class);
        // Credit card and the terms box satisfy step three's checks before proceeding.
        check(step3, R.id.rdcreditcard);
        check(step3, R.id.chktermscond);
        step3.findViewById(R.id.tvproceedtopay).performClick();
        return next(step3);
    }
}
