/*
 * Restores the saved user id and e-mail into the Singleton before any other screen runs, so later
 * requests can send them, then waits 1500 ms and replaces itself.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.model.Singleton;

/**
 * The launcher: puts the signed-in user from prefs "USER" back into the Singleton, then goes on to
 * TutorialScreen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_splash);

        SharedPreferences pref = getSharedPreferences("USER", MODE_PRIVATE);
        Singleton singleton = Singleton.getInstance();
        // When nobody has signed in, both values become empty strings rather than null.
        singleton.setId(pref.getString("userid", ""));
        singleton.setEmail(pref.getString("useremail", ""));

        // The Handler posts to the main thread's looper; finish() after starting the next screen
        // keeps the splash off the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, TutorialScreen.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
            }
        }, 1500);
    }
}
