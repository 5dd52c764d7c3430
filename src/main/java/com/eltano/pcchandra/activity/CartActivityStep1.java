/*
 * Shows the signed-in user's cart and its bill. onCreate clears the shared AppData totals and
 * coupon list, reads the user's cart rows from DatabaseHelper, and posts product ids and
 * quantities to the server; the reply fills the RecyclerView, calls setgrandtotal once per
 * product, then sgstcgstvalueset once to add 1.5% SGST and 1.5% CGST and store the rounded grand
 * total in AppData. Coupons are checked by the server in couponCode, which subtracts the returned
 * discount from AppData.grandtotal and records accepted codes to block repeats. Pay opens
 * CartActivityStep2, and the call row dials the shown number after the CALL_PHONE permission flow.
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
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.adapter.CartAdapter;
import com.eltano.pcchandra.app.AppData;
import com.eltano.pcchandra.model.CartListSetGet;
import com.eltano.pcchandra.model.ImageModel;
import com.eltano.pcchandra.model.ProductAttributesSetGet;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.eltano.pcchandra.parser.GetDataParser;
import com.eltano.pcchandra.parser.PostDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;
import com.eltano.pcchandra.util.Util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartActivityStep1 extends AppCompatActivity implements View.OnClickListener{

    /**
     * Request code passed to both permission request paths, so onRequestPermissionsResult can
     * match the reply to the call-us flow.
     */
    private static final int PERMISSION_REQUEST_CODE = 218;
    private LinearLayout mLLCallUs;
    TextView tvPay, tvSave;
    View cartView, amountDetails;
    RecyclerView cartList;
    private TextView mTvGrandTotal, mTvItemTotalVal, itemtotalshow, mTvDiscountval;
    EditText couponCodeInput;
    TextView tvCoupon;
    private ArrayList<CartListSetGet> mArrCartList = new ArrayList<>();
    private ArrayList<ProductAttributesSetGet> mArrProductAttribute;
    private ArrayList<ImageModel> mArrProductImage;
    private TextView mTvcgstval;
    private TextView mTvsgstval;
    private TextView mTvContactusnumber;
    private TextView mTvGrandTotalVal;
    private ArrayList<CartListSetGet> mArrProductlist;
    private ArrayList<CartListSetGet> mArrCartProductlist; //means final list
    /**
     * Holds the discount string from the latest accepted coupon response; totaldiscount keeps the
     * sum of all of them.
     */
    private String pro_id, discount = "";
    private String pro_name = null, price =  null, pro_code;
    private String allcartdata;
    private String productid;
    private String mUserId;
    private Singleton singleton;
    private DatabaseHelper databaseHelper = new DatabaseHelper(CartActivityStep1.this);
    private TextView mTvCartItemCount;
    TextView mTvSaveandContinue; //Save & Continue
    /**
     * Running item total built up by setgrandtotal; it starts at 0 for each new activity instance
     * and is not reset by the server reply.
     */
    private double grandtotal;
    private TextView tvgrandtotalshow;
    private TextView tvgrandtotalvalshow;
    String enteredCoupon;
    LinearLayout cartLayout;
    /**
     * Sum of the discounts of all coupons accepted in this activity, mirrored into
     * AppData.discountval.
     */
    private double totaldiscount = 0;

    /**
     * Back does not return to the previous screen: it finishes this one and opens HomeActivity
     * with a reverse slide animation.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, HomeActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Picks the action by comparing the clicked view's identity; only the pay and save branches
     * assign intent and fall through to the shared startActivity at the end, and every other
     * branch returns first.
     */
    @Override
    public void onClick(View v) {
        Intent intent ;
        if(v == tvPay){
            // mTvGrandTotal is filled only by setgrandtotal, so empty text means the server reply
            // produced no products for this cart.
            if (!mUserId.equals("") && !mTvGrandTotal.getText().toString().trim().equals("")) {
                intent = new Intent(this, CartActivityStep2.class);
                intent.putExtra("PRODUCTID",productid);
            } else {
                // An empty user id shows the order-continue dialog from Util; a signed-in user
                // with an empty cart gets the snackbar instead.
                if(mUserId == null || mUserId.equals("")) {
                    Util.ordercontinuedialog(CartActivityStep1.this);
                } else {
                    Snackbar.make(cartLayout, "Please add atleast 1 item in your cart .", Snackbar.LENGTH_LONG).show();
                    return;
                }
                return;
            }
        }else if(v == mLLCallUs){
            makecall(mTvContactusnumber.getText().toString().trim());
            return;
        }else if(v == tvCoupon){
            enteredCoupon = couponCodeInput.getText().toString().trim();
            // The item count text is set in onCreate only when the database count is above zero,
            // so empty text stands for an empty cart.
            if(mTvCartItemCount.getText().toString().trim().equals("")) {
                Snackbar.make(cartLayout, "At first added some item to your cart", Snackbar.LENGTH_LONG).show();
                return;
            } else if(enteredCoupon.equals("")) {
                Snackbar.make(cartLayout, "Please enter coupon .", Snackbar.LENGTH_LONG).show();
                return;
            } else if(AppData.arrcoupouncode.size() > 0)  {
                for(int i =0; i <= AppData.arrcoupouncode.size()-1; i++) {
                    if(enteredCoupon.equalsIgnoreCase(AppData.arrcoupouncode.get(i))) {
                        Snackbar.make(cartLayout, "You already apply this coupon .", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                }
            }
            couponCode(enteredCoupon);
            return;
        } else if(v == mTvSaveandContinue) {
            // Save and continue closes the cart and goes back to HomeActivity, keeping the cart
            // rows in the database.
            finish();
            intent = new Intent(this, HomeActivity.class);
        } else {
            return;
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        return;
    }

    /**
     * Sends the coupon URL-encoded together with the user id as a GET; the reply's status "1"
     * means the server accepted it, and msg is shown in both cases. It relies on
     * AppData.grandtotal already holding a number written by sgstcgstvalueset.
     */
    private void couponCode(final String coupon) {
        String URL = PCChandraUrl.sCouponCode + "coupon=" + Uri.encode(coupon) +"&user_id="+singleton.getId();
        GetDataParser parser = new GetDataParser(this, URL, true, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject jsonObject) {
                try {
                    if (jsonObject != null) {
                        String status = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");
                        if (status.equals("1")) {
                            String code = jsonObject.getString("code");
                            discount = jsonObject.getString("discount");
                            double grandtotalvaltmp = Double.parseDouble(AppData.grandtotal);
                            // The discount is applied only while the current total is positive and
                            // strictly larger than it. Example: total "1030.0" and discount "100"
                            // gives totaldiscount 100.0, AppData.grandtotal "930.0" and display
                            // "930.00"; a discount of 1030 is refused.
                            if(grandtotalvaltmp > 0 && grandtotalvaltmp > Double.parseDouble(discount)) {
                                totaldiscount += Double.parseDouble(discount);
                                AppData.discountval = totaldiscount+"";
                                mTvDiscountval.setText(AppData.discountval);
                                grandtotalvaltmp -= Double.parseDouble(discount);
                                // Rounds the discounted total to a whole number before storing it,
                                // matching how sgstcgstvalueset stores AppData.grandtotal.
                                double grandd = (int) Math.round(grandtotalvaltmp);
                                AppData.grandtotal = grandd+"";
                                mTvGrandTotalVal.setText(AppData.grandtotal);
                                tvgrandtotalvalshow.setText(doubleToStringTwoDecimals(Double.parseDouble(AppData.grandtotal))+"");
                                // Stores the code returned by the server, not the typed text, and
                                // the duplicate check in onClick compares against these stored
                                // codes.
                                AppData.arrcoupouncode.add(code);
                                Snackbar.make(cartLayout, msg, Snackbar.LENGTH_LONG).show();
                            } else {
                                Snackbar.make(cartLayout, "You can't apply this coupon for this product", Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            Snackbar.make(cartLayout, msg, Snackbar.LENGTH_LONG).show();
                        }
                    }
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    //If value in double and wanna remove decimal number
    public static String doubleToStringTwoDecimals(double d) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###.00");
        d=(int) Math.round(d);
        return formatter.format(d);
    }

    /**
     * The intent only opens the dialer, but the CALL_PHONE permission is still checked first; when
     * it is missing the request is made and onRequestPermissionsResult dials once the user grants
     * it.
     */
    private void makecall(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (!checkPermission()) {
                requestPermission();
            } else {
                // Reached only if the ContextCompat check reports the permission granted while the
                // ActivityCompat check above did not; it retries the whole method.
                makecall(number);
            }
            return;
        }
        startActivity(intent);
    }

    /**
     * Only the first grant result is read, since the request asks for CALL_PHONE alone. A grant
     * dials the contact number straight away.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    boolean callPhone = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (callPhone) {
                        Snackbar.make(cartLayout, "Permission Granted, Now you can access call.", Snackbar.LENGTH_LONG).show();
                        makecall(mTvContactusnumber.getText().toString().trim());
                    } else {
                        Snackbar.make(cartLayout, "Permission Denied, You cannot access call.", Snackbar.LENGTH_LONG).show();
                        // On API 23 and above, when the system says a rationale should be shown, a
                        // dialog explains the denial and its OK button asks for the permission
                        // again with the same request code.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Reports whether CALL_PHONE is already granted, checked against the application context.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for CALL_PHONE; the answer arrives in onRequestPermissionsResult under
     * PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts AppsFlyer tracking on the application object each time the cart screen is
        // created.
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_cart);
        singleton = Singleton.getInstance();
        mUserId = singleton.getId();
        // The PRODUCTID extra is optional; when present it is passed on to CartActivityStep2 when
        // the user pays.
        Bundle b = getIntent().getExtras();
        if(b!=null)
            productid = b.getString("PRODUCTID");
        mLLCallUs = (LinearLayout) findViewById(R.id.llcallus);
        mTvContactusnumber = (TextView) findViewById(R.id.tvnumber);
        cartView = (View) findViewById(R.id.cartView);
        amountDetails = (View) findViewById(R.id.amountDetails);
        cartLayout = (LinearLayout) findViewById(R.id.llCart);
        mTvItemTotalVal = (TextView) findViewById(R.id.itemtotal);
        itemtotalshow = (TextView) findViewById(R.id.itemtotalshow);
        mTvcgstval = (TextView) findViewById(R.id.tvcgstval);
        mTvsgstval = (TextView) findViewById(R.id.tvsgstval);
        mTvGrandTotalVal = (TextView) findViewById(R.id.tvgrandtotalval);
        tvgrandtotalvalshow = (TextView) findViewById(R.id.tvgrandtotalvalshow);
        // These views are looked up inside the included cartView layout rather than the whole
        // activity layout.
        tvPay = (TextView) cartView.findViewById(R.id.tvPay);
        couponCodeInput = (EditText) cartView.findViewById(R.id.etCouponCode);
        tvCoupon = (TextView) cartView.findViewById(R.id.tvCoupon);
        cartList = (RecyclerView) cartView.findViewById(R.id.rvCart);
        mTvCartItemCount = (TextView) cartView.findViewById(R.id.tvitemcount);
        mTvGrandTotal = (TextView) cartView.findViewById(R.id.tvgrandtotal);
        mTvDiscountval = (TextView) cartView.findViewById(R.id.tvdiscountval);
        mTvSaveandContinue = (TextView) cartView.findViewById(R.id.saveandcontinue);
        tvgrandtotalshow = (TextView) cartView.findViewById(R.id.tvgrandtotalshow);
        // Clears the totals and the coupon list shared through AppData so that values and coupons
        // from an earlier cart visit do not carry into this one.
        mTvDiscountval.setText("0");
        AppData.sgstval = "";
        AppData.cgstval = "";
        AppData.discountval = "";
        AppData.itemtotalval = "";
        AppData.grandtotal = "";
        AppData.arrcoupouncode = new ArrayList<>();
        int cartitemcount = 0;
        // Counts the user's cart rows in the local database; the count label stays empty when it
        // is zero.
        cartitemcount = databaseHelper.cartitemcount(mUserId);
        if(cartitemcount > 0) {
            mTvCartItemCount.setText(cartitemcount+"");
        }
        // setting recycler view by linear layout manager and vertical scrolling
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        cartList.setLayoutManager(manager);
        cartList.setHasFixedSize(true);
        cartList.setNestedScrollingEnabled(false);
        // Starts the server request that fills the list and the totals; until it answers, the
        // totals stay empty and Pay reports an empty cart.
        sendcartdatatoserver();
        tvPay.setOnClickListener(this);
        mLLCallUs.setOnClickListener(this);
        tvCoupon.setOnClickListener(this);
        mTvSaveandContinue.setOnClickListener(this);
        return;
    }
    /**
     * Turns each local cart row into a JSON object with "pid" and "qnty", joins them in one JSON
     * array, and posts its text under the "products" key. An empty cart sends no request, so no
     * list or totals are shown.
     */
    private void sendcartdatatoserver() {
        ArrayList<CartListSetGet> allcartdatas = new ArrayList<>();
        allcartdatas = databaseHelper.getallcartdata(mUserId);
        if(allcartdatas.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < allcartdatas.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("pid", allcartdatas.get(i).getPro_id());
                    jsonObject.put("qnty", allcartdatas.get(i).getQuantity());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            allcartdata = jsonArray.toString();
            final HashMap<String, String> map = new HashMap<String, String>();
            map.put("products", allcartdata);
        usercartdata(map);
        }
            return;
    }
    /**
     * Reads the item total back from mTvGrandTotal and adds 1.5% SGST and 1.5% CGST, each rounded
     * to two decimals. Example: 999.99 gives 14.99985 for each, rounded to 15.0, so the bill is
     * 1029.99, shown as "1,030.00", and AppData.grandtotal becomes "1030.0".
     */
    private void sgstcgstvalueset() {
        double grandtotal = Double.parseDouble(mTvGrandTotal.getText().toString());
        double sgst = (1.5*grandtotal);
        sgst = sgst/100;
        double sgst1 = roundTwoDecimals(sgst);
        mTvsgstval.setText(sgst1+"");
        // The tax values are copied into AppData from the view text, so later screens get the same
        // strings that are shown here.
        AppData.sgstval = mTvsgstval.getText().toString().trim();
        double cgst = (1.5*grandtotal);
        cgst = cgst/100;
        double cgst1 = roundTwoDecimals(cgst);
        mTvcgstval.setText(cgst1+"");
        AppData.cgstval = mTvcgstval.getText().toString().trim();
        // total amount to bill
        double grandvaltotal = roundTwoDecimals(grandtotal+sgst1+cgst1);
        mTvGrandTotalVal.setText(grandvaltotal+"");
        tvgrandtotalvalshow.setText(doubleToStringTwoDecimals(grandvaltotal)+"");
        // The grand total is rounded to a whole number only for AppData; mTvGrandTotalVal keeps
        // the two-decimal value.
        grandvaltotal = (int) Math.round(grandvaltotal);
        AppData.grandtotal = grandvaltotal+"";
        return;
    }
    /**
     * Builds a two-button dialog; OK runs the given listener and Cancel only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Nothing to do, the dialog just closes
                    }
                })
                .create()
                .show();
    }
    /**
     * Opens the system settings page for this app's package; NEW_TASK starts that page in its own
     * task.
     */
    private void startInstalledAppDetailsActivity() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    /**
     * Posts the cart to the server and rebuilds the list from the "pro" array of the reply. Each
     * product's price times quantity is added through setgrandtotal before the adapter is set and
     * the taxes are computed, so sgstcgstvalueset always sees the full item total.
     */
    private void usercartdata(HashMap<String,String> map) {
        final String URL = PCChandraUrl.sPCChandrasenddatatoserver;
        PostDataParser parser = new PostDataParser(CartActivityStep1.this, URL, map , true, new PostDataParser.OnGetResponseListner() {
            public String userid;
            public String success;
            public String status_msg;
            public String priceval;
            public int totalprice = 0;

            @Override
            public void onGetResponse(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        // Fresh lists on each reply, so products from an earlier response are
                        // never shown again.
                        mArrProductImage = new ArrayList<>();
                        mArrProductlist = new ArrayList<>();
                        mArrCartProductlist = new ArrayList<>();
                        AppData.mArrOrderSummary = new ArrayList<>();
                        success = jsonObject.getString("status");
                        status_msg = jsonObject.getString("msg");
                        if (success.equals("1")) {
                            JSONArray product = jsonObject.getJSONArray("pro");
                            for(int i =0;i<product.length();i++) {
                               CartListSetGet editcartObject = new CartListSetGet();

                                JSONObject jsonObjectval = product.getJSONObject(i);
                                editcartObject.setPro_id(jsonObjectval.getString("pro_id"));
                                editcartObject.setPro_name(jsonObjectval.getString("pro_name"));
                                editcartObject.setPro_code(jsonObjectval.getString("pro_code"));
                                editcartObject.setQuantity(jsonObjectval.getString("qnty"));
                                editcartObject.setPrice(jsonObjectval.getString("price"));
                                editcartObject.setImages(jsonObjectval.getString("images"));
                                // Price and quantity arrive as strings and are parsed as doubles.
                                // Example: price "250.5" and qnty "2" add 501.0 to the item total.
                                double pricetmp = Double.parseDouble(jsonObjectval.getString("price"));
                                double qntytmp = Double.parseDouble(jsonObjectval.getString("qnty"));
                                double finaltotal = pricetmp * qntytmp;
                                setgrandtotal(finaltotal);
                                mArrProductlist.add(editcartObject);
                                // Each product gets its own attribute list, so products never
                                // share attribute entries.
                                mArrProductAttribute = new ArrayList<ProductAttributesSetGet>();
                                JSONArray atributearray = jsonObjectval.getJSONArray("attribute");
                                for(int j=0;j<atributearray.length();j++) {
                                    ProductAttributesSetGet attributesSetGet = new ProductAttributesSetGet();

                                    JSONObject jsonObjectatribute = atributearray.getJSONObject(j);
                                    attributesSetGet.setAttr_id(jsonObjectatribute.getString("attr_id"));
                                    attributesSetGet.setAttr_name(jsonObjectatribute.getString("attr_name"));
                                    attributesSetGet.setAttr_val(jsonObjectatribute.getString("attr_val"));
                                    mArrProductAttribute.add(attributesSetGet);
                                }
                                editcartObject.setAttributes(mArrProductAttribute);
                                mArrCartProductlist.add(editcartObject);
                                // AppData.mArrOrderSummary points at the same list the adapter
                                // receives, so later changes to one are seen by the other.
                                AppData.mArrOrderSummary = mArrCartProductlist;
                            }
                            CartAdapter adapter = new CartAdapter(CartActivityStep1.this, mArrCartProductlist);
                            cartList.setAdapter(adapter);
                            // Taxes are computed once, after every product has been added to the
                            // item total.
                            sgstcgstvalueset();
                        } else {
                            // A status other than "1" shows the server's message and leaves the
                            // list and totals empty.
                            Toast.makeText(CartActivityStep1.this,status_msg+"",Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return;
    }
    /**
     * Rounds to at most two decimals using DecimalFormat's default half-even mode and drops
     * trailing zeros. For example, 0.125 becomes 0.12. US symbols keep the text parseable whatever
     * the device locale.
     */
    double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }
    /**
     * Adds one product's line total, rounds the sum to two decimals, and writes both the plain
     * value and the formatted one to the item total and grand total views. sgstcgstvalueset later
     * parses the plain text in mTvGrandTotal, and AppData.itemtotalval keeps a copy of it.
     * Example: 501.0 then 120.255 gives 621.25 or 621.26, depending on how the double is stored.
     */
    public void setgrandtotal(double productTotalPrice) {
        grandtotal = grandtotal + productTotalPrice;
        grandtotal = roundTwoDecimals(grandtotal);
        mTvGrandTotal.setText(grandtotal+"");
        tvgrandtotalshow.setText(doubleToStringTwoDecimals(grandtotal)+"");
        mTvItemTotalVal.setText(grandtotal+"");
        itemtotalshow.setText(doubleToStringTwoDecimals(grandtotal)+"");
        AppData.itemtotalval = mTvItemTotalVal.getText().toString().trim();
    }
}
