/*
 * Shows a photo loaded from the IMAGEPATH extra beneath a StickerHolderView and lets the user drop
 * item images onto it, starting with the ring items open. Every item handler builds an
 * ImageStickerConfig and passes it to stickerHolder. Category entries either swap which item row
 * is visible or finish this activity and start a sibling trial activity, forwarding IMAGEPATH and,
 * for most, a TYPE string. The save button renders flMain to a JPEG in a Trial Gallery folder on
 * external storage, and getFilename records that path in uriSting. Sharing depends on that order:
 * shareImg refuses while uriSting is empty, and otherwise renders flMain again into the same path
 * and sends it through a chooser.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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
 * Implements the sticker selection callback so stickerHolder can report selections back to this
 * activity; onCreate registers it, and all three callback bodies at the end of the class are
 * empty.
 */
public class TrialViewRingsActivity extends AppCompatActivity implements StickerHolderView.OnStickerSelectionCallback {
    private final int DEFAULT_COLOR = Color.WHITE;

    private final int DEFAULT_BG_COLOR = 0xFFFFFF;

    /**
     * Item rows for dress, hair and lipstick; the matching entry handlers make exactly one of them
     * visible and hide ringsView at the same time.
     */
    LinearLayout hairItemLayout;
    LinearLayout lipstickItemLayout;
    LinearLayout dressItemLayout;
    /**
     * Entries whose clicks switch to the matching item row above instead of leaving the activity.
     */
    LinearLayout hairLayout;
    LinearLayout dressLayout;
    LinearLayout lipstickLayout;

    /**
     * Holds the placed item images; every onClick and onRingClicker handler ends in an
     * addStickerView call on it.
     */
    StickerHolderView stickerHolder;

    /**
     * Entries for the other item categories, most of which finish this activity and start another,
     * together with ringsView, the row of ring items that is showing at startup.
     */
    LinearLayout pendantLayout, necklaceLayout, earringsLayout, ringsLayout, earringsView, ringsView,
            diamondPendantLayout, diamondRingsLayout, diamondEarringsLayout, mangtikaLayout;
    /**
     * trialViewScroll is shown along with every item row and hidden by the down arrow and the men
     * entry; itemScroll is changed only by the men and women entries.
     */
    HorizontalScrollView trialViewScroll, itemScroll;
    private TextView menTrialRoom, kidTrialRoom, WomenTrialRoom;
    private FloatingActionButton btnSave, btnShare;
    /**
     * The container that both capture paths render: saveImage looks it up again by id, while
     * shareImg uses this field.
     */
    private FrameLayout flMain;
    /**
     * Decoded into ivmain and passed unchanged to every activity this one starts, except
     * VirtualTrialRoom on back, which receives no extras.
     */
    private String imagepath;
    /**
     * Replaced in onCreate by the TYPE extra; getString returns null when the launching intent has
     * no such key, so after onCreate this can be null rather than empty.
     */
    private String TYPE = "";
    /**
     * ivArrow collapses the item area and ivArrowUp expands it; each arrow handler shows one of
     * the pair and hides the other.
     */
    private ImageView ivmain, earringImage, ivArrow, ivArrowUp;
    /**
     * Screen size in pixels, read from the default display in onCreate.
     */
    private int width, height;

