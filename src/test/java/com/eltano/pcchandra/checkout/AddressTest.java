/*
 * Drives the second checkout screen through its address form. A state is chosen from a radio-group
 * dialog, and shipping fields are filled, plus billing fields when the new-address option is
 * checked. Saving either stores both addresses in AppData and starts step three, or shows the
 * first validation message. A reopened screen is prefilled from what was saved.
 */
package com.eltano.pcchandra.checkout;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.CartActivityStep2;
import com.eltano.pcchandra.app.AppData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class AddressTest extends Shop {

    /**
     * Billing field ids in the order fill takes its values: name, email, mobile, pincode, address,
     * city, country.
     */
    private static final int[] BILLING = {R.id.etbfullname, R.id.etbemail, R.id.etbmobileno, R.id.etbpincode, R.id.etbaddress, R.id.etbcity, R.id.etbcountry};

    /**
     * Clicks picker to open the state dialog, then clicks child number state of its radio group;
     * index 8 is the last of the 9 choices the test counts.
     */
    private static void pickState(Activity step2, int picker, int state) {
        step2.findViewById(picker).performClick();
        ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radio_group)).getChildAt(state).performClick();
    }

    @Test
    public void shippingAndBillingAreSavedAndPrefilled() {
        String u = user();
        Activity step2 = open(CartActivityStep2.class);
        pickState(step2, R.id.llsstate, 8);
        assertEquals(9, ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radio_group)).getChildCount());
        assertEquals("West Bengal", text(step2, R.id.etsStateName));
        fill(step2, SHIPPING, "Asha Roy", u + "@example.com", "9830012345", "700091", "14 Lake Road", "Kolkata", "India");

        check(step2, R.id.rbNewAddress);
        assertEquals(View.VISIBLE, step2.findViewById(R.id.llBilling).getVisibility());
        pickState(step2, R.id.llbstate, 2);
        fill(step2, BILLING, "Ravi Roy", "ravi@example.com", "9830054321", "110001", "2 Park Lane", "New Delhi", "India");
        step2.findViewById(R.id.tvSave).performClick();
        assertEquals("CartActivityStep3", opens(step2));
        // The stored first names carry '+' for each space, while the reopened screen shows spaces
        // again.
        assertEquals("Asha+Roy Ravi+Roy", AppData.mArrShippingAddress.get(0).getShippingFName() + " " + AppData.mArrBillingAddress.get(0).getShippingFName());

        Activity again = open(CartActivityStep2.class);
        assertEquals("Asha Roy 700091 West Bengal", text(again, R.id.etsfullName) + " " + text(again, R.id.etsPinCode) + " " + text(again, R.id.etsStateName));
        assertEquals("Ravi Roy 110001 Delhi", text(again, R.id.etbfullname) + " " + text(again, R.id.etbpincode) + " " + text(again, R.id.etbstate));
        again.findViewById(R.id.tvSave).performClick();
        // Saving without checking the new-address option on this screen puts the shipping object
        // itself first in the billing list.
        assertSame(AppData.mArrShippingAddress.get(0), AppData.mArrBillingAddress.get(0));
    }

    @Test
    public void eachFieldIsCheckedInTurn() {
        user();
        Activity step2 = open(CartActivityStep2.class);
        // Email, mobile and pincode are left empty, so each save reports the next missing or
        // malformed field. The order is email, mobile, pincode, each first as missing and then as
        // invalid.
        fill(step2, SHIPPING, "Asha Roy", "", "", "", "14 Lake Road", "Kolkata", "India");
        type(step2, R.id.etsStateName, "West Bengal");
        assertEquals("Please enter your email.", says(step2, R.id.tvSave));
        type(step2, R.id.etsemail, "asha@example");
        assertEquals("Please enter valid email address.", says(step2, R.id.tvSave));
        type(step2, R.id.etsemail, "asha@example.com");
        assertEquals("Please enter your mobilenumber .", says(step2, R.id.tvSave));
        type(step2, R.id.etsMobileNum, "98300123");
        assertEquals("Please enter valid phone no.", says(step2, R.id.tvSave));
        type(step2, R.id.etsMobileNum, "9830012345");
        assertEquals("Please enter your pincode .", says(step2, R.id.tvSave));
        type(step2, R.id.etsPinCode, "7000");
        assertEquals("Please enter valid pin code", says(step2, R.id.tvSave));

        type(step2, R.id.etsPinCode, "700001");
        check(step2, R.id.rbNewAddress);
        // A 7-digit billing pincode is refused with the billing wording, which differs from the
        // shipping message in case and final period.
        fill(step2, BILLING, "Ravi Roy", "ravi@example.com", "9830054321", "1100011", "2 Park Lane", "New Delhi", "India");
        assertEquals("Please enter valid PIN code.", says(step2, R.id.tvSave));
    }
}
