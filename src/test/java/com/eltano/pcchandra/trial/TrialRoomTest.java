/*
 * Covers the virtual trial room: taking a photo from the gallery or the camera, and trying
 * jewellery on it as stickers. The stickers are selected by touch, moved and resized, and the
 * result is saved and shared. A photo reaches the try-on screens as a file path in the IMAGEPATH
 * extra. Stickers live in a StickerHolderView that reports selections to a callback, and the Log
 * class records the last one. touch() feeds a whole gesture through that view and returns what it
 * reported. Private fields are read by reflection to see which image a sticker uses. The try-on
 * screens are checked for opening one another, and save and share are checked for failing with a
 * message.
 */
package com.eltano.pcchandra.trial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltano.pcchandra.AppTest;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.TrialViewActivity;
import com.eltano.pcchandra.activity.TrialViewDiamondActivity;
import com.eltano.pcchandra.activity.TrialViewRingsActivity;
import com.eltano.pcchandra.activity.TrialviewMensActivity;
import com.eltano.pcchandra.activity.VirtualTrialRoom;
import com.eltano.pcchandra.other.ImageStickerConfig;
import com.eltano.pcchandra.other.StickerHolderView;
import com.eltano.pcchandra.other.TextStickerConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrialRoomTest extends AppTest {

    /** Records what the holder reports: "image", "none" or "" for nothing. */
    static class Log implements StickerHolderView.OnStickerSelectionCallback {
        /**
         * Set to "" by touch() before each gesture, so "" afterwards means no callback fired.
         */
        String last = "";

        public void onImageStickerSelected(ImageStickerConfig config, boolean isSelected) {
            last = "image";
        }

        public void onTextStickerSelected(TextStickerConfig config, boolean isSelected) {
            last = "text";
        }

        public void onNoneStickerSelected() {
            last = "none";
        }
    }

    /**
     * Depth-first search for a view whose whole text equals the given text; returns null if none
     * does.
     */
    static View byText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Sends a down at the first point, a move for each further pair and an up at the last point,
     * so a single point is a tap; the array must hold at least one pair.
     */
    static String touch(StickerHolderView holder, Log log, float... xy) {
        log.last = "";
        holder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            holder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        holder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        return log.last;
    }

    /**
     * Reads a private field declared on the owner's own class; inherited fields are not found.
     */
    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Checks that the intent names the expected screen before building that screen from it.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A 400x400 holder with one item, which sits fitted in the middle half: 100..300 each way. */
    static StickerHolderView holder(Log log) {
        // The holder is laid out by hand to 400 by 400 before the sticker is added, since the
        // sticker is fitted to those bounds.
        StickerHolderView holder = new StickerHolderView(RuntimeEnvironment.getApplication(), null);
        holder.layout(0, 0, 400, 400);
        holder.setStickerSelectionCallback(log);
        holder.addStickerView(new ImageStickerConfig(R.string.rings, R.drawable.icon_change_size, R.drawable.r1));
        return holder;
    }

    @Test
    public void galleryPhotoIsTriedOnSavedAndShared() throws Exception {
        // Building the room triggers a permission request; granting it leads to a second request,
        // for storage.
        VirtualTrialRoom room = Robolectric.buildActivity(VirtualTrialRoom.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(room).getLastRequestedPermission();
        room.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(room).getLastRequestedPermission().requestedPermissions[0]);
        byText(room.getWindow().getDecorView(), "Gallery").performClick();
        Intent pick = shadowOf(room).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 30 by 40 PNG is served for the picked URI so the room has a decodable image to
        // store.
        Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(room.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(room).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        // Choosing a category writes the picked photo to a file and passes its path on; the file
        // must not be empty.
        byText(room.getWindow().getDecorView(), "Women").performClick();
        Intent next = shadowOf(room).getNextStartedActivity();
        assertTrue(new File(next.getStringExtra("IMAGEPATH")).length() > 0);
        TrialViewActivity trial = open(TrialViewActivity.class, next);

        ((ViewGroup) trial.findViewById(R.id.earringsView)).getChildAt(0).performClick();
        StickerHolderView holder = trial.findViewById(R.id.stickerHolderView);
        Log log = new Log();
        holder.setStickerSelectionCallback(log);
        assertEquals("image", touch(holder, log, holder.getWidth() / 2f, holder.getHeight() / 2f));

        trial.findViewById(R.id.btnSave).performClick();
        // Saving writes exactly one image file into the "Jewel Studio" folder.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Jewel Studio").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        trial.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser wrapping an ACTION_SEND intent, whose stream is the file just
        // saved.
        Intent send = shadowOf(trial).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(saved[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void cameraThumbnailIsSaved() {
        VirtualTrialRoom room = Robolectric.buildActivity(VirtualTrialRoom.class).setup().get();
        // CAMERA is granted up front so the camera button starts the capture intent directly.
        shadowOf(room.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        byText(room.getWindow().getDecorView(), "Camera").performClick();
        Intent take = shadowOf(room).getNextStartedActivityForResult().intent;
        Bitmap thumbnail = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The camera result carries only a thumbnail bitmap in the "data" extra; it must still be
        // written to a non-empty file.
        shadowOf(room).receiveResult(take, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        byText(room.getWindow().getDecorView(), "Kids").performClick();
        assertTrue(new File(shadowOf(room).getNextStartedActivity().getStringExtra("IMAGEPATH")).length() > 0);
    }

    @Test
    public void touchSelectsStickerOrNone() {
        Log log = new Log();
        StickerHolderView holder = holder(log);
        // 200,200 lies inside the fitted 100..300 box and selects the sticker; 50,50 lies outside
        // it and reports none.
        assertEquals("image", touch(holder, log, 200, 200));
        assertEquals("none", touch(holder, log, 50, 50));
    }

    @Test
    public void dragMovesSticker() {
        Log log = new Log();
        StickerHolderView holder = holder(log);
        // Dragging 60 pixels to the right moves the box from 100..300 to 160..360 across, so 120
        // now misses and 340 hits.
        touch(holder, log, 200, 200, 230, 200, 260, 200);
        assertEquals("none", touch(holder, log, 120, 200));
        assertEquals("image", touch(holder, log, 340, 200));
    }

    @Test
    public void handleResizesSticker() {
        Log log = new Log();
        StickerHolderView holder = holder(log);
        // The first tap selects the sticker so its resize handle is live at the 300,300 corner.
        touch(holder, log, 200, 200);
        // Dragging the handle resizes without any selection callback, hence "".
        assertEquals("", touch(holder, log, 300, 300, 350, 350, 400, 400));
        // 30,30 was outside the fitted box, so hitting it shows the resize also grew the sticker
        // past its old top-left edge.
        assertEquals("image", touch(holder, log, 30, 30));
    }

    @Test
    public void screensOpenEachOtherWithTheirTypes() {
        // The image path need not exist for these screens to open.
        Intent start = new Intent().putExtra("IMAGEPATH", "none.jpg");
        TrialViewRingsActivity rings = Robolectric.buildActivity(TrialViewRingsActivity.class, start).setup().get();
        // The diamond pendant button moves from the rings screen to the diamond screen, which
        // opens with its pendant row shown.
        rings.findViewById(R.id.llDPendant).performClick();
        TrialViewDiamondActivity diamond = open(TrialViewDiamondActivity.class, shadowOf(rings).getNextStartedActivity());
        assertEquals(View.VISIBLE, diamond.findViewById(R.id.DiamondPendantItem).getVisibility());
        diamond.findViewById(R.id.llNecklace).performClick();
        TrialViewActivity women = open(TrialViewActivity.class, shadowOf(diamond).getNextStartedActivity());
        assertEquals(View.VISIBLE, women.findViewById(R.id.NecklaceItem).getVisibility());
        // Back from a try-on screen returns to the trial room rather than just closing.
        women.onBackPressed();
        assertEquals(VirtualTrialRoom.class.getName(), shadowOf(women).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareBeforeSaveAsksForSave() {
        Intent start = new Intent().putExtra("IMAGEPATH", "none.jpg");
        TrialViewActivity women = Robolectric.buildActivity(TrialViewActivity.class, start).setup().get();
        women.findViewById(R.id.btnShare).performClick();
        assertEquals("At first you save the image then you can share", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(women).getNextStartedActivity());
    }

    @Test
    public void earring63IsPlacedAs63() throws Exception {
        // TYPE EARRINGS opens the screen on the earring row.
        Intent start = new Intent().putExtra("IMAGEPATH", "none.jpg").putExtra("TYPE", "EARRINGS");
        TrialViewActivity women = Robolectric.buildActivity(TrialViewActivity.class, start).setup().get();
        ((ViewGroup) women.findViewById(R.id.earringsView)).getChildAt(62).performClick();
        // The first sticker's config must hold drawable e63, matching the 63rd button.
        Object sticker = ((List<?>) field(women.findViewById(R.id.stickerHolderView), "stickers")).get(0);
        assertEquals(R.drawable.e63, field(field(sticker, "config"), "imageRes"));
    }

    @Test
    public void failedSaveAndShareAreTold() throws Exception {
        Intent start = new Intent().putExtra("IMAGEPATH", "none.jpg");
        TrialviewMensActivity men = Robolectric.buildActivity(TrialviewMensActivity.class, start).setup().get();
        // A plain file named "Jewel Trial" is created where the save folder would go, so the save
        // has nowhere to write.
        File folder = new File(Environment.getExternalStorageDirectory(), "Jewel Trial");
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        men.findViewById(R.id.btnSave).performClick();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        // A failed save leaves nothing to share, so share still asks for a save first.
        men.findViewById(R.id.btnShare).performClick();
        assertEquals("At first you save the image then you can share", ShadowToast.getTextOfLatestToast());

        assertTrue(folder.delete());
        men.findViewById(R.id.btnSave).performClick();
        assertEquals("Image Successfully saved", ShadowToast.getTextOfLatestToast());
        // After a good save the saved files and the folder are removed, so the share that follows
        // finds no image and reports that.
        for (File saved : folder.listFiles()) assertTrue(saved.delete());
        assertTrue(folder.delete());
        men.findViewById(R.id.btnShare).performClick();
        assertEquals("Image could not be shared", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(men).getNextStartedActivity());
    }
}
