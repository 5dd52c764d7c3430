/*
 * Holds five text sizes in public static fields and fills them from a switch on an exact pixel
 * value. Every reader sees whichever set the last setTextSize call picked, and all five are 0
 * until it has run once. The values are plain numbers, so their unit depends on the code that
 * applies them.
 */
package com.eltano.pcchandra.other;

import android.content.Context;

public class DynamicTextSize {

    /**
     * These fields are shared by the whole process. A later setTextSize call replaces all five at
     * once.
     */
    public static float sTextSizeSmall;
    public static float sTextSizeMedium;
    public static float sTextSizeLarge;
    public static float sTextSizeXLarge;
    public static float sTextSizeXXLarge;

    /**
     * Needs an exact match on px. For example, 1080 gives 16, 15, 20, 22, 24, while 1000 matches
     * no case and takes the default 14, 15, 18, 20, 22.
     */
    public static void setTextSize(Context context,int px){
        switch (px){
            case 540:
                sTextSizeSmall = 12;
                sTextSizeMedium= 14;
                sTextSizeLarge= 16;
                sTextSizeXLarge= 18;
                sTextSizeXXLarge= 20;

                break;
            case 320:
            case 240:
                sTextSizeSmall = 10;
                sTextSizeMedium= 12;
                sTextSizeLarge= 14;
                sTextSizeXLarge= 16;
                sTextSizeXXLarge= 18;

                break;
            case 720:
                sTextSizeSmall = 14;
                sTextSizeMedium= 14;
                sTextSizeLarge= 18;
                sTextSizeXLarge= 20;
                sTextSizeXXLarge= 22;

                break;
            case 1080:
            case 1200:
            case 2560:
                sTextSizeSmall = 16;
                sTextSizeMedium= 15;
                sTextSizeLarge= 20;
                sTextSizeXLarge= 22;
                sTextSizeXXLarge= 24;

                break;

            case 600:
                sTextSizeSmall = 18;
                sTextSizeMedium= 20;
                sTextSizeLarge= 22;
                sTextSizeXLarge= 24;
                sTextSizeXXLarge= 24;

                break;

            case 480:
                sTextSizeSmall = 12;
                sTextSizeMedium= 13;
                sTextSizeLarge= 14;
                sTextSizeXLarge= 16;
                sTextSizeXXLarge= 18;

                break;
            case 800:
                sTextSizeSmall = 14;
                sTextSizeMedium= 16;
                sTextSizeLarge= 18;
                sTextSizeXLarge= 20;
                sTextSizeXXLarge= 22;

                break;

            // Any px without its own case, including 0 and negative values, ends up here.
            default:
                sTextSizeSmall = 14;
                sTextSizeMedium= 15;
                sTextSizeLarge= 18;
                sTextSizeXLarge= 20;
                sTextSizeXXLarge= 22;

                break;
        }
    }
}
