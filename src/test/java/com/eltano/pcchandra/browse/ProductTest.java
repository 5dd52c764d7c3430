/*
 * Tests the product details screen and the row adapters that show products: name and formatted
 * price, attributes, the image gallery, similar products, testimonials, pincode delivery,
 * notify-me checks, discount badges and MRP visibility, recycled rows, the carousel timer's
 * lifecycle and an unknown product. Most tests open the screen through the details helper with a
 * product id. discounts builds rings in memory that differ only in discount, so the adapters can
 * be checked without the backend.
 */
package com.eltano.pcchandra.browse;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.GalleryActivity;
import com.eltano.pcchandra.activity.Product_Details;
import com.eltano.pcchandra.adapter.ProductViewListAdapter;
import com.eltano.pcchandra.adapter.Similar_productAdapter;
import com.eltano.pcchandra.model.ProductListSetGet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import io.brotherjing.galleryview.GalleryView;

import static android.view.View.*;
import static org.junit.Assert.*;

public class ProductTest extends Shop {

    @Test
    public void aProductShowsItsImagesAttributesSimilarProductsAndTestimonials() {
        Product_Details details = details("105");
        assertEquals("Floral Gold Ring", text(details, R.id.tvproductname));
        // The price appears with a thousands separator and two decimals: 24850 becomes
        // "24,850.00".
        assertEquals("24,850.00", text(details, R.id.tvpriceshowval));
        LinearLayout attributes = details.findViewById(R.id.llattribute);
        assertEquals(2, attributes.getChildCount());
        assertEquals("12", text(attributes.getChildAt(0), R.id.attributeval));
        assertEquals(2, count(details, R.id.testimonialpager));

        RecyclerView images = details.findViewById(R.id.scrollItem);
        assertEquals(2, count(details, R.id.scrollItem));
        row(images, 0).performClick();
        GalleryActivity gallery = next(details, GalleryActivity.class);
        assertEquals("1/2", text(gallery, R.id.tvLabel));
        ((ViewPager) ((GalleryView) gallery.findViewById(R.id.gallery)).getChildAt(0)).setCurrentItem(1);
        assertEquals("2/2", text(gallery, R.id.tvLabel));

        RecyclerView similar = details.findViewById(R.id.rvsimilar_product);
        assertEquals("106,107", column(similar, R.id.tvproductid));
        // Tapping a similar product reloads this same screen with that product rather than opening
        // another one.
        row(similar, 1).performClick();
        settle();
        assertEquals("Twisted Gold Ring", text(details, R.id.tvproductname));
    }

    @Test
    public void aPincodeShowsItsDeliveryDateOrTheAnswerInRed() {
        Product_Details details = details("105");
        EditText pincode = details.findViewById(R.id.etpincode);
        TextView status = details.findViewById(R.id.tvstatus);
        pincode.setText("700001");
        tap(details, R.id.tvcheck);
        settle();
        assertEquals("Available", status.getText().toString());
        // The leading space in " Delivery by " is part of the expected text.
        assertTrue(text(details, R.id.tvdate).startsWith(" Delivery by "));
        pincode.setText("999999");
        tap(details, R.id.tvcheck);
        settle();
        assertEquals("Not deliverable", status.getText().toString());
        // A refused pincode shows its answer in this ARGB colour and hides the expected-date row.
        assertEquals(0xFFC81A1B, status.getCurrentTextColor());
        assertEquals(GONE, details.findViewById(R.id.llexpecteddate).getVisibility());
        // Four digits are rejected before any request, so the message is read without settling.
        pincode.setText("7000");
        tap(details, R.id.tvcheck);
        assertEquals("Please enter valid pin code", message(details));
    }

    @Test
    public void notifyMeChecksTheEmailAndPhoneThenIsAccepted() {
        Product_Details details = details("106");
        EditText email = details.findViewById(R.id.etemailaddress), phone = details.findViewById(R.id.etphonenumber);
        // E-mail is checked before the phone number, so the bad phone is only reported once the
        // e-mail is valid.
        email.setText("asha@example");
        tap(details, R.id.tvnotifyme);
        assertEquals("Please enter valid email address.", message(details));
        email.setText("asha@example.com");
        phone.setText("12345");
        tap(details, R.id.tvnotifyme);
        assertEquals("Please enter valid phone no.", message(details));
        phone.setText("9830012345");
        tap(details, R.id.tvnotifyme);
        settle();
        assertEquals("You have successfully applied", message(details));
    }

