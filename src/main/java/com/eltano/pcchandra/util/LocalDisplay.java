package com.eltano.pcchandra.util;

import android.content.Context;

import com.eltano.pcchandra.other.DynamicTextSize;

/**
 * Learns the screen's width once, for the app's text sizes (DynamicTextSize).
 */
public class LocalDisplay {

    public static void init(Context context) {
        DynamicTextSize.setTextSize(context, context.getResources().getDisplayMetrics().widthPixels);
    }
}