    /**
     * Renders a view through its drawing cache; the cache is switched on only for as long as it
     * takes to build a Bitmap from it, and is switched off again before returning.
     */
    private static Bitmap getImage(View v) {
        v.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap at its current width and height, painting its
     * background first, or plain white when it has none, and then the view on top. A view with
     * zero width or height makes createBitmap throw IllegalArgumentException; in shareImg that
     * lands in the catch and shows the failure toast.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Captures flMain through its drawing cache and writes it as a JPEG at quality 100. Because
     * getFilename runs here, uriSting ends up holding this file's path when the write succeeds,
     * which is what allows sharing afterwards.
     */
    private void saveImage() {
        // Uses the drawing-cache route, while shareImg uses getBitmapFromView, so the saved and
        // shared images of flMain are produced by different means.
        Bitmap bitmap = getImage(findViewById(R.id.flMain));
        // Must run before the write: it creates the Trial Gallery folder if needed and sets
        // uriSting to the new path.
        String filename = getFilename();
        Log.e("filename", filename);
        boolean saved;
        try {
            // A FileNotFoundException here, for example when the folder could not be created or
            // storage is not writable, is an IOException and takes the catch branch.
            FileOutputStream out = new FileOutputStream(filename);
            // compress reports failure by returning false rather than throwing, so either failure
            // route ends with saved set to false.
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        if (!saved) {
            // The save failed, so there is no file to share.
            uriSting = "";
        }
        Toast.makeText(this, saved ? "Image Successfully saved" : "Image could not be saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shares the most recent save. With no recorded path it only asks the user to save first;
     * otherwise it renders flMain again, as it looks now, over the file at uriSting and sends that
     * file. Anything thrown along the way, from the file write to the chooser launch, is caught
     * and reported with a toast, and uriSting keeps its value.
     */
    private void shareImg() {
        if (uriSting.equals("")) {
            Toast.makeText(this, "At first you save the image then you can share", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // A fresh render of the current screen, so stickers moved after saving appear in
                // the shared file and replace what the save wrote.
                Bitmap image = getBitmapFromView(flMain);
                File f = new File(uriSting);
                FileOutputStream fOut = new FileOutputStream(f);
                // This writes JPEG bytes, like saveImage, into the file it named with a .jpg extension.
                image.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                // The stream is flushed and closed before the intent is built, so the file is
                // complete when the receiving app opens it.
                fOut.flush();
                fOut.close();
                // Makes the file readable by every user, not only its owner, so the receiving app
                // can open it by path.
                f.setReadable(true, false);
                Intent intent = new Intent(Intent.ACTION_SEND);
                // FLAG_ACTIVITY_NEW_TASK starts the target in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
                // The MIME type decides which apps the chooser lists.
                intent.setType("image/jpg");
                startActivity(Intent.createChooser(intent, "Share image via"));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Image could not be shared", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Path of the most recent save. It stays empty until getFilename runs and changes on every
     * call, so sharing always targets the latest save. A save that fails empties it again.
     */
    private String uriSting = "";

    // Also remembers the path so the saved image can be shared afterwards.
    public String getFilename() {
        // The folder sits at the root of external storage; the leading slash in the child name is
        // absorbed when File joins the two parts, giving a single separator.
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "/Trial Gallery");
        if (!file.exists()) {
            // mkdirs also creates any missing parents; if it fails, the later FileOutputStream
            // throws and saveImage reports the failure.
            file.mkdirs();
        }
        // Names the file by the current time in milliseconds, so a save at t ms writes t.jpg in
        // that folder; two saves within the same millisecond get the same name, and the second
        // writes over the first.
        uriSting = (file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        Log.v("compressed filepath", uriSting);
        return uriSting;
    }

    /**
     * Back does not return to whatever started this screen: it finishes this activity and opens
     * VirtualTrialRoom with a slide animation. super.onBackPressed is not called, so the default
     * back handling does not also run.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, VirtualTrialRoom.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts AppsFlyer tracking on every creation of this activity, using the application
        // context.
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        LocalDisplay.init(this);
        setContentView(R.layout.activity_earings_trial_view);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        // Requires the launching intent to carry extras; getExtras returns null otherwise, and
        // this call then throws a NullPointerException.
        imagepath = getIntent().getExtras().getString("IMAGEPATH");

        TYPE = getIntent().getExtras().getString("TYPE");
        // Each findViewById result below is cast to the widget type its field declares; if the
        // layout lacks one of these ids the field stays null, and the listener setup further down
        // throws on it.
        stickerHolder = (StickerHolderView) findViewById(R.id.stickerHolderView);

        ivmain = (ImageView) findViewById(R.id.ivmain);

        ivArrow = (ImageView) findViewById(R.id.ivArrow);
        ivArrowUp = (ImageView) findViewById(R.id.ivArrowUp);
        pendantLayout = (LinearLayout) findViewById(R.id.llPendant);
        necklaceLayout = (LinearLayout) findViewById(R.id.llNecklace);
        earringsLayout = (LinearLayout) findViewById(R.id.llEarrings);
        ringsLayout = (LinearLayout) findViewById(R.id.llrings);
        dressLayout = (LinearLayout) findViewById(R.id.llDress);
        hairLayout = (LinearLayout) findViewById(R.id.llHair);
        diamondPendantLayout = (LinearLayout) findViewById(R.id.llDPendant);
        diamondRingsLayout = (LinearLayout) findViewById(R.id.llDRings);
        diamondEarringsLayout = (LinearLayout) findViewById(R.id.llDEarrings);
        mangtikaLayout = (LinearLayout) findViewById(R.id.llMangtika);
        lipstickLayout = (LinearLayout) findViewById(R.id.llLipstick);
        earringsView = (LinearLayout) findViewById(R.id.earringsView);
        trialViewScroll = (HorizontalScrollView) findViewById(R.id.hzTrialView);
        itemScroll = (HorizontalScrollView) findViewById(R.id.hzItem);
        menTrialRoom = (TextView) findViewById(R.id.menTrialRoom);
        WomenTrialRoom = (TextView) findViewById(R.id.WomenTrialRoom);
        kidTrialRoom = (TextView) findViewById(R.id.kidTrialRoom);
        ringsView = (LinearLayout) findViewById(R.id.ringsview);
        hairItemLayout = (LinearLayout) findViewById(R.id.HairItem);
        lipstickItemLayout = (LinearLayout) findViewById(R.id.lipstickItem);
        dressItemLayout = (LinearLayout) findViewById(R.id.dressItem);
        btnSave = (FloatingActionButton) findViewById(R.id.btnSave);
        btnShare = (FloatingActionButton) findViewById(R.id.btnShare);
        flMain = (FrameLayout) findViewById(R.id.flMain);
        // Registers this activity for sticker selection events, which arrive at the three empty
        // callbacks at the end.
        stickerHolder.setStickerSelectionCallback(this);
        // ARGB_8888 asks the decoder for full 32-bit pixels; decodeFile returns null for a missing
        // or undecodable file, and setImageBitmap(null) then leaves ivmain empty.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(imagepath, opt);
        ivmain.setImageBitmap(bitmap);
        // Measures stickerHolder with no constraints in either direction, lays it out at its own
        // preferred size at the origin and builds its drawing cache, all before the window's first
        // layout pass.
        stickerHolder.setDrawingCacheEnabled(true);
        stickerHolder.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        stickerHolder.layout(0, 0, stickerHolder.getMeasuredWidth(), stickerHolder.getMeasuredHeight());
        stickerHolder.buildDrawingCache(true);
        // Opens with the ring row, the item scroller and the down arrow showing.
        ringsView.setVisibility(View.VISIBLE);
        trialViewScroll.setVisibility(View.VISIBLE);
        ivArrow.setVisibility(View.VISIBLE);
        // Shows the ring row and hides the dress, hair and lipstick rows; unlike those three
        // entries it leaves the arrows as they are.
        ringsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ringsView.setVisibility(View.VISIBLE);
                trialViewScroll.setVisibility(View.VISIBLE);
                dressItemLayout.setVisibility(View.GONE);
                hairItemLayout.setVisibility(View.GONE);
                lipstickItemLayout.setVisibility(View.GONE);
            }
        });
        // Leaves for TrialViewActivity with TYPE EARRINGS; finish removes this screen, so back
        // from the next one does not return here. Unlike the other entries that switch activity,
        // this one sets no transition override.
        earringsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent = new Intent(TrialViewRingsActivity.this, TrialViewActivity.class);
                intent.putExtra("IMAGEPATH", imagepath);
                intent.putExtra("TYPE", "EARRINGS");
                startActivity(intent);
            }
        });
        // Each of the dress, hair and lipstick entries shows only its own row, hides the ring row,
        // makes the item scroller visible and resets the arrows to the expanded state.
        dressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dressItemLayout.setVisibility(View.VISIBLE);
                hairItemLayout.setVisibility(View.GONE);
                lipstickItemLayout.setVisibility(View.GONE);
                trialViewScroll.setVisibility(View.VISIBLE);
                ringsView.setVisibility(View.GONE);
                ivArrowUp.setVisibility(View.GONE);
                ivArrow.setVisibility(View.VISIBLE);

            }
        });
        hairLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dressItemLayout.setVisibility(View.GONE);
                hairItemLayout.setVisibility(View.VISIBLE);
                lipstickItemLayout.setVisibility(View.GONE);
                trialViewScroll.setVisibility(View.VISIBLE);
                ringsView.setVisibility(View.GONE);
                ivArrowUp.setVisibility(View.GONE);
                ivArrow.setVisibility(View.VISIBLE);
            }
        });
        lipstickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dressItemLayout.setVisibility(View.GONE);
                hairItemLayout.setVisibility(View.GONE);
                lipstickItemLayout.setVisibility(View.VISIBLE);
                trialViewScroll.setVisibility(View.VISIBLE);
                ringsView.setVisibility(View.GONE);
                ivArrowUp.setVisibility(View.GONE);
                ivArrow.setVisibility(View.VISIBLE);
            }
        });
        // The pendant and kids entries are the only activity switches here that send no TYPE
        // extra.
        pendantLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent = new Intent(TrialViewRingsActivity.this, TrialViewPendentActivity.class);
                // Zero for both animations turns off the transition animation; it is called after
                // finish and before startActivity.
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);

                startActivity(intent);
            }
        });
        necklaceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent = new Intent(TrialViewRingsActivity.this, TrialViewActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                // TrialViewActivity receives one of three TYPE strings from this screen, EARRINGS,
                // NECKLESS or MANGTIKA, passed verbatim, spelling included.
                intent.putExtra("TYPE", "NECKLESS");
                startActivity(intent);
            }
        });
        mangtikaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent =
                        new Intent(TrialViewRingsActivity.this, TrialViewActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                intent.putExtra("TYPE", "MANGTIKA");
                startActivity(intent);
            }
        });
        // Hides both scrollers, leaving only the photo and stickers. The women entry brings back
        // only itemScroll, so the item rows stay hidden until a category entry or the up arrow
        // shows trialViewScroll again.
        menTrialRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemScroll.setVisibility(View.GONE);
                trialViewScroll.setVisibility(View.GONE);
            }
        });
        WomenTrialRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemScroll.setVisibility(View.VISIBLE);
            }
        });
        // Goes to the kids screen, forwarding only IMAGEPATH.
        kidTrialRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent = new Intent(TrialViewRingsActivity.this, TrialViewKidsActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                startActivity(intent);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage();
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImg();
            }
        });
        // The three diamond entries open the same activity and differ only in TYPE. The strings
        // "DIAMONDEARRING", "DPENDANT" and "DRINGS" must match what TrialViewDiamondActivity
        // expects.
        diamondEarringsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent =
                        new Intent(TrialViewRingsActivity.this, TrialViewDiamondActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                intent.putExtra("TYPE", "DIAMONDEARRING");
                startActivity(intent);
            }
        });
        diamondPendantLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent =
                        new Intent(TrialViewRingsActivity.this, TrialViewDiamondActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                intent.putExtra("TYPE", "DPENDANT");
                startActivity(intent);
            }
        });
        diamondRingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent =
                        new Intent(TrialViewRingsActivity.this, TrialViewDiamondActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                intent.putExtra("TYPE", "DRINGS");
                startActivity(intent);
            }
        });
        // Collapse: hides the ring row and the item scroller and swaps in the up arrow; the dress,
        // hair and lipstick rows keep whatever visibility they had.
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivArrowUp.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.GONE);
                ringsView.setVisibility(View.GONE);
                trialViewScroll.setVisibility(View.GONE);
            }
        });
        // Expand: restores the scroller and always the ring row, whichever row was open before.
        // For example, after collapsing from the hair row, expanding leaves both the hair row and
        // the ring row visible.
        ivArrowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivArrowUp.setVisibility(View.GONE);
                ivArrow.setVisibility(View.VISIBLE);
                ringsView.setVisibility(View.VISIBLE);
                trialViewScroll.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Each dress, hair and lipstick handler builds an ImageStickerConfig from the category's
     * string resource, the shared icon_change_size drawable and the item's own drawable, then
     * hands it to stickerHolder. Each tap builds a new config, so two taps make two addStickerView
     * calls.
     */
    public void onClickD1(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.dress,
                R.drawable.icon_change_size, R.drawable.d1);
        stickerHolder.addStickerView(textConfig);
    }

    public void onClickD2(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.dress,
                R.drawable.icon_change_size, R.drawable.d2);
        stickerHolder.addStickerView(textConfig);
    }

    public void onClickD3(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.dress,
                R.drawable.icon_change_size, R.drawable.d3);
        stickerHolder.addStickerView(textConfig);
    }

    /**
     * Hair handlers pair the hair string resource with drawables hr1 to hr3.
     */
    public void onClickHr1(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.hair,
                R.drawable.icon_change_size, R.drawable.hr1);
        stickerHolder.addStickerView(textConfig);
    }

    public void onClickHr2(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.hair,
                R.drawable.icon_change_size, R.drawable.hr2);
        stickerHolder.addStickerView(textConfig);
    }

    public void onClickHr3(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.hair,
                R.drawable.icon_change_size, R.drawable.hr3);
        stickerHolder.addStickerView(textConfig);
    }

    /**
     * Lipstick handlers pair the lipstick string resource with drawables lp1 to lp3.
     */
    public void onClickL1(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.lipstick,
                R.drawable.icon_change_size, R.drawable.lp1);
        stickerHolder.addStickerView(textConfig);
    }