    @Test
    public void rowsShowTheDiscountBadgeAndTheMrpOnlyWhereTheyApply() {
        RecyclerView products = listing(new Intent().putExtra("TYPE", "16")).findViewById(R.id.rvProduct);
        View discounted = row(products, 0), plain = row(products, 1);
        assertEquals("5%", text(discounted, R.id.tvDiscount));
        // A discounted row shows its badge and a struck-through MRP. A plain row hides the badge
        // with GONE and the MRP with INVISIBLE, which keeps its space in the layout.
        assertEquals(VISIBLE, shown(discounted, R.id.llDiscountPercent));
        TextView mrp = discounted.findViewById(R.id.tvmrp);
        assertEquals("26150", mrp.getText().toString());
        assertEquals(VISIBLE, mrp.getVisibility());
        assertTrue((mrp.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(GONE, shown(plain, R.id.llDiscountPercent));
        assertEquals(INVISIBLE, shown(plain, R.id.tvmrp));

        RecyclerView similar = details("105").findViewById(R.id.rvsimilar_product);
        assertEquals(GONE, shown(row(similar, 0), R.id.sDiscountPercent));
        assertEquals(INVISIBLE, shown(row(similar, 0), R.id.tvmrp));
        assertEquals("5%", text(row(similar, 1), R.id.tvsDiscount));
        assertEquals(VISIBLE, shown(row(similar, 1), R.id.sDiscountPercent));
    }

    /** Rings alike but for their discounts. */
    static ArrayList<ProductListSetGet> discounts(String... percents) {
        ArrayList<ProductListSetGet> rings = new ArrayList<>();
        // Every ring has the same id, price, MRP and purity. A row showing the wrong percent can
        // then only have kept an earlier binding.
        for (String percent : percents) {
            ProductListSetGet ring = new ProductListSetGet();
            ring.setPro_id("105");
            ring.setPrice("24850");
            ring.setMrp("26150");
            ring.setPurity("22k");
            ring.setDiscountPercent(percent);
            rings.add(ring);
        }
        return rings;
    }

    @Test
    public void aRecycledRowShowsItsOwnProductsDiscount() {
        Product_Details details = details("105");
        RecyclerView similar = details.findViewById(R.id.rvsimilar_product);
        // Rebinding the view of a discounted row to a plain one must hide the badge.
        assertEquals(GONE, shown(rebound(similar, similar.getAdapter(), 1, 0), R.id.sDiscountPercent));
        ArrayList<ProductListSetGet> twelveAfterFive = discounts("5.00", "12");
        // The same list goes to both adapters, so each one is checked for ending on "12%" after
        // "5.00".
        assertEquals("12%", text(rebound(similar, new Similar_productAdapter(details, twelveAfterFive), 0, 1), R.id.tvsDiscount));
        assertEquals("12%", text(rebound(similar, new ProductViewListAdapter(details, twelveAfterFive), 0, 1), R.id.tvDiscount));
    }

    @Test
    public void theTestimonialCarouselKeepsOneTimerAndStopsItWithTheScreen() {
        // The timer count is taken before the screen is built. Loading a second product on the
        // same screen must leave exactly one carousel timer, and destroying the screen must stop
        // it.
        long before = timers();
        ActivityController<Product_Details> screen = Robolectric.buildActivity(Product_Details.class, new Intent().putExtra("PRODUCTID", "105")).setup();
        loaded(screen.get()).productdetails("108", "1");
        settle();
        await(() -> timers() == before + 1);
        screen.pause().stop().destroy();
        await(() -> timers() == before);
    }

    @Test
    public void anUnknownProductShowsTheServersMessage() {
        // The server's own message for an unknown id is shown on the screen.
        assertEquals("No such product", message(details("999")));
    }
}
