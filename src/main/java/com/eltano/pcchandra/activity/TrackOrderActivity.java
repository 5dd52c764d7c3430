/*
 * Looks up an order and shows its shipment tracking and products. The order comes either directly
 * from an ORDERID extra or from a form that takes an order number and email. onCreate picks the
 * mode: a non-empty orderid hides the form and fetches at once, otherwise tvSubmit validates the
 * form before fetching. myOrderdetails builds the query URL from the orderid, orderno and email
 * fields. Its callback both inflates rows into two LinearLayouts and sets adapters on two
 * RecyclerViews. The call-us button goes through a CALL_PHONE permission request, and
 * onRequestPermissionsResult dials after a grant or offers a rationale dialog after a denial.
 */
package com.eltano.pcchandra.activity;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.adapter.Track_OrderAdapter;
import com.eltano.pcchandra.adapter.Track_ViewAdapter;
import com.eltano.pcchandra.model.OrderChild;
import com.eltano.pcchandra.model.OrderParent;
import com.eltano.pcchandra.model.TrackSetGet;
import com.eltano.pcchandra.parser.GetDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;
import com.eltano.pcchandra.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackOrderActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout mLLProductshow, mLLTrackShow,llOrderNum, lllogin;
    private EditText mEtOrderNumber, mEtEmail;
    private TextView mTvOrderNo, mTvContactusnumber, tvSubmit;
    private LinearLayout mLLTrackOrder, mLLOrderCheck, llTrackOrder;
    private RecyclerView rvTrackOrder, mRVTrackShow;
    private ArrayList<OrderParent> orderHistory;
    private ArrayList<OrderChild> childArrayList;
    private LinearLayout mLLCallUs;
    /**
     * An empty orderid means form mode. onCreate and the error branch of myOrderdetails both test
     * for "".
     */
    private String orderid = "", email;
    private ArrayList<OrderParent> subOrder;
    private ArrayList<TrackSetGet> arrtrackdata;

    /**
     * onRequestPermissionsResult acts only on this code, and any other request code falls through
     * the switch untouched.
     */
    private static final int PERMISSION_REQUEST_CODE = 212;

    /**
     * Returns true only when CALL_PHONE is granted, checked against the application context.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED;

    }

    private void makecall(String number) {
        // Builds a dial intent with the tel scheme; Uri.fromParts encodes the number as the
        // scheme-specific part.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        // Without the permission the dial intent is not started here. The return stops this call,
        // and after a grant onRequestPermissionsResult calls makecall again with the same contact
        // number.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (!checkPermission()) {
                requestPermission();
            } else {
                makecall(number);
            }
            return;
        }
        startActivity(callIntent);
    }

    @Override
    public void onBackPressed() {
        // Finishes and explicitly starts MorePageActivity, sliding in from the left.
        finish();
        startActivity(new Intent(this,MorePageActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * orderno comes from the ORDERNO extra in onCreate, or from the form field on submit;
     * myOrderdetails reads it from this field.
     */
    private String type,orderno;

    @Override
    public void onClick(View v) {
        if (v == mLLCallUs) {
            makecall(mTvContactusnumber.getText().toString().trim());
        }
        if (v==tvSubmit) {
            // Submit acts only while the form is visible. The form is hidden after a valid submit,
            // so further taps do nothing until an error response shows it again.
            if (llOrderNum.getVisibility()==View.VISIBLE) {
                orderno = mEtOrderNumber.getText().toString().trim();
                email = mEtEmail.getText().toString().trim();
                // Checks run in order: empty order number, empty email, then Util.isValidEmail.
                // Only the first failing check's snackbar is shown, and no request is sent.
                if (orderno.equals("")) {
                    Snackbar.make(mLLTrackOrder, "Please enter order no .", Snackbar.LENGTH_LONG).show();
                } else if (email.equals("")) {
                    Snackbar.make(mLLTrackOrder, "Please enter your email .", Snackbar.LENGTH_LONG).show();
                } else if (!Util.isValidEmail(email)) {
                    Snackbar.make(mLLTrackOrder, "Please enter valid email address.", Snackbar.LENGTH_LONG).show();
                } else {
                    // The request reads the orderno and email fields just set. The form is hidden
                    // as soon as the request starts, before any response; the no-order branch in
                    // the callback brings it back.
                    myOrderdetails();
                    llOrderNum.setVisibility(View.GONE);
                    llTrackOrder.setVisibility(View.VISIBLE);
                    tvSubmit.setVisibility(View.GONE);
                }
            }
        }
        if (v==lllogin) {
            // The activity finishes before LoginActivity starts, so returning from login does not
            // come back here.
            finish();
            startActivity(new Intent(this, LoginActivity.class));
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_track_order);
        // Extras may be absent, and a missing key gives null. The nulls are turned into "" below
        // so the later equals calls and URL building do not meet null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            type = b.getString("TYPEMODE");
            orderid = b.getString("ORDERID");
            orderno = b.getString("ORDERNO");
            email = b.getString("EMAIL");
        }
        if (orderid==null)
            orderid="";
        if (orderno==null)
            orderno="";
        if (email==null)
            email="";
        mLLProductshow = (LinearLayout) findViewById(R.id.llproductshow);
        mLLTrackShow = (LinearLayout) findViewById(R.id.lltrackshow);
        mEtOrderNumber = (EditText) findViewById(R.id.etordernumber);
        mLLTrackOrder = (LinearLayout) findViewById(R.id.lltrackorder);
        mEtEmail = (EditText) findViewById(R.id.etemail);
        mTvOrderNo = (TextView) findViewById(R.id.tvorderno);
        mLLOrderCheck = (LinearLayout) findViewById(R.id.llordercheck);
        rvTrackOrder = (RecyclerView) findViewById(R.id.rvTrackOrder);
        mRVTrackShow = (RecyclerView) findViewById(R.id.rvtrackcheck);
        mLLCallUs = (LinearLayout) findViewById(R.id.llcallus);
        mTvContactusnumber = (TextView) findViewById(R.id.tvnumber);
        llTrackOrder= (LinearLayout) findViewById(R.id.llTrackOrder);
        llOrderNum= (LinearLayout) findViewById(R.id.llOrderNum);
        tvSubmit= (TextView) findViewById(R.id.tvSubmit);
        lllogin= (LinearLayout) findViewById(R.id.lllogin);
        mLLCallUs.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        lllogin.setOnClickListener(this);
        // A non-empty orderid means the order is already known: the form stays hidden and the
        // tracking area is shown.
        if(!orderid.equals(""))
        {
            llOrderNum.setVisibility(View.GONE);
            llTrackOrder.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.GONE);

        }else
        {
            llOrderNum.setVisibility(View.VISIBLE);
            llTrackOrder.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.VISIBLE);

        }
        SharedPreferences sharedPreferences=getSharedPreferences("USER",MODE_PRIVATE);
        String userid=sharedPreferences.getString("userid","");
        String useremail=sharedPreferences.getString("useremail","");
        // The login prompt is hidden only when both userid and useremail are stored non-empty in
        // the USER preferences.
        if(!userid.equals("") && !useremail.equals("")){
            lllogin.setVisibility(View.GONE);
        }
        else
            lllogin.setVisibility(View.VISIBLE);

        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager serves only
        // one RecyclerView.
        LinearLayoutManager trackOrder = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvTrackOrder.setLayoutManager(trackOrder);
        rvTrackOrder.setHasFixedSize(true);

        LinearLayoutManager trackShow = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRVTrackShow.setLayoutManager(trackShow);
        mRVTrackShow.setHasFixedSize(true);
        mRVTrackShow.setNestedScrollingEnabled(false);
        rvTrackOrder.setNestedScrollingEnabled(false);

        lllogin.setOnClickListener(this);

        // In direct mode the fetch happens at once; form mode waits for a valid submit.
        if(!orderid.equals("")){
            myOrderdetails();
        }
    }

    private void myOrderdetails() {
        GetDataParser getDataParser = new GetDataParser(this, PCChandraUrl.sOrderDetails+"order_id="+orderid+"&order_no="+Uri.encode(orderno)+"&email="+Uri.encode(email), true, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject response) {
                // Both lists are replaced on every callback. When the response is null nothing
                // else changes, so the earlier rows and adapters stay on screen.
                orderHistory = new ArrayList<>();
                subOrder = new ArrayList<>();
                if (response != null) {
                    try {
                        // A missing status or msg key throws JSONException into the catch below.
                        // Only status "1" counts as success; any other value goes to the "No Order
                        // found" branch.
                        String status = response.getString("status");
                        String message = response.getString("msg");
                        if (status.equals("1")) {
                            // Clears rows from an earlier lookup so that a repeated fetch does not
                            // stack duplicate rows.
                            mLLProductshow.removeAllViews();
                            mLLTrackShow.removeAllViews();
                            final JSONArray jsonArray = response.getJSONArray("order");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String orderId = jsonObject.getString("order_id");
                                String orderNo = jsonObject.getString("order_no");
                                String orderDate = jsonObject.getString("order_date");
                                // Overwritten for each order in the array, so the number of the
                                // last order is the one left showing.
                                mTvOrderNo.setText(orderNo);
                                OrderParent order = new OrderParent();
                                order.setOrderId(orderId);
                                order.setOrderNo(orderNo);
                                order.setOrderDate(orderDate);
                                subOrder.add(order);
                                childArrayList = new ArrayList<>();
                                // arrtrackdata is recreated for each order. After the loop it
                                // holds only the final order's track entries, and those feed
                                // Track_ViewAdapter, while the inflated rows in mLLTrackShow cover
                                // every order.
                                arrtrackdata=new ArrayList<>();

                                final JSONArray jsonArraytrackdata = jsonObject.getJSONArray("tack");
                                for (int jj = 0; jj < jsonArraytrackdata.length(); jj++) {
                                    JSONObject jsonObjecttrackdata = jsonArraytrackdata.getJSONObject(jj);

                                    // Each track entry is both inflated into a trackrow view added
                                    // to mLLTrackShow and copied into a TrackSetGet. Inflating
                                    // with a null parent means the row root's layout attributes
                                    // are not applied, and addView uses default parameters.
                                    View trackevent = getLayoutInflater().inflate(R.layout.trackrow, null);
                                    TextView mTVtrackname = (TextView) trackevent.findViewById(R.id.tvtrackname);
                                    TextView mTVawbno = (TextView) trackevent.findViewById(R.id.tvawbno);
                                    TextView mTVcourier = (TextView) trackevent.findViewById(R.id.tvcourier);
                                    TextView mTVremarks = (TextView) trackevent.findViewById(R.id.tvremarks);
                                    TextView mTVtrackdate = (TextView) trackevent.findViewById(R.id.tvtrackdate);
                                    mTVtrackname.setText(jsonObjecttrackdata.getString("status"));
                                    mTVawbno.setText(jsonObjecttrackdata.getString("awb_no"));
                                    mTVcourier.setText(jsonObjecttrackdata.getString("courier"));
                                    mTVremarks.setText(jsonObjecttrackdata.getString("remarks"));
                                    mTVtrackdate.setText(jsonObjecttrackdata.getString("date"));
                                    TrackSetGet track=new TrackSetGet();
                                    track.setStatus(jsonObjecttrackdata.getString("status"));
                                    track.setAwb_no(jsonObjecttrackdata.getString("awb_no"));
                                    track.setCourier(jsonObjecttrackdata.getString("courier"));
                                    track.setRemarks(jsonObjecttrackdata.getString("remarks"));
                                    track.setDate(jsonObjecttrackdata.getString("date"));
                                    arrtrackdata.add(track);
                                    mLLTrackShow.addView(trackevent);
                                }
                                // Each product is likewise shown as an inflated track_order_view
                                // row and also stored as an OrderChild for Track_OrderAdapter.
                                final JSONArray productArray = jsonObject.getJSONArray("products");
                                for (int j = 0; j < productArray.length(); j++) {
                                    JSONObject productObject = productArray.getJSONObject(j);
                                    View productView = getLayoutInflater().inflate(R.layout.track_order_view, null);
                                    final TextView tvProname = (TextView) productView.findViewById(R.id.tvproductname);
                                    final TextView tvPrice = (TextView) productView.findViewById(R.id.tvprice);
                                    final TextView tvQuantity = (TextView) productView.findViewById(R.id.tvquantity);
                                    final TextView tvDate = (TextView) productView.findViewById(R.id.tvdate);
                                    final ImageView img = (ImageView) productView.findViewById(R.id.ivproductimages);
                                    final LinearLayout llmain = (LinearLayout) productView.findViewById(R.id.llmain);

                                    tvProname.setText(productObject.getString("pro_name"));
                                    tvPrice.setText(productObject.getString("price"));
                                    tvQuantity.setText(productObject.getString("qnty"));
                                    tvDate.setText(productObject.getString("order_date"));
                                    // Picasso loads the image asynchronously and shows the
                                    // placeholder until it arrives; fit() sizes the image to the
                                    // ImageView once it is measured.
                                    Picasso.with(TrackOrderActivity.this).load(productObject.getString("img")).fit().centerCrop().placeholder(R.drawable.placeholder).into(img);

                                    mLLProductshow.addView(productView);

                                    OrderChild orderChild = new OrderChild();
                                    orderChild.setProId(productObject.getString("pro_id"));
                                    orderChild.setProName(productObject.getString("pro_name"));
                                    orderChild.setProCode(productObject.getString("pro_code"));
                                    orderChild.setProPrice(productObject.getString("price"));
                                    orderChild.setProQty(productObject.getString("qnty"));
                                    orderChild.setProdate(productObject.getString("order_date"));
                                    orderChild.setProImg(productObject.getString("img"));
                                    childArrayList.add(orderChild);
                                }

                                // childArrayList is new for each order, so every OrderParent keeps
                                // only its own products.
                                order.setChildItem(childArrayList);
                                orderHistory.add(order);

                            }
                            // The track adapter is replaced only when there is at least one track
                            // entry. With none, any adapter set by an earlier fetch stays.
                            if(arrtrackdata!=null && arrtrackdata.size()>0){
                                Track_ViewAdapter adapter = new Track_ViewAdapter(TrackOrderActivity.this, arrtrackdata);
                                mRVTrackShow.setAdapter(adapter);
                            }

                            Track_OrderAdapter adapter = new Track_OrderAdapter(TrackOrderActivity.this, orderHistory);
                            rvTrackOrder.setAdapter(adapter);

                        }else {
                            // In direct mode only the snackbar appears and the tracking area stays
                            // visible.
                            Snackbar.make(mLLTrackOrder,"No Order found",Snackbar.LENGTH_LONG).show();
                            // In form mode the form comes back, so the user can correct the input.
                            if(orderid.equals("")){
                                llOrderNum.setVisibility(View.VISIBLE);
                                llTrackOrder.setVisibility(View.GONE);
                                tvSubmit.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure is only logged. Rows added before the bad field stay on
                        // screen, and the adapters are not updated for this response.
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    private void requestPermission() {
        // The user's answer arrives asynchronously in onRequestPermissionsResult with
        // PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, does nothing.
                if (grantResults.length > 0) {
                    boolean callaccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (callaccepted) {
                        Snackbar.make(mLLTrackOrder, "Permission Granted, Now you can access call.", Snackbar.LENGTH_LONG).show();
                        // Retries the dial with the number currently shown in mTvContactusnumber.
                        makecall(mTvContactusnumber.getText().toString().trim());
                    } else {
                        Snackbar.make(mLLTrackOrder, "Permission Denied, You cannot access call.", Snackbar.LENGTH_LONG).show();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // A rationale is offered only on API 23 and up, and only when the
                            // system says one should be shown. Pressing OK in that dialog requests
                            // the permission again, which loops back into this method.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                                showMessageOKCancel(getResources().getString(R.string.phonecalldeniedmessage), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // Cancel only dismisses the dialog; OK runs the given listener.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .create()
                .show();
    }

    private void startInstalledAppDetailsActivity() {
        // Opens the system settings page for this app's package. FLAG_ACTIVITY_NEW_TASK starts it
        // in a separate task.
        final Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setData(Uri.parse("package:" + getPackageName()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

}
