/*
 * Lets a user place jewellery, dress, hair and lipstick images as movable stickers over a photo,
 * then save or share the combined picture. onCreate reads the photo path and a TYPE string from
 * the launching intent, shows the photo in ivmain, and opens the item strip that matches TYPE.
 * Category taps either swap which item strip is visible or close this screen and open a sibling
 * trial activity with the same photo path. Each item handler adds one ImageStickerConfig to
 * stickerHolder. Saving renders flMain to a JPEG and records its path in uriSting, and sharing
 * needs that path, so a save must come before any share.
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

/**
 * Registers itself with StickerHolderView as the selection callback in onCreate. All three
 * callbacks below are empty, so selecting or deselecting a sticker changes nothing on this screen.
 */
public class TrialViewActivity extends AppCompatActivity implements StickerHolderView.OnStickerSelectionCallback {
    /**
     * Set once in onCreate from the default display's metrics, in pixels; a 1080 by 1920 screen
     * gives width 1080 and height 1920.
     */
    private int width;
    private int height;
    StickerHolderView stickerHolder;
    /**
     * One strip of item thumbnails per category. The tab handlers and the TYPE checks in onCreate
     * show one strip and hide the others, so normally only one category's items are visible.
     */
    LinearLayout earringsView, necklaceItem, dressItem, hairItem, mangtikaItem, lipstickItem;
    /**
     * Category tabs. The earrings, necklace, dress, hair, mangtika and lipstick tabs swap strips
     * on this screen, while the pendant, rings and three diamond tabs close this activity and open
     * another one.
     */
    private LinearLayout llPendant, llNecklace, llEarrings, llDPendant, llDRings, llDEarrings, llrings, llDress, llHair, llMangtika, llLipstick;
    /**
     * ivmain shows the decoded photo. ivArrow collapses trialViewScroll and ivArrowUp expands it
     * again; each arrow hides itself and shows the other, so after any arrow tap exactly one of
     * them is visible.
     */
    private ImageView ivmain, ivArrow, ivArrowUp;
    /**
     * File path read from the IMAGEPATH extra. Every navigation handler passes it on unchanged, so
     * the same photo follows the user between trial screens.
     */
    private String imagepath;
    /**
     * menTrialRoom and kidTrialRoom leave for other activities; WomenTrialRoom stays here and only
     * changes the tab colours and shows itemScroll.
     */
    private TextView menTrialRoom, WomenTrialRoom, kidTrialRoom;
    /**
     * trialViewScroll holds the item strips and is what the arrows collapse and expand; itemScroll
     * is made visible by the Women tab.
     */
    HorizontalScrollView trialViewScroll, itemScroll;
    /**
     * The view that shareImg renders into the shared JPEG; saveImage looks up the same id again,
     * so both outputs come from this view.
     */
    private FrameLayout flMain;
    private FloatingActionButton btnSave, btnShare;


    private final int DEFAULT_COLOR = Color.WHITE;
    // white with zero alpha
    private final int DEFAULT_BG_COLOR = 0x00FFFFFF;
    /**
     * Chosen mode from the TYPE extra. It can be null when the extra is missing, which is why
     * every comparison in onCreate checks for null first; a null or unmatched value leaves strip
     * visibility as the layout defines it.
     */
    private String TYPE = "";


