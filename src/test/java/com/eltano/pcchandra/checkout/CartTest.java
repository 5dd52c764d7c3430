/*
 * Exercises cart handling: rows written straight into the local cart table, adding and buying from
 * product and home screens, prices with their two taxes, quantity change and deletion, coupons,
 * and the checks made before paying. Each test uses a fresh user id, so earlier cart rows do not
 * count. Quantity changes and deletions restart the cart screen, so the test opens the intent that
 * was started to see the new figures.
 */
package com.eltano.pcchandra.checkout;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.CartActivityStep1;
import com.eltano.pcchandra.activity.HomeActivity;
import com.eltano.pcchandra.activity.Product_Details;
import com.eltano.pcchandra.app.AppData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends Shop {

    private Activity cart(String user, String... productAndQuantity) {
        // Arguments come in product id and quantity pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the missing quantity.
        for (int i = 0; i < productAndQuantity.length; i += 2) db.insertcartData(productAndQuantity[i], productAndQuantity[i + 1], user);
        return open(CartActivityStep1.class);
    }

    private String buys(Activity activity) {
        Intent intent = next(activity);
        // Gives the started intent's short class name and PRODUCTID, for example
        // .activity.CartActivityStep1 112.
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("PRODUCTID");
    }

    @Test
    public void addToCartAndBuyNowKeepOneRowPerProduct() {
        String u = user();
        Activity details = open(Product_Details.class, "PRODUCTID", "112");
        details.findViewById(R.id.tvaddtocartdisable).performClick();
        assertEquals("1", text(details, R.id.tvcartcount));
        details.findViewById(R.id.tvaddtocartdisable).performClick();
        assertEquals("product already exist to cart", ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.tvbuynowdisable).performClick();
        assertEquals(".activity.CartActivityStep1 112", buys(details));
        // A second add and a buy-now of a product already in the cart leave a single row for it.
        assertEquals(1, db.cartitemcount(u));

        Activity home = open(HomeActivity.class);
        View demand = row(home, R.id.rcvindemand, 0).findViewById(R.id.tvbuynow);
        demand.performClick();
        assertEquals(".activity.CartActivityStep1 105", buys(home));
        demand.performClick();
        assertEquals(".activity.CartActivityStep1 105", buys(home));
        row(home, R.id.rcvspeciallyoffer, 0).findViewById(R.id.tvbuynow).performClick();
        assertEquals(".activity.CartActivityStep1 108", buys(home));
        // Buying 105 twice from home adds only one row, so 112, 105 and 108 make three.
        assertEquals(3, db.cartitemcount(u));
    }

    @Test
    public void theCartIsPricedTaxedAndEdited() {
        String u = user();
        Activity cart = cart(u, "105", "2", "110", "1");
        assertEquals("49,700.00", text(row(cart, R.id.rvCart, 0), R.id.tvpriceshow));
        // Row 0, product 105 at quantity 2, shows 49,700.00. An item total of 52,050 gives each
        // tax as 1.5%, or 780.75, and a grand total of 53,611.5, which is kept rounded as 53612.0.
        assertEquals("52050.0 780.75 780.75 53611.5 53,612.00 53612.0", text(cart, R.id.itemtotal) + " " + text(cart, R.id.tvsgstval) + " "
                + text(cart, R.id.tvcgstval) + " " + text(cart, R.id.tvgrandtotalval) + " " + text(cart, R.id.tvgrandtotalvalshow) + " " + AppData.grandtotal);

        row(cart, R.id.rvCart, 1).findViewById(R.id.llquantity).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 2, 0);
        assertEquals("3", db.getallcartdata(u).get(1).getQuantity());
        cart = open(CartActivityStep1.class, next(cart));
        // Product 110 costs 52,050 − 49,700 = 2,350, so quantity 3 gives 49,700 + 7,050 = 56,750.
        assertEquals("56750.0", text(cart, R.id.itemtotal));

        row(cart, R.id.rvCart, 0).findViewById(R.id.lldelete).performClick();
        assertEquals(1, db.cartitemcount(u));
        assertEquals("CartActivityStep1", opens(cart));
    }

    @Test
    public void checkoutWantsItemsAndASignedInUser() {
        Activity empty = cart(user());
        assertEquals("Please add atleast 1 item in your cart .", says(empty, R.id.tvPay));
        type(empty, R.id.etCouponCode, "WELCOME500");
        assertEquals("At first added some item to your cart", says(empty, R.id.tvCoupon));

        guest();
        // After guest(), the rows are stored under an empty user id. Paying then asks in a dialog,
        // and its positive button leads to login.
        Activity guest = cart("", "111", "1");
        guest.findViewById(R.id.tvPay).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("LoginActivity", opens(guest));
    }

    @Test
    public void couponsLowerTheTotalOnceEach() {
        Activity cart = cart(user(), "111", "1");
        // One piece of 111: taxes of 13.35 each on 890 give 916.7, rounded to 917.0.
        assertEquals("917.0", AppData.grandtotal);
        type(cart, R.id.etCouponCode, "FESTIVE1000");
        assertEquals("You can't apply this coupon for this product", says(cart, R.id.tvCoupon));
        // Codes match regardless of case and are reported in upper case; WELCOME500 takes 500 off,
        // so 917 − 500 = 417.
        type(cart, R.id.etCouponCode, "welcome500");
        assertEquals("Coupon WELCOME500 applied", says(cart, R.id.tvCoupon));
        assertEquals("417.0 500.0 [WELCOME500]", text(cart, R.id.tvgrandtotalval) + " " + text(cart, R.id.tvdiscountval) + " " + AppData.arrcoupouncode);
        assertEquals("You already apply this coupon .", says(cart, R.id.tvCoupon));
        type(cart, R.id.etCouponCode, "NOPE");
        assertEquals("Invalid coupon code", says(cart, R.id.tvCoupon));
        // Neither the repeated code nor the unknown code changed the total.
        assertEquals("417.0", AppData.grandtotal);
    }

    @Test
    public void discountsAddUpAcrossCoupons() {
        Activity cart = cart(user(), "110", "1");
        type(cart, R.id.etCouponCode, "FESTIVE1000");
        says(cart, R.id.tvCoupon);
        type(cart, R.id.etCouponCode, "WELCOME500");
        says(cart, R.id.tvCoupon);
        // Product 110 alone totals 2,350 + 2 × 35.25 = 2,420.5, rounded to 2,421. Both coupons
        // apply here, and 2,421 − 1,500 = 921.
        assertEquals("921.0 1500.0 921.00", AppData.grandtotal + " " + text(cart, R.id.tvdiscountval) + " " + text(cart, R.id.tvgrandtotalvalshow));
    }

    @Test
    public void theCartIsPricedWhereTheDecimalSeparatorIsAComma() {
        Locale locale = Locale.getDefault();
        // Under the German default, which writes decimals with a comma, the figures still show a
        // dot. The default is restored in finally so later tests keep theirs.
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity cart = cart(user(), "111", "1");
            assertEquals("13.35 917.0", text(cart, R.id.tvsgstval) + " " + AppData.grandtotal);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
