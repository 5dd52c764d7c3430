/*
 * Declares one getter for a Typeface, which implementations may return as null.
 */
package com.eltano.pcchandra.other;

import android.graphics.Typeface;
import android.support.annotation.Nullable;

public interface FontConfigInterface {

    @Nullable
    Typeface getTypeface();
}
