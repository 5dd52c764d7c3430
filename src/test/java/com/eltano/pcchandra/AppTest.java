package com.eltano.pcchandra;

import android.app.Activity;
import android.os.Looper;
import android.support.design.R;
import android.view.View;
import android.widget.TextView;

import com.eltano.pcchandra.model.Singleton;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInBackend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in backend, started once and named to the app by
 * the pcchandra.domain setting before the app's URL class loads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final StandInBackend BACKEND = startBackend();

    private static StandInBackend startBackend() {
        StandInBackend backend;
        try {
            backend = StandInBackend.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("pcchandra.domain", "http://127.0.0.1:" + backend.port() + "/");
        return backend;
    }

    @Before
    public void guest() {
        Singleton.getInstance().setId("");
        Singleton.getInstance().setEmail("");
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper until the condition holds, while replies arrive from the backend. */
    public static void await(Condition condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.holds()) return;
                if (System.currentTimeMillis() > end) fail("timed out");
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the snackbar the activity shows, or null. */
    public static String snackbar(Activity activity) {
        View view = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
