package com.eltano.pcchandra.account;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.HomeActivity;
import com.eltano.pcchandra.activity.LoginActivity;
import com.eltano.pcchandra.activity.SplashActivity;
import com.eltano.pcchandra.model.Singleton;
import com.facebook.AccessToken;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log out from the drawer. */
public class LogOutTest extends AccountTest {

    /**
     * Clicks the drawer's logout item and presses the given button of the dialog that appears;
     * returning the same activity lets callers pass it straight to next.
     */
    private static HomeActivity logOut(HomeActivity home, int button) {
        click(home, R.id.tvlogout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        return home;
    }

    @Test
    public void logOutOfAGoogleSignIn() {
        System.setProperty("standin.google.account", "Asha Roy,asha@example.com");
        HomeActivity home = open(HomeActivity.class, next(googleSignIn(LoginActivity.class), HomeActivity.class));
        // Cleared so that only log lines written during logout are checked.
        ShadowLog.clear();
        open(SplashActivity.class, next(logOut(home, DialogInterface.BUTTON_POSITIVE), SplashActivity.class));
        // Only the first message under that tag is compared.
        assertEquals("logout from google", ShadowLog.getLogsForTag("=============").stream().map(l -> l.msg).findFirst().orElse(null));
        assertTrue(prefs("USER").getAll().isEmpty());
        assertTrue(prefs("USERDATA").getAll().isEmpty());
        assertEquals("", Singleton.getInstance().getId());
    }

    @Test
    public void logOutSignsOutOfFacebookOnceConfirmed() {
        System.setProperty("standin.facebook.account", "9001,Asha,Roy,asha@example.com");
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.fb_login);
        HomeActivity home = open(HomeActivity.class, next(login, HomeActivity.class));
        // Cancelling the dialog first must leave the stored user id in place, as the next
        // assertion checks.
        logOut(home, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1", prefs("USER").getString("userid", null));
        ShadowLog.clear();
        next(logOut(home, DialogInterface.BUTTON_POSITIVE), SplashActivity.class);
        assertNull(AccessToken.getCurrentAccessToken());
        assertTrue(prefs("USER").getAll().isEmpty());
        // Asserts that a Facebook logout writes nothing under the tag the Google logout uses.
        assertTrue(ShadowLog.getLogsForTag("=============").isEmpty());
    }
}
