/*
 * Lets a user request a password reset by email, or sign in with Google or Facebook from the same
 * screen. Submit checks the typed address and calls forgotpassword, which sends a GET request; a
 * status of "1" returns the user to LoginActivity. Google sign-in starts an intent with
 * RC_SIGN_IN, and onActivityResult passes the result to handleSignInResult. Facebook sign-in runs
 * getProfileData when the LoginButton callback succeeds, or at once if a token already exists.
 * Both providers build the same parameter map for userlogin, which on success stores the user id
 * in the "USER" preferences, the Singleton and the database, then opens HomeActivity.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.eltano.pcchandra.parser.GetDataParser;
import com.eltano.pcchandra.parser.PostDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;
import com.eltano.pcchandra.util.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPwdActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener
{
    private TextView tvLogin,mTvSubmit;
    private LinearLayout llBack,mLLMain;
    private EditText mEtEmail;
    private Singleton singleton;

    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Request code that marks the Google sign-in result in onActivityResult; any other result only
     * goes through callbackManager.
     */
    private static final int RC_SIGN_IN = 7;
    /**
     * Set only when the Google account has a photo. As a field it keeps its value across sign-in
     * attempts, so "img" carries whatever it last held.
     */
    String photoUrl;
    private GoogleApiClient mGoogleApiClient;
    private SignInButton btnSignIn;
    //======facebook ======
    private LoginButton loginButton;
    private CallbackManager callbackManager;
    private AccessToken accessToken;
    private URL profilePicture;
    private String firstName, lastName, userId, email, birthday, gender;
    /**
     * Provider marker shared by both sign-in paths. It starts as "email", becomes "gplus" on the
     * Google button and again on Google success, and becomes "fb" in getProfileData.
     */
    private String type = "email";
    /**
     * Built during field initialisation with this activity as its context, which happens before
     * onCreate runs.
     */
    private DatabaseHelper databaseHelper = new DatabaseHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_forgot_pwd);
        
        tvLogin = (TextView) findViewById(R.id.tvLogin);
        llBack = (LinearLayout) findViewById(R.id.llBack);
        
        mTvSubmit = (TextView) findViewById(R.id.tvsubmit);
        mEtEmail = (EditText)findViewById(R.id.etemail);
        mLLMain = (LinearLayout)findViewById(R.id.llmain);
        
        singleton = Singleton.getInstance();

        btnSignIn = (SignInButton) findViewById(R.id.btnSignIn);
        loginButton = (LoginButton) findViewById(R.id.fb_login);

        tvLogin.setOnClickListener(this);
        llBack.setOnClickListener(this);

        mTvSubmit.setOnClickListener(this);
        // Google sign in
        btnSignIn.setOnClickListener(this);
        // requestEmail makes the signed-in account carry an address, which handleSignInResult
        // sends as the "email" parameter.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()

                .build();
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle.
        // A connection failure is sent to onConnectionFailed, which does nothing.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this /* FragmentActivity */, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)

                .build();
        //facebook
        initParameters();
        // Must run after initParameters, which sets the accessToken and callbackManager that
        // initViews reads and registers against.
        initViews();

    }

    @Override
    public void onClick(View v)
    {
        Intent intent;

        // These are separate if checks rather than else-if, but each compares against a different
        // view, so at most one branch runs per click.
        if (v == tvLogin)
        {
            intent = new Intent(ForgotPwdActivity.this, LoginActivity.class);
            ForgotPwdActivity.this.startActivity(intent);
            ForgotPwdActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        // Goes to the same place as tvLogin. Neither branch calls finish, so this screen stays on
        // the back stack under LoginActivity.
        if (v == llBack)
        {
            intent = new Intent(ForgotPwdActivity.this, LoginActivity.class);
            ForgotPwdActivity.this.startActivity(intent);
            ForgotPwdActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (v == mTvSubmit)
        {
            String strEmail = mEtEmail.getText().toString();
            // The empty check runs first so the user gets a separate message. Whitespace-only text
            // is not empty here and is left to Util.isValidEmail.
            if (strEmail.equals(""))
            {
                Snackbar.make(mLLMain,"Please enter your email .",Snackbar.LENGTH_LONG).show();
            }
            else
            {
                if (!Util.isValidEmail(strEmail))
                {
                    Snackbar.make(mLLMain,"Please enter valid email address.",Snackbar.LENGTH_LONG).show();
                }
                else
                {
                    forgotpassword(strEmail);
                }

            }


        }
        // Sets type before launching sign-in; handleSignInResult sets it again on success.
        if (v == btnSignIn) {
            type = "gplus";
            signIn();
        }
       
    }

    @Override
    public void onBackPressed()
    {
        // Back leads to TutorialScreen, not LoginActivity. finish removes this screen, so the new
        // activity replaces it rather than stacking on top.
        Intent intent = new Intent(ForgotPwdActivity.this, TutorialScreen.class);
        finish();
        ForgotPwdActivity.this.startActivity(intent);
        ForgotPwdActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

//gplus

    private void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }
    //gplus
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded here so the Facebook LoginButton result reaches the callback
        // registered in initViews. The Google result is picked out separately by its request code.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }

    }
    //gplus
    private void handleSignInResult(GoogleSignInResult result)
    {
        Log.d(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess())
        {
            // Signed in successfully
            GoogleSignInAccount acct = result.getSignInAccount();
            Log.e(TAG, "display name: " + acct.getDisplayName());

            String name = acct.getDisplayName();
            // Splits on single spaces, and only the first two parts are used. For example, "A B C"
            // gives fname "A" and lname "B", and "C" is dropped. A one-word name gives an empty
            // lname.
            String fullname[] = name.split(" ");
            String email = acct.getEmail();
            Log.e(TAG, "Name: " + name + ", email: " + email + ", Image: ");
            type="gplus";
            // Saved in the "USER" file under the key USERGPLUS. The Facebook path uses the key
            // USERTYPE instead.
            saveUserPreference("USERGPLUS",type);

            if(acct.getPhotoUrl()!=null)
            {
                photoUrl = acct.getPhotoUrl().toString();
                Toast.makeText(ForgotPwdActivity.this,""+photoUrl,Toast.LENGTH_SHORT).show();
            }

            // Has the same shape as the Facebook map. pass and conf_pass are empty, type names the
            // provider, and both maps go to the registration endpoint through userlogin.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("fname", fullname[0].trim());
            params.put("lname", fullname.length > 1 ? fullname[1].trim() : "");
            params.put("email", email);
            params.put("pass", "");
            params.put("conf_pass", "");
            params.put("type","gplus");
            params.put("img",photoUrl);
            userlogin(params);

            // updateUI has an empty body, so this call changes nothing on screen.
            updateUI(true);

        }
        else
        {
            updateUI(false);
        }
    }

    private void updateUI(boolean isSignIn) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }


    private void userlogin(HashMap<String, String> params) {

        // Posts the map to PCChandraUrl.sPCChandraRegistration. The listener below receives the
        // parsed JSON reply.
        new PostDataParser(ForgotPwdActivity.this,PCChandraUrl.sPCChandraRegistration,params,true,new PostDataParser.OnGetResponseListner() {
            public String success,status_msg;
            public String email,userid;
            @Override
            public void onGetResponse(JSONObject response) {
                // A null response is dropped without any message to the user.
                if(response!=null)
                {
                    try {
                        success = response.getString("status");
                        status_msg = response.getString("msg");
                        // Only "1" counts as success; any other status shows the server's msg. A
                        // missing key makes getString throw JSONException, which is caught below
                        // without any user-facing message.
                        if(success.equals("1"))
                        {
                            userid = response.getString("user_id");
                            email = response.getString("email");
                            String image = response.getString("img");
                            String fname = response.getString("fname");
                            String lname = response.getString("lname");

                            // Display data (photo and full name) goes to the "USERDATA" file,
                            // while identity (id and email) goes to "USER".
                            saveUserDataPreference("userphoto",image);
                            saveUserDataPreference("username",fname+" "+lname);

                            // The Singleton holds the id for other screens in this session. For
                            // example, GiftVVoucherActivity reads singleton.getId() to count cart
                            // and wishlist rows.
                            singleton.setId(userid);
                            singleton.setEmail(email);

                            saveUserPreference("userid",userid);
                            saveUserPreference("useremail",email);
                            databaseHelper.updatewishliatcartdatafirsttime(userid, "CART_TABLE");
                            databaseHelper.updatewishliatcartdatafirsttime(userid, "WISHLIST_TABLE");

                            // HomeActivity starts without finishing this screen.
                            Intent intent = new Intent(ForgotPwdActivity.this, HomeActivity.class);
                            ForgotPwdActivity.this.startActivity(intent);
                            ForgotPwdActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        }
                        else
                        {
                            Snackbar.make(mLLMain,status_msg,Snackbar.LENGTH_LONG).show();
                        }

                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Writes one string into the private "USER" file, overwriting any earlier value for the same
     * key. apply saves in the background and does not report failure.
     */
    void saveUserPreference(String PreferenceName, String attributeValue) {
        SharedPreferences.Editor eLogin = getSharedPreferences("USER", Context.MODE_PRIVATE).edit();
        eLogin.putString(PreferenceName, attributeValue);
        eLogin.apply();
    }
    /**
     * Same as saveUserPreference, but writes to the separate "USERDATA" file.
     */
    void saveUserDataPreference(String PreferenceName, String attributeValue) {
        SharedPreferences.Editor eLogin = getSharedPreferences("USERDATA", Context.MODE_PRIVATE).edit();
        eLogin.putString(PreferenceName, attributeValue);
        eLogin.apply();
    }

    public void forgotpassword(String email){

        new GetDataParser(ForgotPwdActivity.this, PCChandraUrl.sPCChandraUserForgotPassword+"email="+Uri.encode(email), true,mTvSubmit, new GetDataParser.OnGetResponseListner()
        {
            @Override
            public void onGetResponse(JSONObject response)
            {
                if (response != null)
                {
                    try
                    {
                        String status = response.getString("status");
                        String msg = response.getString("msg");

                        // On success the app goes to LoginActivity and shows the server message as
                        // a Toast, which stays visible across the screen change. On failure the
                        // same message appears as a Snackbar on this screen.
                        if (status.equals("1"))
                        {
                            Intent intent = new Intent(ForgotPwdActivity.this, LoginActivity.class);
                            ForgotPwdActivity.this.startActivity(intent);
                            ForgotPwdActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            Toast.makeText(ForgotPwdActivity.this,msg,Toast.LENGTH_LONG).show();

                        }
                        else
                        {
                            Snackbar.make(mLLMain, msg, Snackbar.LENGTH_LONG).show();
                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    public void getProfileData()
    {
        accessToken = AccessToken.getCurrentAccessToken();
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                Log.e("graphapi", "Graph Object :" + object);
                // A failed request (network error, expired token) answers no object.
                if (object == null)
                    return;
                try {
                    // type and USERTYPE are saved before any fields are read, so they are stored
                    // even if parsing fails partway through.
                    type = "fb";
                    saveUserPreference("USERTYPE",type);

                    userId = object.getString("id");

                    // Fallback address built from the Facebook id, used when the reply has no
                    // email field. It is replaced at the next step if the field is present.
                    email = userId + "@facebook.com";


                    // Builds a 500 by 500 profile picture address from the user id.
                    profilePicture = new URL("https://graph.facebook.com/" + userId + "/picture?width=500&height=500");

                    // Optional fields are read only when present. A missing name leaves firstName
                    // or lastName with the value from a previous call, or null.
                    if (object.has("first_name"))
                        firstName = object.getString("first_name");
                    if (object.has("last_name"))
                        lastName = object.getString("last_name");
                    if (object.has("email"))
                        email = object.getString("email");


                    if (object.has("birthday"))
                        birthday = object.getString("birthday");
                    if (object.has("gender"))
                        gender = object.getString("gender");

                    if (email == null) {
                        email = userId + "@facebook.com";
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                HashMap<String, String> params = new HashMap<String, String>();
                params.put("fname", firstName);
                params.put("lname", lastName);
                params.put("email", email);
                params.put("pass", "");
                params.put("conf_pass", "");
                params.put("type","fb");
                params.put("img", profilePicture.toString());
                userlogin(params);

                updateUI(true);
            }
        });

        Bundle parameters = new Bundle();
        // birthday and gender are requested and stored in fields, but only names, email and
        // picture go into the map sent to userlogin.
        parameters.putString("fields", "id, first_name, last_name, email, birthday, gender , location");
        request.setParameters(parameters);
        // Runs in the background; onCompleted above handles the reply.
        request.executeAsync();
    }

    public void initParameters() {
        // Captures any Facebook token left from an earlier session. The callbackManager must exist
        // before initViews registers with it and before onActivityResult forwards results to it.
        accessToken = AccessToken.getCurrentAccessToken();
        callbackManager = CallbackManager.Factory.create();
    }

    public void initViews() {

        loginButton = (LoginButton) findViewById(R.id.fb_login);
        loginButton.setReadPermissions(Arrays.asList("email", "user_birthday", "user_hometown"));

        // If a Facebook session already exists, the profile is fetched and userlogin runs each
        // time this screen is created, without a button press.
        if (accessToken != null) {
            getProfileData();
        }

        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d(TAG, "User Login Successfully");
                // On a fresh login, the profile is fetched with the token that was just granted.
                getProfileData();

            }

            @Override
            public void onCancel() {
                Log.d(TAG, "User cancel login");

            }

            @Override
            public void onError(FacebookException e) {

            }
        });

    }

}
