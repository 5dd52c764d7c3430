/*
 * Collects a shipping address, and optionally a separate billing address, as the second checkout
 * step, then hands them on to Step 3. On creation the activity resets the shared AppData address
 * lists, loads state names for the state picker and prefills the forms from the server or, failing
 * that, from the local database. The rgShipping choice decides whether one form serves both roles
 * or two forms are shown. On Save the chosen forms are validated, URL-encoded into
 * ShippingAddressSetGet objects for the shared lists, stored unencoded through DatabaseHelper, and
 * Step 3 is started. The Call Us row dials the shown number after a CALL_PHONE permission
 * round-trip.
 */
package com.eltano.pcchandra.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.app.AppData;
import com.eltano.pcchandra.model.ShippingAddressSetGet;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.eltano.pcchandra.parser.GetDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;
import com.eltano.pcchandra.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every click for the screen itself through onClick, comparing the clicked view against
 * the stored view fields rather than switching on ids.
 */
public class CartActivityStep2 extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout mLLCallUs;
    private TextView mTvContactusnumber;
    /**
     * Used only as the anchor view for every Snackbar message on this screen, both validation
     * errors and permission results.
     */
    private LinearLayout mLLLogin;
    private EditText mEtSfullname, mEtSMobileNumber, mEtSPinCode, mEtSAddress, mEtSCity, mEtScountry, mEtSEmail;
    private EditText mEtBfullname, mEtBMobileNumber, mEtBPinCode, mEtBAddress, mEtBCity, mEtBcountry, mEtBEmail;
    /**
     * The same value is passed to both permission request calls and matched in
     * onRequestPermissionsResult, so a change here must keep the two sides equal.
     */
    private static final int PERMISSION_REQUEST_CODE = 219;
    /**
     * Read once from the Singleton in onCreate; it keys the server prefill request and every local
     * database lookup, update and insert.
     */
    private String mUserId;
    private Singleton singleton;
    private LinearLayout llsstate, llbstate;
    private TextView mEtSstate, mEtBstate, tvSave;
    /**
     * Starts empty and is replaced by getallstate when the state response arrives, so a state
     * picker opened before that shows no choices.
     */
    ArrayList<String> stateList = new ArrayList<>();
    /**
     * Constructed at field initialization with this activity as its context; it holds the locally
     * saved shipping and billing addresses per user id.
     */
    private DatabaseHelper databaseHelper = new DatabaseHelper(this);
    LinearLayout billingLayout, shippingLayout;
    RadioButton newAddressRadio, billingRadio;
    View contactDetailsView;
    private String productid;
    private RadioGroup rgShipping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the launch to the AppsFlyer SDK each time the activity is created, including
        // re-creation after a configuration change.
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_cart_step2);

        singleton = Singleton.getInstance();
        mUserId = singleton.getId();

        mLLCallUs = (LinearLayout) findViewById(R.id.llcallus);
        mTvContactusnumber = (TextView) findViewById(R.id.tvnumber);
        mLLLogin = (LinearLayout) findViewById(R.id.mllLogin);
        mEtSfullname = (EditText) findViewById(R.id.etsfullName);
        mEtSMobileNumber = (EditText) findViewById(R.id.etsMobileNum);
        mEtSPinCode = (EditText) findViewById(R.id.etsPinCode);
        mEtSAddress = (EditText) findViewById(R.id.etsAddress);
        mEtSCity = (EditText) findViewById(R.id.etsCityName);
        mEtSstate = (TextView) findViewById(R.id.etsStateName);
        mEtScountry = (EditText) findViewById(R.id.etsCountryName);
        mEtSEmail = (EditText) findViewById(R.id.etsemail);

        mEtBfullname = (EditText) findViewById(R.id.etbfullname);
        mEtBMobileNumber = (EditText) findViewById(R.id.etbmobileno);
        mEtBPinCode = (EditText) findViewById(R.id.etbpincode);
        mEtBAddress = (EditText) findViewById(R.id.etbaddress);
        mEtBCity = (EditText) findViewById(R.id.etbcity);
        mEtBstate = (TextView) findViewById(R.id.etbstate);
        mEtBcountry = (EditText) findViewById(R.id.etbcountry);
        mEtBEmail = (EditText) findViewById(R.id.etbemail);
        rgShipping=(RadioGroup)findViewById(R.id.rgShipping);

        contactDetailsView = findViewById(R.id.contactDetails);

        // These views live inside the contactDetails include, so they are looked up through that
        // view rather than the activity root.
        tvSave = (TextView) contactDetailsView.findViewById(R.id.tvSave);
        newAddressRadio = (RadioButton) contactDetailsView.findViewById(R.id.rbNewAddress);
        billingLayout = (LinearLayout) contactDetailsView.findViewById(R.id.llBilling);
        billingRadio = (RadioButton) contactDetailsView.findViewById(R.id.rbBilling);
        shippingLayout = (LinearLayout) contactDetailsView.findViewById(R.id.llShipping);
        llsstate = (LinearLayout) contactDetailsView.findViewById(R.id.llsstate);
        llbstate = (LinearLayout) contactDetailsView.findViewById(R.id.llbstate);

        tvSave.setOnClickListener(this);
        llsstate.setOnClickListener(this);
        llbstate.setOnClickListener(this);

        mLLCallUs.setOnClickListener(this);
        // Both shared lists are reset on every creation, so addresses from an earlier visit do not
        // survive unless Save is pressed again.
        AppData.mArrShippingAddress = new ArrayList<>();
        AppData.mArrBillingAddress = new ArrayList<>();
        // Only toggles visibility: the shipping form stays visible in both modes, and the billing
        // form is shown only for a new address. Which fields are read on Save is decided again in
        // onClick from the radio states.
        rgShipping.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (newAddressRadio.isChecked()) {
                    shippingLayout.setVisibility(View.VISIBLE);
                    billingLayout.setVisibility(View.VISIBLE);
                }
                else if (billingRadio.isChecked()){
                    shippingLayout.setVisibility(View.VISIBLE);
                    billingLayout.setVisibility(View.GONE);
                }
            }
        });

        // Both calls go through GetDataParser with callbacks; the state list and the form fields
        // are filled only when those callbacks run.
        getallstate();
        shippingAddress();


    }

    @Override
    public void onBackPressed() {
        Intent intent=new Intent(this, CartActivityStep1.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    @Override
    public void onClick(View v) {
        // The checks are separate ifs rather than else-ifs, but each compares against a different
        // view, so at most one branch runs per click.
        if (v == llsstate) {
            showstatelist();
        }
        if (v == llbstate) {
            setbillstatelist();
        }

        if (v == mLLCallUs) {

            String phone = mTvContactusnumber.getText().toString().trim();
            makecall(phone);

        }

        // Save validates according to the selected radio. If neither radio is checked, no
        // validation or storage happens and Step 3 starts with whatever the shared lists already
        // hold.
        if (v == tvSave) {
            // Single-address mode: the shipping form is validated and the same object is added to
            // both lists, so shipping and billing refer to one instance.
            if (billingRadio.isChecked()) {
                AppData.mArrShippingAddress = new ArrayList<ShippingAddressSetGet>();
                AppData.mArrBillingAddress = new ArrayList<ShippingAddressSetGet>();
                String fname = mEtSfullname.getText().toString().trim();
                String mnumber = mEtSMobileNumber.getText().toString().trim();
                String pincode = mEtSPinCode.getText().toString().trim();
                String fulladdress = mEtSAddress.getText().toString().trim();
                String cityname = mEtSCity.getText().toString().trim();
                String statename = mEtSstate.getText().toString().trim();
                String countryname = mEtScountry.getText().toString().trim();
                String semail = mEtSEmail.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure, showing its message
                // and returning before the lists are filled or Step 3 starts.
                if (fname.equals("")) {

                    Snackbar.make(mLLLogin, "Please enter your fullname .", Snackbar.LENGTH_LONG).show();
                    return;

                } else if (semail.equals("")) {

                    Snackbar.make(mLLLogin, "Please enter your email.", Snackbar.LENGTH_LONG).show();
                    return;

                } else if (!Util.isValidEmail(semail)) {

                    Snackbar.make(mLLLogin, "Please enter valid email address.", Snackbar.LENGTH_LONG).show();
                    return;

                } else if (mnumber.equals("")) {

                    Snackbar.make(mLLLogin, "Please enter your mobilenumber .", Snackbar.LENGTH_LONG).show();
                    return;

                } else if (!Util.isValidPhoneNumber(mnumber)) {

                    Snackbar.make(mLLLogin, "Please enter valid phone no.", Snackbar.LENGTH_LONG).show();
                    return;

                }
                else if (pincode.equals("")) {

                    Snackbar.make(mLLLogin, "Please enter your pincode .", Snackbar.LENGTH_LONG).show();
                    return;


                } else if (pincode.length() <= 4 || pincode.length() >= 7) {

                    Snackbar.make(mLLLogin, "Please enter valid pin code", Snackbar.LENGTH_LONG).show();
                    return;

                } else if (fulladdress.equals("")) {

                    Snackbar.make(mLLLogin, "Please enter your fulladdress .", Snackbar.LENGTH_LONG).show();
                    return;

                } else if (cityname.equals("")) {

                    Snackbar.make(mLLLogin, "Please enter your city .", Snackbar.LENGTH_LONG).show();
                    return;


                } else if (statename.equals("")) {

                    Snackbar.make(mLLLogin, "Please enter your state .", Snackbar.LENGTH_LONG).show();
                    return;

                } else if (countryname.equals("")) {

                    Snackbar.make(mLLLogin, "Please enter your country .", Snackbar.LENGTH_LONG).show();
                    return;

                } else {
                    ShippingAddressSetGet shippingAddressSetGet = new ShippingAddressSetGet();

                    // URLEncoder turns spaces into "+" and escapes other reserved characters, so
                    // "New Delhi" is stored in the object as "New+Delhi". UTF-8 is a charset every
                    // Java platform must support, so the catch is not reached in practice.
                    try {
                        shippingAddressSetGet.setShippingFName(URLEncoder.encode(fname, "utf-8"));
                        shippingAddressSetGet.setShippingAddress(URLEncoder.encode(fulladdress, "utf-8"));

                        shippingAddressSetGet.setShippingState(URLEncoder.encode(statename, "utf-8"));
                        shippingAddressSetGet.setShippingCountry(URLEncoder.encode(countryname, "utf-8"));
                        shippingAddressSetGet.setShippingCity(URLEncoder.encode(cityname, "utf-8"));
                        shippingAddressSetGet.setShippingEmail(URLEncoder.encode(semail, "utf-8"));

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // The mobile number and pin code go into the object without URL encoding,
                    // unlike the text fields above.
                    shippingAddressSetGet.setShippingMNumber(mnumber);
                    shippingAddressSetGet.setShippingPinCode(pincode);
                    AppData.mArrShippingAddress.add(shippingAddressSetGet);
                    AppData.mArrBillingAddress.add(shippingAddressSetGet);

                    // Update when a row for this user exists, otherwise insert. The database
                    // receives the raw trimmed text, not the URL-encoded values held in the lists.
                    if (databaseHelper.checkIfsaddressRecordExist(mUserId)) {
                        databaseHelper.updatesaddress(mUserId, fname, semail, mnumber, pincode, fulladdress, cityname, statename, countryname);
                    } else {
                        databaseHelper.insertshippingaddressData(mUserId, fname, semail, mnumber, pincode, fulladdress, cityname, statename, countryname);
                    }
                    if (databaseHelper.checkIfbaddressRecordExist(mUserId)) {
                        databaseHelper.updatebaddress(mUserId, fname, semail, mnumber, pincode, fulladdress, cityname, statename, countryname);
                    } else {
                        databaseHelper.insertbillingaddressData(mUserId, fname, semail, mnumber, pincode, fulladdress, cityname, statename, countryname);
                    }


                }
            }
            // In this mode billing is validated first and then the shipping form. Any failure
            // returns before navigation, but the billing object may already be in its list.
            if (newAddressRadio.isChecked()) {
                // Both lists are cleared again before the billing form is read, so a failed Save
                // in this mode leaves the shipping list empty.
                AppData.mArrBillingAddress = new ArrayList<ShippingAddressSetGet>();
                AppData.mArrShippingAddress = new ArrayList<ShippingAddressSetGet>();


                String bfname = mEtBfullname.getText().toString().trim();
                String bmnumber = mEtBMobileNumber.getText().toString().trim();
                String bpincode = mEtBPinCode.getText().toString().trim();
                String bfulladdress = mEtBAddress.getText().toString().trim();
                String bcityname = mEtBCity.getText().toString().trim();
                String bstatename = mEtBstate.getText().toString().trim();
                String bcountryname = mEtBcountry.getText().toString().trim();
                String bsemail = mEtBEmail.getText().toString().trim();

                if (bfname.equals("")) {

                    Snackbar.make(mLLLogin, "Please enter your fullname.", Snackbar.LENGTH_LONG).show();
                    return;


                } else if (bsemail.equals("")) {

                    Snackbar.make(mLLLogin, "Please enter your email address.", Snackbar.LENGTH_LONG).show();
                    return;

                } else if (!Util.isValidEmail(bsemail)) {

                    Snackbar.make(mLLLogin, "Please enter valid email address.", Snackbar.LENGTH_LONG).show();
                    return;

                } else if (bmnumber.equals("")) {

                    Snackbar.make(mLLLogin, "Please enter your phone no.", Snackbar.LENGTH_LONG).show();
                    return;

                } else if (!Util.isValidPhoneNumber(bmnumber)) {

                    Snackbar.make(mLLLogin, "Please enter valid phone no.", Snackbar.LENGTH_LONG).show();
                    return;

                }
                else if (bpincode.equals("")) {

                    Snackbar.make(mLLLogin, "Please enter your PIN code.", Snackbar.LENGTH_LONG).show();
                    return;


                } else if (bpincode.length() <= 4 || bpincode.length() >= 7) {

                    Snackbar.make(mLLLogin, "Please enter valid PIN code.", Snackbar.LENGTH_LONG).show();
                    return;


                } else if (bfulladdress.equals("")) {

                    Snackbar.make(mLLLogin, "Please enter your fulladdress.", Snackbar.LENGTH_LONG).show();
                    return;

                } else if (bcityname.equals("")) {

                    Snackbar.make(mLLLogin, "Please enter your city name.", Snackbar.LENGTH_LONG).show();
                    return;


                } else if (bstatename.equals("")) {

                    Snackbar.make(mLLLogin, "Please enter your state.", Snackbar.LENGTH_LONG).show();
                    return;


                } else if (bcountryname.equals("")) {

                    Snackbar.make(mLLLogin, "Please enter your country .", Snackbar.LENGTH_LONG).show();
                    return;


                } else {

                    // Built the same way as the shipping object, with its billing values stored
                    // through the shipping-named setters of ShippingAddressSetGet.
                    ShippingAddressSetGet billingAddressSetGet = new ShippingAddressSetGet();

                    try {
                        billingAddressSetGet.setShippingFName(URLEncoder.encode(bfname, "utf-8"));
                        billingAddressSetGet.setShippingAddress(URLEncoder.encode(bfulladdress, "utf-8"));

                        billingAddressSetGet.setShippingState(URLEncoder.encode(bstatename, "utf-8"));
                        billingAddressSetGet.setShippingCountry(URLEncoder.encode(bcountryname, "utf-8"));
                        billingAddressSetGet.setShippingCity(URLEncoder.encode(bcityname, "utf-8"));
                        billingAddressSetGet.setShippingEmail(URLEncoder.encode(bsemail, "utf-8"));

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    billingAddressSetGet.setShippingMNumber(bmnumber);
                    billingAddressSetGet.setShippingPinCode(bpincode);

                    AppData.mArrBillingAddress.add(billingAddressSetGet);


                    // The shipping form is read only after the billing form has passed, so
                    // shipping errors are reported only once billing is complete.
                    String fname = mEtSfullname.getText().toString().trim();
                    String mnumber = mEtSMobileNumber.getText().toString().trim();
                    String pincode = mEtSPinCode.getText().toString().trim();
                    String fulladdress = mEtSAddress.getText().toString().trim();
                    String cityname = mEtSCity.getText().toString().trim();
                    String statename = mEtSstate.getText().toString().trim();
                    String countryname = mEtScountry.getText().toString().trim();
                    String semail = mEtSEmail.getText().toString().trim();
                    // An empty name and an empty email share one check and both show the fullname
                    // message.
                    if (fname.equals("") || semail.equals("")) {

                        Snackbar.make(mLLLogin, "Please enter your fullname .", Snackbar.LENGTH_LONG).show();
                        return;

                    } else if (!Util.isValidEmail(semail)) {

                        Snackbar.make(mLLLogin, "Please enter valid email address.", Snackbar.LENGTH_LONG).show();
                        return;

                    } else if (mnumber.equals("")) {

                        Snackbar.make(mLLLogin, "Please enter your mobilenumber .", Snackbar.LENGTH_LONG).show();
                        return;

                    } else if (!Util.isValidPhoneNumber(mnumber)) {

                        Snackbar.make(mLLLogin, "Please enter valid phone no.", Snackbar.LENGTH_LONG).show();
                        return;

                    }
                    else if (pincode.equals("")) {

                        Snackbar.make(mLLLogin, "Please enter your pincode .", Snackbar.LENGTH_LONG).show();
                        return;


                    } else if (pincode.length() <= 4 || pincode.length() >= 7) {

                        Snackbar.make(mLLLogin, "Please enter valid pin code", Snackbar.LENGTH_LONG).show();
                        return;

                    } else if (fulladdress.equals("")) {

                        Snackbar.make(mLLLogin, "Please enter your fulladdress .", Snackbar.LENGTH_LONG).show();
                        return;

                    } else if (cityname.equals("")) {

                        Snackbar.make(mLLLogin, "Please enter your city .", Snackbar.LENGTH_LONG).show();
                        return;


                    } else if (statename.equals("")) {

                        Snackbar.make(mLLLogin, "Please enter your state .", Snackbar.LENGTH_LONG).show();
                        return;

                    } else if (countryname.equals("")) {

                        Snackbar.make(mLLLogin, "Please enter your country .", Snackbar.LENGTH_LONG).show();
                        return;

                    } else {
                        ShippingAddressSetGet shippingAddressSetGet = new ShippingAddressSetGet();

                        try {
                            shippingAddressSetGet.setShippingFName(URLEncoder.encode(fname, "utf-8"));
                            shippingAddressSetGet.setShippingAddress(URLEncoder.encode(fulladdress, "utf-8"));

                            shippingAddressSetGet.setShippingState(URLEncoder.encode(statename, "utf-8"));
                            shippingAddressSetGet.setShippingCountry(URLEncoder.encode(countryname, "utf-8"));
                            shippingAddressSetGet.setShippingCity(URLEncoder.encode(cityname, "utf-8"));
                            shippingAddressSetGet.setShippingEmail(URLEncoder.encode(semail, "utf-8"));

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        shippingAddressSetGet.setShippingMNumber(mnumber);
                        shippingAddressSetGet.setShippingPinCode(pincode);
                        AppData.mArrShippingAddress.add(shippingAddressSetGet);


                        // The shipping row gets the shipping form values and the billing row gets
                        // the billing form values, unlike single-address mode where both rows get
                        // the same values.
                        if (databaseHelper.checkIfsaddressRecordExist(mUserId)) {
                            databaseHelper.updatesaddress(mUserId, fname, semail, mnumber, pincode, fulladdress, cityname, statename, countryname);
                        } else {
                            databaseHelper.insertshippingaddressData(mUserId, fname, semail, mnumber, pincode, fulladdress, cityname, statename, countryname);
                        }
                        if (databaseHelper.checkIfbaddressRecordExist(mUserId)) {
                            databaseHelper.updatebaddress(mUserId, bfname, bsemail, bmnumber, bpincode, bfulladdress, bcityname, bstatename, bcountryname);
                        } else {
                            databaseHelper.insertbillingaddressData(mUserId, bfname, bsemail, bmnumber, bpincode, bfulladdress, bcityname, bstatename, bcountryname);
                        }


                    }
                }

            }

            // Reached after either mode succeeds, because every validation failure above returns
            // first, and also when neither radio is checked.
            Intent intent = new Intent(this, CartActivityStep3.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }



    }

    /**
     * Builds a dial intent for the number, with Uri.fromParts escaping any characters not allowed
     * in a tel URI, and starts it only when CALL_PHONE is already granted. Otherwise the
     * permission is requested and the call is retried from onRequestPermissionsResult.
     */
    private void makecall(String num) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", num, null));

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // checkPermission repeats the check from the line above using the application context.
            if (!checkPermission()) {
                requestPermission();
            } else {
                makecall(num);
            }
        } else {
            startActivity(callIntent);
        }
    }

    /**
     * Returns true only when CALL_PHONE is granted to this app.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);
        if (result == PackageManager.PERMISSION_GRANTED) {

            return true;

        } else {

            return false;
        }
    }

    /**
     * Handles only PERMISSION_REQUEST_CODE. An empty result array, which Android delivers when the
     * request is interrupted, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {

                    // Only the first result is read because every request here asks for CALL_PHONE
                    // alone.
                    boolean callAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    // On a grant the number is read again from the view and makecall runs a second
                    // time, now taking its granted branch.
                    if (callAccepted) {
                        Snackbar.make(mLLLogin, "Permission Granted, Now you can access call.", Snackbar.LENGTH_LONG).show();
                        String phone = mTvContactusnumber.getText().toString().trim();
                        makecall(phone);
                    } else {

                        if (callAccepted == false) {
                            Snackbar.make(mLLLogin, "Permission Denied, You cannot access call.", Snackbar.LENGTH_LONG).show();
                        }
                        // shouldShowRequestPermissionRationale exists only from API 23, hence the
                        // version check. It is true after a plain denial and false once the user
                        // has chosen not to be asked again, so in that case only the Snackbar is
                        // shown.
                        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                                showMessageOKCancel(getResources().getString(R.string.phonecalldeniedmessage),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // OK repeats the request with the same code, so the
                                                // answer comes back to this method and can lead to
                                                // the dialog again; Cancel ends the cycle.
                                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                                            PERMISSION_REQUEST_CODE);
                                                }
                                            }
                                        });
                            }
                        }
                    }
                }
                break;
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CALL_PHONE},
                PERMISSION_REQUEST_CODE);
    }

    /**
     * Shows a two-button dialog: OK runs the given listener and Cancel only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    /**
     * Shows a dialog with one radio button per entry in stateList and writes the chosen state into
     * the shipping state field.
     */
    private void showstatelist() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.quantityrow);

        final RadioGroup rgp = (RadioGroup) dialog.findViewById(R.id.radio_group);

        // dynamically creating RadioButton and adding to RadioGroup.
        for (int j = 0; j < stateList.size(); j++) {

            // Buttons get no explicit id; RadioGroup assigns one as each is added, which is what
            // the comparison with checkedId below relies on.
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(stateList.get(j));
            rgp.addView(radioButton);
            radioButton.setPadding(40, 20, 60, 20);

        }
        dialog.show();
        // The listener is attached after show, but before any tap can reach the dialog, so no
        // choice is missed.
        rgp.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Scans the children to find the button whose id matches checkedId, then
                        // copies its text into the field and closes the dialog.
                        int childCount = group.getChildCount();


                        for (int x = 0; x < childCount; x++) {
                            RadioButton btn = (RadioButton) group.getChildAt(x);
                            if (btn.getId() == checkedId) {
                                Log.e("selected RadioButton->", btn.getText().toString());
                                mEtSstate.setText(btn.getText().toString());
                                dialog.dismiss();
                            }

                        }

                    }
                });
    }

    /**
     * Same picker as showstatelist, but the chosen state goes into the billing state field.
     */
    private void setbillstatelist() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.quantityrow);

        final RadioGroup rgp = (RadioGroup) dialog.findViewById(R.id.radio_group);

        // dynamically creating RadioButton and adding to RadioGroup.
        for (int j = 0; j < stateList.size(); j++) {

            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(stateList.get(j));
            rgp.addView(radioButton);
            radioButton.setPadding(40, 20, 60, 20);

        }
        dialog.show();
        rgp.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                         //find the radiobutton by returned id

                        int childCount = group.getChildCount();


                        // Looks up the checked button by comparing ids, as in the shipping picker.
                        for (int x = 0; x < childCount; x++) {
                            RadioButton btn = (RadioButton) group.getChildAt(x);
                            if (btn.getId() == checkedId) {
                                Log.e("selected RadioButton->", btn.getText().toString());
                                mEtBstate.setText(btn.getText().toString());
                                dialog.dismiss();
                            }

                        }

                    }
                });
    }

    /**
     * Opens the system settings page for this app's package in a new task, where the user can
     * change its permissions.
     */
    private void startInstalledAppDetailsActivity() {

        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setData(Uri.parse("package:" + getPackageName()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * Fetches the state names from PCChandraUrl.sStateView and rebuilds stateList from the
     * "states" array, reading each item's "state" string.
     */
    public void getallstate() {

        new GetDataParser(CartActivityStep2.this, PCChandraUrl.sStateView, true, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject output) {
                if (output != null) {
                    try {
                        // The list is replaced before the status is checked, so a failed or non-1
                        // response leaves the picker empty rather than keeping old entries.
                        stateList = new ArrayList<String>();

                        String status = output.getString("status");
                        String msg = output.getString("msg");

                        if (status.equals("1")) {
                            JSONArray jsonArray = output.getJSONArray("states");
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                String state = jsonObject.getString("state");

                                stateList.add(state);
                            }

                        } else {


                            // Any status other than "1" shows the server's msg text to the user.
                            Snackbar.make(mLLLogin, msg, Snackbar.LENGTH_LONG).show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    /**
     * Prefills the forms for mUserId. With status "1" the first server address fills the shipping
     * form; with any other status the locally stored shipping and billing addresses are used
     * instead.
     */
    private void shippingAddress() {
        // The user id is appended to the base address without encoding.
        String url = PCChandraUrl.sShippingAddress
                + "user_id=" + mUserId;

        new GetDataParser(CartActivityStep2.this, url, true, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject output) {
                if (output != null) {

                    try {
                        String status = output.getString("status");
                        String msg = output.getString("msg");

                        if (status.equals("1")) {
                            JSONArray detailsArray = output.getJSONArray("details");
                            // Only the first entry is used. An empty array throws JSONException,
                            // which the catch below swallows, leaving the fields unchanged.
                            JSONObject object = detailsArray.getJSONObject(0);
                            // The server response fills name, address, city, state, pin code and
                            // country; email, mobile number and the billing form are left as they
                            // are.
                            mEtSfullname.setText(object.getString("name"));
                            mEtSAddress.setText(object.getString("addr"));
                            mEtSCity.setText(object.getString("city"));
                            mEtSstate.setText(object.getString("state"));
                            mEtSPinCode.setText(object.getString("postcode"));
                            mEtScountry.setText(object.getString("country"));

                        } else {
                            ArrayList<ShippingAddressSetGet> shippingAddressSetGetArrayList = new ArrayList<>();
                            // The local rows hold the raw text stored by Save, so the fields are
                            // refilled without URL decoding. Only the first row is used, and an
                            // empty result leaves the form blank.
                            shippingAddressSetGetArrayList = databaseHelper.getshippingaddressdata(mUserId);
                            if (shippingAddressSetGetArrayList.size() > 0) {
                                mEtSfullname.setText(shippingAddressSetGetArrayList.get(0).getShippingFName());
                                mEtSEmail.setText(shippingAddressSetGetArrayList.get(0).getShippingEmail());
                                mEtSMobileNumber.setText(shippingAddressSetGetArrayList.get(0).getShippingMNumber());
                                mEtSPinCode.setText(shippingAddressSetGetArrayList.get(0).getShippingPinCode());
                                mEtSAddress.setText(shippingAddressSetGetArrayList.get(0).getShippingAddress());
                                mEtSCity.setText(shippingAddressSetGetArrayList.get(0).getShippingCity());
                                mEtSstate.setText(shippingAddressSetGetArrayList.get(0).getShippingState());
                                mEtScountry.setText(shippingAddressSetGetArrayList.get(0).getShippingCountry());

                            }
                            ArrayList<ShippingAddressSetGet> billingAddressSetGetArrayList = new ArrayList<>();
                            billingAddressSetGetArrayList = databaseHelper.getbillingaddressdata(mUserId);
                            if (billingAddressSetGetArrayList.size() > 0) {
                                mEtBfullname.setText(billingAddressSetGetArrayList.get(0).getShippingFName());
                                mEtBEmail.setText(billingAddressSetGetArrayList.get(0).getShippingEmail());
                                mEtBMobileNumber.setText(billingAddressSetGetArrayList.get(0).getShippingMNumber());
                                mEtBPinCode.setText(billingAddressSetGetArrayList.get(0).getShippingPinCode());
                                mEtBAddress.setText(billingAddressSetGetArrayList.get(0).getShippingAddress());
                                mEtBCity.setText(billingAddressSetGetArrayList.get(0).getShippingCity());
                                mEtBstate.setText(billingAddressSetGetArrayList.get(0).getShippingState());
                                mEtBcountry.setText(billingAddressSetGetArrayList.get(0).getShippingCountry());

                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }
}