    /**
     * Renders a view into a new bitmap of the view's current size. The view must already be laid
     * out with a non-zero width and height, because Bitmap.createBitmap rejects zero dimensions
     * with an exception.
     */
    private Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        // JPEG has no alpha channel, so painting the background or plain white first gives
        // see-through parts of the view a defined colour in the saved file.
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }


    /**
     * Captures a view through its drawing cache, the path saveImage uses. Unlike getBitmapFromView
     * it paints no white under the view, so transparent areas keep whatever the cache holds.
     */
    private static Bitmap getImage(View view) {
        view.setDrawingCacheEnabled(true);
        // The cache is only available while caching is enabled, so the bitmap is taken between
        // enabling and disabling it; the order of these three calls matters.
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bmp;
    }

    /**
     * Writes the current look of flMain as a new JPEG under the Jewel Studio folder and tells the
     * user whether it worked. On success the new path stays in uriSting, which is what lets
     * shareImg run afterwards.
     */
    private void saveImage() {

        // Looks up flMain by id rather than using the field; both refer to the same view once
        // onCreate has run.
        Bitmap bitmap = getImage(findViewById(R.id.flMain));


        // getFilename also stores the new path in uriSting, before any byte is written; the
        // failure branch below undoes that if the write does not succeed.
        String filename = getFilename();
        // Logs the chosen path at error level under the tag filename, so each save is visible in
        // logcat.
        Log.e("filename", filename);
        FileOutputStream output;
        boolean saved;
        try {
            // Opening the stream creates the file. If the Jewel Studio folder could not be made,
            // this throws an IOException and the catch marks the save as failed.
            output = new FileOutputStream(filename);
            // Quality 100 is the highest JPEG setting. compress returns false when it cannot
            // encode, and that result decides the message shown below.
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            // The stream is closed only when encoding finishes normally; an IOException from close
            // is also handled as a failed save.
            output.close();
        } catch (IOException e) {
            // The trace goes to the log only; the user learns of the failure from the toast at the
            // end.
            e.printStackTrace();
            saved = false;
        }

        if (!saved) {
            // The save failed, so there is no file to share.
            uriSting = "";
        }
        // Shown in both cases, with the message picked by the saved flag.
        Toast.makeText(TrialViewActivity.this, saved ? "Image Successfully saved" : "Image could not be saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * Path of the most recent save. It stays empty until the first save, and shareImg refuses to
     * share while it is empty. getFilename assigns it, so each save moves it to the newest file; a
     * save that fails empties it again.
     */
    private String uriSting = "";

    /**
     * Shares the image at the path of the last save. Before sending, it overwrites that file with
     * a fresh JPEG render of flMain, so sticker changes made since the save are included in what is
     * shared.
     */
    private void shareImg() {

        // Blocks sharing until a save has succeeded, because the path to share only exists after
        // getFilename has run and the write has worked.
        if (uriSting.equals("")) {
            Toast.makeText(TrialViewActivity.this, "At first you save the image then you can share", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // Uses getBitmapFromView, not getImage as saveImage does, so the shared file gets
                // the white background fill where flMain is transparent.
                Bitmap bitmap = getBitmapFromView(flMain);
                // Reuses the saved file's path rather than making a new name, so sharing never
                // adds a file to the folder; it replaces the last saved image.
                File imageFile = new File(uriSting);
                FileOutputStream outputStream = new FileOutputStream(imageFile);
                // Same top JPEG quality as saveImage, so the shared and saved encodings differ
                // only in how the bitmap was captured.
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                // Flushed and closed before the intent is built so the receiving app reads a
                // complete file.
                outputStream.flush();
                outputStream.close();
                // Passing false for ownerOnly makes the file readable by everyone, not just this
                // app, so the app the user picks can open it.
                imageFile.setReadable(true, false);
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Starts the chosen target in a new task, separate from this activity's task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Passes the image as a file-scheme Uri built from the absolute path on external
                // storage.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                // The MIME type decides which apps offer themselves in the chooser.
                intent.setType("image/jpg");
                // createChooser always shows a picker titled with the given text rather than
                // silently using a default app.
                startActivity(Intent.createChooser(intent, "Share image via"));
            } catch (Exception e) {
                // Any failure, from file writing to starting the chooser, ends here; uriSting is
                // left as it was, so the user can try sharing again.
                e.printStackTrace();
                Toast.makeText(TrialViewActivity.this, "Image could not be shared", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Builds a new save path under external storage and stores it in uriSting as a side effect, so
     * callers get the name and the shared state in one call. The name is the current time in
     * milliseconds, so two saves in the same millisecond get the same name and the second
     * overwrites the first.
     */
    public String getFilename() {
        // A child name with a leading slash is still resolved under the parent, giving a Jewel
        // Studio folder at the top of external storage.
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "/Jewel Studio");
        // Create the storage directory if it does not exist
        if (!file.exists()) {
            // The result of mkdirs is not checked; if it fails, the failure shows up later when
            // saveImage opens the file.
            file.mkdirs();
        }
        // For example, with external storage at /storage/emulated/0 and a time of 12345 ms this
        // yields /storage/emulated/0/Jewel Studio/12345.jpg.
        uriSting = (file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        Log.v("compressed filepath", uriSting);
        return uriSting;
    }

    /**
     * Called when no sticker is selected; nothing on this screen reacts.
     */
    @Override
    public void onNoneStickerSelected() {

    }

    /**
     * Text stickers are never added by this activity, and the callback does nothing either way.
     */
    @Override
    public void onTextStickerSelected(TextStickerConfig config, boolean activated) {
    }

    /**
     * Selection of an image sticker is reported here but ignored; moving and resizing are left to
     * StickerHolderView.
     */
    @Override
    public void onImageStickerSelected(ImageStickerConfig imageStickerConfig, boolean activated) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called first, as the platform requires before the activity sets up its own state.
        super.onCreate(savedInstanceState);
        // Starts AppsFlyer tracking. The cast needs getApplicationContext to return the
        // Application object, which it does in a normal app process.
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        // Runs before setContentView, so it is done before any view in the layout is inflated.
        LocalDisplay.init(this);
        // Must come before every findViewById below, or those lookups return null.
        setContentView(R.layout.activity_trial_view);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        // The launching intent must carry extras, since getExtras is dereferenced directly;
        // getString returns null when IMAGEPATH is absent.
        imagepath = this.getIntent().getExtras().getString("IMAGEPATH");
        // TYPE may be null here, which the checks further down allow for.
        TYPE = this.getIntent().getExtras().getString("TYPE");
        stickerHolder = (StickerHolderView) findViewById(R.id.stickerHolderView);
        ivmain = (ImageView) findViewById(R.id.ivmain);
        ivArrow = (ImageView) findViewById(R.id.ivArrow);
        ivArrowUp = (ImageView) findViewById(R.id.ivArrowUp);
        llPendant = (LinearLayout) findViewById(R.id.llPendant);
        llNecklace = (LinearLayout) findViewById(R.id.llNecklace);
        llEarrings = (LinearLayout) findViewById(R.id.llEarrings);
        llDPendant = (LinearLayout) findViewById(R.id.llDPendant);
        llDRings = (LinearLayout) findViewById(R.id.llDRings);
        llDEarrings = (LinearLayout) findViewById(R.id.llDEarrings);
        llrings = (LinearLayout) findViewById(R.id.llrings);
        llDress = (LinearLayout) findViewById(R.id.llDress);
        llHair = (LinearLayout) findViewById(R.id.llHair);
        llMangtika = (LinearLayout) findViewById(R.id.llMangtika);
        llLipstick = (LinearLayout) findViewById(R.id.llLipstick);
        necklaceItem = (LinearLayout) findViewById(R.id.NecklaceItem);
        dressItem = (LinearLayout) findViewById(R.id.dressItem);
        hairItem = (LinearLayout) findViewById(R.id.HairItem);
        mangtikaItem = (LinearLayout) findViewById(R.id.MangtikaItem);
        lipstickItem = (LinearLayout) findViewById(R.id.lipstickItem);


        earringsView = (LinearLayout) findViewById(R.id.earringsView);
        trialViewScroll = (HorizontalScrollView) findViewById(R.id.hzTrialView);
        itemScroll = (HorizontalScrollView) findViewById(R.id.hzItem);
        menTrialRoom = (TextView) findViewById(R.id.menTrialRoom);
        WomenTrialRoom = (TextView) findViewById(R.id.WomenTrialRoom);
        kidTrialRoom = (TextView) findViewById(R.id.kidTrialRoom);
        flMain = (FrameLayout) findViewById(R.id.flMain);
        btnSave = (FloatingActionButton) findViewById(R.id.btnSave);
        // The casts assume the layout declares each id with the matching widget type; a mismatch
        // throws a ClassCastException here.
        btnShare = (FloatingActionButton) findViewById(R.id.btnShare);
        // set sticker event listener
        stickerHolder.setStickerSelectionCallback(this);

        // Asks the decoder for full 32-bit colour. decodeFile returns null if the path cannot be
        // read or decoded, and setImageBitmap with null just leaves ivmain empty.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(imagepath, opt);
        Drawable d = new BitmapDrawable(bitmap);


        // The photo is shown as ivmain's content; stickers are added to stickerHolder separately,
        // not drawn into this bitmap.
        ivmain.setImageBitmap(bitmap);

        //Measure it
        stickerHolder.setDrawingCacheEnabled(true);
        // With UNSPECIFIED specs the size argument of 0 is ignored and stickerHolder reports its
        // own preferred size, so it has real dimensions before the first normal layout pass.
        stickerHolder.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //Layout it
        stickerHolder.layout(0, 0, stickerHolder.getMeasuredWidth(), stickerHolder.getMeasuredHeight());
        // Builds the drawing cache at the measured size; true asks for an auto-scaled cache.
        stickerHolder.buildDrawingCache(true);


        // Each TYPE check is a separate if, but the literals differ, so at most one branch runs.
        // The match ignores case, so earrings and EARRINGS behave the same. Each branch mirrors
        // what the matching tab handler does, minus the arrow reset.
        if (TYPE != null && TYPE.equalsIgnoreCase("EARRINGS")) {
            earringsView.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
            necklaceItem.setVisibility(View.GONE);
            hairItem.setVisibility(View.GONE);
            dressItem.setVisibility(View.GONE);
            trialViewScroll.setVisibility(View.VISIBLE);
            mangtikaItem.setVisibility(View.GONE);
        }
        // The literal compared is NECKLESS, so a caller must send that exact spelling, in any
        // case, to open the necklace strip.
        if (TYPE != null && TYPE.equalsIgnoreCase("NECKLESS")) {
            necklaceItem.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
            earringsView.setVisibility(View.GONE);
            hairItem.setVisibility(View.GONE);
            dressItem.setVisibility(View.GONE);
            trialViewScroll.setVisibility(View.VISIBLE);
            mangtikaItem.setVisibility(View.GONE);
        }
        // DRESS shows only the dress strip among the five strips this check touches and makes the
        // scroll and down arrow visible.
        if (TYPE != null && TYPE.equalsIgnoreCase("DRESS")) {
            necklaceItem.setVisibility(View.GONE);
            earringsView.setVisibility(View.GONE);
            hairItem.setVisibility(View.GONE);
            dressItem.setVisibility(View.VISIBLE);
            trialViewScroll.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
            mangtikaItem.setVisibility(View.GONE);
        }
        if (TYPE != null && TYPE.equalsIgnoreCase("HAIR")) {
            necklaceItem.setVisibility(View.GONE);
            earringsView.setVisibility(View.GONE);
            hairItem.setVisibility(View.VISIBLE);
            dressItem.setVisibility(View.GONE);
            trialViewScroll.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
            mangtikaItem.setVisibility(View.GONE);
        }
        // MANGTIKA opens the mangtika strip; as in the branches above, lipstickItem is not touched
        // here.
        if (TYPE != null && TYPE.equalsIgnoreCase("MANGTIKA")) {
            necklaceItem.setVisibility(View.GONE);
            earringsView.setVisibility(View.GONE);
            hairItem.setVisibility(View.GONE);
            dressItem.setVisibility(View.GONE);
            trialViewScroll.setVisibility(View.VISIBLE);
            mangtikaItem.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
        }
        // The only TYPE branch that sets lipstickItem; the other branches leave it at whatever
        // visibility the layout gives it.
        if (TYPE != null && TYPE.equalsIgnoreCase("LIPSTICK")) {
            necklaceItem.setVisibility(View.GONE);
            earringsView.setVisibility(View.GONE);
            hairItem.setVisibility(View.GONE);
            dressItem.setVisibility(View.GONE);
            trialViewScroll.setVisibility(View.VISIBLE);
            mangtikaItem.setVisibility(View.GONE);
            lipstickItem.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
        }


        // Leaves this screen for the rings trial, taking the same photo path along. finish comes
        // first, so back from the rings screen does not return here.
        llrings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent = new Intent(TrialViewActivity.this, TrialViewRingsActivity.class);
                // Zero for both animations asks for no transition, so the swap between trial
                // screens is instant.
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                startActivity(intent);

            }
        });

        // Switches to the earrings strip in place. It also forces ivArrow visible and ivArrowUp
        // gone and shows trialViewScroll, so a strip collapsed by the arrow opens again.
        llEarrings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                earringsView.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.VISIBLE);
                ivArrowUp.setVisibility(View.GONE);
                necklaceItem.setVisibility(View.GONE);
                hairItem.setVisibility(View.GONE);
                dressItem.setVisibility(View.GONE);
                trialViewScroll.setVisibility(View.VISIBLE);
                mangtikaItem.setVisibility(View.GONE);
                lipstickItem.setVisibility(View.GONE);
            }
        });

        // Opens the pendant trial with the current photo; no TYPE extra is sent.
        llPendant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent = new Intent(TrialViewActivity.this, TrialViewPendentActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                startActivity(intent);

            }
        });
        // The three diamond tabs open the same activity and differ only in the TYPE extra, here
        // DIAMONDEARRING.
        llDEarrings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent = new Intent(TrialViewActivity.this, TrialViewDiamondActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                intent.putExtra("TYPE", "DIAMONDEARRING");
                startActivity(intent);
            }
        });
        // Sends TYPE DPENDANT to the diamond activity.
        llDPendant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent = new Intent(TrialViewActivity.this, TrialViewDiamondActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                intent.putExtra("TYPE", "DPENDANT");
                startActivity(intent);

            }
        });
        // Sends TYPE DRINGS to the diamond activity.
        llDRings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent = new Intent(TrialViewActivity.this, TrialViewDiamondActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                intent.putExtra("TYPE", "DRINGS");
                startActivity(intent);

            }
        });
        // Necklace tab: shows only the necklace strip and resets the arrows to the expanded state.
        llNecklace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                necklaceItem.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.VISIBLE);
                ivArrowUp.setVisibility(View.GONE);
                earringsView.setVisibility(View.GONE);
                dressItem.setVisibility(View.GONE);
                hairItem.setVisibility(View.GONE);
                trialViewScroll.setVisibility(View.VISIBLE);
                mangtikaItem.setVisibility(View.GONE);
                lipstickItem.setVisibility(View.GONE);
            }
        });

        // Dress tab: same pattern, with dressItem as the one visible strip.
        llDress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dressItem.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.VISIBLE);
                ivArrowUp.setVisibility(View.GONE);
                necklaceItem.setVisibility(View.GONE);
                earringsView.setVisibility(View.GONE);
                hairItem.setVisibility(View.GONE);
                trialViewScroll.setVisibility(View.VISIBLE);
                mangtikaItem.setVisibility(View.GONE);
                lipstickItem.setVisibility(View.GONE);
            }
        });

        // Hair tab: shows hairItem and hides the five other strips.
        llHair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hairItem.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.VISIBLE);
                ivArrowUp.setVisibility(View.GONE);
                dressItem.setVisibility(View.GONE);
                necklaceItem.setVisibility(View.GONE);
                earringsView.setVisibility(View.GONE);
                trialViewScroll.setVisibility(View.VISIBLE);
                mangtikaItem.setVisibility(View.GONE);
                lipstickItem.setVisibility(View.GONE);
            }
        });

        // Mangtika tab: shows mangtikaItem; the arrow reset keeps the strip expanded.
        llMangtika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mangtikaItem.setVisibility(View.VISIBLE);
                trialViewScroll.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.VISIBLE);
                ivArrowUp.setVisibility(View.GONE);
                hairItem.setVisibility(View.GONE);
                dressItem.setVisibility(View.GONE);
                necklaceItem.setVisibility(View.GONE);
                earringsView.setVisibility(View.GONE);
                lipstickItem.setVisibility(View.GONE);
            }
        });

        // Lipstick tab: the last of the six in-place tabs; each of them hides lipstickItem unless
        // it is the one being shown.
        llLipstick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lipstickItem.setVisibility(View.VISIBLE);
                trialViewScroll.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.VISIBLE);
                ivArrowUp.setVisibility(View.GONE);
                mangtikaItem.setVisibility(View.GONE);
                hairItem.setVisibility(View.GONE);
                dressItem.setVisibility(View.GONE);
                necklaceItem.setVisibility(View.GONE);
                earringsView.setVisibility(View.GONE);
            }
        });


        // Moves to the men's trial screen with the same photo path; this activity is finished
        // first.
        menTrialRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent = new Intent(TrialViewActivity.this, TrialviewMensActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                startActivity(intent);

            }
        });

        // Stays on this screen: shows the category row and highlights the Women tab while
        // resetting the other two tabs to white, so only one tab looks selected.
        WomenTrialRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemScroll.setVisibility(View.VISIBLE);
                WomenTrialRoom.setBackgroundColor(Color.parseColor("#ff6066"));
                menTrialRoom.setBackgroundColor(Color.parseColor("#ffffff"));
                kidTrialRoom.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        });

        // Moves to the kids' trial screen with the same photo path.
        kidTrialRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent = new Intent(TrialViewActivity.this, TrialViewKidsActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                startActivity(intent);
            }
        });

        // Save runs on the UI thread, so encoding and writing the JPEG happen before the button
        // press returns.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage();
            }
        });

        // Share depends on a save having set uriSting; shareImg shows a hint instead when it has
        // not.
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImg();

            }
        });

        // Collapses the item area; the up arrow takes the place of the down arrow so the user can
        // bring it back.
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trialViewScroll.setVisibility(View.GONE);
                ivArrowUp.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.GONE);
            }
        });
        // Reverses the collapse: shows the scroll again and swaps the arrows back.
        ivArrowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trialViewScroll.setVisibility(View.VISIBLE);
                ivArrowUp.setVisibility(View.GONE);
                ivArrow.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Replaces the default back behaviour, since super is not called: this screen finishes and
     * VirtualTrialRoom is started as a new screen rather than returned to from the back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
        // Go to VirtualTrialRoom.java
        Intent i = new Intent(TrialViewActivity.this, VirtualTrialRoom.class);
        startActivity(i);

        // Called right after startActivity so the slide animations apply to this switch.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Item handlers have the public void name(View) form that android:onClick in a layout
     * requires. Each one builds a config and adds one new sticker to stickerHolder; the view
     * argument is not used.
     */
    public void onClickN1(View view) {
        // The arguments are a label string resource, the resize handle icon and the item image;
        // only the image and label change between handlers of the same category.
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace, R.drawable.icon_change_size, R.drawable.n1);
        stickerHolder.addStickerView(config);
    }

    public void onClickN2(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace, R.drawable.icon_change_size, R.drawable.n2);
        stickerHolder.addStickerView(config);
    }

    public void onClickN3(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace, R.drawable.icon_change_size, R.drawable.n3);
        stickerHolder.addStickerView(config);
    }

    public void onClickN4(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace, R.drawable.icon_change_size, R.drawable.n4);
        stickerHolder.addStickerView(config);
    }

    public void onClickN5(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace, R.drawable.icon_change_size, R.drawable.n5);
        stickerHolder.addStickerView(config);
    }

    public void onClickN6(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace, R.drawable.icon_change_size, R.drawable.n6);
        stickerHolder.addStickerView(config);
    }

    public void onClickN7(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace, R.drawable.icon_change_size, R.drawable.n7);
        stickerHolder.addStickerView(config);
    }

    public void onClickN8(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace, R.drawable.icon_change_size, R.drawable.n8);
        stickerHolder.addStickerView(config);
    }

    public void onClickN9(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace, R.drawable.icon_change_size, R.drawable.n9);
        stickerHolder.addStickerView(config);
    }

    public void onClickN10(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace, R.drawable.icon_change_size, R.drawable.n10);
        stickerHolder.addStickerView(config);
    }

    public void onClickN11(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace, R.drawable.icon_change_size, R.drawable.n11);
        stickerHolder.addStickerView(config);
    }

    public void onClickN12(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace, R.drawable.icon_change_size, R.drawable.n12);
        stickerHolder.addStickerView(config);
    }

    public void onClickN13(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace, R.drawable.icon_change_size, R.drawable.n13);
        stickerHolder.addStickerView(config);
    }

    public void onClickN14(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace, R.drawable.icon_change_size, R.drawable.n14);
        stickerHolder.addStickerView(config);
    }

    public void onClickN15(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace, R.drawable.icon_change_size, R.drawable.n15);
        stickerHolder.addStickerView(config);
    }

    public void onClickN16(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace, R.drawable.icon_change_size, R.drawable.n16);
        stickerHolder.addStickerView(config);
    }

    public void onClickN17(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace, R.drawable.icon_change_size, R.drawable.n17);
        stickerHolder.addStickerView(config);
    }

    /**
     * Dress items use the dress label; three handlers, one for each of d1 to d3.
     */
    public void onClickD1(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.dress, R.drawable.icon_change_size, R.drawable.d1);
        stickerHolder.addStickerView(config);
    }

    public void onClickD2(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.dress, R.drawable.icon_change_size, R.drawable.d2);
        stickerHolder.addStickerView(config);
    }

    public void onClickD3(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.dress, R.drawable.icon_change_size, R.drawable.d3);
        stickerHolder.addStickerView(config);
    }

    /**
     * Mangtika items, three handlers for m1 to m3, labelled with the mangtika string.
     */
    public void onClickM1(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.mangtika, R.drawable.icon_change_size, R.drawable.m1);
        stickerHolder.addStickerView(config);
    }

    public void onClickM2(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.mangtika, R.drawable.icon_change_size, R.drawable.m2);
        stickerHolder.addStickerView(config);
    }

    public void onClickM3(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.mangtika, R.drawable.icon_change_size, R.drawable.m3);
        stickerHolder.addStickerView(config);
    }

    /**
     * Hair items hr1 to hr3 follow the same pattern with the hair label.
     */
    public void onClickHr1(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.hair, R.drawable.icon_change_size, R.drawable.hr1);
        stickerHolder.addStickerView(config);
    }

    public void onClickHr2(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.hair, R.drawable.icon_change_size, R.drawable.hr2);
        stickerHolder.addStickerView(config);
    }

    public void onClickHr3(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.hair, R.drawable.icon_change_size, R.drawable.hr3);
        stickerHolder.addStickerView(config);
    }

    /**
     * Lipstick handlers use drawables named lp1 to lp3 while the methods are named L1 to L3.
     */
    public void onClickL1(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.lipstick, R.drawable.icon_change_size, R.drawable.lp1);
        stickerHolder.addStickerView(config);
    }

    public void onClickL2(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.lipstick, R.drawable.icon_change_size, R.drawable.lp2);
        stickerHolder.addStickerView(config);
    }

    public void onClickL3(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.lipstick, R.drawable.icon_change_size, R.drawable.lp3);
        stickerHolder.addStickerView(config);
    }


    /**
     * Earring handlers: in every one, the number in the method name matches the number in the e
     * drawable name, which helps match a layout onClick name to its image.
     */
    public void onClicker1(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e1);
        stickerHolder.addStickerView(config);
    }

    public void onClicker2(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e2);
        stickerHolder.addStickerView(config);
    }

    public void onClicker3(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e3);
        stickerHolder.addStickerView(config);
    }

    public void onClicker4(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e4);
        stickerHolder.addStickerView(config);
    }

    public void onClicker5(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e5);
        stickerHolder.addStickerView(config);
    }

    public void onClicker6(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e6);
        stickerHolder.addStickerView(config);
    }

    public void onClicker7(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e7);
        stickerHolder.addStickerView(config);
    }

    public void onClicker8(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e8);
        stickerHolder.addStickerView(config);
    }

    public void onClicker9(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e9);
        stickerHolder.addStickerView(config);
    }

    public void onClicker10(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e10);
        stickerHolder.addStickerView(config);
    }

    public void onClicker11(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e11);
        stickerHolder.addStickerView(config);
    }

    public void onClicker12(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e12);
        stickerHolder.addStickerView(config);
    }

    public void onClicker13(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e13);
        stickerHolder.addStickerView(config);
    }

    public void onClicker14(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e14);
        stickerHolder.addStickerView(config);
    }

    public void onClicker15(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e15);
        stickerHolder.addStickerView(config);
    }

    public void onClicker16(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e16);
        stickerHolder.addStickerView(config);
    }

    public void onClicker17(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e17);
        stickerHolder.addStickerView(config);
    }

    public void onClicker18(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e18);
        stickerHolder.addStickerView(config);
    }

    public void onClicker19(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e19);
        stickerHolder.addStickerView(config);
    }

    public void onClicker20(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e20);
        stickerHolder.addStickerView(config);
    }

    public void onClicker21(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e21);
        stickerHolder.addStickerView(config);
    }

    public void onClicker22(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e22);
        stickerHolder.addStickerView(config);
    }

    public void onClicker23(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e23);
        stickerHolder.addStickerView(config);
    }

    public void onClicker24(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e24);
        stickerHolder.addStickerView(config);
    }

    public void onClicker25(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e25);
        stickerHolder.addStickerView(config);
    }

    public void onClicker26(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e26);
        stickerHolder.addStickerView(config);
    }

    public void onClicker27(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e27);
        stickerHolder.addStickerView(config);
    }

    public void onClicker28(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e28);
        stickerHolder.addStickerView(config);
    }

    public void onClicker29(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e29);
        stickerHolder.addStickerView(config);
    }

    public void onClicker30(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e30);
        stickerHolder.addStickerView(config);
    }

    public void onClicker31(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e31);
        stickerHolder.addStickerView(config);
    }

    public void onClicker32(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e32);
        stickerHolder.addStickerView(config);
    }

    public void onClicker33(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e33);
        stickerHolder.addStickerView(config);
    }

    public void onClicker34(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e34);
        stickerHolder.addStickerView(config);
    }

    public void onClicker35(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e35);
        stickerHolder.addStickerView(config);
    }

    public void onClicker36(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e36);
        stickerHolder.addStickerView(config);
    }

    public void onClicker37(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e37);
        stickerHolder.addStickerView(config);
    }

    public void onClicker38(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e38);
        stickerHolder.addStickerView(config);
    }

    public void onClicker39(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e39);
        stickerHolder.addStickerView(config);
    }

    public void onClicker40(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e40);
        stickerHolder.addStickerView(config);
    }

    public void onClicker41(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e41);
        stickerHolder.addStickerView(config);
    }

    public void onClicker42(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e42);
        stickerHolder.addStickerView(config);
    }

    public void onClicker43(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e43);
        stickerHolder.addStickerView(config);
    }

    public void onClicker44(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e44);
        stickerHolder.addStickerView(config);
    }

    public void onClicker45(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e45);
        stickerHolder.addStickerView(config);
    }

    public void onClicker46(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e46);
        stickerHolder.addStickerView(config);
    }

    public void onClicker47(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e47);
        stickerHolder.addStickerView(config);
    }

    public void onClicker48(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e48);
        stickerHolder.addStickerView(config);
    }

    public void onClicker49(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e49);
        stickerHolder.addStickerView(config);
    }

    public void onClicker50(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e50);
        stickerHolder.addStickerView(config);
    }

    public void onClicker51(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e51);
        stickerHolder.addStickerView(config);
    }

    public void onClicker52(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e52);
        stickerHolder.addStickerView(config);
    }

    public void onClicker53(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e53);
        stickerHolder.addStickerView(config);
    }

    public void onClicker54(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e54);
        stickerHolder.addStickerView(config);
    }

    public void onClicker55(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e55);
        stickerHolder.addStickerView(config);
    }

    public void onClicker56(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e56);
        stickerHolder.addStickerView(config);
    }

    public void onClicker57(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e57);
        stickerHolder.addStickerView(config);
    }

    public void onClicker58(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e58);
        stickerHolder.addStickerView(config);
    }

    public void onClicker59(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e59);
        stickerHolder.addStickerView(config);
    }

    public void onClicker60(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e60);
        stickerHolder.addStickerView(config);
    }

    public void onClicker61(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e61);
        stickerHolder.addStickerView(config);
    }

    public void onClicker62(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e62);
        stickerHolder.addStickerView(config);
    }

    public void onClicker63(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e63);
        stickerHolder.addStickerView(config);
    }

    public void onClicker64(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e64);
        stickerHolder.addStickerView(config);
    }

    public void onClicker65(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e65);
        stickerHolder.addStickerView(config);
    }

    public void onClicker66(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e66);
        stickerHolder.addStickerView(config);
    }

    public void onClicker67(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e67);
        stickerHolder.addStickerView(config);
    }

    public void onClicker68(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e68);
        stickerHolder.addStickerView(config);
    }

    public void onClicker69(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e69);
        stickerHolder.addStickerView(config);
    }

    public void onClicker70(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e70);
        stickerHolder.addStickerView(config);
    }

    /**
     * The earring numbering jumps from 70 to 100 here; handler and drawable numbers still match.
     */
    public void onClicker100(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e100);
        stickerHolder.addStickerView(config);
    }

    public void onClicker101(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e101);
        stickerHolder.addStickerView(config);
    }

    public void onClicker102(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e102);
        stickerHolder.addStickerView(config);
    }

    public void onClicker103(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e103);
        stickerHolder.addStickerView(config);
    }

    public void onClicker104(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e104);
        stickerHolder.addStickerView(config);
    }

    public void onClicker105(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e105);
        stickerHolder.addStickerView(config);
    }

    public void onClicker106(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e106);
        stickerHolder.addStickerView(config);
    }

    public void onClicker107(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e107);
        stickerHolder.addStickerView(config);
    }

    public void onClicker108(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e108);
        stickerHolder.addStickerView(config);
    }

    public void onClicker109(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e109);
        stickerHolder.addStickerView(config);
    }

    public void onClicker110(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e110);
        stickerHolder.addStickerView(config);
    }

    public void onClicker111(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e111);
        stickerHolder.addStickerView(config);
    }

    public void onClicker112(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e112);
        stickerHolder.addStickerView(config);
    }

    public void onClicker113(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e113);
        stickerHolder.addStickerView(config);
    }

    /**
     * There is no handler for 114; the sequence goes from 113 straight to 115.
     */
    public void onClicker115(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e115);
        stickerHolder.addStickerView(config);
    }

    public void onClicker116(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e116);
        stickerHolder.addStickerView(config);
    }

    public void onClicker117(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e117);
        stickerHolder.addStickerView(config);
    }

    public void onClicker118(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e118);
        stickerHolder.addStickerView(config);
    }

    public void onClicker119(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e119);
        stickerHolder.addStickerView(config);
    }

    /**
     * Last earring handler; adding another item means adding a drawable, a method of this form and
     * an onClick reference with the same name.
     */
    public void onClicker120(View view) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.earring, R.drawable.icon_change_size, R.drawable.e120);
        stickerHolder.addStickerView(config);
    }

}
