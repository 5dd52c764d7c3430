/*
 * Helpers for browse-screen tests run under Robolectric. Screens are built through create, start
 * and resume. The activity a screen starts is checked and then opened in turn. Loaded screens are
 * handed back only after the progress dialog of their last request has closed. Rows are produced
 * by calling a RecyclerView's adapter directly rather than by laying the list out, so texts,
 * visibilities and counts can be read for any position.
 */
package com.eltano.pcchandra.browse;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltano.pcchandra.AppTest;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.Product_Details;
import com.eltano.pcchandra.activity.Product_Listing;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

abstract class Shop extends AppTest {

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Consumes the next started intent recorded by the shadow of from. It fails if nothing was
     * started or if the intent names a class other than type, and otherwise opens that intent as a
     * fresh screen.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static <T extends Activity> T tap(Activity activity, int id, Class<T> opens) {
        tap(activity, id);
        return next(activity, opens);
    }

    /** Waits until the "Please wait..." dialog of the last request is gone. */
    static void settle() {
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Returns its argument unchanged after settle, so a freshly opened screen can be passed
     * through and used in one expression.
     */
    static <T> T loaded(T screen) {
        settle();
        return screen;
    }

    static Product_Listing listing(Activity from) {
        return loaded(next(from, Product_Listing.class));
    }

    static Product_Listing listing(Intent intent) {
        return loaded(open(Product_Listing.class, intent));
    }

    static Product_Details details(String id) {
        return loaded(open(Product_Details.class, new Intent().putExtra("PRODUCTID", id)));
    }

    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** One row bound to each position in turn, as a recycled row is. */
    @SuppressWarnings("unchecked")
    static View rebound(RecyclerView list, RecyclerView.Adapter adapter, int... positions) {
        // Creates one holder with view type 0 and binds it to each position in the given order.
        // Whatever an earlier bind set and a later one left alone stays visible. With no positions
        // it returns an unbound row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        for (int position : positions) adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The timer threads alive in this process. */
    static long timers() {
        // Threads of java.util.Timer are named Timer- followed by a number by default, so this
        // counts those among all live threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /** A view's text in each row, comma-separated. */
    static String column(RecyclerView list, int id) {
        StringBuilder texts = new StringBuilder();
        // Each position gets its own freshly bound row from row, and the separator goes before
        // every text but the first, so an empty adapter yields an empty string.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts.append(i > 0 ? "," : "").append(text(row(list, i), id));
        return texts.toString();
    }

    static String ids(Product_Listing listing) {
        return column((RecyclerView) listing.findViewById(R.id.rvProduct), R.id.tvproductid);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static int count(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Any view other than a ViewPager is cast to RecyclerView, so another view type throws
        // ClassCastException.
        return view instanceof ViewPager ? ((ViewPager) view).getAdapter().getCount() : ((RecyclerView) view).getAdapter().getItemCount();
    }

    static int shown(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    static String message(Activity activity) {
        // Idling the main looper first lets text posted by callbacks reach the snackbar before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return snackbar(activity);
    }
}
