/*
 * Third checkout screen of the cart flow: it shows the first shipping address, an order summary
 * list and the grand total held in the shared AppData fields, then collects a payment type, terms
 * acceptance and an optional comment. onCreate binds the views and fills them, and onClick routes
 * three clickable views: call us, proceed to pay, and terms. Proceed to pay checks the form, turns
 * coupons, addresses and the local database's cart rows into JSON strings, and passes them as a
 * map to userplaceorder. On a success status, userplaceorder opens CCAvenueActivity with the
 * returned link and order id. The call path goes through makecall and a CALL_PHONE permission
 * request, which resumes in onRequestPermissionsResult.
 */
package com.eltano.pcchandra.activity;

import android.Manifest;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.adapter.OrderSummaryAdapter;
import com.eltano.pcchandra.app.AppData;
import com.eltano.pcchandra.model.CartListSetGet;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.eltano.pcchandra.parser.PostDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;
import com.eltano.pcchandra.util.Util;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartActivityStep3 extends AppCompatActivity implements
        View.OnClickListener{

    private LinearLayout mLLCallUs;
    private LinearLayout mLLCart3;
    private TextView mTvContactusnumber;
    private TextView mTvProceedtopay;
    private RadioGroup mRgPaymentType;
    private TextView mTvPayamount;
    private RadioButton mRdcreditcard;
    private RadioButton mRdDebitcard;
    private RadioButton mRdnetbanking;
    private EditText mEtComments;
    private CheckBox mChkTermscond;
    private TextView mTvShippingAddress;
    private TextView mTvOrderSummery;
    private RecyclerView mRcvOrderSummary;
    /**
     * JSON array strings built in onClick. Each stays null until its source list is non-empty, and
     * keeps its last value across repeated taps.
     */
    private String shippingaddress,billingaddress,allcartdata;
    private Singleton singleton;
    /**
     * Built at field initialisation with the activity as its context; it is only queried later,
     * inside onClick.
     */
    private DatabaseHelper databaseHelper = new DatabaseHelper(this);
    /**
     * Sent as the "coupon" value. It stays an empty string when AppData holds no coupons.
     */
    private String couponcode="" ;
    private String orderId;

    /**
     * Tags the CALL_PHONE request so that onRequestPermissionsResult can recognise its own result.
     */
    private static final  int PERMISSION_REQUEST_CODE = 220;
    private TextView tvtermsandcondition;

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Dials the given number with ACTION_DIAL, which opens the dialer with the number filled in.
     * If CALL_PHONE is not granted, it asks for it and returns; the dial is then retried from
     * onRequestPermissionsResult once the user grants it.
     */
    private void makecall(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (!checkPermission()) {
                requestPermission();
            } else {
                makecall(number);
            }
            return;
        } else {
            startActivity(intent);
        }
    }
    /**
     * The answer arrives asynchronously in onRequestPermissionsResult under
     * PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(CartActivityStep3.this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Two-button dialog. OK runs the caller's listener, and Cancel only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(CartActivityStep3.this)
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
     * Opens the system settings page for this app's own package; FLAG_ACTIVITY_NEW_TASK starts it
     * as a separate task.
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
     * Posts the order map to the place-order URL and handles the JSON reply in the listener below.
     */
    private void userplaceorder(HashMap<String, String> hashMap) {
        new PostDataParser(CartActivityStep3.this, PCChandraUrl.sUserPlaceOrder, hashMap, true, mTvProceedtopay, new PostDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject object) {
                // A null reply is ignored silently, so no message is shown.
                if (object != null) {
                    try {
                        // A missing "status" or "msg" key throws JSONException, which skips both
                        // the navigation and the message.
                        String status = object.getString("status");
                        String msg = object.getString("msg");

                        // Only status "1" moves on to payment. For example, status "0" just shows
                        // the server's msg.
                        if (status.equals("1")) {
                            String link = object.getString("link");
                            String order_id = object.getString("order_id");
                            Intent intent=new Intent(CartActivityStep3.this,CCAvenueActivity.class);
                            intent.putExtra("LINK",link);
                            intent.putExtra("ORDERID",order_id);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                        // Runs for every status, so on success the message shows while the payment
                        // screen is opening.
                        Snackbar.make(mLLCart3,""+msg,Snackbar.LENGTH_LONG).show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
            // Closes this step and plays the reverse of the forward slide animation.
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View view) {
        // The checks below are separate ifs, not else-ifs; a view matches at most one of them.
        if(view==mLLCallUs)
        {
            makecall(mTvContactusnumber.getText().toString().trim());
        }

        if (view==mTvProceedtopay)
        {
            String paymentType= null;

            // All three buttons unchecked means no choice was made, so the order is stopped before
            // anything is built.
            if(!mRdcreditcard.isChecked()&&!mRdDebitcard.isChecked()&&!mRdnetbanking.isChecked())
            {
                Snackbar.make(mLLCart3,"Please choose payment type .",Snackbar.LENGTH_LONG).show();
                return;
            }
            // The checks run in order debit, credit, net banking, so if more than one were checked
            // the last match, net banking, would win.
            if(mRdDebitcard.isChecked())
            {
                 paymentType="debitcard";

            }
            if(mRdcreditcard.isChecked())
            {
                 paymentType="creditcard";
            }
            if(mRdnetbanking.isChecked())
            {
                 paymentType="netbanking";
            }

            // Terms are checked after the payment type, so the user sees the payment message first
            // when both are missing.
            if(!mChkTermscond.isChecked())
            {
                Snackbar.make(mLLCart3,"Please accept terms and condition .",Snackbar.LENGTH_LONG).show();
                return;
            }


            String comments=mEtComments.getText().toString().trim();

            // Each coupon becomes {"coupon": value}. For example, two coupons give a two-element
            // array string.
            if(AppData.arrcoupouncode.size()>0)
            {
                JSONArray mainjsonArray = new JSONArray();
                for (int i = 0; i < AppData.arrcoupouncode.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("coupon",AppData.arrcoupouncode.get(i));
                        mainjsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // This only overwrites couponcode when coupons exist, so an earlier value survives
                // a later tap with an empty list.
                couponcode=mainjsonArray.toString();
            }

            // Each shipping entry maps to an object with the s-prefixed keys the server reads. A
            // JSONException drops only that entry.
            if(AppData.mArrShippingAddress.size()>0)
            {
                JSONArray mainjsonArray = new JSONArray();
                for (int i = 0; i < AppData.mArrShippingAddress.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("sfname", AppData.mArrShippingAddress.get(i).getShippingFName());
                        jsonObject.put("smobilenumber", AppData.mArrShippingAddress.get(i).getShippingMNumber());
                        jsonObject.put("spincode", AppData.mArrShippingAddress.get(i).getShippingPinCode());
                        jsonObject.put("saddress", AppData.mArrShippingAddress.get(i).getShippingAddress());
                        jsonObject.put("scity", AppData.mArrShippingAddress.get(i).getShippingCity());
                        jsonObject.put("sstate", AppData.mArrShippingAddress.get(i).getShippingState());
                        jsonObject.put("scountry", AppData.mArrShippingAddress.get(i).getShippingCountry());
                        jsonObject.put("semail", AppData.mArrShippingAddress.get(i).getShippingEmail());

                        mainjsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                shippingaddress=mainjsonArray.toString();
            }

            // Billing entries are read through the same getter names as shipping entries, and only
            // the JSON keys carry the b prefix.
            if(AppData.mArrBillingAddress.size()>0)
            {
                JSONArray mainjsonArray = new JSONArray();
                for (int i = 0; i < AppData.mArrBillingAddress.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("bfname", AppData.mArrBillingAddress.get(i).getShippingFName());
                        jsonObject.put("bmobilenumber", AppData.mArrBillingAddress.get(i).getShippingMNumber());
                        jsonObject.put("bpincode", AppData.mArrBillingAddress.get(i).getShippingPinCode());
                        jsonObject.put("baddress", AppData.mArrBillingAddress.get(i).getShippingAddress());
                        jsonObject.put("bcity", AppData.mArrBillingAddress.get(i).getShippingCity());
                        jsonObject.put("bstate", AppData.mArrBillingAddress.get(i).getShippingState());
                        jsonObject.put("bcountry", AppData.mArrBillingAddress.get(i).getShippingCountry());
                        jsonObject.put("bemail", AppData.mArrBillingAddress.get(i).getShippingEmail());

                        mainjsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                billingaddress=mainjsonArray.toString();
            }

            ArrayList<CartListSetGet> cartListSetGets=new ArrayList<>();
            // Cart rows come from the local database for the current user id, not from the order
            // summary list shown on screen. Only product id and quantity are sent per row.
            cartListSetGets=databaseHelper.getallcartdata(singleton.getId());

            if(cartListSetGets.size()>0)
            {
                JSONArray mainjsonArray = new JSONArray();
                for (int i = 0; i < cartListSetGets.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("pid", cartListSetGets.get(i).getPro_id());
                        jsonObject.put("qnty", cartListSetGets.get(i).getQuantity());

                        mainjsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                allcartdata =mainjsonArray.toString();
            }

            // Totals and taxes are sent as the strings already stored in AppData; nothing is
            // recalculated here.
            HashMap<String,String> hashMap=new HashMap<>();

            try {
                // A field that was never filled puts null as its value here.
                hashMap.put("shippingaddress",shippingaddress );
                hashMap.put("billingaddress", billingaddress);
                hashMap.put("products", allcartdata);
                hashMap.put("user_id", singleton.getId());
                hashMap.put("coupon", couponcode);
                hashMap.put("sgst", AppData.sgstval);
                hashMap.put("cgst", AppData.cgstval);
                hashMap.put("discount", AppData.discountval);
                hashMap.put("itemtotalval", AppData.itemtotalval);
                hashMap.put("grandtotal", AppData.grandtotal);
                hashMap.put("paymenttype", paymentType);
                // The comment is URL-encoded with UTF-8. As the last put, an encoding failure only
                // leaves out the comment key.
                hashMap.put("comment", URLEncoder.encode(comments, "utf-8"));

            } catch (Exception e) {
                e.printStackTrace();
            }

            // This is called even if a put above threw, and sends whatever keys were added.
            userplaceorder(hashMap);

        }

        if(view==tvtermsandcondition)
        {
            Util.termsandconditiondialog(CartActivityStep3.this);
        }
    }

    /**
     * Container for most widgets. The lookups below search inside it rather than the whole window.
     */
    View amountDetailsView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the AppsFlyer SDK's tracking for this application context each time the screen is
        // created.
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_cart_step3);
        singleton = Singleton.getInstance();


        mLLCallUs =(LinearLayout)findViewById(R.id.llcallus);
        mTvContactusnumber =(TextView)findViewById(R.id.tvnumber);
        amountDetailsView=findViewById(R.id.amountDetails);
        mLLCart3 =(LinearLayout)findViewById(R.id.llcart3);
        // These lookups go through amountDetailsView, so each id is expected inside that
        // sub-layout; a missing id gives null and fails on first use.
        mTvProceedtopay=(TextView)amountDetailsView.findViewById(R.id.tvproceedtopay);
        mRgPaymentType=(RadioGroup)amountDetailsView.findViewById(R.id.rgpaymenttype);
        mTvPayamount=(TextView)amountDetailsView.findViewById(R.id.tvpayamount);
        mRdcreditcard=(RadioButton)amountDetailsView.findViewById(R.id.rdcreditcard);
        mRdDebitcard=(RadioButton)amountDetailsView.findViewById(R.id.rddebitcard);
        mRdnetbanking=(RadioButton)amountDetailsView.findViewById(R.id.rdnetbanking);
        mEtComments=(EditText) amountDetailsView.findViewById(R.id.etcomments);
        mChkTermscond=(CheckBox)amountDetailsView.findViewById(R.id.chktermscond);
        mTvShippingAddress=(TextView)amountDetailsView.findViewById(R.id.tvshippingaddress);
        mTvOrderSummery=(TextView)amountDetailsView.findViewById(R.id.tvordersummery);
        mRcvOrderSummary=(RecyclerView)amountDetailsView.findViewById(R.id.rcvordersummary);
        tvtermsandcondition=(TextView)amountDetailsView.findViewById(R.id.tvtermsandcondition);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRcvOrderSummary.setLayoutManager(linearLayoutManager);
        // The summary list sits inside a scrolling parent. Turning off nested scrolling lets the
        // outer view handle scroll, and fixed size skips re-measuring the list.
        mRcvOrderSummary.setHasFixedSize(true);
        mRcvOrderSummary.setNestedScrollingEnabled(false);

        // The adapter gets the shared list itself, so it shows what earlier steps stored in
        // AppData.mArrOrderSummary.
        mRcvOrderSummary.setAdapter(new OrderSummaryAdapter(this, AppData.mArrOrderSummary));


        mTvProceedtopay.setOnClickListener(this);
        mLLCallUs.setOnClickListener(this);
        tvtermsandcondition.setOnClickListener(this);

        // Shows only the first shipping address. URL-decoded name, address, city, state and
        // country go one per line, with mobile number and pincode as stored. An empty list or a
        // bad encoding throws, is caught and leaves the text unset.
        try {
            mTvShippingAddress.setText(URLDecoder.decode(AppData.mArrShippingAddress.get(0).getShippingFName(), "UTF-8")+"\n"+AppData.mArrShippingAddress.get(0).getShippingMNumber()+"\n"+URLDecoder.decode(AppData.mArrShippingAddress.get(0).getShippingAddress(), "UTF-8")+"\n"+URLDecoder.decode(AppData.mArrShippingAddress.get(0).getShippingCity(), "UTF-8")+"\n"+URLDecoder.decode(AppData.mArrShippingAddress.get(0).getShippingState(), "UTF-8")+"\n"+URLDecoder.decode(AppData.mArrShippingAddress.get(0).getShippingCountry(), "UTF-8")+"\n"+AppData.mArrShippingAddress.get(0).getShippingPinCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The amount is shown exactly as stored, with no formatting.
        mTvPayamount.setText(AppData.grandtotal);


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array, as when the request is interrupted, does nothing.
                if (grantResults.length > 0) {
                    boolean accepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (accepted) {
                        Snackbar.make(mLLCart3,"Permission Granted, Now you can access call.",Snackbar.LENGTH_LONG).show();
                        // Retries the dial right away, reading the number from the call-us view
                        // again.
                        makecall(mTvContactusnumber.getText().toString().trim());
                    } else {
                        if (!accepted) {
                            Snackbar.make(mLLCart3,"Permission Denied, You cannot access call.",Snackbar.LENGTH_LONG).show();
                        }
                        // The rationale check exists only from API 23 on. Before that, denial ends
                        // with the snackbar.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // This is true when the user denied without choosing not to be asked
                            // again, so the dialog explains why and its OK requests the permission
                            // again.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                                showMessageOKCancel(getResources().getString(R.string.phonecalldeniedmessage),
                                        new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                                    PERMISSION_REQUEST_CODE);
                                        }
                                    }
                                });
                                // The return only leaves the switch early, since nothing follows
                                // it.
                                return;
                            }
                        }
                    }
                }
        }
    }
}
