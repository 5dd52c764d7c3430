/*
 * Lets the user place clothing, hair, lipstick and pendant images as movable stickers over a
 * photo, then save or share the combined picture. onCreate reads a file path from the launching
 * intent, decodes that photo into ivmain, and wires the category tabs. Some tabs switch which item
 * strip is shown in this screen; the others finish this screen and start a sibling trial activity,
 * passing the same IMAGEPATH extra and usually a TYPE string. Each onClickXxx handler turns one
 * item drawable into an ImageStickerConfig and adds it to stickerHolder. Saving snapshots flMain
 * into a JPEG on external storage and records its path in uriSting. Sharing needs that path, so a
 * save must come first.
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
import java.io.OutputStream;

/**
 * The activity is also the sticker selection callback for stickerHolder, which onCreate registers;
 * the three callback methods at the end of the class are empty, so selecting or deselecting a
 * sticker changes nothing in this screen.
 */
public class TrialViewPendentActivity extends AppCompatActivity implements StickerHolderView.OnStickerSelectionCallback {
    /**
     * itemScroll is hidden by the men tab and shown again by the women tab. trialScroll holds the
     * per-category item strips; it is shown when a strip tab or the up arrow is pressed and hidden
     * by the down arrow and the men tab.
     */
    HorizontalScrollView itemScroll;
    HorizontalScrollView trialScroll;
    /**
     * Four item strips, of which the strip tabs keep exactly one VISIBLE. The pendant strip is the
     * one open when the screen first appears.
     */
    LinearLayout pendantItemLayout;
    LinearLayout hairItemLayout;
    LinearLayout dressItemLayout;
    LinearLayout lipstickItemLayout;
    private FloatingActionButton btnSave, btnShare;
    /**
     * flMain is the frame whose pixels become the saved and shared image. saveImage looks it up
     * again by the same id, while shareImg uses this field directly.
     */
    private FrameLayout flMain;
    /**
     * ivmain shows the decoded photo. ivArrow collapses the item area and ivArrowUp expands it
     * again, and the two are always toggled so that only one of them is VISIBLE after either is
     * tapped.
     */
    private ImageView ivmain, ivArrow, ivArrowUp;
    /**
     * imagepath is the file path from the IMAGEPATH extra. Every navigating tab forwards it
     * unchanged, so the next trial screen works on the same photo.
     */
    private String imagepath;
    private TextView menTrialRoom, WomenTrialRoom, kidTrialRoom;
    private final int DEFAULT_COLOR = Color.WHITE;
    /**
     * Color.WHITE is 0xFFFFFFFF, and masking it with 0xffffff clears the alpha byte. The result is
     * 0x00FFFFFF: white channels with zero alpha, which draws as fully transparent.
     */
    private final int DEFAULT_BG_COLOR = Color.WHITE & 0xffffff;
    /**
     * An empty value here means nothing has been saved yet, or the last save failed. getFilename
     * assigns it.
     */
    private String uriSting = "";
    /**
     * The pixel size of the default display, read in onCreate. On a 1080 by 1920 screen, width is
     * 1080 and height is 1920.
     */
    private int width, height;

    //Dress buttons
    public void onClickD1(View v) {
        // Every sticker handler follows this pattern. It builds a config from a string resource
        // for the category, the shared icon_change_size drawable and one item drawable, then adds
        // it to stickerHolder. Nothing in this class calls these methods; their public void (View)
        // signature is the form Android requires for handlers named in a layout's onClick
        // attribute. stickerHolder is only assigned in onCreate, so none of them may run earlier.
        ImageStickerConfig config = new ImageStickerConfig(R.string.dress, R.drawable.icon_change_size, R.drawable.d1);
        stickerHolder.addStickerView(config);
    }

    public void onClickD2(View v) {
        // Same as onClickD1 except for the item drawable. Tapping twice adds two separate
        // stickers, because a new config is created on every call.
        ImageStickerConfig config = new ImageStickerConfig(R.string.dress, R.drawable.icon_change_size, R.drawable.d2);
        stickerHolder.addStickerView(config);
    }

    public void onClickD3(View v) {
        // The third dress item. It uses the same category string as the other dress handlers.
        ImageStickerConfig config = new ImageStickerConfig(R.string.dress, R.drawable.icon_change_size, R.drawable.d3);
        stickerHolder.addStickerView(config);
    }

