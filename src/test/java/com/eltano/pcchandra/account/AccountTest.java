package com.eltano.pcchandra.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.eltano.pcchandra.AppTest;
import com.eltano.pcchandra.R;
import com.facebook.login.LoginManager;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the account tests: typing, clicking, following the next screen, a fresh account. */
abstract class AccountTest extends AppTest {

    @After
    public void signOutOfStandIns() {
        System.clearProperty("standin.facebook.account");
        System.clearProperty("standin.google.account");
        LoginManager.getInstance().logOut();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Signs in with Google on the screen, the stand-in's sign-in intent fed back as its result. */
    static Activity googleSignIn(Class<? extends Activity> screen) {
        Activity activity = open(screen, null);
        click(activity, R.id.btnSignIn);
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, signIn);
        return activity;
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Waits for the screen the activity starts and checks it is of the given type. */
    static Intent next(Activity activity, Class<?> type) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits for the snackbar and answers its text. */
    static String snack(Activity activity) {
        await(() -> snackbar(activity) != null);
        return snackbar(activity);
    }

    /** A new e-mail account (password secret9) registered straight at the stand-in backend; answers its user id. */
    static String newAccount() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BACKEND.port()
                + "/shop-app/apiv1/registration?").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("fname=Nila&lname=Sen&type=email&img=&pass=secret9&conf_pass=secret9&email=nila"
                    + System.nanoTime() + "@example.com").getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next()).getString("user_id");
        }
    }
}
