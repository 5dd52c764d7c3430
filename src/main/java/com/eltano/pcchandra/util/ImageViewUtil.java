package com.eltano.pcchandra.util;

import android.graphics.Rect;
import android.support.annotation.NonNull;

public class ImageViewUtil {

    @NonNull
    public static Rect getBitmapRectCenterInside(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        // scales the bitmap to fit inside the view, keeping its aspect ratio, and centers it
        return getBitmapRectCenterInsideHelper(bitmapWidth, bitmapHeight, viewWidth, viewHeight);
    }

    @NonNull
    private static Rect getBitmapRectCenterInsideHelper(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        int left, top, right, bottom;

        // Example: a 200x100 bitmap in a 100x100 view gives widthScale 0.5 and heightScale 1.0, so
        // width is the constraint. The bitmap scales to 100x50 and the result is Rect(0, 25, 100,
        // 75).
        double widthScale = viewWidth / (double) bitmapWidth;
        double heightScale = viewHeight / (double) bitmapHeight;

        double bitmapScaledWidth;
        double bitmapScaledHeight;
        // Only a zero width and a zero height together reach this branch. Exactly one zero side
        // gives one infinite scale, so the other side becomes the constraint.
        if (widthScale == Double.POSITIVE_INFINITY && heightScale == Double.POSITIVE_INFINITY) {
            // occurs if we are trying to draw a 0x0 bitmap
            bitmapScaledWidth = bitmapWidth;
            bitmapScaledHeight = bitmapHeight;
        } else if (widthScale <= heightScale) {
            // width is the constraint
            bitmapScaledWidth = viewWidth;
            bitmapScaledHeight = (double) bitmapHeight * viewWidth / bitmapWidth;
        } else {
            // height is the constraint
            bitmapScaledWidth = (double) bitmapWidth * viewHeight / bitmapHeight;
            bitmapScaledHeight = viewHeight;
        }

        // center
        if (bitmapScaledWidth != viewWidth) {
            // center horizontally
            left = (int) Math.round((viewWidth - bitmapScaledWidth) / 2);
            // Exact double comparison is sound here because the constraining side was assigned
            // straight from the view's int size.
            if (bitmapScaledHeight == viewHeight) {
                top = 0;
            } else {
                // center vertically as well
                top = (int) Math.round((viewHeight - bitmapScaledHeight) / 2);
            }
        } else {
            // center vertically
            left = 0;
            top = (int) Math.round((viewHeight - bitmapScaledHeight) / 2);
        }

        // Rounding up keeps a fractional scaled size from leaving a gap, so right and bottom can
        // exceed the exact edge by less than one pixel.
        right = (int) Math.ceil(bitmapScaledWidth) + left;
        bottom = (int) Math.ceil(bitmapScaledHeight) + top;

        return new Rect(left, top, right, bottom);
    }
}
