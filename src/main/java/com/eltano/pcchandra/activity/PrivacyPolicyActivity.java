/*
 * Shows the static privacy-policy layout under the shared header. Its only wired control is the
 * header menu button, which opens the left drawer.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;

public class PrivacyPolicyActivity extends AppCompatActivity implements View.OnClickListener {

    private View myLayout;
    private DrawerLayout menuDrawer;
    private  View menuHome;

    /**
     * Back closes this screen and starts HomeActivity with a rightward slide, instead of returning
     * to the previous screen.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(PrivacyPolicyActivity.this,HomeActivity.class));
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_privacy_policy);

        // menuHome is looked up inside the included headerMenu view, while the drawer comes from
        // the activity root.
        myLayout=findViewById(R.id.headerMenu);
        menuHome=myLayout.findViewById(R.id.menuHome);
        menuDrawer=(DrawerLayout)findViewById(R.id.menuDrawer);

        menuHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v==menuHome)
        {
            menuDrawer.openDrawer(Gravity.LEFT);
        }
    }
}
