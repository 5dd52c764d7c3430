package com.eltano.pcchandra.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.eltano.pcchandra.other.DynamicTextSize;

/**
 * The screen's figures, learnt once by init and read by the trial room's sticker views.
 */
public class LocalDisplay {

    public static int SCREEN_WIDTH_PIXELS;
    public static int SCREEN_HEIGHT_PIXELS;
    public static float SCREEN_DENSITY;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        SCREEN_WIDTH_PIXELS = dm.widthPixels;
        SCREEN_HEIGHT_PIXELS = dm.heightPixels;
        SCREEN_DENSITY = dm.density;
        DynamicTextSize.setTextSize(context, SCREEN_WIDTH_PIXELS);
    }

    public static int dp2px(float dp) {
        return (int) (dp * SCREEN_DENSITY + 0.5f);
    }
}