    public void onClickL2(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.lipstick,
                R.drawable.icon_change_size, R.drawable.lp2);
        stickerHolder.addStickerView(textConfig);
    }

    public void onClickL3(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.lipstick,
                R.drawable.icon_change_size, R.drawable.lp3);
        stickerHolder.addStickerView(textConfig);
    }

    /**
     * Ring handlers follow the same pattern with the rings string resource; through
     * onRingClicker42 the handler number equals the drawable number.
     */
    public void onRingClicker1(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r1);
        stickerHolder.addStickerView(textConfig);
    }


    public void onRingClicker2(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r2);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker3(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r3);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker4(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r4);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker5(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r5);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker6(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r6);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker7(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r7);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker8(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r8);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker9(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r9);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker10(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r10);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker11(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r11);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker12(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r12);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker13(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r13);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker14(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r14);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker15(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r15);
        stickerHolder.addStickerView(textConfig);
    }


    public void onRingClicker17(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r17);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker18(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r18);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker19(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r19);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker21(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r21);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker22(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r22);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker23(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r23);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker24(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r24);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker25(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r25);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker27(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r27);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker28(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r28);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker29(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r29);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker30(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r30);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker31(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r31);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker32(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r32);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker33(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r33);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker34(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r34);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker35(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r35);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker36(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r36);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker37(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r37);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker38(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r38);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker39(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r39);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker40(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r40);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker41(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r41);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker42(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r42);
        stickerHolder.addStickerView(textConfig);
    }

    /**
     * From here on, the drawable number is the handler number plus 17, so onRingClicker43 adds
     * r60.
     */
    public void onRingClicker43(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r60);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker44(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r61);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker45(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r62);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker46(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r63);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker47(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r64);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker48(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r65);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker49(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r66);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker50(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r67);
        stickerHolder.addStickerView(textConfig);
    }


    /**
     * Same offset: 51 plus 17 gives r68.
     */
    public void onRingClicker51(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r68);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker52(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r69);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker53(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r70);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker54(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r71);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker55(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r72);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker56(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r73);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker57(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r74);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker58(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r75);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker59(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r76);
        stickerHolder.addStickerView(textConfig);
    }

    /**
     * 60 plus 17 gives r77.
     */
    public void onRingClicker60(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r77);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker61(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r78);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker62(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r79);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker63(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r80);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker64(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r81);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker65(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r82);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker66(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r83);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker67(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r84);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker68(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r85);
        stickerHolder.addStickerView(textConfig);
    }

    public void onRingClicker69(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r86);
        stickerHolder.addStickerView(textConfig);
    }

    /**
     * The last ring handler: 70 plus 17 gives r87.
     */
    public void onRingClicker70(View view) {
        ImageStickerConfig textConfig = new ImageStickerConfig(R.string.rings,
                R.drawable.icon_change_size, R.drawable.r87);
        stickerHolder.addStickerView(textConfig);
    }

    /**
     * The selection callbacks have empty bodies, so selecting, deselecting or clearing a sticker
     * changes nothing else on this screen.
     */
    @Override
    public void onImageStickerSelected(ImageStickerConfig stickerConfig, boolean isSelected) {

    }

    @Override
    public void onTextStickerSelected(TextStickerConfig stickerConfig, boolean isSelected) {

    }

    @Override
    public void onNoneStickerSelected() {

    }
}
