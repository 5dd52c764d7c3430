/*
 * Walks the information rows of the more page, each opening its own screen, plus share, rate and
 * call, and the gift voucher page from home. page() clicks a row and builds whatever activity it
 * started from that intent. It then searches the new window for the expected text, so the check
 * holds whatever the page's layout is. The second test covers the paths taken when no store app
 * can be opened and when the phone permission is refused.
 */
package com.eltano.pcchandra.more;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.eltano.pcchandra.AppTest;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.HomeActivity;
import com.eltano.pcchandra.activity.MorePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoTest extends AppTest {

    /** Clicks the view and opens what it starts, which must show the text. */
    static Activity page(Activity from, int id, String text) throws Exception {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // The target class is loaded by name from the started intent, so one helper serves every
        // page; the expected text doubles as the failure message.
        Activity page = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        assertTrue(text, Rows.shows(page.getWindow().getDecorView(), text));
        return page;
    }

    @Test
    public void pagesShareRateCall() throws Exception {
        MorePageActivity more = Robolectric.buildActivity(MorePageActivity.class).setup().get();
        // getNextStartedActivity consumes each intent, so every later click on the same page is
        // checked only against what it started itself.
        page(more, R.id.tvreturn, "You may return a product within 15 days");
        page(more, R.id.tvshipping, "We ship across India");
        page(more, R.id.tvTerms, RuntimeEnvironment.getApplication().getString(R.string.termsandconditiontext));
        page(more, R.id.tvfaq, "How do I track my order?");
        more.findViewById(R.id.tvshare).performClick();
        Intent share = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Hey check out P.C.Chandra app at: https://play.google.com/store/apps/details?id=com.eltano.pcchandra", share.getStringExtra(Intent.EXTRA_TEXT));
        more.findViewById(R.id.tvrateus).performClick();
        assertEquals(Uri.parse("market://details?id=com.eltano.pcchandra"), shadowOf(more).getNextStartedActivity().getData());
        // With CALL_PHONE granted up front, the call row starts the dialer directly instead of
        // asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        more.findViewById(R.id.llcallassistent).performClick();
        Intent dial = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1800-000-0000", dial.getData().toString());
        page(more, R.id.tvprivacypolicy, "We keep the details you give us");
        // The gift voucher page is reached from the home screen, not the more page.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        page(home, R.id.ivgiftvoucher, "Give the gift of jewellery");
    }

    /** With no store app, rating opens the store page; a call asks for the phone permission and tells a refusal. */
    @Test
    public void rateFallbackAndCallDenied() {
        MorePageActivity more = Robolectric.buildActivity(MorePageActivity.class).setup().get();
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.eltano.pcchandra");
        // Only the web store link resolves; with checkActivities on, starting an intent nothing
        // resolves throws, so the market link fails and the screen falls back to the web link.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        more.findViewById(R.id.tvrateus).performClick();
        assertEquals(web, shadowOf(more).getNextStartedActivity().getData());
        // Switched off again so the following starts are not checked for a resolving activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        more.findViewById(R.id.llcallassistent).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(more).getLastRequestedPermission();
        assertEquals(211, asked.requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // Drains any intent the call click started, so the final assertNull sees only what the
        // refusal does.
        shadowOf(more).getNextStartedActivity();
        // With a rationale to show, the refusal produces both the snackbar and the explanatory
        // dialog checked below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        more.onRequestPermissionsResult(211, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        await(() -> snackbar(more) != null);
        assertEquals("Permission Denied, You cannot access call.", snackbar(more));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.phonecalldeniedmessage),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(more).getNextStartedActivity());
    }
}
