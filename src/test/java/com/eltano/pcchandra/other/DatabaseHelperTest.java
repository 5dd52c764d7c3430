/*
 * Checks the local cart and wishlist tables directly, with no screen involved. They are keyed by
 * product and user id, and an empty user id stands for a guest. Counts are of rows, not
 * quantities. Signing in adopts the guest's rows under the new id.
 */
package com.eltano.pcchandra.other;

import com.eltano.pcchandra.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The local rules that the cart and the wishlist rest on. */
public class DatabaseHelperTest extends AppTest {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void aGuestsCartAndWishlistAreAdoptedAtSignIn() {
        // Rows with an empty user id are the guest's; the row for "other" shows that adoption
        // leaves other users' rows alone.
        db.insertcartData("5", "2", "");
        db.insertData("7", "");
        db.insertcartData("9", "1", "other");
        db.updatewishliatcartdatafirsttime("42", "CART_TABLE");
        db.updatewishliatcartdatafirsttime("42", "WISHLIST_TABLE");
        // cartitemcount counts rows: product 5 with quantity 2 counts as one.
        assertEquals(0, db.cartitemcount(""));
        assertEquals(1, db.cartitemcount("42"));
        assertEquals("2", db.getallcartdata("42").get(0).getQuantity());
        assertTrue(db.getwishlistval("7", "42"));
        assertEquals(1, db.cartitemcount("other"));
    }

    @Test
    public void cartRowsAreKeptPerProductAndUser() {
        db.insertcartData("5", "1", "42");
        db.insertcartData("6", "3", "42");
        assertTrue(db.checkIfRecordExist("5", "42"));
        assertFalse(db.checkIfRecordExist("5", "43"));
        // The quantity is changed in place rather than added as a row, so the count stays at two
        // products.
        db.updatecarttval("5", "4", "42");
        assertEquals("4", db.getallcartdata("42").get(0).getQuantity());
        assertEquals(2, db.cartitemcount("42"));
        db.deleteproductfromcart("6", "42");
        assertEquals(1, db.cartitemcount("42"));
        db.insertcartData("5", "1", "43");
        // Clears only user 42's cart; 43's row stays.
        db.deletecartdata("42");
        assertEquals(0, db.cartitemcount("42"));
        assertEquals(1, db.cartitemcount("43"));
    }

    @Test
    public void removingAWishlistItemRemovesEveryRowOfIt() {
        // Duplicate inserts are kept as separate rows, so the count is 3, yet deleting product 7
        // removes both of its rows, leaving one.
        db.insertData("7", "42");
        db.insertData("7", "42");
        db.insertData("8", "42");
        assertEquals(3, db.wishlistitemcount("42"));
        db.deletewishlist("7", "42");
        assertFalse(db.getwishlistval("7", "42"));
        assertEquals(1, db.getallwishlistval("42").size());
    }
}
