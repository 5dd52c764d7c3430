/*
 * Drives sign-up, e-mail login, Facebook and Google sign-in and password reset through their
 * screens. Each outcome is checked in three places: the Singleton's id and e-mail, the USER and
 * USERDATA shared preferences, and the activity started next. Refused attempts are checked by
 * their snackbar text and by the Singleton id staying empty. The fill and logIn helpers type the
 * fields in order, press the submit button and return the screen for the caller to assert on.
 */
package com.eltano.pcchandra.account;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.ForgotPwdActivity;
import com.eltano.pcchandra.activity.HomeActivity;
import com.eltano.pcchandra.activity.LoginActivity;
import com.eltano.pcchandra.activity.SignupActivity;
import com.eltano.pcchandra.app.AppController;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.eltano.pcchandra.url.PCChandraUrl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Sign up, log in by e-mail, Facebook and Google, and a forgotten password. */
public class SignInTest extends AccountTest {

    @Test
    public void signUp() {
        // nanoTime makes the e-mail new on each run, so the backend does not refuse it as already
        // registered, as it does in the last row of signUpChecksItsFields.
        String email = "mira" + System.nanoTime() + "@example.com";
        SignupActivity signup = open(SignupActivity.class, null);
        fill(signup, "Mira", "Das", email, "pw1", "pw1");
        next(signup, HomeActivity.class);
        assertEquals(email, Singleton.getInstance().getEmail());
        assertEquals(Singleton.getInstance().getId(), prefs("USER").getString("userid", null));
        assertEquals("Mira Das", prefs("USERDATA").getString("username", null));
    }

    @Test
    public void signUpChecksItsFields() {
        // Each row holds the first name, last name, e-mail, password, confirmation and expected
        // message. Only one field is wrong per row, so each row reaches its own check: "a@example"
        // is filled but has no dot after the @. The last row passes every screen check and is
        // refused by the backend, because that e-mail belongs to account 1.
        String[][] cases = {
                {"", "Das", "a@example.com", "p", "p", "Please enter your first name ."},
                {"Mira", "", "a@example.com", "p", "p", "Please enter your last name ."},
                {"Mira", "Das", "", "p", "p", "Please enter your email ."},
                {"Mira", "Das", "a@example", "p", "p", "Please enter valid email address."},
                {"Mira", "Das", "a@example.com", "", "p", "Please enter password ."},
                {"Mira", "Das", "a@example.com", "p", "", "Please confirm your password ."},
                {"Mira", "Das", "a@example.com", "p", "q", "Passwords do not match ."},
                {"Mira", "Das", "asha@example.com", "p", "p", "This e-mail is already registered"}};
        for (String[] c : cases) {
            SignupActivity signup = open(SignupActivity.class, null);
            // fill reads only the first five entries, so the expected message in c[5] is ignored
            // there.
            fill(signup, c);
            assertEquals(c[5], snack(signup));
        }
        // No row may sign anyone in, so the id must still be empty after all of them.
        assertEquals("", Singleton.getInstance().getId());
    }

