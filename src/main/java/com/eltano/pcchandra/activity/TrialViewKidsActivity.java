/*
 * Shows the photo found at the IMAGEPATH extra and lets the user place kids' jewellery images over
 * it as stickers inside flMain. Each onClickKP handler adds one sticker to stickerHolder, and the
 * arrow and pendant views open and close the picker strip. Two text views replace this screen with
 * the women's or men's trial screen for the same photo. Saving writes flMain as a new JPEG under
 * external storage and records its path in uriSting. Sharing reads that field, so a successful
 * save must come before a share.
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

public class TrialViewKidsActivity extends AppCompatActivity implements StickerHolderView.OnStickerSelectionCallback {
    StickerHolderView stickerHolder;
    private FloatingActionButton btnSave, btnShare;
    private ImageView   ivmain, ivArrowUp, ivArrow;
    /**
     * uriSting holds the path of the last saved JPEG; it is empty before any save and is reset to
     * empty after a failed one, and shareImg uses that emptiness to refuse sharing.
     */
    private String TYPE ="",imagepath,uriSting="";
    private int height,width;
    private HorizontalScrollView hzTrialView;
    private LinearLayout kidsPendantItem, llPendant;
    private TextView WomenTrialRoom, menTrialRoom;
    private  FrameLayout flMain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        LocalDisplay.init(this);
        setContentView(R.layout.activity_trial_view_kids);
        // getExtras() is dereferenced without a check, so the launching intent must carry extras;
        // the men's screen passes only IMAGEPATH when it opens this one, so TYPE is then null.
        imagepath = this.getIntent().getExtras().getString("IMAGEPATH");
        TYPE = getIntent().getExtras().getString("TYPE");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;

        stickerHolder = (StickerHolderView) findViewById(R.id.stickerHolderView);
        ivmain = (ImageView) findViewById(R.id.ivmain);
        ivArrowUp = (ImageView) findViewById(R.id.ivArrowUp);
        ivArrow = (ImageView) findViewById(R.id.ivArrow);
        kidsPendantItem = (LinearLayout) findViewById(R.id.kidsPendantItem);
        llPendant = (LinearLayout) findViewById(R.id.llPendant);
        hzTrialView = (HorizontalScrollView) findViewById(R.id.hzTrialView);
        WomenTrialRoom = (TextView) findViewById(R.id.WomenTrialRoom);
        menTrialRoom = (TextView) findViewById(R.id.menTrialRoom);
        flMain = (FrameLayout) findViewById(R.id.flMain);
        btnSave = (FloatingActionButton) findViewById(R.id.btnSave);
        btnShare = (FloatingActionButton) findViewById(R.id.btnShare);
        stickerHolder.setStickerSelectionCallback(this);

        // ARGB_8888 asks for full 32-bit colour; decodeFile returns null when the file cannot be
        // decoded, and ivmain then shows no photo.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap photo = BitmapFactory.decodeFile(imagepath, opts);
        BitmapDrawable backgroundImage = new BitmapDrawable(photo);
        ivmain.setImageBitmap(photo);

        stickerHolder.setDrawingCacheEnabled(true);
        // Measuring with two UNSPECIFIED specs lets the holder take its own preferred size, and
        // laying it out at the origin gives it bounds before the window's first layout pass, so
        // buildDrawingCache has a sized view to render.
        stickerHolder.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        stickerHolder.layout(0, 0, stickerHolder.getMeasuredWidth(), stickerHolder.getMeasuredHeight());
        stickerHolder.buildDrawingCache(true);

        // Opening the pendant row gives the same state as tapping ivArrowUp: strip and down arrow
        // shown, up arrow hidden.
        llPendant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kidsPendantItem.setVisibility(View.VISIBLE);
                hzTrialView.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.VISIBLE);
                ivArrowUp.setVisibility(View.GONE);
            }
        });
        WomenTrialRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is finished before the women's screen starts, so the two do not
                // stack. Only the image path is carried over, and stickers placed here are not
                // passed on.
                finish();
                Intent i = new Intent(TrialViewKidsActivity.this, TrialViewActivity.class);
                // Zero for both animations suppresses the transition for the finish() call just
                // above.
                TrialViewKidsActivity.this.overridePendingTransition(0, 0);
                i.putExtra("IMAGEPATH", imagepath);
                startActivity(i);
            }
        });
        menTrialRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent i = new Intent(TrialViewKidsActivity.this, TrialviewMensActivity.class);
                TrialViewKidsActivity.this.overridePendingTransition(0, 0);
                i.putExtra("IMAGEPATH", imagepath);
                startActivity(i);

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

        // ivArrow and ivArrowUp work as a pair: one is visible at a time, and the strip and
        // pendant items are shown only while ivArrow is.
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivArrowUp.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.GONE);
                kidsPendantItem.setVisibility(View.GONE);
                hzTrialView.setVisibility(View.GONE);
            }
        });
        ivArrowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivArrowUp.setVisibility(View.GONE);
                ivArrow.setVisibility(View.VISIBLE);
                kidsPendantItem.setVisibility(View.VISIBLE);
                hzTrialView.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Sticker selection needs no reaction on this screen, so all three callbacks are empty.
     */
    @Override
    public void onImageStickerSelected(ImageStickerConfig config,boolean isSelected) {
    }
    @Override
    public void onTextStickerSelected(TextStickerConfig config,boolean isSelected) {

    }
    @Override
    public void onNoneStickerSelected() {
    }
    /**
     * The bitmap takes the view's current size, so the view must already be laid out; a width or
     * height of 0 makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    private Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        else
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }
    /**
     * Used by saveImage to capture flMain. The bitmap is built from the cache while caching is on,
     * before caching is switched off again.
     */
    private static Bitmap getImage(View v){
        v.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bmp;
    }
    private void saveImage() {
        Bitmap image = getImage(findViewById(R.id.flMain));
        // getFilename already stores the new path in uriSting, so a successful write leaves
        // uriSting pointing at this file.
        String path  = getFilename();
        Log.e("filename",path);
        FileOutputStream out;
        boolean saved;
        try
        {
            out = new FileOutputStream(path);
            // Quality 100 is the highest JPEG setting. compress returning false counts as a failed
            // save, the same as an IOException.
            saved = image.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        if (!saved) {
            // The save failed, so there is no file to share.
            uriSting = "";
        }
        Toast.makeText(TrialViewKidsActivity.this, saved ? "Image Successfully saved" : "Image could not be saved", Toast.LENGTH_SHORT).show();
    }
    /**
     * Sharing works only after a save has set uriSting. It re-renders flMain and writes it as JPEG
     * over that saved file.
     */
    private void shareImg(){
        if(uriSting.equals("")){
            Toast.makeText(TrialViewKidsActivity.this,"At first you save the image then you can share" , Toast.LENGTH_SHORT).show();
        }else {
            try {
                // The share render uses getBitmapFromView rather than the drawing cache, so the
                // shared file shows flMain as it is now, including stickers moved since the save.
                Bitmap bmpPro = getBitmapFromView(flMain);
                File file = new File(uriSting);
                FileOutputStream out = new FileOutputStream(file);
                bmpPro.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                // Passing false for ownerOnly makes the file readable by every app, so the app
                // picked in the chooser can open it by its file URI.
                file.setReadable(true, false);
                final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                // Any failure while writing or starting the chooser is printed and told to the
                // user.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                intent.setType("image/jpg");
                // createChooser shows the app picker on each share instead of going straight to a
                // default app.
                startActivity(Intent.createChooser(intent, "Share image via"));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(TrialViewKidsActivity.this, "Image could not be shared", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Creates the Jewel Trial folder under the external storage root if it is missing; the leading
     * slash in the child name still places it inside that root. The name is the current time in
     * milliseconds, so a clock reading of 1234 gives <folder>/1234.jpg. The path is also written
     * into uriSting, so every call changes what shareImg will use.
     */
    public String getFilename() {
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "/Jewel Trial");
        if (!file.exists()) {
            file.mkdirs();
        }
        uriSting = (file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        Log.v("compressed filepath",uriSting);
        return uriSting;

    }
    /**
     * Public with a single View parameter, the form a layout onClick attribute requires, so its
     * name must stay in step with any layout that refers to it. Each call passes a fresh config
     * with a label string, the size-change icon and the piece's drawable to addStickerView.
     */
    public void onClickKP1(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace,R.drawable.icon_change_size,R.drawable.p223);
        stickerHolder.addStickerView(config);
    }
    /**
     * KP2 to KP7 differ from KP1 only in the drawable used for the sticker image.
     */
    public void onClickKP2(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace,R.drawable.icon_change_size,R.drawable.p224);
        stickerHolder.addStickerView(config);
    }
    public void onClickKP3(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace,R.drawable.icon_change_size,R.drawable.p225);
        stickerHolder.addStickerView(config);
    }
    public void onClickKP4(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace,R.drawable.icon_change_size,R.drawable.p233);
        stickerHolder.addStickerView(config);
    }
    public void onClickKP5(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace,R.drawable.icon_change_size,R.drawable.p234);
        stickerHolder.addStickerView(config);
    }
    public void onClickKP6(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace,R.drawable.icon_change_size,R.drawable.p235);
        stickerHolder.addStickerView(config);
    }
    public void onClickKP7(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.necklace,R.drawable.icon_change_size,R.drawable.p236);
        stickerHolder.addStickerView(config);
    }
}
