/*
 * Payment result screen: onCreate reads the order id, order number, status and message from the
 * launching Intent. It shows the success panel when the status is "1" and the declined panel
 * otherwise, and clears the current user's cart in both cases. Its buttons return to HomeActivity,
 * open TrackOrderActivity for the order, or dial the contact number. Dialing goes through
 * makecall, which asks for CALL_PHONE when it is missing. onRequestPermissionsResult then retries
 * the dial on a grant; on a denial it may show a rationale dialog that asks again.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;

public class AfterPaymentActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mTvContinueshopping, mTvTrackOrder, mTvContactusnumber;
    private LinearLayout mLLCallUs, llpaymentstatussuccess, llpaymentdeclined,llafterpayment;
    private TextView tvorderno, tvtransmsgsuccess, transmsgfailed, tvcontinueshopping1;
    private String odrId, orderno, paymentstatus, trans_msg;
    private Singleton singleton;
    /**
     * Built with this activity as its Context when the object is constructed; onCreate uses it to
     * delete the cart rows for the Singleton user id.
     */
    private DatabaseHelper databaseHelper = new DatabaseHelper(this);
    /**
     * Tags the CALL_PHONE request so that onRequestPermissionsResult can pick out its own answer.
     */
    private static final int PERMISSION_REQUEST_CODE = 210;

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CALL_PHONE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds an ACTION_DIAL tel: URI from the given number. When CALL_PHONE is not granted it
     * requests the permission instead of dialing, and onRequestPermissionsResult retries the dial
     * once the user grants it.
     */
    private void makecall(String phno) {
        Intent in = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phno, null));
        if (ActivityCompat.checkSelfPermission(AfterPaymentActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (!checkPermission()) {
                requestPermission();
            } else {
                makecall(phno);
            }
        } else {
            startActivity(in);
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(AfterPaymentActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Shows a two-button dialog: OK runs the given listener, and Cancel has an empty listener, so
     * it only dismisses the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(AfterPaymentActivity.this)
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
     * Opens the system settings page for this app, identified by a package: URI built from
     * getPackageName(); NEW_TASK starts that page in its own task.
     */
    private void startInstalledAppDetailsActivity() {
        final Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setData(Uri.parse("package:" + getPackageName()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }


    /**
     * Super is not called, so this activity is not finished; Back always starts a new HomeActivity
     * on top, with a slide-from-left animation.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(AfterPaymentActivity.this, HomeActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {

        // finish() drops the result screen so that Back from the next screen does not return to
        // it; both continue-shopping views behave the same way.
        if (v == mTvContinueshopping) {
            finish();
            Intent i = new Intent(AfterPaymentActivity.this, HomeActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else if (v == mTvTrackOrder) {
            finish();
            // The order id passed on is the ORDERID extra this screen received, tagged with
            // TYPEMODE "AFTERPAYMENT".
            startActivity(new Intent(AfterPaymentActivity.this,TrackOrderActivity.class).putExtra("TYPEMODE","AFTERPAYMENT").putExtra("ORDERID",odrId));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else if (v == mLLCallUs) {
            makecall(mTvContactusnumber.getText().toString().trim());
        }else if (v == tvcontinueshopping1) {
            finish();
            Intent i = new Intent(AfterPaymentActivity.this, HomeActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppsFlyer tracking starts on every creation of this screen, before the layout is set.
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_after_payment);
        mTvContinueshopping = (TextView) findViewById(R.id.tvcontinueshopping);
        mTvTrackOrder = (TextView) findViewById(R.id.tvtrackorder);
        mLLCallUs = (LinearLayout) findViewById(R.id.llcallus);
        mTvContactusnumber = (TextView) findViewById(R.id.tvnumber);
        llpaymentstatussuccess = (LinearLayout) findViewById(R.id.llpaymentstatussuccess);
        llpaymentdeclined = (LinearLayout) findViewById(R.id.llpaymentdeclined);
        tvorderno = (TextView) findViewById(R.id.tvorderno);
        tvtransmsgsuccess = (TextView) findViewById(R.id.tvtransmsg);
        transmsgfailed = (TextView) findViewById(R.id.transmsgfailed);
        tvcontinueshopping1 = (TextView) findViewById(R.id.tvcontinueshopping1);
        llafterpayment = (LinearLayout) findViewById(R.id.llafterpayment);

        mTvContinueshopping.setOnClickListener(this);
        mTvTrackOrder.setOnClickListener(this);
        mLLCallUs.setOnClickListener(this);
        tvcontinueshopping1.setOnClickListener(this);

        singleton = Singleton.getInstance();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            odrId = bundle.getString("ORDERID");
            orderno = bundle.getString("ORDERNO");
            paymentstatus = bundle.getString("PAYMENTSTATUS");
            trans_msg = bundle.getString("TRANSMSG");
        }
        // "1" means the payment succeeded; anything else is shown as declined
        if (paymentstatus.equals("1")) {
            // For example, PAYMENTSTATUS "1" with ORDERNO set shows that number and the message in
            // the success panel; "0" or any other value shows only the message, in the declined
            // panel.
            llpaymentstatussuccess.setVisibility(View.VISIBLE);
            llpaymentdeclined.setVisibility(View.GONE);
            tvorderno.setText(orderno);
            tvtransmsgsuccess.setText(trans_msg);
            databaseHelper.deletecartdata(singleton.getId());
        } else {
            // The cart is cleared on a declined payment too, so the user has an empty cart after
            // either outcome.
            databaseHelper.deletecartdata(singleton.getId());
            llpaymentstatussuccess.setVisibility(View.GONE);
            llpaymentdeclined.setVisibility(View.VISIBLE);
            transmsgfailed.setText(trans_msg);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the answer to request 210 is handled, and an empty result array, which Android
        // returns when the request is interrupted, is ignored. Index 0 holds the CALL_PHONE result
        // because that is the only permission requested.
        if(requestCode==PERMISSION_REQUEST_CODE && grantResults.length>0){
            boolean accesscall = grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if(accesscall){
                Snackbar.make(llafterpayment,"Permission Granted, Now you can access call.",Snackbar.LENGTH_LONG).show();
                // On a grant, the number shown on screen is read again and dialed.
                makecall(mTvContactusnumber.getText().toString().trim());
            }else {
                if(!accesscall){
                    Snackbar.make(llafterpayment,"Permission Denied, You cannot access call.",Snackbar.LENGTH_LONG).show();
                }

                // shouldShowRequestPermissionRationale on Activity exists only from API 23, hence
                // the version check. It returns true after an earlier denial without "don't ask
                // again". The dialog then offers to ask once more, and that answer comes back to
                // this method with the same code.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (shouldShowRequestPermissionRationale(android.Manifest.permission.CALL_PHONE)) {
                        showMessageOKCancel(getResources().getString(R.string.phonecalldeniedmessage),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE},
                                                    PERMISSION_REQUEST_CODE);
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }
}