    //Hair buttons
    public void onClickHr1(View v) {
        // Hair items use R.string.hair as their category and otherwise follow the same
        // construction as the dress handlers.
        ImageStickerConfig config = new ImageStickerConfig(R.string.hair, R.drawable.icon_change_size, R.drawable.hr1);
        stickerHolder.addStickerView(config);
    }

    public void onClickHr2(View v) {
        // A second hair sticker. Each handler ignores its View argument.
        ImageStickerConfig config = new ImageStickerConfig(R.string.hair, R.drawable.icon_change_size, R.drawable.hr2);
        stickerHolder.addStickerView(config);
    }

    public void onClickHr3(View v) {
        // The third hair item. Its config differs from the other hair handlers only in the item
        // drawable.
        ImageStickerConfig config = new ImageStickerConfig(R.string.hair, R.drawable.icon_change_size, R.drawable.hr3);
        stickerHolder.addStickerView(config);
    }

    //Lipstick buttons
    public void onClickL1(View v) {
        // Lipstick handlers use R.string.lipstick and item drawables named lp1 to lp3, while their
        // methods are named L1 to L3.
        ImageStickerConfig config = new ImageStickerConfig(R.string.lipstick, R.drawable.icon_change_size, R.drawable.lp1);
        stickerHolder.addStickerView(config);
    }

    public void onClickL2(View v) {
        // The second lipstick item. A new sticker is added on every tap.
        ImageStickerConfig config = new ImageStickerConfig(R.string.lipstick, R.drawable.icon_change_size, R.drawable.lp2);
        stickerHolder.addStickerView(config);
    }

    public void onClickL3(View v) {
        // The third lipstick item, built the same way as the other lipstick handlers.
        ImageStickerConfig config = new ImageStickerConfig(R.string.lipstick, R.drawable.icon_change_size, R.drawable.lp3);
        stickerHolder.addStickerView(config);
    }

