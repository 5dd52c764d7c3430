/*
 * Shows the photo from the IMAGEPATH extra and lets the user lay men's jewellery stickers over it,
 * then save or share the composed frame. One onClick method serves every button by comparing the
 * clicked view with the stored fields, while the fourteen onClickMN handlers each add one sticker
 * image to stickerHolder. Saving renders flMain through its drawing cache into a timestamped JPEG
 * and stores the path in uriSting. shareImg checks that field, so sharing works only after a
 * successful save. The women's and kids' buttons finish this screen and open the matching trial
 * screen with the same photo path.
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

public class TrialviewMensActivity extends AppCompatActivity implements View.OnClickListener,StickerHolderView.OnStickerSelectionCallback {
    StickerHolderView stickerHolder;
    private FloatingActionButton btnSave, btnShare;
    private ImageView   ivmain, ivArrowUp, ivArrow;
    /**
     * uriSting is empty until getFilename runs and is emptied again when a save fails; shareImg
     * treats empty as "nothing saved yet".
     */
    private String TYPE ="",imagepath,uriSting="";
    private int height,width;
    private HorizontalScrollView hzTrialView;
    /**
     * mensPendantItem and hzTrialView together form the picker strip that llJewellery, ivArrow and
     * ivArrowUp show and hide.
     */
    private LinearLayout mensPendantItem,llJewellery;
    private TextView womenTrialRoom,kidsTrialRoom;
    private FrameLayout flMain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        LocalDisplay.init(this);
        setContentView(R.layout.activity_trialview_mens);
        // Extras are read without a null check, so this screen must be started with at least
        // IMAGEPATH; the kids' screen sends only that key, leaving TYPE null.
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
        mensPendantItem = (LinearLayout) findViewById(R.id.mensPendantItem);
        llJewellery = (LinearLayout) findViewById(R.id.llJewellery);
        hzTrialView = (HorizontalScrollView) findViewById(R.id.hzTrialView);
        womenTrialRoom = (TextView) findViewById(R.id.WomenTrialRoom);
        kidsTrialRoom= (TextView) findViewById(R.id.kidTrialRoom);
        flMain = (FrameLayout) findViewById(R.id.flMain);
        btnSave = (FloatingActionButton) findViewById(R.id.btnSave);
        btnShare = (FloatingActionButton) findViewById(R.id.btnShare);
        stickerHolder.setStickerSelectionCallback(this);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // decodeFile returns null for a path it cannot decode, and ivmain then stays empty;
        // ARGB_8888 keeps full colour for the saved output.
        Bitmap photo = BitmapFactory.decodeFile(imagepath, opts);
        BitmapDrawable backgroundImage = new BitmapDrawable(photo);
        ivmain.setImageBitmap(photo);

        stickerHolder.setDrawingCacheEnabled(true);
        // UNSPECIFIED specs let the holder report its natural size, and layout at 0,0 gives it
        // real bounds, so the drawing cache can be built before the activity's normal layout pass.
        stickerHolder.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        stickerHolder.layout(0, 0, stickerHolder.getMeasuredWidth(), stickerHolder.getMeasuredHeight());
        stickerHolder.buildDrawingCache(true);

        // The activity is the single listener for all seven views, and onClick tells them apart by
        // object identity.
        llJewellery.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        womenTrialRoom.setOnClickListener(this);
        kidsTrialRoom.setOnClickListener(this);
        ivArrow.setOnClickListener(this);
        ivArrowUp.setOnClickListener(this);
    }
    /**
     * No per-sticker behaviour is needed here, so selection events are ignored.
     */
    @Override
    public void onImageStickerSelected(ImageStickerConfig config, boolean isSelected) {
    }
    @Override
    public void onTextStickerSelected(TextStickerConfig config, boolean isSelected) {

    }
    @Override
    public void onNoneStickerSelected() {
    }
    /**
     * Takes the size from the view's current width and height, so it must run after layout; a zero
     * dimension makes createBitmap throw.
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
     * Captures flMain for saveImage: the copy is made while the drawing cache is enabled, and the
     * cache is then turned off.
     */
    private static Bitmap getImage(View v){
        v.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bmp;
    }
    private void saveImage() {
        Bitmap image = getImage(findViewById(R.id.flMain));
        // Getting the name first also sets uriSting, which is what later lets shareImg find this
        // file.
        String path  = getFilename();
        Log.e("filename",path);
        FileOutputStream out;
        boolean saved;
        try
        {
            out = new FileOutputStream(path);
            // JPEG at quality 100, the top of the 0 to 100 scale. A false result from compress is
            // handled like an IOException and clears uriSting below.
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
        Toast.makeText(TrialviewMensActivity.this, saved ? "Image Successfully saved" : "Image could not be saved", Toast.LENGTH_SHORT).show();
    }
    /**
     * Requires a prior save, since uriSting starts empty. The saved file is overwritten with a new
     * JPEG render of flMain.
     */
    private void shareImg(){
       if(uriSting.equals("")){
            Toast.makeText(TrialviewMensActivity.this,"At first you save the image then you can share" , Toast.LENGTH_SHORT).show();
        }else {
            try {
                // Sharing renders the frame again with getBitmapFromView and overwrites the saved
                // file, so what is shared is the current composition, not necessarily the one
                // saved.
                Bitmap bmpPro = getBitmapFromView(flMain);
                File file = new File(uriSting);
                FileOutputStream out = new FileOutputStream(file);
                bmpPro.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                // setReadable(true, false) grants read access to all users, so the receiving app
                // can open the file through the file URI.
                file.setReadable(true, false);
                final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                // Errors are printed and told to the user.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                intent.setType("image/jpg");
                // The chooser makes the user pick a target app each time instead of using a
                // remembered default.
                startActivity(Intent.createChooser(intent, "Share image via"));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(TrialviewMensActivity.this, "Image could not be shared", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Makes the Jewel Trial folder in external storage when needed and names the file by the
     * current millisecond count, for example 1234 gives <folder>/1234.jpg. It also assigns
     * uriSting as a side effect, so calling it changes the path shareImg will use.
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
     * The checks are separate ifs rather than else-ifs, but each compares with a different view,
     * so one click runs at most one branch; a view not registered in onCreate matches none.
     */
    @Override
    public void onClick(View v) {
        if(v == llJewellery){
            mensPendantItem.setVisibility(View.VISIBLE);
            hzTrialView.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);
            ivArrowUp.setVisibility(View.GONE);
        }
        if(v == btnSave){
            saveImage();
        }
        if(v == btnShare){
            shareImg();
        }
        if(v == womenTrialRoom){
            // Finishing first keeps this screen off the back stack. The new screen gets only the
            // photo path, so stickers placed here are not carried over.
            finish();
            Intent i = new Intent(TrialviewMensActivity.this,TrialViewActivity.class);
            // Zero enter and exit animations remove the transition for the finish() above.
            TrialviewMensActivity.this.overridePendingTransition(0,0);
            i.putExtra("IMAGEPATH", imagepath);
            startActivity(i);
        }
        if(v == kidsTrialRoom){
            finish();
            Intent i = new Intent(TrialviewMensActivity.this,TrialViewKidsActivity.class);
            TrialviewMensActivity.this.overridePendingTransition(0,0);
            i.putExtra("IMAGEPATH", imagepath);
            startActivity(i);
        }
        // The arrows toggle as a pair: ivArrow hides the strip and swaps to ivArrowUp, and
        // ivArrowUp restores it. One arrow is visible at a time, matching the strip's state.
        if (v == ivArrow) {
            ivArrowUp.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.GONE);
            mensPendantItem.setVisibility(View.GONE);
            hzTrialView.setVisibility(View.GONE);
        }
        if (v == ivArrowUp){
            ivArrowUp.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
            mensPendantItem.setVisibility(View.VISIBLE);
            hzTrialView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Public and taking one View, the form a layout onClick attribute needs, so renaming it must
     * be matched in any layout that names it. It builds a new config from the men's-jewellery
     * label, the size-change icon and the mn1 image, and adds it to the holder.
     */
    public void onClickMN1(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.mensjewellery,R.drawable.icon_change_size,R.drawable.mn1);
        stickerHolder.addStickerView(config);
    }
    /**
     * MN2 to MN14 repeat MN1 with only the sticker drawable changed.
     */
    public void onClickMN2(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.mensjewellery,R.drawable.icon_change_size,R.drawable.mn2);
        stickerHolder.addStickerView(config);
    }
    public void onClickMN3(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.mensjewellery,R.drawable.icon_change_size,R.drawable.mn3);
        stickerHolder.addStickerView(config);
    }
    public void onClickMN4(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.mensjewellery,R.drawable.icon_change_size,R.drawable.mn4);
        stickerHolder.addStickerView(config);
    }
    public void onClickMN5(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.mensjewellery,R.drawable.icon_change_size,R.drawable.mn5);
        stickerHolder.addStickerView(config);
    }
    public void onClickMN6(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.mensjewellery,R.drawable.icon_change_size,R.drawable.mn6);
        stickerHolder.addStickerView(config);
    }
    public void onClickMN7(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.mensjewellery,R.drawable.icon_change_size,R.drawable.mn7);
        stickerHolder.addStickerView(config);
    }
    public void onClickMN8(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.mensjewellery,R.drawable.icon_change_size,R.drawable.mn8);
        stickerHolder.addStickerView(config);
    }
    public void onClickMN9(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.mensjewellery,R.drawable.icon_change_size,R.drawable.mn9);
        stickerHolder.addStickerView(config);
    }
    public void onClickMN10(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.mensjewellery,R.drawable.icon_change_size,R.drawable.mn10);
        stickerHolder.addStickerView(config);
    }
    public void onClickMN11(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.mensjewellery,R.drawable.icon_change_size,R.drawable.mn11);
        stickerHolder.addStickerView(config);
    }
    public void onClickMN12(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.mensjewellery,R.drawable.icon_change_size,R.drawable.mn12);
        stickerHolder.addStickerView(config);
    }
    public void onClickMN13(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.mensjewellery,R.drawable.icon_change_size,R.drawable.mn13);
        stickerHolder.addStickerView(config);
    }
    public void onClickMN14(View view){
        ImageStickerConfig config = new ImageStickerConfig(R.string.mensjewellery,R.drawable.icon_change_size,R.drawable.mn14);
        stickerHolder.addStickerView(config);
    }
}
