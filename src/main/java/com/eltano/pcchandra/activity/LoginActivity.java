/*
 * Runs the login screen. It offers email and password login plus Facebook and Google sign-in.
 * Typed credentials are checked locally and posted to the login URL. The social paths gather
 * profile data, Facebook through a Graph request in getProfileData and Google through
 * handleSignInResult, and post it as a map to the registration URL through userloginOther. A
 * server status of "1" from either endpoint stores the user id, email, name and photo in Singleton
 * and shared preferences, passes the id to DatabaseHelper for the cart and wishlist tables, and
 * opens HomeActivity. The type field records which sign-in path ran last.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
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
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.eltano.pcchandra.parser.PostDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;
import com.eltano.pcchandra.util.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = LoginActivity.class.getSimpleName();


    /**
     * Current Facebook token, read in initParameters and again before each Graph request; a
     * non-null value at startup makes initViews fetch the profile at once.
     */
    private AccessToken accessToken;
    private LoginButton loginButton;
    /**
     * Created in initParameters before initViews registers the login button callback on it;
     * onActivityResult forwards every result here so that callback can fire.
     */
    private CallbackManager callbackManager;

    private LinearLayout llSignup;
    private LinearLayout llBack;
    private EditText mEtEmail, mEtpassword;

    private TextView fgtPwd;
    private TextView mTvLogin;

    private LinearLayout mLLLogin;


    /**
     * Picture address built from the Facebook user id; its string form is sent as the "img"
     * parameter.
     */
    private URL profilePicture;

    /**
     * These profile fields are filled from the Graph response; a key missing from the response
     * leaves the previous value in place.
     */
    private String email;
    private String userId;
    private String lastName;
    private String firstName;
    private String birthday;
    private String gender;

    private Singleton singleton;

    /**
     * Starts as "email", becomes "gplus" when the Google button is pressed or a Google result
     * succeeds, and becomes "fb" when a Graph response is parsed.
     */
    private String type = "email";

    /**
     * Built at field initialization with this activity as context; after a successful login it
     * receives the new user id for both CART_TABLE and WISHLIST_TABLE.
     */
    private DatabaseHelper databaseHelper = new DatabaseHelper(this);


    /**
     * Static so the static logoutfromgplus can sign out without an activity instance; it holds the
     * client built by the latest onCreate.
     */
    public static GoogleApiClient mGoogleApiClient;
    /**
     * Request code passed to startActivityForResult in signIn and matched in onActivityResult to
     * pick out Google results.
     */
    private static final int RC_SIGN_IN = 7;

    private SignInButton btnSignIn;
    /**
     * Left as "" when the Google account has no photo, so "img" is then sent as an empty string.
     */
    String photoUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts AppsFlyer tracking, which takes the Application, hence the cast of the
        // application context.
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.activity_login);
        fgtPwd = (TextView) findViewById(R.id.fgtPwd);
        llSignup = (LinearLayout) findViewById(R.id.llSignup);
        llBack = (LinearLayout) findViewById(R.id.llBack);

        mTvLogin = (TextView) findViewById(R.id.tvlogin);
        mEtEmail = (EditText) findViewById(R.id.etemail);
        mEtpassword = (EditText) findViewById(R.id.etpassword);

        mLLLogin = (LinearLayout) findViewById(R.id.mllLogin);

        btnSignIn = (SignInButton) findViewById(R.id.btnSignIn);



        loginButton = (LoginButton) findViewById(R.id.fb_login);
        singleton = Singleton.getInstance();
        fgtPwd.setOnClickListener(this);
        llSignup.setOnClickListener(this);
        llBack.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        btnSignIn.setOnClickListener(this);

        // requestEmail is what makes getEmail return an address on the signed-in account.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // enableAutoManage ties connecting and disconnecting to this activity's lifecycle and
        // reports connection failures to this activity's onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // The order matters: initViews reads accessToken and registers on callbackManager, and
        // both are set by initParameters.
        initParameters();
        initViews();

        AccessTokenTracker accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {

            }
        };
    }

    @Override
    public void onClick(View view) {
        // Views are matched by reference against the stored fields, and each branch is checked
        // independently.
        if (view == fgtPwd) {
            startActivity(new Intent(this, ForgotPwdActivity.class));
            this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == llSignup) {
            startActivity(new Intent(this, SignupActivity.class));
            this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        if (view == llBack) {
            startActivity(new Intent(this, TutorialScreen.class));
            this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        // Checks run in order: empty email, email format through Util.isValidEmail, then empty
        // password. The first failure shows a snackbar, and only input passing all three reaches
        // userlogin. Both inputs are trimmed, so a password of "   " becomes "" and shows "Please
        // enter password .".
        if (view == mTvLogin) {

            String mEmail = mEtEmail.getText().toString().trim();
            String mPwd = mEtpassword.getText().toString().trim();
            if (mEmail.equals("")) {
                Snackbar.make(mLLLogin, "Please enter your email .", Snackbar.LENGTH_LONG).show();
            } else if (Util.isValidEmail(mEmail) == false) {
                Snackbar.make(mLLLogin, "Please enter valid email address.", Snackbar.LENGTH_LONG).show();
            } else if (mPwd.equals("")) {
                Snackbar.make(mLLLogin, "Please enter password .", Snackbar.LENGTH_LONG).show();
            } else {
                userlogin(mEmail, mPwd);
            }

        }
        if (view == btnSignIn) {
            // type is set before the sign-in screen opens, since the result arrives later in
            // onActivityResult.
            type = "gplus";
            signIn();
        }
    }


    @Override
    public void onBackPressed() {
        // Finishing first and then starting TutorialScreen makes Back go to the tutorial instead
        // of whatever sits below this activity.
        finish();
        startActivity(new Intent(this, TutorialScreen.class));
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    /**
     * Sends an asynchronous Graph "me" request. Its callback builds a registration map with type
     * "fb" and empty pass and conf_pass, posts it through userloginOther, and then calls updateUI.
     */
    public void getProfileData() {
        accessToken = AccessToken.getCurrentAccessToken();
        GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject jsonObject, GraphResponse response) {
                Log.e("graphapi", "Graph Object :" + jsonObject);
                // A failed request (network error, expired token) answers no object.
                if (jsonObject == null)
                    return;

                try {
                    // type and the saved USERTYPE value are set before parsing, so they change
                    // even if a later getString throws.
                    type = "fb";

                    saveUserPref("USERTYPE", type);
                    userId = jsonObject.getString("id");
                    email = userId + "@facebook.com";
                    profilePicture = new URL("https://graph.facebook.com/" + userId + "/picture?width=500&height=500");

                    if (jsonObject.has("first_name"))
                        firstName = jsonObject.getString("first_name");

                    if (jsonObject.has("last_name"))
                        lastName = jsonObject.getString("last_name");

                    if (jsonObject.has("birthday"))
                        birthday = jsonObject.getString("birthday");

                    if (jsonObject.has("gender"))
                        gender = jsonObject.getString("gender");

                    if (jsonObject.has("email"))
                        email = jsonObject.getString("email");

                    if (email == null)
                        email = userId + "@facebook.com";

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                HashMap<String, String> hMap = new HashMap<>();
                hMap.put("fname", firstName);
                hMap.put("lname", lastName);
                hMap.put("email", email);
                hMap.put("pass", "");
                hMap.put("conf_pass", "");
                hMap.put("type", "fb");
                hMap.put("img", profilePicture.toString());

                userloginOther(hMap);
                updateUI(true);
            }
        });

        Bundle parameters = new Bundle();
        // The callback reads only keys from this field list.
        parameters.putString("fields", "id, first_name, last_name, email, birthday, gender , location");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }

    /**
     * Must run before initViews, which uses both values set here.
     */
    public void initParameters() {
        accessToken = AccessToken.getCurrentAccessToken();
        callbackManager = CallbackManager.Factory.create();
    }

    public void initViews() {
        loginButton = (LoginButton) findViewById(R.id.fb_login);
        // Read permissions must be set on the button before the user taps it to log in.
        loginButton.setReadPermissions(Arrays.asList("email", "user_birthday", "user_hometown"));

        // An existing token means the user already logged in through Facebook, so the profile is
        // fetched and posted without a tap.
        if (accessToken != null) {
            getProfileData();
        }

        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d(TAG, "User Login Successfully");
                // A fresh login reaches the same profile fetch and registration post as a saved
                // token.
                getProfileData();
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "User cancel login");
            }

            @Override
            public void onError(FacebookException error) {

            }
        });
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to callbackManager first, which handles Facebook's own request codes;
        // Google results are then picked out by RC_SIGN_IN.
        callbackManager.onActivityResult(requestCode, resultCode, data);


        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    /**
     * On success, builds the same registration map as the Facebook path, with type "gplus", and
     * posts it through userloginOther. On failure, it only calls updateUI(false).
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            Log.e(TAG, "display name: " + acct.getDisplayName());


            String personName = acct.getDisplayName();

            // The display name is split on single spaces. "Ana Maria Lopez" gives fname "Ana" and
            // lname "Maria", with later parts dropped; "Ana" alone gives an empty lname.
            String[] nameParts = personName.split(" ");

            String personEmail = acct.getEmail();

            Log.e(TAG, "Name: " + personName + ", email: " + personEmail
                    + ", Image: ");
            type = "gplus";

            // Google sign-in is recorded under the USERGPLUS key, while Facebook uses USERTYPE.
            saveUserPref("USERGPLUS", type);
            if (acct.getPhotoUrl() != null) {
                photoUrl = acct.getPhotoUrl().toString();
            }
            HashMap<String, String> hMap = new HashMap<>();
            hMap.put("fname", nameParts[0].trim());
            // Display names without a space have no last name part
            hMap.put("lname", nameParts.length > 1 ? nameParts[1].trim() : "");

            hMap.put("email", personEmail);
            hMap.put("pass", "");
            hMap.put("conf_pass", "");
            hMap.put("type", "gplus");
            hMap.put("img", photoUrl);

            userloginOther(hMap);

            updateUI(true);
        } else {
            updateUI(false);
        }
    }

    /**
     * Signs out only when the static client exists and is connected; otherwise it just logs. The
     * outcome is only logged.
     */
    public static void logoutfromgplus() {

        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            if (status.isSuccess()) {
                                Log.e("=============", "logout from google");
                            } else {
                                Log.e("=============", "unable to logout from google");
                            }
                        }
                    });
        } else {
            Log.e("=============", "in logoutFromGoogle ==> googleApiClient is not connected");
        }
    }

    /**
     * Opens Google's account picker; the chosen account comes back through onActivityResult with
     * RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    private void updateUI(boolean isLogin) {
    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    /**
     * Writes one string to the "USER" preferences file, which holds the user id, email and sign-in
     * type; apply saves in the background.
     */
    void saveUserPref(String key, String value) {
        SharedPreferences pref;
        SharedPreferences.Editor editor;
        pref = this.getSharedPreferences("USER", MODE_PRIVATE);
        editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Same as saveUserPref but uses the "USERDATA" file, which holds the display name and photo.
     */
    void saveUserDataPref(String key, String value) {
        SharedPreferences pref;
        SharedPreferences.Editor editor;
        pref = this.getSharedPreferences("USERDATA", MODE_PRIVATE);
        editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Posts the typed email and password to the login URL. A status of "1" stores the account and
     * opens HomeActivity; any other status shows the server's msg in a snackbar. A null response
     * does nothing.
     */
    public void userlogin(String email, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("pass", password);
        PostDataParser postDataParser = new PostDataParser(this, PCChandraUrl.sPCChandraUserLogin,
                params, true, mTvLogin, new PostDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject jsonObject) {

                if (jsonObject != null) {
                    try {
                        // Any exception here, such as a missing key, is caught and printed, so the
                        // screen stays as it was with no message.
                        String success = jsonObject.getString("status");
                        String status_msg = jsonObject.getString("msg");
                        if (success.equals("1")) {
                            String userid = jsonObject.getString("user_id");
                            String email = jsonObject.getString("email");
                            String photo = jsonObject.getString("img");
                            String fname = jsonObject.getString("fname");
                            String lname = jsonObject.getString("lname");
                            saveUserDataPref("userphoto", photo);
                            // The stored name joins fname and lname with one space, so "Ana" and
                            // "Lopez" give "Ana Lopez".
                            saveUserDataPref("username", fname + " " + lname);
                            singleton.setId(userid);
                            singleton.setEmail(email);
                            saveUserPref("userid", userid);
                            saveUserPref("useremail", email);

                            // The cart and wishlist tables get the new user id before HomeActivity
                            // opens.
                            databaseHelper.updatewishliatcartdatafirsttime(userid, "CART_TABLE");
                            databaseHelper.updatewishliatcartdatafirsttime(userid, "WISHLIST_TABLE");
                            Intent i = new Intent(LoginActivity.this, HomeActivity.class);
                            startActivity(i);
                            LoginActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } else {
                            Snackbar.make(mLLLogin, status_msg, Snackbar.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Posts a social profile map to the registration URL and handles the reply like userlogin.
     * Here only JSONException is caught.
     */
    private void userloginOther(final HashMap<String, String> params) {
        PostDataParser postDataParser = new PostDataParser(this, PCChandraUrl.sPCChandraRegistration,
                params, true, mTvLogin, new PostDataParser.OnGetResponseListner() {
            // The response values are held in this listener instance, so each call to
            // userloginOther gets its own copies.
            public String success, status_msg, userid, email;


            @Override
            public void onGetResponse(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        success = jsonObject.getString("status");
                        status_msg = jsonObject.getString("msg");
                        // On success, the same storage steps as userlogin run, in the same order,
                        // before HomeActivity opens.
                        if (success.equals("1")) {
                            userid = jsonObject.getString("user_id");
                            email = jsonObject.getString("email");
                            String photo = jsonObject.getString("img");
                            String fname = jsonObject.getString("fname");
                            String lname = jsonObject.getString("lname");
                            saveUserDataPref("userphoto", photo);
                            saveUserDataPref("username", fname + " " + lname);
                            singleton.setId(userid);
                            singleton.setEmail(email);
                            saveUserPref("userid", userid);
                            saveUserPref("useremail", email);
                            databaseHelper.updatewishliatcartdatafirsttime(userid, "CART_TABLE");
                            databaseHelper.updatewishliatcartdatafirsttime(userid, "WISHLIST_TABLE");
                            Intent i = new Intent(LoginActivity.this, HomeActivity.class);
                            startActivity(i);
                            LoginActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } else {
                            // A status other than "1" shows the server's msg, for example when the
                            // registration post is refused.
                            Snackbar.make(mLLLogin, status_msg, Snackbar.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
