/*
 * Follows orders from the cart through payment to tracking against the test backend. The payment
 * screen loads its link in a WebView and checks the order repeatedly. poll runs those checks by
 * advancing the main looper clock, and the after-payment screen starts once the backend reports a
 * result. Orders reads and sets backend records directly, so tests can inspect what the app sent
 * and steer the payment outcome. Tracking by number and email, and the profile's order history,
 * read the same records.
 */
package com.eltano.pcchandra.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.AfterPaymentActivity;
import com.eltano.pcchandra.activity.CCAvenueActivity;
import com.eltano.pcchandra.activity.CartActivityStep1;
import com.eltano.pcchandra.activity.CartActivityStep2;
import com.eltano.pcchandra.activity.CartActivityStep3;
import com.eltano.pcchandra.activity.ProfileActivity;
import com.eltano.pcchandra.activity.TrackOrderActivity;
import com.eltano.pcchandra.adapter.OrderSummaryAdapter;
import com.eltano.pcchandra.app.AppData;
import com.eltano.pcchandra.model.Singleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends Shop {

    /** The payment screen's next poll, and what it starts. */
    private Intent poll(Activity payment) {
        // Advancing five seconds lets any check due by then run; next returns null if it started
        // nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return next(payment);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anOrderIsPlacedAndItsPaymentDeclined() {
        String u = user();
        db.insertcartData("105", "2", u);
        db.insertcartData("110", "1", u);
        Activity cart = open(CartActivityStep1.class);
        cart.findViewById(R.id.tvPay).performClick();
        Activity step2 = open(CartActivityStep2.class, next(cart));
        fill(step2, SHIPPING, "Asha Roy", u + "@example.com", "9830012345", "700001", "14 Lake Road", "Kolkata", "India");
        type(step2, R.id.etsStateName, "West Bengal");
        step2.findViewById(R.id.tvSave).performClick();

        Activity step3 = open(CartActivityStep3.class, next(step2));
        // The payable amount is the cart's rounded grand total for two of 105 and one of 110.
        assertEquals("53612.0", text(step3, R.id.tvpayamount));
        // Step three checks the payment type first and the terms box second.
        assertEquals("Please choose payment type .", says(step3, R.id.tvproceedtopay));
        check(step3, R.id.rdnetbanking);
        assertEquals("Please accept terms and condition .", says(step3, R.id.tvproceedtopay));
        check(step3, R.id.chktermscond);
        type(step3, R.id.etcomments, "Gift wrap, please");
        step3.findViewById(R.id.tvproceedtopay).performClick();

        Intent pay = next(step3);
        Map<String, Object> o = Orders.info(BACKEND, pay.getStringExtra("ORDERID"));
        // Turns each product map's text into its pro_id and qnty, so the list reads as id-quantity
        // pairs in cart order.
        assertEquals("[105 2, 110 1]", String.valueOf(o.get("products")).replaceAll("\\{pro_id=(\\d+).*?qnty=(\\d+)[^}]*}", "$1 $2"));
        // With no separate billing address, the order's billing first name is the shipping one.
        assertEquals("Asha Roy Asha Roy", ((List<Map<?, ?>>) o.get("shippingaddress")).get(0).get("sfname") + " " + ((List<Map<?, ?>>) o.get("billingaddress")).get(0).get("bfname"));
        assertEquals("52050.0 780.75 780.75 53612.0 netbanking Gift wrap, please", o.get("itemtotalval") + " " + o.get("sgst") + " " + o.get("cgst") + " "
                + o.get("grandtotal") + " " + o.get("paymenttype") + " " + o.get("comment"));

        Activity payment = open(CCAvenueActivity.class, pay);
        assertEquals(pay.getStringExtra("LINK"), shadowOf((WebView) payment.findViewById(R.id.wvccavenue)).getLastLoadedUrl());
        // With no payment made, the first check ends declined: the success panel is hidden and the
        // decline message is shown.
        Activity after = open(AfterPaymentActivity.class, poll(payment));
        assertEquals(View.GONE, after.findViewById(R.id.llpaymentstatussuccess).getVisibility());
        assertEquals("Declined: the payment gateway stand-in takes no payment", text(after, R.id.transmsgfailed));
        // Placing the order emptied this user's cart even though payment was declined.
        assertEquals(0, db.cartitemcount(u));

        Activity again = open(CartActivityStep2.class);
        // The reopened address screen prefills name and pincode but leaves email empty.
        assertEquals("Asha Roy 700001 ", text(again, R.id.etsfullName) + " " + text(again, R.id.etsPinCode) + " " + text(again, R.id.etsemail));
    }

    @Test
    public void aPendingPaymentIsPolledUntilPaid() {
        Intent pay = order(user(), "113");
        Activity payment = open(CCAvenueActivity.class, pay);
        // Status 0 leaves the order pending, so the check starts nothing; status 1 marks it paid,
        // and the next check opens the result screen.
        Orders.pay(BACKEND, pay.getStringExtra("ORDERID"), "0");
        assertNull(poll(payment));
        Orders.pay(BACKEND, pay.getStringExtra("ORDERID"), "1");
        Intent paid = poll(payment);
        Activity after = open(AfterPaymentActivity.class, paid);
        assertEquals(View.GONE, after.findViewById(R.id.llpaymentdeclined).getVisibility());
        assertEquals(paid.getStringExtra("ORDERNO") + " Payment received", text(after, R.id.tvorderno) + " " + text(after, R.id.tvtransmsg));

        after.findViewById(R.id.tvtrackorder).performClick();
        Activity track = open(TrackOrderActivity.class, next(after));
        assertEquals(paid.getStringExtra("ORDERNO") + " Paid", text(track, R.id.tvorderno) + " " + text(((ViewGroup) track.findViewById(R.id.lltrackshow)).getChildAt(1), R.id.tvtrackname));
    }

    @Test
    public void aPaymentScreenDestroyedWithoutBackPollsNoMore() {
        ActivityController<CCAvenueActivity> payment = Robolectric.buildActivity(CCAvenueActivity.class, order(user(), "113")).setup();
        // Destroying the screen without pressing back ends the repeated check, so a later poll
        // starts nothing.
        payment.pause().stop().destroy();
        assertNull(poll(payment.get()));
    }

    @Test
    public void aSummaryRowShowsOnlyItsOwnSize() {
        String u = user();
        db.insertcartData("105", "1", u);
        db.insertcartData("110", "1", u);
        Activity cart = open(CartActivityStep1.class);
        OrderSummaryAdapter summary = new OrderSummaryAdapter(cart, AppData.mArrOrderSummary);
        // One holder is bound to two positions in turn, as a recycled row is. The second product
        // has no size, so its size field must be cleared rather than keep 12.
        OrderSummaryAdapter.viewHolder row = summary.onCreateViewHolder(new FrameLayout(cart), 0);
        summary.onBindViewHolder(row, 0);
        assertEquals("12", text(row.itemView, R.id.tvsize));
        summary.onBindViewHolder(row, 1);
        assertEquals("", text(row.itemView, R.id.tvsize));
    }

    @Test
    public void anOrderIsTrackedByItsNumberAndEmail() {
        String u = user();
        // No payment is made, so the first check declines the order, and its intent carries the
        // order number.
        String no = poll(open(CCAvenueActivity.class, order(u, "110", "113"))).getStringExtra("ORDERNO");
        Activity track = open(TrackOrderActivity.class);
        type(track, R.id.etordernumber, no);
        type(track, R.id.etemail, u + "@example.com");
        track.findViewById(R.id.tvSubmit).performClick();
        settle();
        ViewGroup steps = track.findViewById(R.id.lltrackshow), products = track.findViewById(R.id.llproductshow);
        // Steps appear in order as children of one layout, placed then declined, and products
        // appear in cart order.
        assertEquals(no + " Order placed Payment declined", text(track, R.id.tvorderno) + " " + text(steps.getChildAt(0), R.id.tvtrackname) + " " + text(steps.getChildAt(1), R.id.tvtrackname));
        assertEquals("Silver Jhumka Light Gold Studs", text(products.getChildAt(0), R.id.tvproductname) + " " + text(products.getChildAt(1), R.id.tvproductname));

        Activity unknown = open(TrackOrderActivity.class);
        type(unknown, R.id.etordernumber, "PC0");
        type(unknown, R.id.etemail, u + "@example.com");
        assertEquals("No Order found", says(unknown, R.id.tvSubmit));
    }

    @Test
    public void anOrderIsTrackedByAnEmailWithAPlus() {
        // The shipping e-mail reaches the backend percent-encoded, as CartActivityStep2 saves it.
        String u = user() + "%2Bgift";
        Singleton.getInstance().setId(u);
        String no = poll(open(CCAvenueActivity.class, order(u, "110"))).getStringExtra("ORDERNO");
        Activity track = open(TrackOrderActivity.class);
        type(track, R.id.etordernumber, no);
        // The form is typed with a literal plus, and the lookup still finds the order saved with
        // the encoded address.
        type(track, R.id.etemail, u.replace("%2B", "+") + "@example.com");
        track.findViewById(R.id.tvSubmit).performClick();
        settle();
        assertEquals(no, text(track, R.id.tvorderno));
    }

    @Test
    public void theOrderHistoryListsTheUsersOrders() {
        String id = order(user(), "110", "113").getStringExtra("ORDERID");
        Activity profile = open(ProfileActivity.class);
        View row = row(profile, R.id.rvMyOrder, 0);
        // Laying out the list yields a single child, so this user has just the one order.
        assertNull(row(profile, R.id.rvMyOrder, 1));
        assertEquals("Payment declined Silver Jhumka Light Gold Studs", text(row, R.id.tvstatus) + " " + text(row, R.id.tvOrderName) + " " + text(row, R.id.tvProdDetails));
        row.performClick();
        Intent intent = next(profile);
        assertEquals(id, intent.getStringExtra("ORDERID"));
        // Clicking the row opens tracking by the order's id, which shows the same order number as
        // the row.
        assertEquals(text(row, R.id.tvOrderNum), text(open(TrackOrderActivity.class, intent), R.id.tvorderno));
    }
}
