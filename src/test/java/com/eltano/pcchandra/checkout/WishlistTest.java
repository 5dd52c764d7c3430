/*
 * Checks the heart toggles on the details and listing screens against the local wishlist table,
 * then buying from the wishlist screen and deleting from the profile's wishlist tab.
 */
package com.eltano.pcchandra.checkout;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.Product_Details;
import com.eltano.pcchandra.activity.Product_Listing;
import com.eltano.pcchandra.activity.ProfileActivity;
import com.eltano.pcchandra.activity.WishlistActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WishlistTest extends Shop {

    @Test
    public void heartsFillTheWishlistWhichMovesToTheCart() {
        String u = user();
        Activity details = open(Product_Details.class, "PRODUCTID", "105");
        details.findViewById(R.id.ivfavoriteblank).performClick();
        assertTrue(db.getwishlistval("105", u));
        // The filled heart removes what the blank one added; 105 is added again for the wishlist
        // screen.
        details.findViewById(R.id.ivfavoritefill).performClick();
        assertFalse(db.getwishlistval("105", u));
        details.findViewById(R.id.ivfavoriteblank).performClick();

        View heart = row(open(Product_Listing.class, "TYPE", "30"), R.id.rvProduct, 0).findViewById(R.id.lnwishlistblank);
        heart.performClick();
        // One view toggles both ways, so three clicks on the first listing row leave 108 listed.
        heart.performClick();
        assertFalse(db.getwishlistval("108", u));
        heart.performClick();
        assertTrue(db.getwishlistval("108", u));

        Activity wishlist = open(WishlistActivity.class);
        View first = row(wishlist, R.id.rvWishlist, 0);
        assertEquals("Floral Gold Ring 24,850.00", text(first, R.id.tvproductname) + " " + text(first, R.id.tvpriceshow));
        first.findViewById(R.id.tvbuynowdisable).performClick();
        assertEquals("CartActivityStep1", opens(wishlist));
        // Buy now moves 105 from the wishlist to the cart, leaving only 108.
        assertTrue(db.checkIfRecordExist("105", u));
        assertEquals(1, db.wishlistitemcount(u));

        Activity profile = open(ProfileActivity.class);
        ((TabLayout) profile.findViewById(R.id.account_tab)).getTabAt(2).select();
        // Waits for any request the tab starts before its row is read.
        settle();
        View tab = row(profile, R.id.rvWishlist, 0);
        assertEquals("56,400.00", text(tab, R.id.tvpriceshow));
        tab.findViewById(R.id.lldeletewishlist).performClick();
        assertEquals(0, db.wishlistitemcount(u));
        // Deleting the last item empties the table and opens the wishlist screen.
        assertEquals("WishlistActivity", opens(profile));
    }
}
