/*
 * Feeds the gallery's pages from a list of image URLs: getCount sizes the gallery by the list, and
 * fillViewAtPosition has Picasso load the URL at that index into the page's ImageView, showing the
 * placeholder drawable until the image arrives.
 */
package com.eltano.pcchandra.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.eltano.pcchandra.R;
import com.squareup.picasso.Picasso;

import io.brotherjing.galleryview.GalleryAdapter;

import java.util.List;

/**
 * Fills GalleryActivity's pages with the product images, one URL a page.
 */
public class UrlGalleryAdapter extends GalleryAdapter {

    private List<String> list;

    public UrlGalleryAdapter(Context context, List<String> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void fillViewAtPosition(int position, ImageView imageView) {
        // position must lie between 0 and size minus one, as list.get throws for any other index.
        Picasso.with(context)
                .load(list.get(position))
                .placeholder(R.drawable.placeholder)
                .into(imageView);
    }
}
