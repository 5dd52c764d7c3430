/*
 * Collects a written comment and a star rating and posts them to the feedback endpoint, and also
 * offers a dialer shortcut to the displayed helpline number. onCreate fills the email label and
 * user id from Singleton and wires three click targets. onClick rejects an empty comment,
 * URL-encodes user id, comment and rating into a map and hands it to feedback(), which sends it
 * through PostDataParser. The JSON reply decides the outcome: status "1" shows the message and
 * returns to MorePageActivity, any other status shows it in a Snackbar and leaves the form open.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.parser.PostDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FeedbackActivity class called when user wants to give feedback.
 */
public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener{
    private EditText etcomments;
    private TextView tvSubmit, tvCancel, tvEmailId, mTvContactusnumber;
    private String userId, comment;
    private Singleton singleton;
    private RatingBar rating_bar;
    private LinearLayout llMain, mLLCallUs;
    /**
     * Taken from the RatingBar as a float and sent as its String.valueOf form, for example 3.5
     * becomes "3.5".
     */
    private float rating = 0;

    /**
     * Submit feedback to the server
     *
     * @param data Contains user data.
     */
    private void feedback(HashMap<String, String> data) {
        new PostDataParser(FeedbackActivity.this, PCChandraUrl.sFeedback, data, true, tvSubmit, new PostDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject result) {
                // A null reply is ignored, so the form simply stays as it is.
                if (result != null) {
                    try {
                        // getString throws JSONException when "status" or "msg" is absent; that is
                        // caught below and only printed, so the user sees no message.
                        String status = result.getString("status");
                        String message = result.getString("msg");
                        if (status.equals("1")) {
                            Toast.makeText(FeedbackActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            // Finishing before starting MorePageActivity keeps the submitted form
                            // off the back stack.
                            finish();
                            startActivity(new Intent(FeedbackActivity.this, MorePageActivity.class));
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        }else {
                            Snackbar.make(llMain, "" + message, Snackbar.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Opens the dialer with the helpline number
     *
     * @param number Contains customer care number.
     */
    private void makecall(String number) {
        // This only opens the dialer with the number filled in, which needs no CALL_PHONE
        // permission.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        startActivity(callIntent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the following calls make
        // MorePageActivity the screen shown next, with a slide animation.
        super.onBackPressed();
        finish();
        startActivity(new Intent(this, MorePageActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }

    @Override
    public void onClick(View v) {

        if (v == tvSubmit) {
            comment = etcomments.getText().toString();
            rating = rating_bar.getRating();

            // Only an exactly empty string is rejected; text made of spaces is submitted.
            if (comment.equals("")) {
                Snackbar.make(llMain, "Please enter your comments .", Snackbar.LENGTH_LONG).show();

            } else {
                HashMap<String, String> data = new HashMap<>();
                try {
                    // Values are URL-encoded here, for example "good app" becomes "good+app", so
                    // the map passed to feedback() already holds the encoded form.
                    data.put("user_id", URLEncoder.encode(userId, "utf-8"));
                    data.put("comment", URLEncoder.encode(comment, "utf-8"));
                    data.put("rate", URLEncoder.encode(String.valueOf(rating), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                feedback(data);

            }

        } else if (v == tvCancel) {
            startActivity(new Intent(FeedbackActivity.this, MorePageActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        } else if (v == mLLCallUs) {
            // The number is taken from the visible label and trimmed, so the dialer gets the same
            // number the user sees.
            makecall(mTvContactusnumber.getText().toString().trim());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) this.getApplicationContext());
        setContentView(R.layout.activity_feedback);

        singleton = Singleton.getInstance();

        tvEmailId = (TextView) findViewById(R.id.tvEmailId);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        etcomments = (EditText) findViewById(R.id.etcomments);
        rating_bar = (RatingBar) findViewById(R.id.rating_bar);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        llMain = (LinearLayout) findViewById(R.id.llMain);
        mTvContactusnumber = (TextView) findViewById(R.id.tvnumber);
        mLLCallUs = (LinearLayout) findViewById(R.id.llcallus);

        tvEmailId.setText(singleton.getEmail());
        // Read once here and reused for every submit from this screen.
        userId = singleton.getId();

        tvSubmit.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        mLLCallUs.setOnClickListener(this);
    }
}
