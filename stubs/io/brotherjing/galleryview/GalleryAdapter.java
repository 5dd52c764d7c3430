/*
 * Replacement for the galleryview library's adapter (the library is not served here): fills the
 * pages of a GalleryView.
 */
package io.brotherjing.galleryview;

import android.content.Context;
import android.widget.ImageView;

public abstract class GalleryAdapter {

    protected Context context;

    public GalleryAdapter(Context context) {
        this.context = context;
    }

    public abstract int getCount();

    public abstract void fillViewAtPosition(int position, ImageView imageView);
}