    //Pendant buttons
    public void onClickP1(View v) {
        // Pendant handlers all use R.string.pendant. Each method's number matches its drawable, so
        // onClickPn adds R.drawable.pn. They are ordered as text, which is why P10 and P100 to
        // P109 come before P11.
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p1);
        stickerHolder.addStickerView(config);
    }

    public void onClickP10(View v) {
        // Adds pendant p10, using the same config shape as every other pendant handler.
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p10);
        stickerHolder.addStickerView(config);
    }

    public void onClickP100(View v) {
        // Adds pendant p100. The handlers from here through P120 differ only in the drawable they
        // pass.
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p100);
        stickerHolder.addStickerView(config);
    }

    public void onClickP101(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p101);
        stickerHolder.addStickerView(config);
    }

    public void onClickP102(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p102);
        stickerHolder.addStickerView(config);
    }

    public void onClickP103(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p103);
        stickerHolder.addStickerView(config);
    }

    public void onClickP104(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p104);
        stickerHolder.addStickerView(config);
    }

    public void onClickP105(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p105);
        stickerHolder.addStickerView(config);
    }

    public void onClickP106(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p106);
        stickerHolder.addStickerView(config);
    }

    public void onClickP107(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p107);
        stickerHolder.addStickerView(config);
    }

    public void onClickP108(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p108);
        stickerHolder.addStickerView(config);
    }

    public void onClickP109(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p109);
        stickerHolder.addStickerView(config);
    }

    public void onClickP11(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p11);
        stickerHolder.addStickerView(config);
    }

    /**
     * Adds pendant p110, keeping the text order used by the method names.
     */
    public void onClickP110(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p110);
        stickerHolder.addStickerView(config);
    }

    public void onClickP111(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p111);
        stickerHolder.addStickerView(config);
    }

    public void onClickP112(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p112);
        stickerHolder.addStickerView(config);
    }

    public void onClickP113(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p113);
        stickerHolder.addStickerView(config);
    }

    public void onClickP114(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p114);
        stickerHolder.addStickerView(config);
    }

    public void onClickP115(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p115);
        stickerHolder.addStickerView(config);
    }

    public void onClickP116(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p116);
        stickerHolder.addStickerView(config);
    }

    public void onClickP117(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p117);
        stickerHolder.addStickerView(config);
    }

    public void onClickP118(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p118);
        stickerHolder.addStickerView(config);
    }

    public void onClickP119(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p119);
        stickerHolder.addStickerView(config);
    }

    public void onClickP12(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p12);
        stickerHolder.addStickerView(config);
    }

    /**
     * Adds pendant p120. The next handlers numbered above 120 start at P141.
     */
    public void onClickP120(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p120);
        stickerHolder.addStickerView(config);
    }

    public void onClickP13(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p13);
        stickerHolder.addStickerView(config);
    }

    public void onClickP14(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p14);
        stickerHolder.addStickerView(config);
    }

    /**
     * Adds pendant p141, which begins the run of handlers up to P160.
     */
    public void onClickP141(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p141);
        stickerHolder.addStickerView(config);
    }

    public void onClickP142(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p142);
        stickerHolder.addStickerView(config);
    }

    public void onClickP143(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p143);
        stickerHolder.addStickerView(config);
    }

    public void onClickP144(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p144);
        stickerHolder.addStickerView(config);
    }

    public void onClickP145(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p145);
        stickerHolder.addStickerView(config);
    }

    public void onClickP146(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p146);
        stickerHolder.addStickerView(config);
    }

    public void onClickP147(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p147);
        stickerHolder.addStickerView(config);
    }

    public void onClickP148(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p148);
        stickerHolder.addStickerView(config);
    }

    public void onClickP149(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p149);
        stickerHolder.addStickerView(config);
    }

    public void onClickP15(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p15);
        stickerHolder.addStickerView(config);
    }

    public void onClickP150(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p150);
        stickerHolder.addStickerView(config);
    }

    public void onClickP151(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p151);
        stickerHolder.addStickerView(config);
    }

    public void onClickP152(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p152);
        stickerHolder.addStickerView(config);
    }

    public void onClickP153(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p153);
        stickerHolder.addStickerView(config);
    }

    public void onClickP154(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p154);
        stickerHolder.addStickerView(config);
    }

    public void onClickP155(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p155);
        stickerHolder.addStickerView(config);
    }

    public void onClickP156(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p156);
        stickerHolder.addStickerView(config);
    }

    public void onClickP157(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p157);
        stickerHolder.addStickerView(config);
    }

    public void onClickP158(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p158);
        stickerHolder.addStickerView(config);
    }

    public void onClickP159(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p159);
        stickerHolder.addStickerView(config);
    }

    public void onClickP16(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p16);
        stickerHolder.addStickerView(config);
    }

    /**
     * Adds pendant p160. The next run of handlers goes from P171 to P176.
     */
    public void onClickP160(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p160);
        stickerHolder.addStickerView(config);
    }

    public void onClickP17(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p17);
        stickerHolder.addStickerView(config);
    }

    /**
     * Adds pendant p171, which begins the run of handlers up to P176.
     */
    public void onClickP171(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p171);
        stickerHolder.addStickerView(config);
    }

    public void onClickP172(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p172);
        stickerHolder.addStickerView(config);
    }

    public void onClickP173(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p173);
        stickerHolder.addStickerView(config);
    }

    public void onClickP174(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p174);
        stickerHolder.addStickerView(config);
    }

    public void onClickP175(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p175);
        stickerHolder.addStickerView(config);
    }

    public void onClickP176(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p176);
        stickerHolder.addStickerView(config);
    }

    public void onClickP18(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p18);
        stickerHolder.addStickerView(config);
    }

    public void onClickP19(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p19);
        stickerHolder.addStickerView(config);
    }

    /**
     * Adds pendant p2. In text order it follows the P1xx handlers and comes before P20.
     */
    public void onClickP2(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p2);
        stickerHolder.addStickerView(config);
    }

    public void onClickP20(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p20);
        stickerHolder.addStickerView(config);
    }

    public void onClickP21(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p21);
        stickerHolder.addStickerView(config);
    }

    public void onClickP22(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p22);
        stickerHolder.addStickerView(config);
    }

    public void onClickP23(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p23);
        stickerHolder.addStickerView(config);
    }

    public void onClickP24(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p24);
        stickerHolder.addStickerView(config);
    }

    public void onClickP25(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p25);
        stickerHolder.addStickerView(config);
    }

    public void onClickP26(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p26);
        stickerHolder.addStickerView(config);
    }

    public void onClickP27(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p27);
        stickerHolder.addStickerView(config);
    }

    public void onClickP28(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p28);
        stickerHolder.addStickerView(config);
    }

    public void onClickP29(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p29);
        stickerHolder.addStickerView(config);
    }

    public void onClickP3(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p3);
        stickerHolder.addStickerView(config);
    }

    /**
     * This field is declared among the handlers but assigned only in onCreate. Every onClickXxx
     * handler dereferences it, and onCreate registers the activity as its selection callback.
     */
    StickerHolderView stickerHolder;

    /**
     * Adds pendant p30. After P32 the next handler is P34.
     */
    public void onClickP30(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p30);
        stickerHolder.addStickerView(config);
    }

    public void onClickP31(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p31);
        stickerHolder.addStickerView(config);
    }

    public void onClickP32(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p32);
        stickerHolder.addStickerView(config);
    }

    /**
     * Adds pendant p34, using the same config construction as the neighbouring handlers.
     */
    public void onClickP34(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p34);
        stickerHolder.addStickerView(config);
    }

    public void onClickP35(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p35);
        stickerHolder.addStickerView(config);
    }

    public void onClickP36(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p36);
        stickerHolder.addStickerView(config);
    }

    public void onClickP37(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p37);
        stickerHolder.addStickerView(config);
    }

    public void onClickP38(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p38);
        stickerHolder.addStickerView(config);
    }

    public void onClickP39(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p39);
        stickerHolder.addStickerView(config);
    }

    public void onClickP4(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p4);
        stickerHolder.addStickerView(config);
    }

    public void onClickP40(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p40);
        stickerHolder.addStickerView(config);
    }

    public void onClickP41(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p41);
        stickerHolder.addStickerView(config);
    }

    public void onClickP42(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p42);
        stickerHolder.addStickerView(config);
    }

    public void onClickP43(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p43);
        stickerHolder.addStickerView(config);
    }

    public void onClickP44(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p44);
        stickerHolder.addStickerView(config);
    }

    public void onClickP45(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p45);
        stickerHolder.addStickerView(config);
    }

    public void onClickP46(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p46);
        stickerHolder.addStickerView(config);
    }

    public void onClickP47(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p47);
        stickerHolder.addStickerView(config);
    }

    public void onClickP48(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p48);
        stickerHolder.addStickerView(config);
    }

    public void onClickP49(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p49);
        stickerHolder.addStickerView(config);
    }

    /**
     * Adds pendant p5. In text order it sits between P49 and P50.
     */
    public void onClickP5(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p5);
        stickerHolder.addStickerView(config);
    }

    public void onClickP50(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p50);
        stickerHolder.addStickerView(config);
    }

    public void onClickP51(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p51);
        stickerHolder.addStickerView(config);
    }

    public void onClickP52(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p52);
        stickerHolder.addStickerView(config);
    }

    public void onClickP53(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p53);
        stickerHolder.addStickerView(config);
    }

    public void onClickP54(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p54);
        stickerHolder.addStickerView(config);
    }

    public void onClickP55(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p55);
        stickerHolder.addStickerView(config);
    }

    public void onClickP56(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p56);
        stickerHolder.addStickerView(config);
    }

    public void onClickP57(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p57);
        stickerHolder.addStickerView(config);
    }

    public void onClickP58(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p58);
        stickerHolder.addStickerView(config);
    }

    public void onClickP59(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p59);
        stickerHolder.addStickerView(config);
    }

    public void onClickP6(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p6);
        stickerHolder.addStickerView(config);
    }

    public void onClickP60(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p60);
        stickerHolder.addStickerView(config);
    }

    public void onClickP61(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p61);
        stickerHolder.addStickerView(config);
    }

    public void onClickP62(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p62);
        stickerHolder.addStickerView(config);
    }

    public void onClickP63(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p63);
        stickerHolder.addStickerView(config);
    }

    public void onClickP64(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p64);
        stickerHolder.addStickerView(config);
    }

    public void onClickP65(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p65);
        stickerHolder.addStickerView(config);
    }

    public void onClickP66(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p66);
        stickerHolder.addStickerView(config);
    }

    public void onClickP67(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p67);
        stickerHolder.addStickerView(config);
    }

    public void onClickP68(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p68);
        stickerHolder.addStickerView(config);
    }

    public void onClickP69(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p69);
        stickerHolder.addStickerView(config);
    }

    public void onClickP7(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p7);
        stickerHolder.addStickerView(config);
    }

    public void onClickP70(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p70);
        stickerHolder.addStickerView(config);
    }

    public void onClickP71(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p71);
        stickerHolder.addStickerView(config);
    }

    public void onClickP72(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p72);
        stickerHolder.addStickerView(config);
    }

    public void onClickP73(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p73);
        stickerHolder.addStickerView(config);
    }

    public void onClickP74(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p74);
        stickerHolder.addStickerView(config);
    }

    public void onClickP75(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p75);
        stickerHolder.addStickerView(config);
    }

    public void onClickP76(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p76);
        stickerHolder.addStickerView(config);
    }

    public void onClickP77(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p77);
        stickerHolder.addStickerView(config);
    }

    public void onClickP78(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p78);
        stickerHolder.addStickerView(config);
    }

    public void onClickP79(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p79);
        stickerHolder.addStickerView(config);
    }

    /**
     * Adds pendant p8. In text order it sits between P79 and P80.
     */
    public void onClickP8(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p8);
        stickerHolder.addStickerView(config);
    }

    public void onClickP80(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p80);
        stickerHolder.addStickerView(config);
    }

    public void onClickP81(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p81);
        stickerHolder.addStickerView(config);
    }

    public void onClickP82(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p82);
        stickerHolder.addStickerView(config);
    }

    public void onClickP83(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p83);
        stickerHolder.addStickerView(config);
    }

    public void onClickP84(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p84);
        stickerHolder.addStickerView(config);
    }

    public void onClickP85(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p85);
        stickerHolder.addStickerView(config);
    }

    public void onClickP86(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p86);
        stickerHolder.addStickerView(config);
    }

    public void onClickP87(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p87);
        stickerHolder.addStickerView(config);
    }

    public void onClickP88(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p88);
        stickerHolder.addStickerView(config);
    }

    public void onClickP89(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p89);
        stickerHolder.addStickerView(config);
    }

    public void onClickP9(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p9);
        stickerHolder.addStickerView(config);
    }

    public void onClickP90(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p90);
        stickerHolder.addStickerView(config);
    }

    public void onClickP91(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p91);
        stickerHolder.addStickerView(config);
    }

    public void onClickP92(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p92);
        stickerHolder.addStickerView(config);
    }

    public void onClickP93(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p93);
        stickerHolder.addStickerView(config);
    }

    public void onClickP94(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p94);
        stickerHolder.addStickerView(config);
    }

    public void onClickP95(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p95);
        stickerHolder.addStickerView(config);
    }

    public void onClickP96(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p96);
        stickerHolder.addStickerView(config);
    }

    public void onClickP97(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p97);
        stickerHolder.addStickerView(config);
    }

    public void onClickP98(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p98);
        stickerHolder.addStickerView(config);
    }

    /**
     * Adds pendant p99, the last handler in this text-ordered list.
     */
    public void onClickP99(View v) {
        ImageStickerConfig config = new ImageStickerConfig(R.string.pendant, R.drawable.icon_change_size, R.drawable.p99);
        stickerHolder.addStickerView(config);
    }

    /**
     * These are the category tabs. Dress, hair, lipstick and pendant switch strips within this
     * screen. Rings, earrings, necklace, mangtika and the three diamond tabs finish this activity
     * and start another one.
     */
    LinearLayout hairLayout;
    LinearLayout mangtikaLayout;
    LinearLayout pendantLayout;
    LinearLayout necklaceLayout;
    LinearLayout earringsLayout;
    LinearLayout diamondPendantLayout;
    LinearLayout diamondRingsLayout;
    LinearLayout diamondEarringsLayout;
    LinearLayout ringsLayout;
    LinearLayout lipstickLayout;
    LinearLayout dressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes getApplicationContext() returns the app's Application object. Tracking
        // starts on every creation of this activity, including each return through a tab that
        // restarts it.
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        // This call runs before setContentView, so the setup it does happens before the layout is
        // inflated.
        LocalDisplay.init(this);
        // Every findViewById below depends on this layout defining the listed ids. A missing id
        // would give null, and the listener calls further down would then throw.
        setContentView(R.layout.activity_pendent_trial_view);

        DisplayMetrics metrics = new DisplayMetrics();
        // The metrics are written into the object passed in. The width and height fields are
        // filled from them just below.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        // The launching intent must carry extras. If it has none, getExtras() returns null and
        // this line throws. If the extras lack the IMAGEPATH key, imagepath becomes null, and
        // decodeFile below then returns null.
        imagepath = getIntent().getExtras().getString("IMAGEPATH");

        // Assigned before setStickerSelectionCallback and before the user can tap any item, both
        // of which need it non-null.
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
        diamondEarringsLayout = (LinearLayout) findViewById(R.id.llDEarrings);
        diamondRingsLayout = (LinearLayout) findViewById(R.id.llDRings);
        mangtikaLayout = (LinearLayout) findViewById(R.id.llMangtika);
        lipstickLayout = (LinearLayout) findViewById(R.id.llLipstick);

        pendantItemLayout = (LinearLayout) findViewById(R.id.pendantItem);
        hairItemLayout = (LinearLayout) findViewById(R.id.HairItem);
        lipstickItemLayout = (LinearLayout) findViewById(R.id.lipstickItem);
        dressItemLayout = (LinearLayout) findViewById(R.id.dressItem);

        trialScroll = (HorizontalScrollView) findViewById(R.id.hzTrialView);
        itemScroll = (HorizontalScrollView) findViewById(R.id.hzItem);

        menTrialRoom = (TextView) findViewById(R.id.menTrialRoom);
        WomenTrialRoom = (TextView) findViewById(R.id.WomenTrialRoom);
        kidTrialRoom = (TextView) findViewById(R.id.kidTrialRoom);
        flMain = (FrameLayout) findViewById(R.id.flMain);
        btnSave = (FloatingActionButton) findViewById(R.id.btnSave);
        btnShare = (FloatingActionButton) findViewById(R.id.btnShare);
        // Registers this activity to receive selection events from stickerHolder. They arrive in
        // the three empty callbacks at the end of the class.
        stickerHolder.setStickerSelectionCallback(this);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 uses 4 bytes per pixel, and no sample size is set, so the photo is decoded at
        // full resolution. For example, a 3000 by 4000 photo takes 3000 × 4000 × 4 = 48,000,000
        // bytes in memory.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        // decodeFile returns null when the path is null or the file cannot be decoded as an image.
        Bitmap bitmap = BitmapFactory.decodeFile(imagepath,
                options);


        Drawable d = new BitmapDrawable(bitmap);
        ivmain.setImageBitmap(bitmap);

        // Runs an early measure and layout pass on stickerHolder and builds its drawing cache.
        // UNSPECIFIED specs with size 0 let the view report whatever size it wants, and layout
        // then places it at (0,0) at that measured size. The normal layout pass that follows still
        // positions it inside its parent.
        stickerHolder.setDrawingCacheEnabled(true);
        stickerHolder.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        stickerHolder.layout(0, 0, stickerHolder.getMeasuredWidth(),
                stickerHolder.getMeasuredHeight());
        stickerHolder.buildDrawingCache(true);

        // The starting state matches what the pendant tab shows: the pendant strip and its scroll
        // area are visible, with the collapse arrow. ivArrowUp is not touched here, so its
        // starting visibility comes from the layout.
        pendantItemLayout.setVisibility(View.VISIBLE);
        trialScroll.setVisibility(View.VISIBLE);
        ivArrow.setVisibility(View.VISIBLE);

        // Each navigating tab finishes this screen before starting the next, so it does not stay
        // on the back stack. Back from the new screen does not return here.
        ringsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(TrialViewPendentActivity.this, TrialViewRingsActivity.class);
                // overridePendingTransition applies to the finish() or startActivity call
                // immediately before it. Here that is finish(), so this screen closes without
                // animation.
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                // The TYPE extra tells the target activity which category was chosen. This tab
                // sends "RINGS".
                intent.putExtra("TYPE", "RINGS");
                startActivity(intent);
            }
        });

        // Opens the shared TrialViewActivity with TYPE "EARRINGS". The necklace and mangtika tabs
        // open the same activity with their own TYPE values.
        earringsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(TrialViewPendentActivity.this, TrialViewActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                intent.putExtra("TYPE", "EARRINGS");
                startActivity(intent);
            }
        });

        // The dress, hair and lipstick tabs all set the same visibility state. Only their own
        // strip is VISIBLE and the other three are GONE, the scroll area is shown, and the arrows
        // are reset to the expanded state with ivArrow visible and ivArrowUp gone. This also
        // undoes an earlier collapse by the down arrow.
        dressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dressItemLayout.setVisibility(View.VISIBLE);
                hairItemLayout.setVisibility(View.GONE);
                lipstickItemLayout.setVisibility(View.GONE);
                trialScroll.setVisibility(View.VISIBLE);
                ivArrowUp.setVisibility(View.GONE);
                ivArrow.setVisibility(View.VISIBLE);
                pendantItemLayout.setVisibility(View.GONE);
            }
        });

        // The hair tab produces the same state as the dress tab, with hairItemLayout as the
        // visible strip.
        hairLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dressItemLayout.setVisibility(View.GONE);
                hairItemLayout.setVisibility(View.VISIBLE);
                lipstickItemLayout.setVisibility(View.GONE);
                trialScroll.setVisibility(View.VISIBLE);
                ivArrowUp.setVisibility(View.GONE);
                ivArrow.setVisibility(View.VISIBLE);
                pendantItemLayout.setVisibility(View.GONE);

            }
        });

        // The lipstick tab produces the same state, with lipstickItemLayout as the visible strip.
        lipstickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dressItemLayout.setVisibility(View.GONE);
                hairItemLayout.setVisibility(View.GONE);
                lipstickItemLayout.setVisibility(View.VISIBLE);
                trialScroll.setVisibility(View.VISIBLE);
                ivArrowUp.setVisibility(View.GONE);
                ivArrow.setVisibility(View.VISIBLE);
                pendantItemLayout.setVisibility(View.GONE);
            }
        });

        // Shows the pendant strip and the scroll area. Unlike the other three strip tabs, it
        // leaves both arrow views unchanged. After a collapse, ivArrowUp therefore stays visible
        // and ivArrow stays gone.
        pendantLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dressItemLayout.setVisibility(View.GONE);
                hairItemLayout.setVisibility(View.GONE);
                lipstickItemLayout.setVisibility(View.GONE);
                pendantItemLayout.setVisibility(View.VISIBLE);
                trialScroll.setVisibility(View.VISIBLE);
            }
        });

        // Opens TrialViewActivity with TYPE "NECKLESS". There is no overridePendingTransition call
        // here, so this finish() plays the default transition.
        necklaceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(TrialViewPendentActivity.this, TrialViewActivity.class);
                intent.putExtra("IMAGEPATH", imagepath);
                intent.putExtra("TYPE", "NECKLESS");
                startActivity(intent);
            }
        });

        // Opens TrialViewActivity with TYPE "MANGTIKA". The closing animation is suppressed the
        // same way as for the rings and earrings tabs.
        mangtikaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(TrialViewPendentActivity.this, TrialViewActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                intent.putExtra("TYPE", "MANGTIKA");
                startActivity(intent);
            }
        });

        // Hides both scroll views, leaving only the photo and its stickers on screen. Item strip
        // visibility is unchanged, so they return in the same state when trialScroll is shown
        // again.
        menTrialRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemScroll.setVisibility(View.GONE);
                trialScroll.setVisibility(View.GONE);
            }
        });

        // Shows only itemScroll again. trialScroll stays hidden until a strip tab or the up arrow
        // makes it visible.
        WomenTrialRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemScroll.setVisibility(View.VISIBLE);

            }
        });

        // Switches to the kids screen, passing only IMAGEPATH with no TYPE extra and without
        // suppressing the transition.
        kidTrialRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(TrialViewPendentActivity.this, TrialViewKidsActivity.class);
                intent.putExtra("IMAGEPATH", imagepath);
                startActivity(intent);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving also sets uriSting through getFilename, which is what allows a later
                // share.
                saveImage();
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing only works after a successful save; otherwise it shows a prompt to save
                // first.
                shareImg();
            }
        });

        // The three diamond tabs open the same TrialViewDiamondActivity and differ only in TYPE:
        // "DIAMONDEARRING", "DPENDANT" or "DRINGS".
        diamondEarringsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(TrialViewPendentActivity.this, TrialViewDiamondActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                intent.putExtra("TYPE", "DIAMONDEARRING");
                startActivity(intent);
            }
        });

        diamondPendantLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(TrialViewPendentActivity.this, TrialViewDiamondActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                intent.putExtra("TYPE", "DPENDANT");
                startActivity(intent);
            }
        });

        diamondRingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(TrialViewPendentActivity.this, TrialViewDiamondActivity.class);
                overridePendingTransition(0, 0);
                intent.putExtra("IMAGEPATH", imagepath);
                intent.putExtra("TYPE", "DRINGS");
                startActivity(intent);
            }
        });

        // Collapses the item area by hiding trialScroll and swapping to the up arrow. It sets only
        // pendantItemLayout to GONE; the dress, hair and lipstick strips keep their visibility,
        // but they are hidden anyway while trialScroll is gone.
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivArrowUp.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.GONE);
                pendantItemLayout.setVisibility(View.GONE);
                trialScroll.setVisibility(View.GONE);
            }
        });

        // Expands the item area and always shows pendantItemLayout. The dress, hair and lipstick
        // strips keep whatever visibility they had before the collapse.
        ivArrowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivArrowUp.setVisibility(View.GONE);
                ivArrow.setVisibility(View.VISIBLE);
                pendantItemLayout.setVisibility(View.VISIBLE);
                trialScroll.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size, with the background drawable
     * or plain white first and then the view itself. Bitmap.createBitmap throws
     * IllegalArgumentException for a width or height of 0, so the view must already be laid out.
     * For a 1080 by 1500 frame, the bitmap takes 6,480,000 bytes.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }


    /**
     * Copies the view's drawing cache into a new bitmap. The copy matters because disabling the
     * cache right after releases the cached bitmap. getDrawingCache() can return null, for example
     * for a view that has not been laid out, and createBitmap then fails.
     */
    private static Bitmap getImage(View v) {
        v.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bmp;
    }

    private void saveImage() {
        // Uses the drawing cache of the same frame that the flMain field refers to. Sharing
        // renders that frame a different way, through getBitmapFromView.
        Bitmap bm = getImage(findViewById(R.id.flMain));
        OutputStream fOut = null;
        // getFilename sets uriSting to the new path before the write is attempted. The check after
        // the try block clears it again if the write fails.
        String filename = getFilename();
        Log.e("filename", filename);
        boolean saved;
        try {
            // If the directory is missing or not writable, this constructor throws
            // FileNotFoundException. That is an IOException, so it lands in the catch below with
            // saved set to false.
            fOut = new FileOutputStream(filename);

            // JPEG has no alpha channel and quality 100 is the highest setting. compress returns
            // false if the bitmap could not be written, which also counts as a failed save.
            saved = bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.close();

        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        if (!saved) {
            // The save failed, so there is no file to share.
            uriSting = "";
        }
        // One toast reports either outcome. uriSting has already been set or cleared to match, so
        // shareImg can rely on it.
        Toast.makeText(TrialViewPendentActivity.this, saved ? "Image Successfully saved" : "Image could not be saved", Toast.LENGTH_SHORT).show();
    }

    private void shareImg() {
        // An empty uriSting means either no save has happened yet in this activity instance or the
        // last save failed. In both cases there is no file to share.
        if (uriSting.equals("")) {
            Toast.makeText(TrialViewPendentActivity.this, "At first you save the image then you can share", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // Renders flMain again and overwrites the saved file. The shared image therefore
                // shows the stickers as they are now, including any changes made after saving.
                Bitmap b = getBitmapFromView(flMain);
                File file = new File(uriSting);
                FileOutputStream fOut = new FileOutputStream(file);
                b.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
                fOut.close();
                // Passing false as the second argument makes the file readable by all apps, not
                // only the owner, so the receiving app can open it.
                file.setReadable(true, false);
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                // The MIME type lets the chooser list apps that accept image content.
                intent.setType("image/jpg");
                startActivity(Intent.createChooser(intent, "Share image via"));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(TrialViewPendentActivity.this, "Image could not be shared", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a path in a folder under the external storage root and creates the folder if needed.
     * It also stores the result in uriSting, so calling it changes what shareImg will use. The
     * name is the current time in milliseconds; with a value of 1234, the path ends in
     * "/1234.jpg". Two calls in the same millisecond produce the same path.
     */
    public String getFilename() {
        File dirPath = new File(Environment.getExternalStorageDirectory().getPath(), "/Jewel Studio");
        if (!dirPath.exists()) {
            dirPath.mkdirs();
        }
        // The folder path from getAbsolutePath() has no trailing separator, so "/" is inserted
        // before the timestamp.
        uriSting = (dirPath.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        Log.v("compressed filepath", uriSting);
        String savedFile = dirPath.getAbsolutePath();
        return uriSting;
    }

    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(TrialViewPendentActivity.this, VirtualTrialRoom.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    /**
     * No action is taken when a text sticker is selected or deselected. The interface requires
     * this method.
     */
    @Override
    public void onTextStickerSelected(TextStickerConfig config, boolean isSelected) {
    }

    /**
     * Selecting an image sticker has no effect here. Any resize or move behaviour is up to
     * StickerHolderView.
     */
    @Override
    public void onImageStickerSelected(ImageStickerConfig stickerConfig, boolean isSelected) {
    }

    /**
     * Called when no sticker is selected. It is empty, so the screen's state stays the same.
     */
    @Override
    public void onNoneStickerSelected() {
    }
}
