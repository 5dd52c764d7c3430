/*
 * Checks the profile screens against the account backend. Each test first sets the user id on the
 * shared Singleton, because the profile and edit screens load that account. Screens are read only
 * after their fields are filled: profile() and the edit test wait on a loaded field before
 * asserting or typing. Saved changes are confirmed by opening a fresh ProfileActivity from the
 * intent the edit screen started, so what is checked is what the backend returned.
 */
package com.eltano.pcchandra.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Switch;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.EditProfileActivity;
import com.eltano.pcchandra.activity.ProfileActivity;
import com.eltano.pcchandra.model.Singleton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile and its My Account tab, the newsletter, and the profile edits. */
public class ProfileTest extends AccountTest {

    /**
     * Returns the screen only once tvEmail is non-empty, so callers can read every loaded field at
     * once. Calling it again opens a new screen, which is how the newsletter check sees what was
     * stored rather than the old switch state.
     */
    private static ProfileActivity profile() {
        ProfileActivity profile = open(ProfileActivity.class, null);
        await(() -> !text(profile, R.id.tvEmail).isEmpty());
        return profile;
    }

    @Test
    public void seeTheProfileAndSwitchTheNewsletter() throws Exception {
        // Id "1" is the existing account whose name, contacts and subscribed newsletter the
        // asserts below expect.
        Singleton.getInstance().setId("1");
        ProfileActivity profile = profile();
        assertEquals("Asha Roy", text(profile, R.id.tv_user_name));
        assertEquals("Asha Roy", text(profile, R.id.tvUserName));
        assertEquals("asha@example.com", text(profile, R.id.tvEmail));
        assertEquals("9830012345", text(profile, R.id.tvMobileNum));
        assertEquals("14 Lake Road, Kolkata", text(profile, R.id.tvAddress));
        // The account has an empty photo path stored, so getString returns "" rather than the null
        // default.
        assertEquals("", prefs("USERDATA").getString("userphoto", null));
        assertTrue(((Switch) profile.findViewById(R.id.btnSwitch)).isChecked());

        // A fresh account starts unsubscribed. One click subscribes it, and the re-opened profile
        // proves the subscription was saved and not only toggled on screen.
        Singleton.getInstance().setId(newAccount());
        profile = profile();
        Switch newsletter = profile.findViewById(R.id.btnSwitch);
        assertEquals(false, newsletter.isChecked());
        newsletter.performClick();
        assertEquals("Subscribed to the newsletter", snack(profile));
        assertTrue(((Switch) profile().findViewById(R.id.btnSwitch)).isChecked());
    }

    @Test
    public void editTheProfile() throws Exception {
        Singleton.getInstance().setId(newAccount());
        // The TYPE extra picks the form: "EDITPROFILE" here, "CHANGEPASSWORD" in changePassword.
        EditProfileActivity edit = open(EditProfileActivity.class, new Intent().putExtra("TYPE", "EDITPROFILE"));
        // Typing before the form is filled could be overwritten when the account's data arrives.
        await(() -> text(edit, R.id.etfname).equals("Nila"));
        type(edit, R.id.etfname, "Mira");
        type(edit, R.id.etphone, "9830000000");
        type(edit, R.id.etaddress, "2 Park Street");
        click(edit, R.id.tvsave);
        // The full name expected below joins the new first name with the untouched last name.
        ProfileActivity profile = open(ProfileActivity.class, next(edit, ProfileActivity.class));
        await(() -> text(profile, R.id.tv_user_name).equals("Mira Sen"));
        await(() -> text(profile, R.id.tvMobileNum).equals("9830000000"));
        assertEquals("2 Park Street", text(profile, R.id.tvAddress));
    }

    @Test
    public void changeThePasswordTheOldOneChecked() throws Exception {
        Singleton.getInstance().setId(newAccount());
        // The first change succeeds from "secret9". The repeat fails because the old password is
        // now "secret10".
        EditProfileActivity change = changePassword("secret9");
        next(change, ProfileActivity.class);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        assertEquals("The old password is wrong", snack(changePassword("secret9")));
    }

    /**
     * Types the given old password, always the same new password into both new-password fields,
     * and submits. The screen is returned so the caller can read its toast, snackbar or next
     * intent.
     */
    private static EditProfileActivity changePassword(String old) {
        EditProfileActivity change = open(EditProfileActivity.class, new Intent().putExtra("TYPE", "CHANGEPASSWORD"));
        type(change, R.id.etoldpwd, old);
        type(change, R.id.etnewpwd, "secret10");
        type(change, R.id.etconfpwd, "secret10");
        click(change, R.id.tvsubmit);
        return change;
    }

    @Test
    public void changeThePhoto() throws Exception {
        Singleton.getInstance().setId(newAccount());
        EditProfileActivity edit = open(EditProfileActivity.class, new Intent().putExtra("TYPE", "EDITPROFILE"));
        click(edit, R.id.tvchangephoto);
        // The photo button must start an ACTION_GET_CONTENT chooser. The test answers it itself
        // with a content URI.
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri uri = Uri.parse("content://photos/1");
        // The URI is backed by the bytes of the app's placeholder image, so the upload has real
        // image data to send.
        shadowOf(edit.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(Files.readAllBytes(Paths.get("src/main/res/mipmap/placeholder.png"))));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        open(ProfileActivity.class, next(edit, ProfileActivity.class));
        // The upload is treated as done once the stored photo path points under /images/user. The
        // URL is then fetched to prove it serves a non-empty body.
        await(() -> prefs("USERDATA").getString("userphoto", "").contains("/images/user"));
        try (InputStream photo = new URL(prefs("USERDATA").getString("userphoto", "")).openStream()) {
            assertTrue(photo.readAllBytes().length > 0);
        }
    }
}
