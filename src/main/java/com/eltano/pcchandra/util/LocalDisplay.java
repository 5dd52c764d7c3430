package com.eltano.pcchandra.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.eltano.pcchandra.other.DynamicTextSize;

/**
 * The screen's figures, learnt once by init.
 */
public class LocalDisplay {

    public static int SCREEN_WIDTH_PIXELS;
    public static int SCREEN_HEIGHT_PIXELS;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        SCREEN_WIDTH_PIXELS = dm.widthPixels;
        SCREEN_HEIGHT_PIXELS = dm.heightPixels;
        DynamicTextSize.setTextSize(context, SCREEN_WIDTH_PIXELS);
    }
}
