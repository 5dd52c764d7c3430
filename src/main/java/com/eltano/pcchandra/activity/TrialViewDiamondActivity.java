/*
 * Shows a photo picked earlier, passed in as the IMAGEPATH extra, in ivmain beneath a
 * StickerHolderView, and lets the user lay image stickers over it from several categories. Each
 * onClickXxx sticker method builds an ImageStickerConfig and hands it to stickerHolderView; none
 * of them is called from inside this class. onClick either switches which category strip shows
 * inside hzTrialView, or finishes this screen and opens a sibling trial activity with the same
 * image path. Save and share both capture flMain as a JPEG. They share the uriSting field, which
 * saveImage fills through getFilename and shareImg reads, so a successful save must come before
 * any share.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.other.ImageStickerConfig;
import com.eltano.pcchandra.other.StickerHolderView;
import com.eltano.pcchandra.other.TextStickerConfig;
import com.eltano.pcchandra.util.LocalDisplay;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TrialViewDiamondActivity extends AppCompatActivity implements View.OnClickListener, StickerHolderView.OnStickerSelectionCallback {
    /**
     * Every sticker added here goes into this view. onCreate registers this activity as its
     * selection callback.
     */
    StickerHolderView stickerHolderView;
    /**
     * Set in onCreate to the default display's size in pixels.
     */
    private int width, height;

    /**
     * Category buttons. The three diamond ones (llDPendant, llDEarrings, llDRings) switch strips
     * on this screen. llPendant, llNecklace, llEarrings and llrings leave it for another activity.
     */
    private LinearLayout llPendant, llNecklace, llEarrings, llDPendant, llDEarrings, llDRings, llrings;
    /**
     * llLipstick and llDress switch strips here, as does llHair. llMangtika leaves for
     * TrialViewActivity.
     */
    private LinearLayout llLipstick, llHair, llMangtika, llDress;
    /**
     * The six sticker strips. In onClick, each category that switches strips shows exactly one of
     * these six and hides the other five.
     */
    private LinearLayout diamondEarringsItem, DiamondPendantItem, DiamondRingstItem, HairItem, lipstickItem, dressItem;

    /**
     * Container for the strips. ivArrow collapses it, and ivArrowUp brings it back.
     */
    private HorizontalScrollView hzTrialView;
    /**
     * The frame that saveImage and shareImg turn into a bitmap, so the saved picture holds
     * whatever this frame draws, stickers included.
     */
    private FrameLayout flMain;

    private TextView kidTrialRoom, WomenTrialRoom, menTrialRoom;
    private FloatingActionButton btnSave, btnShare;

    /**
     * Read from the IMAGEPATH extra, decoded once for ivmain, and passed on unchanged in every
     * intent onClick starts.
     */
    private String imagepath;
    private ImageView ivmain, ivArrow, ivArrowUp;

    /**
     * Holds the TYPE extra. It is null when the extra is absent, which is why each check in
     * onCreate tests for null first.
     */
    private String TYPE = "";

    /**
     * Empty until getFilename runs for the first time. After that it holds the path of the last
     * save, or is empty again when that save failed, and shareImg writes over that same path.
     */
    private String uriSting = "";

    /**
     * Draws the view into a new ARGB_8888 bitmap at its current width and height. The view must
     * already be laid out: a width or height of zero makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable =view.getBackground();
        // The background, or a plain white fill when there is none, goes onto the canvas before
        // the view draws itself. Pixels the view leaves transparent therefore come out white
        // rather than black once shareImg encodes the bitmap as JPEG, which has no alpha.
        if (bgDrawable!=null)  bgDrawable.draw(canvas);   else  canvas.drawColor(Color.WHITE); view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Captures the view through its drawing cache rather than a canvas, and returns an independent
     * copy of that cache.
     */
    private static Bitmap getImage(View v) {

        v.setDrawingCacheEnabled(true);
        // The copy is taken while the cache is still on, because switching the cache off on the
        // next line lets the view discard the cached bitmap the copy comes from.
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return b;
    }

    /**
     * Captures flMain, writes it as a JPEG at quality 100 to a new timestamped file, and reports
     * the outcome in a toast. Success leaves uriSting pointing at the file so shareImg can reuse
     * it.
     */
    private void saveImage() {
        Bitmap bitmap = getImage(findViewById(R.id.flMain));
        // getFilename also stores the returned path in uriSting before anything is written. The
        // reset further down is what undoes that when the write fails.
        String filename = getFilename();
        Log.e("filename", filename);
        boolean saved;
        try {
            // Throws FileNotFoundException, an IOException, when the folder could not be made or
            // cannot be written. The catch below turns that into a failed save.
            FileOutputStream out = new FileOutputStream(filename);
            // compress returns false when encoding fails, so saved covers both a failed encode and
            // a thrown exception.
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        // After this check, a non-empty uriSting always means the most recent save call wrote its
        // file.
        if (!saved) {
            // The save failed, so there is no file to share.
            uriSting = "";
        }
        // A single toast reports both outcomes, chosen by the same saved flag that decided whether
        // uriSting was cleared.
        Toast.makeText(TrialViewDiamondActivity.this, saved ? "Image Successfully saved" : "Image could not be saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * Re-captures flMain, writes it over the file from the last successful save, and offers that
     * file to other apps through a share chooser. It refuses with a toast when nothing has been
     * saved yet.
     */
    private void shareImg() {
         // uriSting is empty before the first save and again after a failed one, so both cases end
         // here without touching any file.
         if (uriSting.equals("")) {
            Toast.makeText(TrialViewDiamondActivity.this, "At first you save the image then you can share", Toast.LENGTH_SHORT).show();
        } else {
            try {
                Bitmap bitmap;
                // This capture goes through getBitmapFromView, not the drawing cache used by
                // saveImage. It reflects the frame as it is now, so stickers added since the save
                // are in the shared file too.
                bitmap = getBitmapFromView(flMain);

                // Writes to the path of the last save, replacing that file's content with this new
                // capture in JPEG encoding.
                File file = new File(uriSting);
                FileOutputStream fOut = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
                fOut.close();
                // setReadable(true, false) grants read access to every user, not only the owner,
                // so the app that receives the file path can open it.
                file.setReadable(true, false);
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The chooser is started with the new-task flag set on the inner intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The file goes out as a file-scheme URI built straight from the saved path.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                // Receivers are matched on this image MIME type.
                intent.setType("image/jpg");
                // The chooser shows every app that accepts ACTION_SEND for this type. Any
                // exception on the way, from the write or the start, is logged and told to the user.
                startActivity(Intent.createChooser(intent, "Share image via"));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(TrialViewDiamondActivity.this, "Image could not be shared", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Makes sure the PC Chandra folder exists under the external storage root, then builds a path
     * named after the current time in milliseconds. It stores that path in uriSting and returns
     * it. For example, at 1500000000000 ms the name is 1500000000000.jpg inside that folder.
     */
    public String getFilename() {
        // The child name's leading slash does not restart the path: java.io.File joins it under
        // the parent, giving a folder directly inside external storage.
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "/PC Chandra");
        if (!file.exists()) {
            // The result of mkdirs is not checked. If the folder still does not exist, opening the
            // stream in saveImage fails and is reported there as a failed save.
            file.mkdirs();
        }
        // Two calls within the same millisecond give the same name, and the second save then
        // overwrites the first file.
        uriSting = (file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        Log.v("compressed filepath", uriSting);
        String mCurrentPhotoPath = file.getAbsolutePath();
        return uriSting;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts AppsFlyer tracking every time this activity is created. The cast assumes the
        // application context is the app's Application object, as it is in a normal app.
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        LocalDisplay.init(this);
        setContentView(R.layout.activity_trial_view_diamond);

        // Fills a DisplayMetrics from the default display to read the screen's pixel width and
        // height.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;

        // The starting intent must carry extras: getExtras returns null otherwise, and this line
        // would throw NullPointerException.
        imagepath = getIntent().getExtras().getString("IMAGEPATH");
        // getString returns null for a missing key, so TYPE may be null from here on.
        TYPE = getIntent().getExtras().getString("TYPE");

        stickerHolderView = (StickerHolderView) findViewById(R.id.stickerHolderView);
        ivmain = (ImageView) findViewById(R.id.ivmain);
        ivArrow = (ImageView) findViewById(R.id.ivArrow);
        ivArrowUp = (ImageView) findViewById(R.id.ivArrowUp);

        llPendant = (LinearLayout) findViewById(R.id.llPendant);
        llNecklace = (LinearLayout) findViewById(R.id.llNecklace);
        llEarrings = (LinearLayout) findViewById(R.id.llEarrings);
        llDPendant = (LinearLayout) findViewById(R.id.llDPendant);
        llDEarrings = (LinearLayout) findViewById(R.id.llDEarrings);
        llDRings = (LinearLayout) findViewById(R.id.llDRings);
        llrings = (LinearLayout) findViewById(R.id.llrings);
        llDress = (LinearLayout) findViewById(R.id.llDress);
        llHair = (LinearLayout) findViewById(R.id.llHair);
        llMangtika = (LinearLayout) findViewById(R.id.llMangtika);
        llLipstick = (LinearLayout) findViewById(R.id.llLipstick);

        hzTrialView = (HorizontalScrollView) findViewById(R.id.hzTrialView);
        flMain = (FrameLayout) findViewById(R.id.flMain);

        btnSave = (FloatingActionButton) findViewById(R.id.btnSave);
        btnShare = (FloatingActionButton) findViewById(R.id.btnShare);
        kidTrialRoom = (TextView) findViewById(R.id.kidTrialRoom);

        diamondEarringsItem = (LinearLayout) findViewById(R.id.diamondEarringsItem);
        DiamondPendantItem = (LinearLayout) findViewById(R.id.DiamondPendantItem);
        DiamondRingstItem = (LinearLayout) findViewById(R.id.DiamondRingstItem);
        HairItem = (LinearLayout) findViewById(R.id.HairItem);
        lipstickItem = (LinearLayout) findViewById(R.id.lipstickItem);
        dressItem = (LinearLayout) findViewById(R.id.dressItem);

        // All three callbacks this registers are empty, so selecting or deselecting a sticker
        // changes nothing in this activity.
        stickerHolderView.setStickerSelectionCallback(this);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 keeps full colour and alpha for the decoded photo, at four bytes per pixel.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        // decodeFile returns null when the path cannot be read or decoded. ivmain is then given
        // null and shows no image.
        Bitmap main = BitmapFactory.decodeFile(imagepath, options);
        BitmapDrawable ob = new BitmapDrawable(main);
        ivmain.setImageBitmap(main);

        // Measures stickerHolderView with UNSPECIFIED specs, so it takes its own preferred size,
        // then lays it out at that size from the origin and builds its drawing cache. All of this
        // happens before the window's first regular layout pass, which sizes the view again.
        stickerHolderView.setDrawingCacheEnabled(true);
        stickerHolderView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        stickerHolderView.layout(0, 0, stickerHolderView.getMeasuredWidth(), stickerHolderView.getMeasuredHeight());
        stickerHolderView.buildDrawingCache(true);

        // TYPE picks the starting strip among the three diamond ones. "DIAMONDEARRING" shows
        // diamondEarringsItem, "DPENDANT" shows DiamondPendantItem and "DRINGS" shows
        // DiamondRingstItem. The match is exact and case-sensitive, and any other value, or null,
        // keeps the visibilities set in the layout.
        if (TYPE != null && TYPE.equals("DIAMONDEARRING")) {
            DiamondPendantItem.setVisibility(View.GONE);
            diamondEarringsItem.setVisibility(View.VISIBLE);
            DiamondRingstItem.setVisibility(View.GONE);
            // A matching TYPE opens the strip container and shows the collapse arrow. HairItem,
            // lipstickItem and dressItem are left as the layout set them.
            hzTrialView.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
        }

        if (TYPE != null && TYPE.equals("DPENDANT")) {
            diamondEarringsItem.setVisibility(View.GONE);
            DiamondPendantItem.setVisibility(View.VISIBLE);
            DiamondRingstItem.setVisibility(View.GONE);
            hzTrialView.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
        }
        if (TYPE != null && TYPE.equals("DRINGS")) {
            diamondEarringsItem.setVisibility(View.GONE);
            DiamondPendantItem.setVisibility(View.GONE);
            DiamondRingstItem.setVisibility(View.VISIBLE);
            hzTrialView.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);

        }
        // Every clickable control is routed to this activity's onClick, which tells them apart by
        // object identity.
        llDEarrings.setOnClickListener(this);
        llDPendant.setOnClickListener(this);
        llPendant.setOnClickListener(this);
        llNecklace.setOnClickListener(this);
        llEarrings.setOnClickListener(this);
        llrings.setOnClickListener(this);
        llDress.setOnClickListener(this);
        llHair.setOnClickListener(this);
        llMangtika.setOnClickListener(this);
        kidTrialRoom.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        llLipstick.setOnClickListener(this);
        llDRings.setOnClickListener(this);
        ivArrowUp.setOnClickListener(this);
        ivArrow.setOnClickListener(this);
    }

    /**
     * Tests the clicked view against each field with ==. Because the fields are distinct views, at
     * most one branch runs per click, even though the ifs are not chained with else. Branches fall
     * into four groups: strip switches, navigation away, save and share, and the two arrows.
     */
    @Override
    public void onClick(View v) {

        // Every strip switch follows the same pattern: show one strip and hide the other five,
        // make hzTrialView visible, and set the arrows to the collapse state. Tapping a category
        // therefore also reopens a panel the user had collapsed.
        if (v == llDEarrings) {
            diamondEarringsItem.setVisibility(View.VISIBLE);
            DiamondPendantItem.setVisibility(View.GONE);
            DiamondRingstItem.setVisibility(View.GONE);
            hzTrialView.setVisibility(View.VISIBLE);
            ivArrowUp.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
            HairItem.setVisibility(View.GONE);
            lipstickItem.setVisibility(View.GONE);
            dressItem.setVisibility(View.GONE);
        }
        // Same pattern as above, with the diamond pendant strip.
        if (v == llDPendant) {
            diamondEarringsItem.setVisibility(View.GONE);
            DiamondPendantItem.setVisibility(View.VISIBLE);
            DiamondRingstItem.setVisibility(View.GONE);
            hzTrialView.setVisibility(View.VISIBLE);
            ivArrowUp.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
            HairItem.setVisibility(View.GONE);
            lipstickItem.setVisibility(View.GONE);
            dressItem.setVisibility(View.GONE);
        }
        // Same pattern as above, with the diamond rings strip.
        if (v == llDRings) {
            DiamondRingstItem.setVisibility(View.VISIBLE);
            diamondEarringsItem.setVisibility(View.GONE);
            DiamondPendantItem.setVisibility(View.GONE);
            hzTrialView.setVisibility(View.VISIBLE);
            ivArrowUp.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
            HairItem.setVisibility(View.GONE);
            lipstickItem.setVisibility(View.GONE);
            dressItem.setVisibility(View.GONE);
        }
        // Every navigating branch first calls finish(), which only marks this activity to close.
        // The code after it still runs, so the new activity is started while this one winds down,
        // and Back does not return here.
        if (v == llPendant) {
            finish();
            Intent intent = new Intent(TrialViewDiamondActivity.this, TrialViewPendentActivity.class);
            // overridePendingTransition(0, 0) asks for no enter or exit animation on this switch.
            overridePendingTransition(0, 0);
            // TrialViewPendentActivity receives only IMAGEPATH, with no TYPE extra.
            intent.putExtra("IMAGEPATH", imagepath);
            startActivity(intent);
        }
        if (v == llNecklace) {
            finish();
            Intent intent = new Intent(TrialViewDiamondActivity.this, TrialViewActivity.class);
            overridePendingTransition(0, 0);
            intent.putExtra("IMAGEPATH", imagepath);
            // TrialViewActivity is told what to show through TYPE: "NECKLESS" here, "EARRINGS" and
            // "MANGTIKA" in the branches below. Each string must match exactly what that activity
            // compares against.
            intent.putExtra("TYPE", "NECKLESS");
            startActivity(intent);
        }
        if (v == llEarrings) {
            finish();
            Intent intent = new Intent(TrialViewDiamondActivity.this, TrialViewActivity.class);
            overridePendingTransition(0, 0);
            intent.putExtra("IMAGEPATH", imagepath);
            intent.putExtra("TYPE", "EARRINGS");
            startActivity(intent);
        }
        if (v == llrings) {
            finish();
            // this refers to the activity here as well, since onClick is an instance method, so it
            // is the same context as TrialViewDiamondActivity.this in the other branches.
            Intent intent = new Intent(this, TrialViewRingsActivity.class);
            overridePendingTransition(0, 0);
            intent.putExtra("IMAGEPATH", imagepath);
            startActivity(intent);
        }
        // Shows the dress strip and hides the diamond, hair and lipstick strips, then opens the
        // container.
        if (v == llDress) {
            dressItem.setVisibility(View.VISIBLE);
            DiamondRingstItem.setVisibility(View.GONE);
            diamondEarringsItem.setVisibility(View.GONE);
            DiamondPendantItem.setVisibility(View.GONE);
            HairItem.setVisibility(View.GONE);
            lipstickItem.setVisibility(View.GONE);
            hzTrialView.setVisibility(View.VISIBLE);
            ivArrowUp.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
        }
        // Shows the hair strip and hides the other five, then opens the container.
        if (v == llHair) {
            dressItem.setVisibility(View.GONE);
            DiamondRingstItem.setVisibility(View.GONE);
            diamondEarringsItem.setVisibility(View.GONE);
            DiamondPendantItem.setVisibility(View.GONE);
            HairItem.setVisibility(View.VISIBLE);
            lipstickItem.setVisibility(View.GONE);
            hzTrialView.setVisibility(View.VISIBLE);
            ivArrowUp.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
        }
        if (v == llMangtika) {
            finish();
            Intent intent = new Intent(TrialViewDiamondActivity.this, TrialViewActivity.class);
            overridePendingTransition(0, 0);
            intent.putExtra("IMAGEPATH", imagepath);
            intent.putExtra("TYPE", "MANGTIKA");
            startActivity(intent);
        }
        // Shows the lipstick strip and hides the other five, then opens the container.
        if (v == llLipstick) {
            dressItem.setVisibility(View.GONE);
            DiamondRingstItem.setVisibility(View.GONE);
            diamondEarringsItem.setVisibility(View.GONE);
            DiamondPendantItem.setVisibility(View.GONE);
            HairItem.setVisibility(View.GONE);
            lipstickItem.setVisibility(View.VISIBLE);
            hzTrialView.setVisibility(View.VISIBLE);
            ivArrowUp.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
        }
        // TrialViewKidsActivity receives only IMAGEPATH.
        if (v == kidTrialRoom) {
            finish();
            Intent intent = new Intent(TrialViewDiamondActivity.this, TrialViewKidsActivity.class);
            overridePendingTransition(0, 0);
            intent.putExtra("IMAGEPATH", imagepath);
            startActivity(intent);
        }
        if (v == btnSave) {
            saveImage();
        }
        // Sharing works only after a successful save in this activity instance, because uriSting
        // starts empty each time the activity is created.
        if (v == btnShare) {
            shareImg();
        }
        // Collapsing hides only the container. The inner strip visibilities stay as they were, so
        // expanding again brings back the same strip.
        if (v == ivArrow) {
            ivArrowUp.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.GONE);
            hzTrialView.setVisibility(View.GONE);
        }
        // Expands the container and swaps the arrows back, so exactly one of the two arrows is
        // visible after either branch runs.
        if (v == ivArrowUp) {
            ivArrowUp.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
            hzTrialView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs when no sticker is selected. It does nothing, so nothing in this activity depends on
     * sticker selection.
     */
    @Override
    public void onNoneStickerSelected() {
    }

    /**
     * Text sticker selection is ignored. This activity only ever adds image stickers.
     */
    @Override
    public void onTextStickerSelected(TextStickerConfig textStickerConfig, boolean isSelected) {
    }

    /**
     * Image sticker selection and deselection are ignored as well.
     */
    @Override
    public void onImageStickerSelected(ImageStickerConfig imageStickerConfig, boolean isSelected) {

    }

    public void onClickHr1(View view) {
        // Each sticker method builds a config from a label string, the shared icon_change_size
        // handle drawable and the sticker's own drawable, then passes it to addStickerView. The
        // View argument is not used.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.hair, R.drawable.icon_change_size, R.drawable.hr1);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickHr2(View view) {
        // Second hair sticker, using drawable hr2.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.hair, R.drawable.icon_change_size, R.drawable.hr2);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickHr3(View view) {
        // Third hair sticker, using drawable hr3.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.hair, R.drawable.icon_change_size, R.drawable.hr3);
        stickerHolderView.addStickerView(imageStickerConfig);
    }

    //Lipstick 1 2 3
    public void onClickL1(View view) {
        // The lipstick handlers L1 to L3 use drawables lp1 to lp3 under the lipstick label.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.lipstick, R.drawable.icon_change_size, R.drawable.lp1);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickL2(View view) {
        // Second lipstick sticker, using drawable lp2.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.lipstick, R.drawable.icon_change_size, R.drawable.lp2);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickL3(View view) {
        // Third lipstick sticker, using drawable lp3.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.lipstick, R.drawable.icon_change_size, R.drawable.lp3);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    //Dress 1,2,3
    public void onClickD1(View view) {
        // The dress handlers D1 to D3 use drawables d1 to d3 under the dress label.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.dress, R.drawable.icon_change_size, R.drawable.d1);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickD2(View view) {
        // Second dress sticker, using drawable d2.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.dress, R.drawable.icon_change_size, R.drawable.d2);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickD3(View view) {
        // Third dress sticker, using drawable d3.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.dress, R.drawable.icon_change_size, R.drawable.d3);
        stickerHolderView.addStickerView(imageStickerConfig);
    }

    // diamond rings
    public void onClickDR1(View view) {
        // In the diamond ring handlers, the number in the method name counts position in the list
        // and does not match the drawable suffix. DR1 uses r16, and DR2 in the next handler uses
        // r20.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r16);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR2(View view) {
        // DR2 uses r20, and DR3 below uses r26. These first three suffixes follow no fixed step.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r20);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR3(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r26);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR4(View view) {
        // From DR4 to DR20 the drawable is r(n + 39). For example, DR4 gives r43 and DR20 gives
        // r59.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r43);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR5(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r44);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR6(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r45);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR7(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r46);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR8(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r47);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR9(View view) {
        // DR9 uses r48 (9 + 39). Changing one mapping in this range does not shift the others,
        // because every handler names its drawable directly.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r48);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR10(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r49);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR11(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r50);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR12(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r51);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR13(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r52);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR14(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r53);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR15(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r54);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR16(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r55);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR17(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r56);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR18(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r57);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR19(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r58);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR20(View view) {
        // DR20 uses r59, the last drawable in the r43 to r59 run.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r59);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR21(View view) {
        // From DR21 to DR50 the drawable is r(n + 129). For example, DR21 gives r150 and DR50
        // gives r179.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r150);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR22(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r151);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR23(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r152);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR24(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r153);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR25(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r154);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR26(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r155);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR27(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r156);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR28(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r157);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR29(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r158);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR30(View view) {
        // DR30 uses r159 (30 + 129).
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r159);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR31(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r160);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR32(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r161);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR33(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r162);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR34(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r163);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR35(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r164);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR36(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r165);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR37(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r166);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR38(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r167);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR39(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r168);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR40(View view) {
        // DR40 uses r169 (40 + 129).
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r169);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR41(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r170);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR42(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r171);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR43(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r172);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR44(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r173);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR45(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r174);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR46(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r175);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR47(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r176);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR48(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r177);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR49(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r178);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDR50(View view) {
        // DR50 uses r179, the last diamond ring sticker.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondrings, R.drawable.icon_change_size, R.drawable.r179);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    //diamond Ear rings

    public void onClickDE1(View view) {
        // The diamond earring handlers follow their own offsets. DE1 to DE7 use e(n + 81), so DE1
        // gives e82 and DE7 gives e88.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e82);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE2(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e83);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE3(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e84);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE4(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e85);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE5(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e86);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE6(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e87);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE7(View view) {
        // DE7 uses e88, the end of the first consecutive run.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e88);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE8(View view) {
        // DE8 stands alone and uses e92.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e92);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE9(View view) {
        // From DE9 to DE29 the drawable is e(n + 139). For example, DE9 gives e148 and DE29 gives
        // e168.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e148);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE10(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e149);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE11(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e150);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE12(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e151);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE13(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e152);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE14(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e153);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE15(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e154);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE16(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e155);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE17(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e156);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE18(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e157);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE19(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e158);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE20(View view) {
        // DE20 uses e159 (20 + 139).
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e159);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE21(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e160);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE22(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e161);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE23(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e162);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE24(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e163);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE25(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e164);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE26(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e165);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE27(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e166);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE28(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e167);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDE29(View view) {
        // DE29 uses e168, the last diamond earring sticker.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.e168);
        stickerHolderView.addStickerView(imageStickerConfig);
    }

    //diamond Pendent
    public void onClickDP1(View view) {
        // For the diamond pendant handlers, DP1 to DP3 use p(n + 166), so DP1 gives p167 and DP3
        // gives p169.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p167);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP2(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p168);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP3(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p169);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP4(View view) {
        // From DP4 to DP31 the drawable is p(n + 174). For example, DP4 gives p178 and DP31 gives
        // p205.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p178);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP5(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p179);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP6(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p180);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP7(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p181);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP8(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p182);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP9(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p183);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP10(View view) {
        // DP10 uses p184 (10 + 174).
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p184);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP11(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p185);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP12(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p186);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP13(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p187);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP14(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p188);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP15(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p189);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP16(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p190);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP17(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p191);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP18(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p192);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP19(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p193);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP20(View view) {
        // DP20 uses p194 (20 + 174).
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p194);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP21(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p195);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP22(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p196);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP23(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p197);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP24(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p198);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP25(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p199);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP26(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p200);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP27(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p201);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP28(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p202);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP29(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p203);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP30(View view) {
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p204);
        stickerHolderView.addStickerView(imageStickerConfig);
    }
    public void onClickDP31(View view) {
        // DP31 uses p205, the last diamond pendant sticker.
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(R.string.diamondEarring, R.drawable.icon_change_size, R.drawable.p205);
        stickerHolderView.addStickerView(imageStickerConfig);
    }



}
