/*
 * Collects names, an e-mail and a confirmed password, checks them locally, then posts them to the
 * registration URL. On status "1" the reply's user id and e-mail go into the shared Singleton and
 * into the "USER" preferences, which SplashActivity reads back on the next launch. The photo and
 * full name go into "USERDATA". The local cart and wishlist tables then receive the new user id
 * before HomeActivity opens; any other status shows the server's message.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.eltano.pcchandra.parser.PostDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;
import com.eltano.pcchandra.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * E-mail registration; on success the user is signed in as LoginActivity does it.
 */
public class SignupActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText mEtFname, mEtLname, mEtEmail, mEtPassword, mEtConfPassword;
    private TextView mTvSignup;
    private LinearLayout mLLSignup;
    private Singleton singleton;
    /**
     * Created with the activity itself as context when the object is built, before onCreate runs;
     * it is only used after a successful registration.
     */
    private DatabaseHelper databaseHelper = new DatabaseHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_signup);

        mEtFname = (EditText) findViewById(R.id.etfname);
        mEtLname = (EditText) findViewById(R.id.etlname);
        mEtEmail = (EditText) findViewById(R.id.etemail);
        mEtPassword = (EditText) findViewById(R.id.etpassword);
        mEtConfPassword = (EditText) findViewById(R.id.etconfpassword);
        mTvSignup = (TextView) findViewById(R.id.tvsignup);
        mLLSignup = (LinearLayout) findViewById(R.id.llSignup);

        singleton = Singleton.getInstance();
        mTvSignup.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mTvSignup) {
            String mFname = mEtFname.getText().toString().trim();
            String mLname = mEtLname.getText().toString().trim();
            String mEmail = mEtEmail.getText().toString().trim();
            String mPwd = mEtPassword.getText().toString().trim();
            String mConfPwd = mEtConfPassword.getText().toString().trim();
            // Checks run in this order and only the first failure is shown; fields are trimmed
            // first, so input made only of spaces counts as empty.
            if (mFname.equals("")) {
                Snackbar.make(mLLSignup, "Please enter your first name .", Snackbar.LENGTH_LONG).show();
            } else if (mLname.equals("")) {
                Snackbar.make(mLLSignup, "Please enter your last name .", Snackbar.LENGTH_LONG).show();
            } else if (mEmail.equals("")) {
                Snackbar.make(mLLSignup, "Please enter your email .", Snackbar.LENGTH_LONG).show();
            } else if (Util.isValidEmail(mEmail) == false) {
                Snackbar.make(mLLSignup, "Please enter valid email address.", Snackbar.LENGTH_LONG).show();
            } else if (mPwd.equals("")) {
                Snackbar.make(mLLSignup, "Please enter password .", Snackbar.LENGTH_LONG).show();
            } else if (mConfPwd.equals("")) {
                Snackbar.make(mLLSignup, "Please confirm your password .", Snackbar.LENGTH_LONG).show();
            } else if (!mPwd.equals(mConfPwd)) {
                Snackbar.make(mLLSignup, "Passwords do not match .", Snackbar.LENGTH_LONG).show();
            } else {
                // Keys are the form parameters sent to the registration URL: both password copies
                // go along, type is "email" and img is sent empty.
                HashMap<String, String> hMap = new HashMap<>();
                hMap.put("fname", mFname);
                hMap.put("lname", mLname);
                hMap.put("email", mEmail);
                hMap.put("pass", mPwd);
                hMap.put("conf_pass", mConfPwd);
                hMap.put("type", "email");
                hMap.put("img", "");
                userregistration(hMap);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, LoginActivity.class));
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Writes to "USER" the keys SplashActivity reads back, userid and useremail; apply() saves
     * without blocking the caller.
     */
    void saveUserPref(String key, String value) {
        SharedPreferences.Editor editor = this.getSharedPreferences("USER", MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Display data kept apart from the session keys, namely the photo URL and the full name.
     */
    void saveUserDataPref(String key, String value) {
        SharedPreferences.Editor editor = this.getSharedPreferences("USERDATA", MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    private void userregistration(HashMap<String, String> params) {
        new PostDataParser(this, PCChandraUrl.sPCChandraRegistration, params, true, mTvSignup, new PostDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        String success = jsonObject.getString("status");
                        String status_msg = jsonObject.getString("msg");
                        // All five fields below are read before anything is saved, so a missing
                        // one raises JSONException and leaves the Singleton, preferences and
                        // tables unchanged.
                        if (success.equals("1")) {
                            String userid = jsonObject.getString("user_id");
                            String email = jsonObject.getString("email");
                            String photo = jsonObject.getString("img");
                            String fname = jsonObject.getString("fname");
                            String lname = jsonObject.getString("lname");
                            saveUserDataPref("userphoto", photo);
                            // First and last name are joined by one space, so "first" and "last"
                            // are stored as "first last".
                            saveUserDataPref("username", fname + " " + lname);
                            // The Singleton serves the running app, while the preferences written
                            // next keep the sign-in across restarts.
                            singleton.setId(userid);
                            singleton.setEmail(email);
                            saveUserPref("userid", userid);
                            saveUserPref("useremail", email);
                            // The cart table is updated first, then the wishlist table, both with
                            // the new user id and both before the home screen starts.
                            databaseHelper.updatewishliatcartdatafirsttime(userid, "CART_TABLE");
                            databaseHelper.updatewishliatcartdatafirsttime(userid, "WISHLIST_TABLE");
                            // This activity is not finished here, so it stays on the back stack
                            // beneath HomeActivity.
                            startActivity(new Intent(SignupActivity.this, HomeActivity.class));
                            SignupActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } else {
                            // On failure the reply's message is shown and the form keeps what was
                            // typed.
                            Snackbar.make(mLLSignup, status_msg, Snackbar.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
