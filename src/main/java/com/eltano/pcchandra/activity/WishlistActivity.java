/*
 * Shows the current user's wishlist. In onCreate it reads the cart count and the wishlist rows
 * from the local database for the singleton's user id, posts the wishlist product ids to the
 * server, and fills the RecyclerView from the reply. sendwishlistdatatoserver builds the JSON
 * payload and hands it to userwishlistdata. That method's callback turns the "pro" array into
 * CartListSetGet objects with their attributes, installs a MyWishlist_Adapter, and shares the list
 * through AppData.mArrOrderSummary. Views and the layout manager must be bound before the request
 * starts, because the callback writes into rvWishlist.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.adapter.MyWishlist_Adapter;
import com.eltano.pcchandra.app.AppData;
import com.eltano.pcchandra.model.CartListSetGet;
import com.eltano.pcchandra.model.ImageModel;
import com.eltano.pcchandra.model.ProductAttributesSetGet;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.eltano.pcchandra.parser.PostDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WishlistActivity extends AppCompatActivity implements View.OnClickListener{

    private RecyclerView rvWishlist;
    private LinearLayout menuWishlist,mLLCart,mLLsearch,mLLWishlist;
    private DrawerLayout wishlistDrawer;
    private Singleton singleton;
    private TextView mTvCartCount;
    /**
     * Read only in onCreate from the local cart table. onClick uses it to choose between a
     * snackbar and opening the cart, so its value is the one from when this screen was created.
     */
    private int cartitemcount = 0;

    private ArrayList<CartListSetGet> mARrProductlist; //Store the product details in cart with quantity
    private ArrayList<CartListSetGet> mArrCartProductlist; //Store the product details in cart with quantity
    private ArrayList<ImageModel> mArrProductImage;
    /**
     * Reassigned for each product in the reply. Each product keeps a reference to its own
     * attribute list through setAttributes.
     */
    private ArrayList<ProductAttributesSetGet> mArrProductAttribute;
    /**
     * Holds the JSON text of the last payload built, for example
     * [{"pid":"12","qnty":"1"},{"pid":"40","qnty":"1"}] for two wishlist rows.
     */
    private String allwishlistdata;

    /**
     * Built when the field is initialised, with this activity as its context. It serves both the
     * cart count and the wishlist rows of the current user.
     */
    private DatabaseHelper databaseHelper = new DatabaseHelper(WishlistActivity.this);

    /**
     * Reads the current user's wishlist rows from the local database and turns each one into a
     * {pid, qnty} object, with qnty always "1". The request is posted only when there is at least
     * one row, so an empty wishlist sends nothing and the list stays blank.
     */
    private void sendwishlistdatatoserver(){
        ArrayList<CartListSetGet> arrwishlistval = new ArrayList<>();
        arrwishlistval = databaseHelper.getallwishlistval(singleton.getId());
        if(arrwishlistval.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < arrwishlistval.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                // A JSONException on one item drops only that item, because jsonArray.put is
                // skipped, and the loop goes on to the next row.
                try {
                    jsonObject.put("pid", arrwishlistval.get(i).getPro_id());
                    jsonObject.put("qnty", "1");
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            allwishlistdata = jsonArray.toString();

            HashMap<String, String> datatosend = new HashMap<>();


            // The server receives the whole array as one string under the key "products", not as
            // separate form fields.
            datatosend.put("products", allwishlistdata);

            userwishlistdata(datatosend);
        }


    }

    /**
     * Posts the payload and rebuilds the shown list from the reply; each product's fields and its
     * "attribute" array are copied into model objects before the adapter is set.
     */
    private void userwishlistdata(HashMap<String,String> datatosend){
        new PostDataParser(WishlistActivity.this, PCChandraUrl.sPCChandrasenddatatoserver, datatosend, true, new PostDataParser.OnGetResponseListner() {

            public String success, status_msg,userid,priceval;
            public int totalprice = 0;
            @Override
            public void onGetResponse(JSONObject responceObj) {
                // A null reply leaves the earlier adapter and lists as they were.
                if( responceObj != null )
                {
                    try
                    {
                        // The lists and AppData.mArrOrderSummary are reset before the status is
                        // checked. A reply whose status is not "1" therefore still empties them,
                        // while any adapter already set keeps showing its old list.
                        mArrProductImage = new ArrayList<>();
                        mARrProductlist = new ArrayList<>();
                        mArrCartProductlist = new ArrayList<>();
                        AppData.mArrOrderSummary = new ArrayList<>();
                        // A missing "status" or "msg" key throws JSONException, which ends parsing
                        // with no new adapter set.
                        success = responceObj.getString("status");
                        status_msg = responceObj.getString("msg");
                        if( success.equals("1") )
                        {
                                // Each element of "pro" must carry every key read below plus an
                                // "attribute" array. One missing key aborts the whole list, not
                                // just that product.
                                JSONArray jarrproductlist = responceObj.getJSONArray("pro");
                                for (int i = 0; i < jarrproductlist.length(); i++)
                                {
                                    CartListSetGet objproductlist = new CartListSetGet();
                                    JSONObject jobjproductlist = jarrproductlist.getJSONObject(i);
                                    objproductlist.setPro_id(jobjproductlist.getString("pro_id"));
                                    objproductlist.setPro_name(jobjproductlist.getString("pro_name"));
                                    objproductlist.setPro_code(jobjproductlist.getString("pro_code"));
                                    objproductlist.setQuantity(jobjproductlist.getString("qnty"));
                                    objproductlist.setPrice(jobjproductlist.getString("price"));
                                    objproductlist.setImages(jobjproductlist.getString("images"));
                                    objproductlist.setCat_id(jobjproductlist.getString("cat_id"));
                                    objproductlist.setCategory(jobjproductlist.getString("category"));


                                    double priceval = 0;
                                    priceval = Double.parseDouble(jobjproductlist.getString("price")) *
                                            Double.parseDouble(jobjproductlist.getString("qnty"));
                                    mARrProductlist.add(objproductlist);

                                    mArrProductAttribute = new ArrayList<>();
                                    JSONArray jarrattributelist = jobjproductlist.getJSONArray("attribute");
                                    for(int a = 0;a < jarrattributelist.length();a++)
                                    {
                                        ProductAttributesSetGet objproductattrlist = new ProductAttributesSetGet();
                                        JSONObject jobjattributelist = jarrattributelist.getJSONObject(a);
                                        objproductattrlist.setAttr_id(jobjattributelist.getString("attr_id"));
                                        objproductattrlist.setAttr_name(jobjattributelist.getString("attr_name"));
                                        objproductattrlist.setAttr_val(jobjattributelist.getString("attr_val"));

                                        mArrProductAttribute.add(objproductattrlist);
                                    }
                                    objproductlist.setAttributes(mArrProductAttribute);

                                    // The same object goes into both lists, so mARrProductlist and
                                    // mArrCartProductlist hold identical entries in the same
                                    // order.
                                    mArrCartProductlist.add(objproductlist);

                                    // After the loop, AppData.mArrOrderSummary refers to the same
                                    // list object the adapter shows. If "pro" is empty, it stays
                                    // the empty list created above.
                                    AppData.mArrOrderSummary = mArrCartProductlist;
                                }
                                // The adapter is created after the loop, so an empty "pro" array
                                // still installs an adapter with zero rows.
                                MyWishlist_Adapter wishlistAdapter = new MyWishlist_Adapter(WishlistActivity.this,mArrCartProductlist);
                                rvWishlist.setAdapter(wishlistAdapter);
                            }
                            else{
                                // When the status is not "1", the server's msg text is shown in a
                                // short toast and no adapter is set.
                                Toast.makeText(WishlistActivity.this, ""+status_msg, Toast.LENGTH_SHORT).show();
                            }




                    }
                    catch(JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Back finishes this screen and starts a new HomeActivity with a slide to the right, instead
     * of the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this,HomeActivity.class));
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    /**
     * Each branch compares the clicked view by identity with a layout bound in onCreate. The
     * checks are separate ifs, but a view can match only one of them.
     */
    @Override
    public void onClick(View view) {
        if (view == menuWishlist) {
            wishlistDrawer.openDrawer(Gravity.LEFT);
        }
        if (view == mLLCart)
        {
            // With a count of 0 or less from onCreate, tapping the cart shows a long snackbar
            // anchored on the wishlist layout instead of opening the cart.
            if (cartitemcount <= 0)
            {
                Snackbar.make(mLLWishlist, "you have no items in your shopping cart .", Snackbar.LENGTH_LONG).show();
            }
            else
            {
                startActivity(new Intent(WishlistActivity.this, CartActivityStep1.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
        if (view == mLLsearch)
        {

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts AppsFlyer tracking with the application context each time this screen is created.
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());

        setContentView(R.layout.activity_wishlist);

        rvWishlist = findViewById(R.id.rvWishlist);
        menuWishlist = findViewById(R.id.menuWishlist);
        wishlistDrawer = findViewById(R.id.wishlistDrawer);
        mLLCart = findViewById(R.id.llcart);
        mLLsearch = findViewById(R.id.llsearch);
        mTvCartCount = findViewById(R.id.tvcartcount);
        mLLWishlist = findViewById(R.id.llwishlist);
        singleton = Singleton.getInstance();

        //Assign Listener
        menuWishlist.setOnClickListener(this);
        mLLCart.setOnClickListener(this);
        mLLsearch.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(WishlistActivity.this, LinearLayoutManager.VERTICAL, false);
        rvWishlist.setLayoutManager(linearLayoutManager);
        // Tells the RecyclerView that its size does not depend on adapter contents, so setting the
        // adapter in the reply callback does not re-measure it.
        rvWishlist.setHasFixedSize(true);

        // The badge shows the count as text only when it is positive; a count of 0 hides it with
        // GONE, so it takes no space.
        cartitemcount = databaseHelper.cartitemcount(singleton.getId());
        if (cartitemcount > 0) {
            mTvCartCount.setText(""+cartitemcount);
            mTvCartCount.setVisibility(View.VISIBLE);
        } else {
            mTvCartCount.setVisibility(View.GONE);
        }

        // Runs last because the reply callback sets the adapter on rvWishlist, which must already
        // be bound and have its layout manager.
        sendwishlistdatatoserver();


    }
}
