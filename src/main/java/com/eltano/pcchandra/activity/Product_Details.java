/*
 * Shows one product fetched from the server and lets the user add it to a local cart or wishlist,
 * buy it, check delivery by pin code, ask to be told when it is back, share the app, or call for
 * help. onCreate binds the views and click listeners, reads wishlist and cart state from
 * DatabaseHelper keyed by product id and user id, then calls productdetails. The response callback
 * of productdetails rebuilds the lists, attribute rows, image and similar-product adapters, and
 * starts the testimonial auto-swipe through init. Every tap goes through onClick, which tells
 * views apart by comparing them with stored fields. A call runs makecall, then requestPermission,
 * then onRequestPermissionsResult, which retries makecall once the permission is granted.
 */
package com.eltano.pcchandra.activity;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.adapter.Product_DetailsAdapter;
import com.eltano.pcchandra.adapter.Similar_productAdapter;
import com.eltano.pcchandra.adapter.Testimonial_Adapter;
import com.eltano.pcchandra.app.AppData;
import com.eltano.pcchandra.model.ImageModel;
import com.eltano.pcchandra.model.ProductAttributesSetGet;
import com.eltano.pcchandra.model.ProductListSetGet;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.model.TestimonialSetGet;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.eltano.pcchandra.parser.GetDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;
import com.eltano.pcchandra.util.Util;
import com.viewpagerindicator.CirclePageIndicator;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Product_Details extends AppCompatActivity implements View.OnClickListener
{

    DiscreteScrollView productImageScroller;
    RecyclerView similarProductsList;
    /**
     * Passed to both permission requests and matched in onRequestPermissionsResult. Any int works
     * as long as both sides use the same one.
     */
    private static final int PERMISSION_REQUEST_CODE = 215;
    Similar_productAdapter similarProductAdapter;
    private ArrayList<ImageModel> imageModelArrayList;
    /**
     * productid starts as the PRODUCTID intent extra and is replaced by productdetails on every
     * non-null response. It is the key for all cart and wishlist rows and is passed on to the cart
     * screen.
     */
    private String productid,pro_id,pro_name,pro_code,price,mrp,purity,phoneNum,emailId;
    /**
     * mTvProductPrice holds the raw price string from the server, and notifyMe reads it back.
     * tvpriceshowval shows the same price formatted to two decimals.
     */
    private TextView mTvProductName,mTvProductPrice,mTvBuyNowDisable,mTvAddtocartDisable,mTvCheck,mTvStatus,mTvDate,mTvcontactnumber,mTvNotifyme,mTvCartCount,mTvWishlistCount,tvpriceshowval,tvmrp,tvDiscount;
    private EditText mEtQuantity,mEtPincode,mEtEmailaddress,mEtphonenumber;
    private LinearLayout mLLAttribute,mLLexpecteddate,llmrp,llDiscountPercent;
    /**
     * Each Active layout is paired with a Disable text view, and the click handlers show one of
     * each pair and hide the other.
     */
    private LinearLayout mLLBuyNowActive,mLLAddtoCartActive,mLLMain,mLLCart,mLLWishList,llSearch,mLLCallForAssistent,mLLCertifiedBy;

    private ImageView mIvfavoritefill,mIvfavoriteblank,mIvShare;
    private View myView,myLayout;
    private DrawerLayout menuDrawer;
    private String mUserId;
    /**
     * These four lists are recreated on every productdetails response, so data from an earlier
     * product never carries over.
     */
    private ArrayList<ProductListSetGet>mArrSimilerProduct;
    private ArrayList<ProductAttributesSetGet>mArrProductAttribute;
    private ArrayList<ImageModel>mArrProductImage;
    private ArrayList<TestimonialSetGet>mArrTestimonial;
    /**
     * Local store of cart and wishlist rows. Every query here passes mUserId, so counts and flags
     * are per user.
     */
    private DatabaseHelper databaseHelper=new DatabaseHelper(this);
    private Singleton singleton;
    private NestedScrollView nestedScrollView;

    /**
     * Returns true only when CALL_PHONE is granted. The check uses the application context rather
     * than the activity.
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
     * Formats with US grouping and exactly two decimals, with the default half-even rounding. For
     * example, 45000 becomes "45,000.00" and 2.125 becomes "2.12". Because the integer part is
     * optional in the pattern, 0.5 becomes ".50".
     */
    public static String doubleToStringTwoDecimals(double d) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###.00");
        return formatter.format(d);
    }

    /**
     * These three are static, so they are shared by every instance of this activity. currentPage
     * is the next page the timer will show, and NUM_PAGES is the size of the testimonial list.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    private static ViewPager mPager;
    /**
     * An instance field, unlike the pager state above, so each screen cancels only the timer it
     * started.
     */
    private Timer swipeTimer;
    /**
     * Binds the testimonial pager and its indicator to mArrTestimonial and starts the auto-swipe.
     * It must run after that list is filled, and productdetails calls it only when the list is not
     * empty.
     */
    private void init()
    {
        mPager = (ViewPager) findViewById(R.id.testimonialpager);
        mPager.setAdapter(new Testimonial_Adapter(Product_Details.this, mArrTestimonial));
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(mPager);
        final float density = getResources().getDisplayMetrics().density;
        // The radius is 5 dp converted to pixels. At a density of 2.0 it is 10 px.
        indicator.setRadius(5 * density);
        NUM_PAGES = mArrTestimonial.size();
        // Auto start of viewpager
        final Handler handler = new Handler();
        // currentPage++ passes the current index and then advances it. When it reaches NUM_PAGES
        // it is reset to 0 before use, so with 3 testimonials the index passed is always 0, 1 or
        // 2.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        // The Timer runs on a background thread, so each tick is posted through the Handler. The
        // Handler is bound to the looper of the thread that ran init(), which is where
        // setCurrentItem then runs. The first tick comes after 5 seconds, then one every 5
        // seconds. The previous product's timer stops first, and onDestroy stops the last one.
        if (swipeTimer != null) swipeTimer.cancel();
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 5000, 5000);

        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Stores the page that was selected, whether by a swipe or by the timer, so the
                // next tick starts from there.
                currentPage = position;

            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });

    }
    /**
     * Filled from static instance fields of the two other screens. Either can be null, which
     * onBackPressed checks before using it.
     */
    HomeActivity homeActivity;
    Product_Listing productListing;

    /**
     * Copies of the database counts. They set the header badges and decide whether the cart and
     * wishlist icons open their screens.
     */
    private int cartitemcount=0,wishlistitemcount=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Starts tracking in the AppsFlyer library using the application object, before the layout
        // is set.
        AppsFlyerLib.getInstance().startTracking((Application) this.getApplicationContext());
        setContentView(R.layout.activity_product__details);

        // Without extras productid stays null, and that null is passed to the database and the
        // request below.
        Bundle getIntentData = getIntent().getExtras();
        if (getIntentData != null) {
            productid = getIntentData.getString("PRODUCTID");
        }
        singleton = Singleton.getInstance();
        nestedScrollView = (NestedScrollView) findViewById(R.id.nsmain);
        homeActivity=HomeActivity.instance;
        productListing=Product_Listing.instance;
        mEtQuantity=(EditText)findViewById(R.id.etquantity);
        tvpriceshowval=(TextView)findViewById(R.id.tvpriceshowval);
        mTvStatus=(TextView)findViewById(R.id.tvstatus);
        mLLexpecteddate=(LinearLayout)findViewById(R.id.llexpecteddate);
        mTvDate=(TextView)findViewById(R.id.tvdate) ;
        productImageScroller = findViewById(R.id.scrollItem);
        similarProductsList = findViewById(R.id.rvsimilar_product);
        mTvProductName=(TextView)findViewById(R.id.tvproductname);
        mTvProductPrice=(TextView)findViewById(R.id.tvprice);
        mLLAttribute=(LinearLayout)findViewById(R.id.llattribute);
        mTvBuyNowDisable=(TextView)findViewById(R.id.tvbuynowdisable);
        mTvAddtocartDisable=(TextView)findViewById(R.id.tvaddtocartdisable);
        mLLBuyNowActive=(LinearLayout)findViewById(R.id.llbuynowactive);
        mLLAddtoCartActive=(LinearLayout)findViewById(R.id.lladdtocartactive) ;
        mTvCheck=(TextView)findViewById(R.id.tvcheck);
        mEtPincode=(EditText)findViewById(R.id.etpincode) ;
        mLLMain=(LinearLayout)findViewById(R.id.llmain);
        mEtEmailaddress=(EditText)findViewById(R.id.etemailaddress);
        mEtphonenumber=(EditText)findViewById(R.id.etphonenumber);
        mTvNotifyme=(TextView)findViewById(R.id.tvnotifyme);
        mIvfavoritefill=(ImageView)findViewById(R.id.ivfavoritefill);
        mIvfavoriteblank=(ImageView)findViewById(R.id.ivfavoriteblank);
        myLayout = (View) findViewById(R.id.headerMenu);
        // The menu, cart, wishlist and search views live in the included header layout, so they
        // are looked up inside myLayout.
        myView = myLayout.findViewById(R.id.menuHome);
        menuDrawer = (DrawerLayout) findViewById(R.id.menuDrawer);
        mLLCart = (LinearLayout) myLayout.findViewById(R.id.llcart) ;
        mTvCartCount = (TextView) myLayout.findViewById(R.id.tvcartcount);
        mTvWishlistCount = (TextView) myLayout.findViewById(R.id.tvtotalwishlistcount);
        mLLWishList = (LinearLayout) myLayout.findViewById(R.id.llwishlist);
        llSearch = (LinearLayout) myLayout.findViewById(R.id.llSearch);
        mIvShare = (ImageView) findViewById(R.id.ivShare);
        mLLCallForAssistent = (LinearLayout) findViewById(R.id.llcallforassistent);
        mTvcontactnumber = (TextView) findViewById(R.id.tvcontactnumber);
        llmrp=(LinearLayout)findViewById(R.id.llmrp);
        tvmrp=(TextView)findViewById(R.id.tvmrp);
        tvDiscount=(TextView)findViewById(R.id.tvDiscount);
        llDiscountPercent=(LinearLayout)findViewById(R.id.llDiscountPercent);
        mLLCertifiedBy=(LinearLayout)findViewById(R.id.llcertifiedby);

        // All of these share the onClick method of this class.
        mTvAddtocartDisable.setOnClickListener(this);
        mTvBuyNowDisable.setOnClickListener(this);
        mTvCheck.setOnClickListener(this);
        mTvNotifyme.setOnClickListener(this);
        mIvfavoritefill.setOnClickListener(this);
        mIvfavoriteblank.setOnClickListener(this);
        myView.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mLLCart.setOnClickListener(this);
        mLLWishList.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        mTvNotifyme.setOnClickListener(this);
        mLLCallForAssistent.setOnClickListener(this);

        // The signed-in user id from Singleton is the second key of every database call.
        mUserId=singleton.getId();
        // Image carousel: quick transition, items away from the centre shrink to 70%
        productImageScroller.setItemTransitionTimeMillis(100);
        productImageScroller.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1f)
                .setMinScale(0.7f)
                .build());

        // A horizontal list of fixed size for similar products. Its adapter is set only once
        // productdetails has items for it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        similarProductsList.setLayoutManager(layoutManager);
        similarProductsList.setHasFixedSize(true);

        imageModelArrayList = new ArrayList<>();
        // Exactly one heart icon is visible: the filled one if this product is in the user's
        // wishlist, otherwise the blank one.
        boolean getwishlistval=databaseHelper.getwishlistval(productid,mUserId);

        if (getwishlistval == false)
        {
            mIvfavoriteblank.setVisibility(View.VISIBLE);
            mIvfavoritefill.setVisibility(View.GONE);
        }
        else if (getwishlistval == true)
        {
            mIvfavoriteblank.setVisibility(View.GONE);
            mIvfavoritefill.setVisibility(View.VISIBLE);
        }

        cartitemcount=databaseHelper.cartitemcount(mUserId);

        // The badge is shown only for a positive count. At zero it is hidden instead of showing
        // "0".
        if (cartitemcount >0)
        {
            mTvCartCount.setText(""+cartitemcount);
            mTvCartCount.setVisibility(View.VISIBLE);
        }
        else
        {
            mTvCartCount.setVisibility(View.GONE);
        }
        wishlistitemcount=databaseHelper.wishlistitemcount(mUserId);
        if (wishlistitemcount >0)
        {
            mTvWishlistCount.setText(""+wishlistitemcount);
            mTvWishlistCount.setVisibility(View.VISIBLE);
        }
        else
        {
            mTvWishlistCount.setVisibility(View.GONE);
        }
        // Control "0" makes resetForNewProduct do nothing on this first load, so the counts and
        // icons just set stay as they are.
        productdetails(productid,"0");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only the call permission request is handled. An empty grantResults array, as after an
        // interrupted request, does nothing.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:

                if (grantResults.length > 0) {

                    boolean callAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    // On grant, the call is retried with the number currently shown on screen.
                    if (callAccepted){
                        Snackbar.make(mLLMain,"Permission Granted, Now you can access call.",Snackbar.LENGTH_LONG).show();
                        makecall(mTvcontactnumber.getText().toString().trim());
                    }else {
                        if (!callAccepted){
                            Snackbar.make(mLLMain,"Permission Denied, You cannot access call.",Snackbar.LENGTH_LONG).show();
                        }
                        // On API 23 and above, if the system asks for a rationale, a dialog
                        // explains the denial and its OK button asks again. Without a rationale
                        // the denial only shows the Snackbar.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                                showMessageOKCancel(getResources().getString(R.string.phonecalldeniedmessage),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions(new String[] {Manifest.permission.CALL_PHONE},
                                                            PERMISSION_REQUEST_CODE);
                                                }
                                            }
                                        });
                                return;
                            }

                        }
                    }
                }


                break;
        }
    }

    /**
     * Builds an ACTION_DIAL intent for a tel: URI. It starts only when CALL_PHONE is already
     * granted. Otherwise it asks for the permission and returns, and onRequestPermissionsResult
     * calls it again after a grant.
     */
    private void makecall(String phonenum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts(
                "tel", phonenum, null));

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
        {
            if(checkPermission()){
                makecall(phonenum);
            }else{
                requestPermission();

            }
            return;
        }
        startActivity(intent);
    }
    private void requestPermission(){
        ActivityCompat.requestPermissions(Product_Details.this,
                new String[]{Manifest.permission.CALL_PHONE},
                PERMISSION_REQUEST_CODE);

    }
    /**
     * Cancel only dismisses the dialog, while OK runs the listener passed in.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener)
    {
        new AlertDialog.Builder(Product_Details.this)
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
     * Opens the system settings page for this app's package. FLAG_ACTIVITY_NEW_TASK starts it in
     * its own task.
     */
    private void startInstalledAppDetailsActivity() {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setData(Uri.parse("package:" + getPackageName()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
    @Override
    public void onClick(View v) {
        // intent is reused by the branches that navigate, and stays null in the others.
        Intent intent = null;
        if (v == mTvAddtocartDisable)
        {
            String quant=mEtQuantity.getText().toString().trim();

            // The && short-circuits, so an empty field is never parsed. parseInt throws
            // NumberFormatException for text it cannot read as an int, for example a number above
            // 2147483647.
            if (!quant.equals("") && Integer.parseInt(quant) > 0)
            {
                // The tapped add-to-cart text is swapped for the add-to-cart layout, and the
                // buy-now pair goes back to its text view.
                mTvBuyNowDisable.setVisibility(View.VISIBLE);
                mLLBuyNowActive.setVisibility(View.GONE);
                mTvAddtocartDisable.setVisibility(View.GONE);
                mLLAddtoCartActive.setVisibility(View.VISIBLE);

                // A product already in this user's cart is not inserted again, and the new
                // quantity is not stored.
                if (databaseHelper.checkIfRecordExist(productid,mUserId)){
                    Toast.makeText(getBaseContext(),"product already exist to cart",Toast.LENGTH_SHORT).show();

                }else{

                    databaseHelper.insertcartData(productid,quant,mUserId);
                    // The count is read again from the database after the insert, so the badge
                    // matches what is stored.
                    cartitemcount=databaseHelper.cartitemcount(mUserId);
                    if (cartitemcount >0)
                    {
                        mTvCartCount.setText(""+cartitemcount);
                        mTvCartCount.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        mTvCartCount.setVisibility(View.GONE);
                    }
                }

            }
            else
            {
                Snackbar.make(mLLMain,"Please enter valid quantity .",Snackbar.LENGTH_LONG).show();
            }
        }
        else if (v == mTvBuyNowDisable)
        {
            String quant=mEtQuantity.getText().toString().trim();
            // It uses the same quantity rule as add to cart. An existing cart row is kept
            // unchanged, otherwise one is inserted with this quantity. Both paths open the first
            // cart step with PRODUCTID.
            if (!quant.equals("") && Integer.parseInt(quant) > 0)
            {
                mTvBuyNowDisable.setVisibility(View.GONE);
                mLLBuyNowActive.setVisibility(View.VISIBLE);
                mTvAddtocartDisable.setVisibility(View.VISIBLE);
                mLLAddtoCartActive.setVisibility(View.GONE);
                if (databaseHelper.checkIfRecordExist(productid,mUserId))
                {
                    intent = new Intent(Product_Details.this, CartActivityStep1.class);

                }
                else {

                    databaseHelper.insertcartData(productid,quant,mUserId);
                    intent = new Intent(Product_Details.this, CartActivityStep1.class);

                }
                intent.putExtra("PRODUCTID",productid);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            else
            {
                Snackbar.make(mLLMain,"Please enter quantity .",Snackbar.LENGTH_LONG).show();
            }
        }
        else if (v == mTvCheck)
        {
            String pincode=mEtPincode.getText().toString().trim();
            if (pincode.equals("")){
                Snackbar.make(mLLMain,"Please enter pin code",Snackbar.LENGTH_LONG).show();


            }else if (pincode.length()>4 && pincode.length()<7){
                pincheck(pincode);

            }else {
                Snackbar.make(mLLMain,"Please enter valid pin code",Snackbar.LENGTH_LONG).show();
            }


        }else if (v == mTvNotifyme)
        {
            // The checks run in order: email empty, email format, phone empty, phone format. The
            // first one that fails shows its message and stops. Only input that passes all four is
            // sent.
            emailId=mEtEmailaddress.getText().toString();
            phoneNum=mEtphonenumber.getText().toString();
            if (emailId.equals("")){
                Snackbar.make(mLLMain,"Please enter your email .",Snackbar.LENGTH_LONG).show();
            }else if (!Util.isValidEmail(emailId)){
                Snackbar.make(mLLMain,"Please enter valid email address.",Snackbar.LENGTH_LONG).show();
            }else if (phoneNum.equals("")){
                Snackbar.make(mLLMain,"Please enter your phone no .",Snackbar.LENGTH_LONG).show();
            }else if (!Util.isValidPhoneNumber(phoneNum)){
                Snackbar.make(mLLMain,"Please enter valid phone no.",Snackbar.LENGTH_LONG).show();
            }else {
                notifyMe(productid);
            }

        }
        else if (v == mIvfavoriteblank)
        {
            // Adds a wishlist row, switches to the filled heart and recounts the badge from the
            // database.
            databaseHelper.insertData(productid,mUserId);
            mIvfavoritefill.setVisibility(View.VISIBLE);
            mIvfavoriteblank.setVisibility(View.GONE);
            wishlistitemcount=databaseHelper.wishlistitemcount(mUserId);
            if (wishlistitemcount >0)
            {
                mTvWishlistCount.setText(""+wishlistitemcount);
                mTvWishlistCount.setVisibility(View.VISIBLE);
            }
            else
            {
                mTvWishlistCount.setVisibility(View.GONE);
            }

        }
        else if (v == mIvfavoritefill)
        {
            // Removes this product from the user's wishlist, switches back to the blank heart and
            // recounts.
            databaseHelper.deletewishlist(productid,mUserId);
            mIvfavoritefill.setVisibility(View.GONE);
            mIvfavoriteblank.setVisibility(View.VISIBLE);
            wishlistitemcount=databaseHelper.wishlistitemcount(mUserId);
            if (wishlistitemcount >0)
            {
                mTvWishlistCount.setText(""+wishlistitemcount);
                mTvWishlistCount.setVisibility(View.VISIBLE);
            }
            else
            {
                mTvWishlistCount.setVisibility(View.GONE);
            }

        }
        else if (v==myView)
        {
            menuDrawer.openDrawer(Gravity.LEFT);
        }
        else if (v==mIvShare)
        {
            // Shares a fixed plain-text message. Nothing about the current product is included.
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT,"Hey check out P.C.Chandra app at: https://play.google.com/store/apps/details?id=com.eltano.pcchandra");
            sharingIntent.setType("text/plain");
            startActivity(sharingIntent);
        }
        else if (v == mLLCart)
        {
            // cartitemcount is the last value read from the database in onCreate, after adding to
            // cart, or in resetForNewProduct. Items added through Buy now are not counted until one of
            // those runs.
            if (cartitemcount>0){
                intent = new Intent(Product_Details.this, CartActivityStep1.class);
                intent.putExtra("PRODUCTID",productid);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
            else
                {
                Snackbar.make(mLLMain,"you have no items in your shopping cart .",Snackbar.LENGTH_LONG).show();
            }
        }
        else if (v==mLLWishList)
        {
            // Uses the cached wishlistitemcount, which every wishlist change on this screen
            // updates.
            if (wishlistitemcount > 0){
                intent = new Intent(this, WishlistActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            else {
                Snackbar.make(mLLMain,"you have no items in your wishlist .",Snackbar.LENGTH_LONG).show();

            }


        }else if (v==llSearch)
    {
        intent = new Intent(Product_Details.this, SearchViewActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }else if (v==mLLCallForAssistent){
            // It uses the number currently shown in the contact text view.
            makecall(mTvcontactnumber.getText().toString().trim());
        }

    }
    @Override
    protected void onDestroy() {
        // Stops the testimonial timer so no more swipes are posted after the screen is gone.
        if (swipeTimer != null) swipeTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (homeActivity!=null){
            homeActivity.setcartwishlistval();
        }
        if (productListing!=null){
            productListing.setproductlistingcartwishlistval();
        }
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public void pincheck(String pin)
    {
        // Sends the pin as a query parameter. mTvCheck is handed to GetDataParser along with the
        // request.
        new GetDataParser(this, PCChandraUrl.sPCChandraCheckPin + "pin=" + pin, true, mTvCheck,new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        String status = jsonObject.getString("status");
                        // The msg value is discarded, but getString still throws if the key is
                        // missing. Such a response ends up in the catch before anything is shown.
                        jsonObject.getString("msg");
                        String pinstatus = jsonObject.getString("pin_status");
                        // With status "1" and pin_status "Available", the status shows in green
                        // along with the expected date. Status "1" with any other pin_status
                        // leaves the views unchanged. Any other status shows pin_status in red and
                        // hides the date row.
                        if (status.equals("1")) {
                            // expected_date is needed only when status is "1".
                            String expn_date = jsonObject.getString("expected_date");

                            if (pinstatus.equals("Available")) {
                                mTvStatus.setTextColor(Color.parseColor("#339734"));
                                mTvStatus.setVisibility(View.VISIBLE);
                                mTvStatus.setText(pinstatus);
                                mLLexpecteddate.setVisibility(View.VISIBLE);
                                mTvDate.setText(" "+expn_date);
                            }
                        }
                        else {

                            mTvStatus.setVisibility(View.VISIBLE);
                            mTvStatus.setText(pinstatus);
                            mTvStatus.setTextColor(Color.parseColor("#c81a1b"));
                            mLLexpecteddate.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Does anything only for control "1". It re-reads both counts, puts both button pairs back to
     * their default states, shows the blank heart and scrolls to the top, ready for a different
     * product.
     */
    public void resetForNewProduct(String cartvalcontrol){
        if (cartvalcontrol.equals("1")){
            cartitemcount=databaseHelper.cartitemcount(mUserId);
            if (cartitemcount >0)
            {
                mTvCartCount.setText(""+cartitemcount);
                mTvCartCount.setVisibility(View.VISIBLE);
            }
            else
            {
                mTvCartCount.setVisibility(View.GONE);
            }
            wishlistitemcount=databaseHelper.wishlistitemcount(mUserId);

            if (wishlistitemcount >0)
            {
                mTvWishlistCount.setText(""+wishlistitemcount);
                mTvWishlistCount.setVisibility(View.VISIBLE);
            }
            else
            {
                mTvWishlistCount.setVisibility(View.GONE);
            }
            mTvBuyNowDisable.setVisibility(View.GONE);
            mLLBuyNowActive.setVisibility(View.VISIBLE);
            mTvAddtocartDisable.setVisibility(View.VISIBLE);
            mLLAddtoCartActive.setVisibility(View.GONE);
            mIvfavoriteblank.setVisibility(View.VISIBLE);
            mIvfavoritefill.setVisibility(View.GONE);
            nestedScrollView.scrollTo(0, 0);

        }

    }
    /**
     * Requests the product by id. For any non-null response it first runs resetForNewProduct and
     * adopts pro as productid, even when the status is not "1". Any missing key or bad number
     * throws into the catch, leaving the views as far as they had been updated.
     */
    public void productdetails(String pro,String cartvalcontrol)
    {
        new GetDataParser(this, PCChandraUrl.sPCChandraProductDetails + "pro_id=" + pro, true, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject jsonObject) {
                if (jsonObject != null) {
                    resetForNewProduct(cartvalcontrol);
                    productid=pro;
                    try {
                        String status = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");

                        mArrProductImage=new ArrayList<>();
                        mArrProductAttribute=new ArrayList<>();
                        mArrSimilerProduct=new ArrayList<>();
                        mArrTestimonial=new ArrayList<>();
                        // Removes the previous product's attribute rows before new ones are added.
                        mLLAttribute.removeAllViews();
                        // AppData.arrproductimage is then set to this screen's image list itself,
                        // so code that reads AppData sees this product's images. When there are no
                        // images it stays a new empty list.
                        AppData.arrproductimage = new ArrayList<>();
                        if (status.equals("1")){

                            // Only the first element of products is read.
                            JSONObject productObject = jsonObject.getJSONArray("products").getJSONObject(0);

                                    pro_id = productObject.getString("pro_id");
                                    pro_name = productObject.getString("pro_name");
                                    pro_code = productObject.getString("pro_code");
                                    price = productObject.getString("price");
                                    mrp = productObject.getString("mrp");
                                    purity = productObject.getString("purity");
                                    String discountPercent=productObject.getString("discount_percent");
                                    // The discount is cut at the decimal point, not rounded. For
                                    // example, "12.75" is shown as "12%", and "12" as it is.
                                    if(discountPercent.contains(".")){
                                        String[] last=discountPercent.split("\\.");
                                        String dpercent=last[0];
                                        tvDiscount.setText(dpercent+"%");
                                    }else{
                                        tvDiscount.setText(discountPercent+"%");
                                    }
                                    // The badge is hidden only when the raw string is exactly "0".
                                    if(!discountPercent.equals("0")){
                                        llDiscountPercent.setVisibility(View.VISIBLE);
                                    }else{
                                        llDiscountPercent.setVisibility(View.GONE);
                                    }

                                    JSONArray pro_image_array = productObject.getJSONArray("images");
                                    for (int j = 0; j < pro_image_array.length(); j++) {
                                        ImageModel model = new ImageModel();
                                        JSONObject image = pro_image_array.getJSONObject(j);
                                        model.setImagepath(image.getString("img"));
                                        mArrProductImage.add(model);
                                        AppData.arrproductimage=mArrProductImage;
                                    }

                                    JSONArray product_attr_array = productObject.getJSONArray("attributes");
                                    for (int k = 0; k < product_attr_array.length(); k++) {
                                        // Each attribute becomes an inflated name/value row
                                        // appended to mLLAttribute in server order. The same
                                        // values are also kept in mArrProductAttribute.
                                        LayoutInflater inflater = getLayoutInflater();
                                        View view = inflater.inflate(R.layout.product_attribute_row, null);
                                        TextView tvattrname = view.findViewById(R.id.attributename);
                                        TextView tvattrival = view.findViewById(R.id.attributeval);

                                        ProductAttributesSetGet attributes = new ProductAttributesSetGet();
                                        JSONObject product_attributes = product_attr_array.getJSONObject(k);
                                        attributes.setAttr_id(product_attributes.getString("attr_id"));
                                        attributes.setAttr_name(product_attributes.getString("attr_name"));
                                        attributes.setAttr_val(product_attributes.getString("attr_val"));
                                        mArrProductAttribute.add(attributes);
                                        tvattrname.setText(product_attributes.getString("attr_name"));
                                        tvattrival.setText(product_attributes.getString("attr_val"));
                                        mLLAttribute.addView(view);
                                    }

                                    JSONArray similer_product_array = productObject.getJSONArray("similar_products");
                                    for (int l = 0; l < similer_product_array.length(); l++) {
                                        ProductListSetGet listdetails = new ProductListSetGet();
                                        JSONObject similer_product = similer_product_array.getJSONObject(l);
                                        listdetails.setPro_id(similer_product.getString("pro_id"));
                                        listdetails.setPro_name(similer_product.getString("pro_name"));
                                        listdetails.setPro_code(similer_product.getString("pro_code"));
                                        listdetails.setImages(similer_product.getString("image"));
                                        listdetails.setPrice(similer_product.getString("price"));
                                        listdetails.setMrp(similer_product.getString("mrp"));
                                        listdetails.setDiscountPercent(similer_product.getString("discount_percent"));
                                        mArrSimilerProduct.add(listdetails);
                                    }



                                    // Each testimonial needs name, comment, img and star. A
                                    // missing key stops all processing after this point.
                                    JSONArray testimonialArray=productObject.getJSONArray("testimonials");
                                    for (int i=0;i<testimonialArray.length();i++){
                                        JSONObject testimonialObject=testimonialArray.getJSONObject(i);
                                        TestimonialSetGet testimonial=new TestimonialSetGet();

                                       testimonial.setName(testimonialObject.getString("name") );
                                       testimonial.setComment(testimonialObject.getString("comment"));
                                       testimonial.setImg(testimonialObject.getString("img"));
                                       testimonial.setStar(testimonialObject.getString("star"));
                                       mArrTestimonial.add(testimonial) ;
                                    }

                            mTvProductName.setText(pro_name);
                                    mTvProductPrice.setText(price);
                                    tvmrp.setText(getResources().getString(R.string.Rs)+" "+mrp);

                            // The certification block is hidden for purity "24K Gold Coin" or
                            // "10K", ignoring case, and shown for every other value.
                            if(purity.equalsIgnoreCase("24K Gold Coin")||purity.equalsIgnoreCase("10K")){
                                mLLCertifiedBy.setVisibility(View.GONE);
                            }else{
                                mLLCertifiedBy.setVisibility(View.VISIBLE);
                            }

                            // The strike-through flag is ORed into the existing flags so that
                            // other paint flags are kept.
                            tvmrp.setPaintFlags(tvmrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                    // mrp and price are compared as strings, so they must match
                                    // character for character for the MRP row to be hidden.
                                    if(mrp.equals(price)){
                                        llmrp.setVisibility(View.GONE);
                                    }else{
                                        llmrp.setVisibility(View.VISIBLE);
                                    }

                             // The price string is parsed as a double. For example, "45000" shows
                             // as "45,000.00". A price that is not a number throws
                             // NumberFormatException into the catch.
                             tvpriceshowval.setText(doubleToStringTwoDecimals(Double.parseDouble(price)));

                                    // When a list is empty, no new adapter is set, and the one set
                                    // earlier stays in place.
                                    if (mArrProductImage.size() > 0) {
                                        Product_DetailsAdapter product_detailsAdapter = new Product_DetailsAdapter(Product_Details.this, mArrProductImage);
                                        productImageScroller.setAdapter(product_detailsAdapter);

                                    }
                                    if (mArrSimilerProduct.size() > 0) {
                                        similarProductAdapter = new Similar_productAdapter(Product_Details.this, mArrSimilerProduct);
                                        similarProductsList.setAdapter(similarProductAdapter);

                                    }


                            // Builds imageModelArrayList from the testimonial images, then starts
                            // the pager. init cancels any timer this screen started before.
                            if (mArrTestimonial.size() > 0) {
                                imageModelArrayList = populateList();
                                init();
                            }

                        }
                        else {
                            // Any other status shows the server message. The reset and the
                            // productid change above have already taken effect.
                            Snackbar.make(mLLMain, msg, Snackbar.LENGTH_LONG).show();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Returns one ImageModel per testimonial, holding its img path, in the same order as
     * mArrTestimonial.
     */
    private ArrayList<ImageModel> populateList(){

        ArrayList<ImageModel> list = new ArrayList<>();

        for(int i = 0; i < mArrTestimonial.size(); i++){
            ImageModel imageModel = new ImageModel();
            imageModel.setImagepath(mArrTestimonial.get(i).getImg());
            list.add(imageModel);
        }

        return list;
    }

    private void notifyMe(String proId)
    {

        // The email is URI-encoded, while the phone number, product id and displayed price are
        // appended as they are. The price comes from mTvProductPrice, which holds the raw server
        // price string.
        new GetDataParser(this, PCChandraUrl.sNotifyMe + "email=" + Uri.encode(emailId) + "&mobile=" + phoneNum + "&pro_id=" + proId + "&price=" + mTvProductPrice.getText().toString().trim(), true, mTvNotifyme, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        String status = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");
                        // Status "1" shows a fixed success message, and any other status shows the
                        // server's msg. Only JSONException is caught here.
                        if (status.equals("1")){
                            Snackbar.make(mLLMain,"You have successfully applied",Snackbar.LENGTH_LONG).show();
                        }else {
                            Snackbar.make(mLLMain,""+msg,Snackbar.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
