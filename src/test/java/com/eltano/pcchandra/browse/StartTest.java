package com.eltano.pcchandra.browse;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.eltano.pcchandra.AppTest;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.HomeActivity;
import com.eltano.pcchandra.activity.LoginActivity;
import com.eltano.pcchandra.activity.SplashActivity;
import com.eltano.pcchandra.activity.TutorialScreen;
import com.eltano.pcchandra.model.Singleton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.eltano.pcchandra.browse.Screens.next;
import static com.eltano.pcchandra.browse.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void theSplashRestoresTheUserAndTheTutorialLeadsHomeOrToLogin() {
        RuntimeEnvironment.getApplication().getSharedPreferences("USER", 0).edit()
                .putString("userid", "1").putString("useremail", "asha@example.com").commit();
        SplashActivity splash = open(SplashActivity.class, new Intent());
        assertEquals("1", Singleton.getInstance().getId());
        assertEquals("asha@example.com", Singleton.getInstance().getUsertype());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        TutorialScreen tutorial = next(splash, TutorialScreen.class);
        ViewPager banners = tutorial.findViewById(R.id.tutorialpager);
        await(() -> banners.getAdapter() != null);
        assertEquals(3, banners.getAdapter().getCount());
        tutorial.findViewById(R.id.tvguest).performClick();
        next(tutorial, HomeActivity.class);
        tutorial.findViewById(R.id.tvlogin).performClick();
        next(tutorial, LoginActivity.class);
    }
}
