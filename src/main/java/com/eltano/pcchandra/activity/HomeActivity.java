/*
 * Shows the store's home screen. onCreate binds the views, makes this activity the click listener
 * for each of them, and calls homepagealldata; its response callback parses the home JSON into
 * five lists and builds a slider or row for each list that is not empty. The testimonial and
 * banner sliders run on Timers and share static page counters with their indicator listeners.
 * onResume resets those counters and onDestroy cancels both timers. onClick opens Product_Listing
 * or another screen, and the cart and wishlist badges are read from DatabaseHelper.
 */
package com.eltano.pcchandra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.adapter.BannerGifImage_Adapter;
import com.eltano.pcchandra.adapter.GemsStoneListAdapter;
import com.eltano.pcchandra.adapter.InDemandListAdapter;
import com.eltano.pcchandra.adapter.ProductBannerAdapter;
import com.eltano.pcchandra.adapter.SpeciallCreatedForYouListAdapter;
import com.eltano.pcchandra.adapter.Testimonial_Adapter;
import com.eltano.pcchandra.model.BannerSetGet;
import com.eltano.pcchandra.model.BannerSliderImageModel;
import com.eltano.pcchandra.model.ImageModel;
import com.eltano.pcchandra.model.InDemandSetGet;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.model.SpeciallyCreatedSetGet;
import com.eltano.pcchandra.model.TestimonialSetGet;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.eltano.pcchandra.parser.GetDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the most recently created HomeActivity; it is assigned in onCreate and cleared when
     * that activity is destroyed.
     */
    public static HomeActivity instance;
    /**
     * Process-wide holder whose getId() keys the cart and wishlist counts read from
     * databaseHelper.
     */
    private Singleton singleton;

    private DrawerLayout menuDrawer;

    /**
     * Despite its name this is a RecyclerView. onCreate gives it a vertical layout manager, and
     * homepagealldata sets its adapter only when the "banners" array is non-empty.
     */
    private RecyclerView mLLBanner;
    private RecyclerView mRcvSpeciallycreated, mRcvindemand, mRcvGemsList;

    private LinearLayout mWLLRings, mWLLEarings, mWLLPendents, mWLLBracelets, mWLLNecklesses,
            mWLLNosepin, mWLLViewAll, mWllmangalsutra;

    private LinearLayout mKLLEarings, mKLLPendents, mKLLBracelets, mKLLNecklesses, mKLLViewall;

    private LinearLayout mLLHome, llSearch;

    private LinearLayout mMLLRings, mMLLBracelets, mMLLcufflinks, mMLLkada, mMLLViewAll;

    private TextView mTvRings, mTvWomen, mTvMen, mTvCartCount;

    private ImageView mIvTenkt, mIvfourtenkt, mIvtweentytwokt, mIvsilver, mIvDiamond, mIvStoreLocator, ivviewall;

    private TextView mTvVirtualTrialRoom,tvvirtualtrialroom;
    private ImageView ivTrialRoom,ivgiftvoucher;

    private NestedScrollView mNsScrollMain;

    private LinearLayout mLLGoldCoin, mLLSilverCoin;

    private LinearLayout mLLCart, mLLWishList;

    private View headerMenu, menuHome;

    private TextView mTvWishlistCount;

    private Toast toast;

    private SwipeRefreshLayout swipe_container;

    /**
     * Scratch fields overwritten for every product parsed in homepagealldata. After a load they
     * hold the values of the last product in each array.
     */
    private String prodId, prodName, prodPrice, prodImg,inDemandId,inDemandName,inDemandPrice,inDemandImg;

    /**
     * These lists start null and get fresh instances on every response that is not null. An
     * adapter built from an earlier load keeps its own list reference.
     */
    private ArrayList<SpeciallyCreatedSetGet> arrayList = null;
    private ArrayList<InDemandSetGet> inDemandList = null;
    private ArrayList<ImageModel> imageModelArrayList;
    private static ViewPager mPager;
    private static ViewPager mPagerGif;

    /**
     * Next index the testimonial slider will select. It is static, so it is shared by every
     * HomeActivity instance and survives recreation until onResume zeroes it.
     */
    private static int currentPage = 0;
    private static int currentBannerPage = 0;
    /**
     * Page counts read from the list sizes when each slider is built. They are the wrap-around
     * limits for the two counters above.
     */
    private static int NUM_PAGES = 0;
    private static int NUM_BANNER_PAGES = 0;
    /**
     * The timers that advance the testimonial and banner sliders; each load cancels the one it
     * replaces, and onDestroy cancels both.
     */
    private Timer swipeTimer, bannerTimer;

    private ArrayList<BannerSliderImageModel> mArrBannerslider = null;
    private ArrayList<BannerSetGet> mArrBanner = null;
    private ArrayList<TestimonialSetGet> mArrTestimonial = null;
    private ArrayList<TestimonialSetGet> imgList;

    /**
     * Created with this activity as its context when the field initialiser runs. It is queried for
     * the badge counts in onCreate and setcartwishlistval.
     */
    private DatabaseHelper databaseHelper = new DatabaseHelper(this);
    /**
     * Cached badge counts. onClick checks them to decide whether the cart or wishlist screen opens
     * or a Snackbar is shown instead, so they are only as fresh as the last onCreate or
     * setcartwishlistval call.
     */
    private int cartitemcount = 0, wishlistitemcount = 0;
    /**
     * Never reassigned, so the first load passes true to show the loader and a pull-to-refresh
     * passes !loading, i.e. false.
     */
    private Boolean loading = true;

    /**
     * Finishes this screen, starts SplashActivity, and then starts the launcher's home screen as a
     * new task on top. The app is left in the background with the splash screen as its top
     * activity.
     */
    private void AppExit() {
        this.finish();
        Intent startMain = new Intent(HomeActivity.this, SplashActivity.class);
        startActivity(startMain);
        startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    /**
     * Builds the testimonial pager from mArrTestimonial and starts its auto-advance. Callers only
     * call it when that list is non-empty, so NUM_PAGES is at least 1 and the wrap test below is
     * reachable.
     */
    private void init() {
        mPager = findViewById(R.id.testimonialpager);
        mPager.setAdapter(new Testimonial_Adapter(this, mArrTestimonial));

        CirclePageIndicator indicator = findViewById(R.id.indicator);
        indicator.setViewPager(mPager);
        // The indicator radius is given in pixels, so 5 is multiplied by the screen density. On a
        // density-2.0 screen the dots get a 10px radius.
        final float density = getResources().getDisplayMetrics().density;
        //Set circle indicator radius
        indicator.setRadius(5 * density);
        NUM_PAGES = mArrTestimonial.size();
        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            @Override
            public void run() {
                // Wraps the counter before it is used. With three testimonials NUM_PAGES is 3, so
                // when currentPage reaches 3 it is set back to 0 and the index passed stays within
                // 0..2.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                // Passes the current value and then increments it, so the next tick targets the
                // following page.
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        // A refresh calls init again. Cancelling the old timer here keeps a single timer posting
        // to the pager, because each Timer keeps its own thread running until cancel.
        if (swipeTimer != null) swipeTimer.cancel();
        swipeTimer = new Timer();
        // The first tick comes 5000 ms after scheduling, and later ticks come every 5000 ms.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 5000, 5000);
        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int pos) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Copies the selected page into the shared counter, so the auto-advance carries on
                // from wherever a manual swipe left the pager.
                currentPage = pos;
            }
        });

    }

    /**
     * Works the same way as init, but for the slider-banner pager. It keeps its own counters,
     * currentBannerPage and NUM_BANNER_PAGES, so the two sliders advance independently.
     */
    private void initbannergif() {
        mPagerGif = findViewById(R.id.bannergifslider);
        mPagerGif.setAdapter(new BannerGifImage_Adapter(this, mArrBannerslider));
        CirclePageIndicator indicator = findViewById(R.id.indicator1);
        indicator.setViewPager(mPagerGif);
        final float density = getResources().getDisplayMetrics().density;
        indicator.setRadius(5 * density);

        // Only called when mArrBannerslider is non-empty, so NUM_BANNER_PAGES is at least 1.
        NUM_BANNER_PAGES = mArrBannerslider.size();

        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            @Override
            public void run() {
                // Same wrap rule as the testimonial slider. With two slider banners, a counter of
                // 2 is reset to 0 before it is used.
                if (currentBannerPage == NUM_BANNER_PAGES) {
                    currentBannerPage = 0;
                }
                mPagerGif.setCurrentItem(currentBannerPage++, true);
            }
        };
        // Replaces any timer started by an earlier load, so the banner pager is not driven twice
        // after a refresh.
        if (bannerTimer != null) bannerTimer.cancel();
        bannerTimer = new Timer();
        bannerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 5000, 5000);
        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Keeps currentBannerPage in step with manual swipes on the banner slider.
                currentBannerPage = pos;
            }
        });

    }

    /**
     * Copies each testimonial's image path into a new ImageModel, in the same order. An empty
     * mArrTestimonial gives an empty list; homepagealldata only calls this when the list has
     * entries.
     */
    private ArrayList<ImageModel> populateList() {

        ArrayList<ImageModel> list = new ArrayList<>();

        for (int i = 0; i < mArrTestimonial.size(); i++) {
            ImageModel imageModel = new ImageModel();
            imageModel.setImagepath(mArrTestimonial.get(i).getImg());
            list.add(imageModel);
        }

        return list;
    }

    /**
     * Builds the gemstone row once from onCreate. Its adapter gets only the context and no list
     * from the home response, so refreshes do not rebuild it.
     */
    private void setgesstonelistview() {
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mRcvGemsList.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip a full relayout on item changes.
        mRcvGemsList.setHasFixedSize(true);
        GemsStoneListAdapter gems_stone_list_adapter = new GemsStoneListAdapter(HomeActivity.this);
        mRcvGemsList.setAdapter(gems_stone_list_adapter);
    }

    /**
     * Builds the horizontal in-demand row from inDemandList. A new adapter is attached on every
     * successful load, replacing the previous one.
     */
    private void setindemandview() {
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mRcvindemand.setLayoutManager(linearLayoutManager);
        mRcvindemand.setHasFixedSize(true);
        InDemandListAdapter inDemandListAdapter = new InDemandListAdapter(HomeActivity.this, inDemandList);
        mRcvindemand.setAdapter(inDemandListAdapter);
    }

    /**
     * Same as setindemandview, but for the products parsed from the "new_products" array.
     */
    private void setspeciallybannerview() {
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mRcvSpeciallycreated.setLayoutManager(linearLayoutManager);
        mRcvSpeciallycreated.setHasFixedSize(true);
        SpeciallCreatedForYouListAdapter spcialccreated = new SpeciallCreatedForYouListAdapter(HomeActivity.this, arrayList);
        mRcvSpeciallycreated.setAdapter(spcialccreated);
    }

    /**
     * Requests PCChandraUrl.sPCChandraHome through GetDataParser. showLoader is true for the first
     * load from onCreate and false for a pull-to-refresh. All parsing and view building happens in
     * the callback below.
     */
    public void homepagealldata(final Boolean showLoader) {
        GetDataParser parser = new GetDataParser(HomeActivity.this, PCChandraUrl.sPCChandraHome, showLoader, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject jsonObject) {
                // A null response does nothing here: the lists, sliders and refresh spinner are
                // left as they were.
                if (jsonObject != null) {
                    // All five lists are replaced before parsing. If parsing fails partway, they
                    // hold only what was parsed up to the failure, and the views below are not
                    // rebuilt.
                    mArrBannerslider = new ArrayList<>();
                    mArrTestimonial = new ArrayList<>();
                    mArrBanner = new ArrayList<>();
                    arrayList = new ArrayList<>();
                    inDemandList = new ArrayList<>();
                    try {
                        String status = jsonObject.getString("status");
                        // Both "status" and "msg" must be present, even on success. A missing key
                        // throws, which skips every view update and goes to the catch.
                        String msg = jsonObject.getString("msg");
                        // status is compared as the string "1". Any other value shows msg in a
                        // Snackbar, and the lists stay empty, so every size check below fails and
                        // the previous adapters stay on screen.
                        if (status.equals("1")) {
                            // Each of the five arrays is required once status is "1". getJSONArray
                            // and getString throw on a missing key, so one absent field ends the
                            // whole parse.
                            JSONArray jsonslidearray = jsonObject.getJSONArray("slider_banners");
                            for (int i = 0; i < jsonslidearray.length(); i++) {
                                JSONObject c = jsonslidearray.getJSONObject(i);
                                BannerSliderImageModel slidermodel = new BannerSliderImageModel();
                                slidermodel.setBannerid(c.getString("banner_id"));
                                slidermodel.setCatid(c.getString("cat_id"));
                                slidermodel.setPurity(c.getString("purity"));
                                slidermodel.setImage_drawable(c.getString("img"));
                                mArrBannerslider.add(slidermodel);
                            }
                            JSONArray jsonbannerarray = jsonObject.getJSONArray("banners");
                            for (int i = 0; i < jsonbannerarray.length(); i++) {
                                JSONObject c = jsonbannerarray.getJSONObject(i);
                                BannerSetGet bannermodel = new BannerSetGet();
                                bannermodel.setBanner_id(c.getString("banner_id"));
                                bannermodel.setCat_id(c.getString("cat_id"));
                                bannermodel.setImg(c.getString("img"));
                                bannermodel.setPurity(c.getString("purity"));
                                mArrBanner.add(bannermodel);
                            }

                            JSONArray jsontestimoniallarray = jsonObject.getJSONArray("testimonials");
                            for (int i = 0; i < jsontestimoniallarray.length(); i++) {
                                JSONObject c = jsontestimoniallarray.getJSONObject(i);
                                TestimonialSetGet testimoniallmodel = new TestimonialSetGet();
                                testimoniallmodel.setName(c.getString("name"));
                                testimoniallmodel.setComment(c.getString("comment"));
                                testimoniallmodel.setImg(c.getString("img"));
                                testimoniallmodel.setStar(c.getString("star"));
                                mArrTestimonial.add(testimoniallmodel);
                            }

                            // Items from "new_products" feed the row built by
                            // setspeciallybannerview.
                            JSONArray speciallycreatedarray = jsonObject.getJSONArray("new_products");
                            for (int i = 0; i < speciallycreatedarray.length(); i++) {
                                JSONObject c = speciallycreatedarray.getJSONObject(i);
                                prodId = c.getString("pro_id");
                                prodName = c.getString("name");
                                prodPrice = c.getString("price");
                                prodImg = c.getString("img");
                                // discount_percent is kept as the raw string and passed on
                                // unparsed.
                                String discount_percent = c.getString("discount_percent");
                                SpeciallyCreatedSetGet speciallyCreatedSetGet = new SpeciallyCreatedSetGet();
                                speciallyCreatedSetGet.setSpeciallycreatedid(prodId);
                                speciallyCreatedSetGet.setSpeciallycreatedName(prodName);
                                speciallyCreatedSetGet.setSpeciallycreatedprice(prodPrice);
                                speciallyCreatedSetGet.setSpeciallycreatedimagelink(prodImg);
                                speciallyCreatedSetGet.setDiscountPercent(discount_percent);
                                arrayList.add(speciallyCreatedSetGet);
                            }
                            // Items from "demand_products" feed the row built by setindemandview,
                            // using the same field names as the "new_products" items.
                            JSONArray inDemandArray = jsonObject.getJSONArray("demand_products");
                            for (int i = 0; i < inDemandArray.length(); i++) {
                                JSONObject c = inDemandArray.getJSONObject(i);
                                inDemandId = c.getString("pro_id");
                                inDemandName = c.getString("name");
                                inDemandPrice = c.getString("price");
                                inDemandImg = c.getString("img");
                                String discount_percent = c.getString("discount_percent");
                                InDemandSetGet inDemandSetGet = new InDemandSetGet();
                                inDemandSetGet.setSpeciallycreatedid(inDemandId);
                                inDemandSetGet.setSpeciallyCreatedName(inDemandName);
                                inDemandSetGet.setSpeciallycreatedprice(inDemandPrice);
                                inDemandSetGet.setSpeciallycreatedimagelink(inDemandImg);
                                inDemandSetGet.setDiscountPercent(discount_percent);
                                inDemandList.add(inDemandSetGet);
                            }
                        } else {
                            Snackbar.make(mLLHome, msg, Snackbar.LENGTH_LONG).show();
                        }

                        //************** :: for special for you view*****************

                        if (arrayList.size() > 0) {
                            setspeciallybannerview();
                        }
                        //**************for banner slider view *****************//

                        if (mArrBannerslider.size() > 0) {
                            initbannergif();
                        }

                        //************** for testimonial view :: viewpage  *****************//

                        if (mArrTestimonial.size() > 0) {
                            // The result is stored in imageModelArrayList, but init builds its
                            // adapter from mArrTestimonial directly.
                            imageModelArrayList = populateList();
                            init();
                        }

                        //create recycler view for the banner*******************//
                        if (mArrBanner.size() > 0) {
                            ProductBannerAdapter horizontalprductbanner = new ProductBannerAdapter(HomeActivity.this, mArrBanner);
                            mLLBanner.setAdapter(horizontalprductbanner);
                        }
                        if (inDemandList.size()>0){
                            setindemandview();
                        }
                        // Stops the pull-to-refresh spinner on this path and in the catch below,
                        // so a failed parse does not leave it spinning.
                        swipe_container.setRefreshing(false); // Disables the refresh icon
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        swipe_container.setRefreshing(false);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A second back press exits only while the toast from the first press is still on screen.
        // After it disappears, the next press shows a new toast instead of exiting.
        if (toast != null && toast.getView().isShown()) {
            AppExit();
        } else {
            toast = Toast.makeText(HomeActivity.this, "Touch again to exit", Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    @Override
    public void onClick(View view) {
        // The checks below are separate ifs compared by reference. Since each field holds a
        // different view, at most one branch acts, and a view that matches none does nothing.
        if (view == mIvStoreLocator) {
            Intent i = new Intent(HomeActivity.this, StoreLocatorActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        // The purity tiles send an empty TYPE and GENDER and a fixed PURITY string: 10k, 14k, 22k,
        // silver, and 18k for the mIvDiamond tile.
        if (view == mIvTenkt) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "");
            i.putExtra("GENDER", "");
            i.putExtra("PURITY", "10k");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mIvfourtenkt) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "");
            i.putExtra("GENDER", "");
            i.putExtra("PURITY", "14k");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mIvtweentytwokt) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "");
            i.putExtra("GENDER", "");
            i.putExtra("PURITY", "22k");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mIvsilver) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "");
            i.putExtra("GENDER", "");
            i.putExtra("PURITY", "silver");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mIvDiamond) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "");
            i.putExtra("GENDER", "");
            i.putExtra("PURITY", "18k");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == ivviewall) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            // The view-all tile sends a fixed comma-separated TYPE list with empty GENDER and
            // PURITY. Product_Listing receives the list as a single string.
            i.putExtra("TYPE", "9,10,11,12,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32");
            i.putExtra("GENDER", "");
            i.putExtra("PURITY", "");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mWLLRings) {
            // These three strings are computed but not used. The intent gets only fixed TYPE and
            // GENDER values.
            String RingsValues = mTvRings.getText().toString();
            String WomenValues = mTvWomen.getText().toString();
            String WomenRingsValues = RingsValues.toLowerCase();
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            // The mWLL tiles all send GENDER "1", the mMLL tiles "2" and the mKLL tiles "3". Each
            // tile sends its own fixed TYPE string and no PURITY extra.
            i.putExtra("TYPE", "16,30");
            i.putExtra("GENDER", "1");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        }
        if (view == mWLLEarings) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "15,23,29");
            i.putExtra("GENDER", "1");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mWLLPendents) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "9,18");
            i.putExtra("GENDER", "1");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mWLLBracelets) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "11,22,21,28");
            i.putExtra("GENDER", "1");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mWLLNecklesses) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "19");
            i.putExtra("GENDER", "1");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        // The nose-pin and mangalsutra tiles send an empty TYPE, so they differ from each other
        // only in which view was tapped.
        if (view == mWLLNosepin) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "");
            i.putExtra("GENDER", "1");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mWllmangalsutra) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "");
            i.putExtra("GENDER", "1");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mWLLViewAll) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "16,30,15,23,29,9,18,11,22,19,17");
            i.putExtra("GENDER", "1");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mMLLRings) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "16,30");
            i.putExtra("GENDER", "2");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mMLLBracelets) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "11,22");
            i.putExtra("GENDER", "2");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mMLLcufflinks) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "25");
            i.putExtra("GENDER", "2");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mMLLkada) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "24");
            i.putExtra("GENDER", "2");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mMLLViewAll) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "16,30,11,22,25,24,26,27,31");
            i.putExtra("GENDER", "2");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        if (view == mKLLEarings) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "");
            i.putExtra("GENDER", "3");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        if (view == mKLLPendents) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "9,18,20");
            i.putExtra("GENDER", "3");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mKLLBracelets) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "");
            i.putExtra("GENDER", "3");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mKLLNecklesses) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "");
            i.putExtra("GENDER", "3");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mKLLViewall) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "9,18,20");
            i.putExtra("GENDER", "3");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }



        // The menu button opens the drawer from the left edge. Gravity.LEFT does not flip for
        // right-to-left layouts, as Gravity.START would.
        if (view == menuHome) {
            menuDrawer.openDrawer(Gravity.LEFT);
        }

        if (view == mLLCart) {
            // Uses the count cached in cartitemcount. If another screen has changed the cart since
            // the last count, the decision here is based on the old value.
            if (cartitemcount <= 0) {
                Snackbar.make(mLLHome, "You have no items in your shopping cart .", Snackbar.LENGTH_LONG).show();

            } else {
                Intent i = new Intent(HomeActivity.this, CartActivityStep1.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
        if (view == mLLWishList) {

            if (wishlistitemcount <= 0) {
                Snackbar.make(mLLHome, "You have no items in your wishlist .", Snackbar.LENGTH_LONG).show();
            } else {
                Intent i = new Intent(HomeActivity.this, WishlistActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
        // The coin tiles send only a TYPE extra, with no GENDER or PURITY.
        if (view == mLLGoldCoin) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "7");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == mLLSilverCoin) {
            Intent i = new Intent(HomeActivity.this, Product_Listing.class);
            i.putExtra("TYPE", "8");
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == llSearch) {
            Intent intent = new Intent(HomeActivity.this, SearchViewActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        // For the trial-room and gift-voucher targets this activity is finished before the new one
        // starts, so it no longer sits beneath that screen in the back stack.
        if (view == ivTrialRoom) {
            finish();
                Intent intent = new Intent(HomeActivity.this, VirtualTrialRoom.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        // tvvirtualtrialroom is found by the same id as mTvVirtualTrialRoom, so the two fields
        // hold the same view, and its clicks match this branch.
        if (view == tvvirtualtrialroom) {
            finish();
            Intent intent = new Intent(HomeActivity.this, VirtualTrialRoom.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view==ivgiftvoucher) {
            finish();
            Intent intent = new Intent(HomeActivity.this, GiftVVoucherActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts AppsFlyer tracking for the application before the layout is set.
        AppsFlyerLib.getInstance().startTracking(this.getApplication(), "YOUR_APPSFLYER_DEV_KEY");

        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_home);
        singleton = Singleton.getInstance();
        // Records this activity in the static instance field. onDestroy clears it only while it
        // still points here.
        instance = this;

        mLLGoldCoin = findViewById(R.id.llgoldcoin);
        mLLSilverCoin = findViewById(R.id.llsilver);
        mLLBanner = findViewById(R.id.lnbanner);
        mRcvSpeciallycreated = findViewById(R.id.rcvspeciallyoffer);
        mRcvindemand = findViewById(R.id.rcvindemand);
        mRcvGemsList = findViewById(R.id.rcvgemsstone);
        mTvVirtualTrialRoom = findViewById(R.id.tvvirtualtrialroom);
        mNsScrollMain = findViewById(R.id.nsscrollmain);
        mTvRings = findViewById(R.id.tvrings);

        mIvStoreLocator = findViewById(R.id.ivstorelocator);
        ivTrialRoom = findViewById(R.id.ivTrialRoom);
        tvvirtualtrialroom = findViewById(R.id.tvvirtualtrialroom);
        ivgiftvoucher = findViewById(R.id.ivgiftvoucher);
        swipe_container = findViewById(R.id.swipe_container);


        mWLLRings = findViewById(R.id.llrings);
        mWLLEarings = findViewById(R.id.llwearings);
        mWLLPendents = findViewById(R.id.llwpendents);
        mWLLBracelets = findViewById(R.id.llwbracelets);
        mWLLNecklesses = findViewById(R.id.llwnecklaces);
        mWLLNosepin = findViewById(R.id.llwnnosepin);
        mWLLViewAll = findViewById(R.id.llwviewall);
        mWllmangalsutra = findViewById(R.id.llwmangalsutra);

        mMLLRings = findViewById(R.id.llmrings);
        mMLLBracelets = findViewById(R.id.llmbracelets);
        mMLLcufflinks = findViewById(R.id.llmcufflinks);
        mMLLkada = findViewById(R.id.llmkada);
        mMLLViewAll = findViewById(R.id.llmviewall);

        mKLLEarings = findViewById(R.id.llkearings);
        mKLLPendents = findViewById(R.id.llkpendents);
        mKLLBracelets = findViewById(R.id.llkbracelets);
        mKLLNecklesses = findViewById(R.id.llknecklaces);
        mKLLViewall = findViewById(R.id.llkviewall);

        mLLHome = findViewById(R.id.llhome);

        mIvTenkt = findViewById(R.id.ivtenkt);
        mIvfourtenkt = findViewById(R.id.ivfourtenkt);
        mIvtweentytwokt = findViewById(R.id.ivtweentytwokt);
        mIvDiamond = findViewById(R.id.ivdiamond);
        mIvsilver = findViewById(R.id.ivsilver);
        mTvWomen = findViewById(R.id.tvwomen);
        mTvMen = findViewById(R.id.tvmen);

        headerMenu = findViewById(R.id.headerMenu);

        // These controls live inside the included header, so they are looked up from headerMenu
        // rather than from the whole layout.
        menuHome = headerMenu.findViewById(R.id.menuHome);
        llSearch = headerMenu.findViewById(R.id.llSearch);
        mLLCart = headerMenu.findViewById(R.id.llcart);
        mTvCartCount = headerMenu.findViewById(R.id.tvcartcount);
        mTvCartCount = headerMenu.findViewById(R.id.tvcartcount);


        mTvWishlistCount = headerMenu.findViewById(R.id.tvtotalwishlistcount);
        mLLWishList = headerMenu.findViewById(R.id.llwishlist);

        menuDrawer = findViewById(R.id.menuDrawer);

        ivviewall = findViewById(R.id.ivviewall);

        // The banner list is laid out vertically and has nested scrolling turned off further down,
        // so it scrolls with mNsScrollMain instead of on its own.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.VERTICAL, false);
        mLLBanner.setLayoutManager(mLayoutManager);
        mLLBanner.setHasFixedSize(true);

        mIvStoreLocator.setOnClickListener(this);

        mWLLRings.setOnClickListener(this);
        mWLLEarings.setOnClickListener(this);
        mWLLPendents.setOnClickListener(this);
        mWLLBracelets.setOnClickListener(this);
        mWLLNecklesses.setOnClickListener(this);
        mWLLNosepin.setOnClickListener(this);
        mWllmangalsutra.setOnClickListener(this);
        mWLLViewAll.setOnClickListener(this);

        mMLLRings.setOnClickListener(this);
        mMLLBracelets.setOnClickListener(this);
        mMLLcufflinks.setOnClickListener(this);
        mMLLkada.setOnClickListener(this);
        mMLLViewAll.setOnClickListener(this);

        mKLLEarings.setOnClickListener(this);
        mKLLPendents.setOnClickListener(this);
        mKLLBracelets.setOnClickListener(this);
        mKLLNecklesses.setOnClickListener(this);
        mKLLViewall.setOnClickListener(this);


        mLLWishList.setOnClickListener(this);
        mIvTenkt.setOnClickListener(this);
        mIvfourtenkt.setOnClickListener(this);
        mIvtweentytwokt.setOnClickListener(this);
        mIvDiamond.setOnClickListener(this);
        mIvsilver.setOnClickListener(this);

        ivviewall.setOnClickListener(this);

        menuHome.setOnClickListener(this);
        mLLCart.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        mLLBanner.setNestedScrollingEnabled(false);
        mLLGoldCoin.setOnClickListener(this);
        mLLSilverCoin.setOnClickListener(this);
        mTvVirtualTrialRoom.setOnClickListener(this);
        ivTrialRoom.setOnClickListener(this);
        tvvirtualtrialroom.setOnClickListener(this);
        ivgiftvoucher.setOnClickListener(this);


        imageModelArrayList = new ArrayList<>();
        swipe_container.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        // Pull-to-refresh reloads the whole home response without the loader. homepagealldata
        // stops the spinner when it finishes parsing.
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                homepagealldata(!loading);
            }
        });
        // The gemstone row does not depend on the network response, so it is built before the
        // request starts.
        setgesstonelistview();
        // The request runs in the background, so the badge counts below are read and shown before
        // the home data arrives.
        homepagealldata(loading);

        mTvVirtualTrialRoom.setVisibility(View.VISIBLE);
        // Counts are read for the id held by the singleton. The badge is shown only for positive
        // counts, so zero hides it rather than showing "0".
        cartitemcount = databaseHelper.cartitemcount(singleton.getId());
        if (cartitemcount > 0) {
            mTvCartCount.setText("" + cartitemcount);
            mTvCartCount.setVisibility(View.VISIBLE);
        } else {
            mTvCartCount.setVisibility(View.GONE);
        }

        wishlistitemcount = databaseHelper.wishlistitemcount(singleton.getId());
        if (wishlistitemcount > 0) {
            mTvWishlistCount.setText("" + wishlistitemcount);
            mTvWishlistCount.setVisibility(View.VISIBLE);
        } else {
            mTvWishlistCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops their threads and any further posts to the pagers of this
        // destroyed activity.
        if (swipeTimer != null) swipeTimer.cancel();
        if (bannerTimer != null) bannerTimer.cancel();
        // Cleared only if it still points here, so destroying an older instance after a newer one
        // was created leaves the newer reference in place.
        if (instance == this) instance = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets both static counters on every resume. The next tick of each running timer
        // therefore selects page 0.
        currentPage = 0;
        currentBannerPage = 0;
    }

    /**
     * Re-reads both counts from databaseHelper and applies the same show-or-hide rule as onCreate.
     * It also refreshes the cached values that onClick uses to gate the cart and wishlist screens.
     */
    public void setcartwishlistval() {
        cartitemcount = databaseHelper.cartitemcount(singleton.getId());
        if (cartitemcount > 0) {
            mTvCartCount.setText("" + cartitemcount);
            mTvCartCount.setVisibility(View.VISIBLE);
        } else {
            mTvCartCount.setVisibility(View.GONE);
        }
        wishlistitemcount = databaseHelper.wishlistitemcount(singleton.getId());
        if (wishlistitemcount > 0) {
            mTvWishlistCount.setText("" + wishlistitemcount);
            mTvWishlistCount.setVisibility(View.VISIBLE);
        } else {
            mTvWishlistCount.setVisibility(View.GONE);
        }
    }

}
