/*
 * Lets the signed-in user either edit name, phone, address and photo or change the password; the
 * TYPE extra decides which of the two panels shows. Every request carries the user id held in the
 * shared Singleton, so that id must already be set. Profile edits go out as a URL query, while the
 * photo and the passwords go as POST parameters. All three saves pass their JSON reply to
 * updated(), which reopens ProfileActivity on status "1" and otherwise shows the server's message.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.parser.GetDataParser;
import com.eltano.pcchandra.parser.PostDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * TYPE "EDITPROFILE": name, phone, address and photo; TYPE "CHANGEPASSWORD": the password.
 */
public class EditProfileActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that links the gallery pick started in onClick to the result checked in
     * onActivityResult; it only has to differ from this activity's other request codes.
     */
    private static final int PICK_IMAGE = 240;

    /**
     * mLLMain hosts every Snackbar, and onCreate hides one of the other two panels.
     */
    private LinearLayout mLLMain, mLLEditProfile, mLLChangePwd;
    private EditText mEtFname, mEtLname, mEtPhone, mEtAddress, mEtOldPwd, mEtNewPwd, mEtConfPwd;
    private TextView mTvSave, mTvChangePhoto, mTvSubmit;
    private ImageView mIvProfile;
    /**
     * Holds the signed-in user's id, which SplashActivity or SignupActivity put there; every
     * request here sends it as user_id.
     */
    private Singleton singleton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_edit_profile);

        mLLMain = (LinearLayout) findViewById(R.id.llMain);
        mLLEditProfile = (LinearLayout) findViewById(R.id.lleditprofile);
        mLLChangePwd = (LinearLayout) findViewById(R.id.llchangepwd);
        mEtFname = (EditText) findViewById(R.id.etfname);
        mEtLname = (EditText) findViewById(R.id.etlname);
        mEtPhone = (EditText) findViewById(R.id.etphone);
        mEtAddress = (EditText) findViewById(R.id.etaddress);
        mEtOldPwd = (EditText) findViewById(R.id.etoldpwd);
        mEtNewPwd = (EditText) findViewById(R.id.etnewpwd);
        mEtConfPwd = (EditText) findViewById(R.id.etconfpwd);
        mTvSave = (TextView) findViewById(R.id.tvsave);
        mTvChangePhoto = (TextView) findViewById(R.id.tvchangephoto);
        mTvSubmit = (TextView) findViewById(R.id.tvsubmit);
        mIvProfile = (ImageView) findViewById(R.id.ivprofile);

        singleton = Singleton.getInstance();
        mTvSave.setOnClickListener(this);
        mTvChangePhoto.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);

        // The TYPE extra has to be present, since equals is called on it directly; any value other
        // than CHANGEPASSWORD shows the profile form and loads its current values.
        if (getIntent().getStringExtra("TYPE").equals("CHANGEPASSWORD")) {
            mLLEditProfile.setVisibility(View.GONE);
        } else {
            mLLChangePwd.setVisibility(View.GONE);
            // Only the profile form is prefilled; the password form starts empty.
            userProfile();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTvSave) {
            // Each value is trimmed and UTF-8 encoded so that spaces or an ampersand cannot break
            // the query; for example an address "12 A&B Road" is sent as "12+A%26B+Road". The text
            // is appended straight after sEditProfile, so that constant has to end with the
            // character that comes before user_id.
            try {
                update(PCChandraUrl.sEditProfile + "user_id=" + singleton.getId()
                        + "&fname=" + URLEncoder.encode(mEtFname.getText().toString().trim(), "utf-8")
                        + "&lname=" + URLEncoder.encode(mEtLname.getText().toString().trim(), "utf-8")
                        + "&telephone=" + URLEncoder.encode(mEtPhone.getText().toString().trim(), "utf-8")
                        + "&address1=" + URLEncoder.encode(mEtAddress.getText().toString().trim(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                // Java always supports UTF-8, so this branch is not expected to run; if it did,
                // nothing would be sent.
                e.printStackTrace();
            }
        }
        if (v == mTvChangePhoto) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        }
        if (v == mTvSubmit) {
            String mOldPwd = mEtOldPwd.getText().toString().trim();
            String mNewPwd = mEtNewPwd.getText().toString().trim();
            String mConfPwd = mEtConfPwd.getText().toString().trim();
            // Checks run in order and stop at the first failure; the old password is only checked
            // for being non-empty, and nothing here compares it with the stored one.
            if (mOldPwd.equals("")) {
                Snackbar.make(mLLMain, "Please enter your old password .", Snackbar.LENGTH_LONG).show();
            } else if (mNewPwd.equals("")) {
                Snackbar.make(mLLMain, "Please enter a new password .", Snackbar.LENGTH_LONG).show();
            } else if (!mNewPwd.equals(mConfPwd)) {
                Snackbar.make(mLLMain, "Passwords do not match .", Snackbar.LENGTH_LONG).show();
            } else {
                // The passwords go in the body, not the URL.
                HashMap<String, String> params = new HashMap<>();
                params.put("user_id", singleton.getId());
                params.put("old_pass", mOldPwd);
                params.put("new_pass", mNewPwd);
                // The reply goes to updated(), just as for the other two saves.
                new PostDataParser(this, PCChandraUrl.sChangePwd, params, true, mTvSubmit, new PostDataParser.OnGetResponseListner() {
                    @Override
                    public void onGetResponse(JSONObject jsonObject) {
                        updated(jsonObject);
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result is ignored.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                // The Uri can point at any app's content, so it is read through the content
                // resolver rather than as a file path.
                InputStream inputStream = getContentResolver().openInputStream(data.getData());
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                // Scales the image so its longer side is at most 500 px and never enlarges it. A
                // 2000×1000 image gets scale 0.25 and becomes 500×250. A 400×300 image gets min(1,
                // 1.25) = 1 and stays as it is.
                float scale = Math.min(1f, 500f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
                // The preview changes at once, before the upload answers.
                mIvProfile.setImageBitmap(bitmap);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // JPEG at quality 80 keeps the upload small, and NO_WRAP below keeps the Base64
                // text free of line breaks inside the form value.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                HashMap<String, String> hMap = new HashMap<>();
                hMap.put("user_id", singleton.getId());
                hMap.put("img", Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP));
                new PostDataParser(this, PCChandraUrl.sUserUploadPhoto, hMap, true, mTvChangePhoto, new PostDataParser.OnGetResponseListner() {
                    @Override
                    public void onGetResponse(JSONObject jsonObject) {
                        updated(jsonObject);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the four fields and the photo from the server's profile. A null reply or a status
     * other than "1" leaves the form untouched. A missing key stops at that field, and any fields
     * already filled keep their values.
     */
    public void userProfile() {
        new GetDataParser(this, PCChandraUrl.sUserProfile + "user_id=" + singleton.getId(), true, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject object) {
                if (object != null) {
                    try {
                        if (object.getString("status").equals("1")) {
                            // The reply has to use the key spelled "fisrtname".
                            mEtFname.setText(object.getString("fisrtname"));
                            mEtLname.setText(object.getString("lastname"));
                            mEtPhone.setText(object.getString("telephone"));
                            mEtAddress.setText(object.getString("address1"));
                            String user_image = object.getString("img");
                            // An empty image string skips loading and keeps whatever the layout
                            // already shows.
                            if (!user_image.equals("")) {
                                // Both caches are bypassed so that a photo just uploaded under the
                                // same URL is fetched again; the profile drawable shows while
                                // loading and on error.
                                Picasso.with(EditProfileActivity.this)
                                        .load(user_image)
                                        .placeholder(R.drawable.profile)
                                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                        .error(R.drawable.profile)
                                        .into(mIvProfile);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sends the profile edits as a GET request whose URL already carries every value, and hands
     * the reply to updated().
     */
    private void update(String url) {
        new GetDataParser(this, url, true, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject jsonObject) {
                updated(jsonObject);
            }
        });
    }

    /**
     * Status "1" reopens the profile afresh, so that it shows the change.
     */
    private void updated(JSONObject jsonObject) {
        // A null reply shows nothing at all.
        if (jsonObject != null) {
            try {
                String status = jsonObject.getString("status");
                String msg = jsonObject.getString("msg");
                if (status.equals("1")) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(this, ProfileActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    // Finishing after the start takes the edit form off the stack, so Back does
                    // not return to it.
                    finish();
                } else {
                    // Any other status shows the server's msg, and the form stays open for another
                    // try.
                    Snackbar.make(mLLMain, msg, Snackbar.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