    /**
     * values must hold at least five entries in the order of ids. With fewer, the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void fill(SignupActivity signup, String... values) {
        int[] ids = {R.id.etfname, R.id.etlname, R.id.etemail, R.id.etpassword, R.id.etconfpassword};
        for (int i = 0; i < ids.length; i++) type(signup, ids[i], values[i]);
        click(signup, R.id.tvsignup);
    }

    @Test
    public void logInWithEmail() {
        // One cart row and one wishlist row are stored under an empty user id before login. The
        // counts of 1 for user "1" below expect login to carry both rows over to the account.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertcartData("5", "2", "");
        db.insertData("7", "");
        LoginActivity login = logIn("asha@example.com", "secret1");
        HomeActivity home = open(HomeActivity.class, next(login, HomeActivity.class));
        assertEquals("1", Singleton.getInstance().getId());
        assertEquals("asha@example.com", Singleton.getInstance().getEmail());
        assertEquals("1", prefs("USER").getString("userid", null));
        assertEquals("asha@example.com", prefs("USER").getString("useremail", null));
        assertEquals("Asha Roy", prefs("USERDATA").getString("username", null));
        assertEquals("", prefs("USERDATA").getString("userphoto", null));
        assertEquals(1, db.cartitemcount("1"));
        assertEquals(1, db.wishlistitemcount("1"));
        assertEquals("Asha Roy", text(home, R.id.tv_user_name));
    }

    @Test
    public void logInRefusesWhatTheScreenOrTheBackendRefuses() {
        // Each row holds the e-mail, password and expected message. The first three fail on the
        // screen; only the wrong password reaches the backend.
        String[][] cases = {{"", "secret1", "Please enter your email ."}, {"asha@", "secret1", "Please enter valid email address."},
                {"asha@example.com", "", "Please enter password ."}, {"asha@example.com", "wrong", "Wrong e-mail or password"}};
        for (String[] c : cases) assertEquals(c[2], snack(logIn(c[0], c[1])));
        assertEquals("", Singleton.getInstance().getId());
    }

    @Test
    public void logInSendsThePasswordInTheBodyNotTheUrl() {
        // The listener may be called from Volley's threads while the test thread reads the list,
        // so a thread-safe list is used.
        List<String> sent = new CopyOnWriteArrayList<>();
        AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) sent.add(request.getMethod() + " " + request.getUrl());
        });
        next(logIn("asha@example.com", "secret1"), HomeActivity.class);
        // Exactly one request is expected: a POST to the bare login URL. A password in the query
        // string would change the URL, and a GET would change the method.
        assertEquals("[" + Request.Method.POST + " " + PCChandraUrl.sPCChandraUserLogin + "]", sent.toString());
    }

    private static LoginActivity logIn(String email, String password) {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.etemail, email);
        type(login, R.id.etpassword, password);
        click(login, R.id.tvlogin);
        return login;
    }

    @Test
    public void logInWithFacebook() {
        // Both screens with a Facebook button are checked. Sign-in state, id and guest cart are
        // reset each pass so the second pass does not start signed in.
        for (Class<? extends Activity> screen : new Class[]{LoginActivity.class, ForgotPwdActivity.class}) {
            signOutOfStandIns();
            Singleton.getInstance().setId("");
            DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
            db.insertcartData("5", "1", "");
            // The account is given as comma-separated fields. Its e-mail is account 1's, which the
            // id assertion expects.
            System.setProperty("standin.facebook.account", "9001,Asha,Roy,asha@example.com");
            Activity activity = open(screen, null);
            click(activity, R.id.fb_login);
            next(activity, HomeActivity.class);
            assertEquals("1", Singleton.getInstance().getId());
            assertEquals("fb", prefs("USER").getString("USERTYPE", null));
            // The guest cart row stored under the empty id must no longer count once the user is
            // signed in.
            assertEquals(0, db.cartitemcount(""));
        }
    }

    @Test
    public void logInWithGoogle() {
        // Set once, outside the loop, since both passes use the same Google account.
        System.setProperty("standin.google.account", "Asha Roy,asha@example.com");
        for (Class<? extends Activity> screen : new Class[]{LoginActivity.class, ForgotPwdActivity.class}) {
            Singleton.getInstance().setId("");
            Activity activity = googleSignIn(screen);
            next(activity, HomeActivity.class);
            assertEquals("1", Singleton.getInstance().getId());
            assertEquals("gplus", prefs("USER").getString("USERGPLUS", null));
        }
    }

    @Test
    public void aCancelledSignInLeavesAGuest() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.fb_login);
        Activity google = googleSignIn(LoginActivity.class);
        await(() -> true);
        // Neither screen may start another activity after the cancelled sign-ins, and the id stays
        // empty, so the user remains a guest.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(shadowOf(google).getNextStartedActivity());
        assertEquals("", Singleton.getInstance().getId());
    }

    @Test
    public void resetAForgottenPassword() {
        ForgotPwdActivity forgot = open(ForgotPwdActivity.class, null);
        type(forgot, R.id.etemail, "asha@example.com");
        click(forgot, R.id.tvsubmit);
        // A known e-mail returns to LoginActivity with a toast naming the address. An unknown one
        // stays on the screen and shows a snackbar.
        next(forgot, LoginActivity.class);
        assertEquals("A link to reset your password was sent to asha@example.com", ShadowToast.getTextOfLatestToast());
        forgot = open(ForgotPwdActivity.class, null);
        type(forgot, R.id.etemail, "nobody@example.com");
        click(forgot, R.id.tvsubmit);
        assertEquals("No account has this e-mail", snack(forgot));
    }
}
