/*
 * Fetches banners from the tutorial-banner URL, shows them in a ViewPager with a circle indicator,
 * and offers the way on to LoginActivity or straight to HomeActivity. The banner list is filled
 * only inside the response callback, before the adapter is attached. This screen finishes itself
 * whichever way the user goes.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.adapter.SlidingImage_Adapter;
import com.eltano.pcchandra.model.TutorialSetGet;
import com.eltano.pcchandra.parser.GetDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;
import com.viewpagerindicator.CirclePageIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The promotional banners, and the way on: log in, or browse as a guest.
 */
public class TutorialScreen extends AppCompatActivity implements View.OnClickListener {

    private ViewPager mPager;
    private CirclePageIndicator indicator;
    private TextView mTvLogin, mTvGuest;
    private ArrayList<TutorialSetGet> mArrTutorial = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_tutorial_screen);

        mPager = (ViewPager) findViewById(R.id.tutorialpager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mTvLogin = (TextView) findViewById(R.id.tvlogin);
        mTvGuest = (TextView) findViewById(R.id.tvguest);

        // Both buttons share this activity as listener, and onClick tells them apart by identity.
        mTvLogin.setOnClickListener(this);
        mTvGuest.setOnClickListener(this);

        tutorialBanner();
    }

    @Override
    public void onClick(View v) {
        if (v == mTvLogin) {
            // finish() runs before the next screen starts, so this screen leaves the back stack
            // whichever way is chosen.
            finish();
            startActivity(new Intent(this, LoginActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (v == mTvGuest) {
            finish();
            startActivity(new Intent(this, HomeActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    public void tutorialBanner() {
        new GetDataParser(this, PCChandraUrl.sTutorialBanner, true, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        String status = jsonObject.getString("status");
                        // Any other status, like a null reply, leaves the pager without an adapter
                        // and the indicator unbound.
                        if (status.equals("1")) {
                            JSONArray banners = jsonObject.getJSONArray("banners");
                            for (int i = 0; i < banners.length(); i++) {
                                JSONObject c = banners.getJSONObject(i);
                                TutorialSetGet tutorialSetGet = new TutorialSetGet();
                                tutorialSetGet.setBannerId(c.getString("banner_id"));
                                tutorialSetGet.setCatId(c.getString("cat_id"));
                                tutorialSetGet.setImg(c.getString("img"));
                                // All four banner fields are kept for SlidingImage_Adapter.
                                tutorialSetGet.setPurity(c.getString("purity"));
                                mArrTutorial.add(tutorialSetGet);
                            }
                            mPager.setAdapter(new SlidingImage_Adapter(TutorialScreen.this, mArrTutorial));
                            // The indicator is bound only after the pager has its adapter, because
                            // CirclePageIndicator needs that adapter to count the pages.
                            indicator.setViewPager(mPager);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
