package com.eltano.pcchandra.browse;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltano.pcchandra.AppTest;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.GalleryActivity;
import com.eltano.pcchandra.activity.Product_Details;

import org.junit.Test;

import java.util.Arrays;

import io.brotherjing.galleryview.GalleryView;

import static com.eltano.pcchandra.browse.Screens.column;
import static com.eltano.pcchandra.browse.Screens.message;
import static com.eltano.pcchandra.browse.Screens.next;
import static com.eltano.pcchandra.browse.Screens.open;
import static com.eltano.pcchandra.browse.Screens.row;
import static com.eltano.pcchandra.browse.Screens.settle;
import static com.eltano.pcchandra.browse.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProductTest extends AppTest {

    static Product_Details details(String id) {
        Product_Details details = open(Product_Details.class, new Intent().putExtra("PRODUCTID", id));
        settle();
        return details;
    }

    @Test
    public void aProductShowsItsImagesAttributesSimilarProductsAndTestimonials() {
        Product_Details details = details("105");
        assertEquals("Floral Gold Ring", text(details, R.id.tvproductname));
        assertEquals("24,850.00", text(details, R.id.tvpriceshowval));
        LinearLayout attributes = details.findViewById(R.id.llattribute);
        assertEquals(2, attributes.getChildCount());
        assertEquals("12", ((TextView) attributes.getChildAt(0).findViewById(R.id.attributeval)).getText().toString());
        assertEquals(2, ((ViewPager) details.findViewById(R.id.testimonialpager)).getAdapter().getCount());

        RecyclerView images = details.findViewById(R.id.scrollItem);
        assertEquals(2, images.getAdapter().getItemCount());
        row(images, 0).performClick();
        GalleryActivity gallery = next(details, GalleryActivity.class);
        assertEquals("1/2", text(gallery, R.id.tvLabel));
        ((ViewPager) ((GalleryView) gallery.findViewById(R.id.gallery)).getChildAt(0)).setCurrentItem(1);
        assertEquals("2/2", text(gallery, R.id.tvLabel));

        RecyclerView similar = details.findViewById(R.id.rvsimilar_product);
        assertEquals(Arrays.asList("106", "107"), column(similar, R.id.tvproductid));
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
        details.findViewById(R.id.tvcheck).performClick();
        settle();
        assertEquals("Available", status.getText().toString());
        assertTrue(text(details, R.id.tvdate).startsWith(" Delivery by "));
        pincode.setText("999999");
        details.findViewById(R.id.tvcheck).performClick();
        settle();
        assertEquals("Not deliverable", status.getText().toString());
        assertEquals(0xFFC81A1B, status.getCurrentTextColor());
        assertEquals(View.GONE, details.findViewById(R.id.llexpecteddate).getVisibility());
        pincode.setText("7000");
        details.findViewById(R.id.tvcheck).performClick();
        assertEquals("Please enter valid pin code", message(details));
    }

    @Test
    public void notifyMeChecksTheEmailAndPhoneThenIsAccepted() {
        Product_Details details = details("106");
        EditText email = details.findViewById(R.id.etemailaddress), phone = details.findViewById(R.id.etphonenumber);
        email.setText("asha@example");
        details.findViewById(R.id.tvnotifyme).performClick();
        assertEquals("Please enter valid email address.", message(details));
        email.setText("asha@example.com");
        phone.setText("12345");
        details.findViewById(R.id.tvnotifyme).performClick();
        assertEquals("Please enter valid phone no.", message(details));
        phone.setText("9830012345");
        details.findViewById(R.id.tvnotifyme).performClick();
        settle();
        assertEquals("You have successfully applied", message(details));
    }
}
