/*
 * Drives the feedback screen from the more page and checks where the feedback goes. A user is
 * written into preferences and the Singleton first, because the more page decides from them
 * whether to open the form or ask for a login. A sent form is checked in three places: the
 * backend's private feedback list, the activity started next and the toast. The dialer shortcut
 * and the empty-comment guard are checked separately.
 */
package com.eltano.pcchandra.more;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.eltano.pcchandra.AppTest;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.FeedbackActivity;
import com.eltano.pcchandra.activity.LoginActivity;
import com.eltano.pcchandra.activity.MorePageActivity;
import com.eltano.pcchandra.model.Singleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import backend.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends AppTest {

    /**
     * Writes the user to both the "USER" preferences and the Singleton so screens reading either
     * source agree; commit() finishes the write before the next activity is built.
     */
    static void user(String id, String email) {
        RuntimeEnvironment.getApplication().getSharedPreferences("USER", Context.MODE_PRIVATE).edit()
                .putString("userid", id).putString("useremail", email).commit();
        Singleton.getInstance().setId(id);
        Singleton.getInstance().setEmail(email);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> stored() throws Exception {
        Field f = StandInBackend.class.getDeclaredField("feedback");
        f.setAccessible(true);
        return (List<Map<String, Object>>) f.get(BACKEND);
    }

    /**
     * Reaches the form the way a user does and builds it from the very intent the more page
     * started, so any extras that page adds arrive.
     */
    static FeedbackActivity open() {
        MorePageActivity more = Robolectric.buildActivity(MorePageActivity.class).setup().get();
        more.findViewById(R.id.tvsendfeedback).performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
    }

    @Test
    public void sendFeedback() throws Exception {
        user("1", "asha@example.com");
        FeedbackActivity a = open();
        assertEquals("asha@example.com", ((TextView) a.findViewById(R.id.tvEmailId)).getText().toString());
        // nanoTime makes the comment unique per run, so the last stored entry can only be this
        // one; the ampersand checks that it survives form encoding.
        String comment = "Lovely rings & chains " + System.nanoTime();
        ((RatingBar) a.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) a.findViewById(R.id.etcomments)).setText(comment);
        a.findViewById(R.id.tvSubmit).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MorePageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> l = stored();
        // The rating of 4 is stored as the float text "4.0", after user_id and comment.
        assertEquals("{user_id=1, comment=" + comment + ", rate=4.0}", l.get(l.size() - 1).toString());
    }

    /** Call us opens the dialer on the number shown, with no call permission granted. */
    @Test
    public void callUsOpensTheDialer() {
        user("1", "asha@example.com");
        FeedbackActivity a = open();
        a.findViewById(R.id.llcallus).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        // Joining action and data into one string, with null when nothing started, turns a missing
        // dial intent into a plain assertion failure instead of a NullPointerException.
        assertEquals(Intent.ACTION_DIAL + " tel:1800-000-0000", dial == null ? null : dial.getAction() + " " + dial.getData());
    }

    /** A guest, or a user id with no e-mail, is asked to log in; an empty comment is not sent. */
    @Test
    public void guard() throws Exception {
        // Both users have an empty e-mail: "" is a guest and "1" an id with no address; each must
        // get the login dialog and no feedback screen.
        for (String id : new String[]{"", "1"}) {
            user(id, "");
            MorePageActivity more = Robolectric.buildActivity(MorePageActivity.class).setup().get();
            more.findViewById(R.id.tvsendfeedback).performClick();
            assertNull(shadowOf(more).getNextStartedActivity());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Please log in to continue.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
            await(() -> shadowOf(more).peekNextStartedActivity() != null);
            assertEquals(LoginActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        }
        user("1", "asha@example.com");
        FeedbackActivity a = open();
        // Counted before the empty submit, so any entry the click added would show as a larger
        // size.
        int before = stored().size();
        a.findViewById(R.id.tvSubmit).performClick();
        await(() -> snackbar(a) != null);
        assertEquals("Please enter your comments .", snackbar(a));
        // The sleep and the always-true await give a request the click might have started time to
        // reach the backend before the count is compared.
        Thread.sleep(300);
        await(() -> true);
        assertEquals(before, stored().size());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
