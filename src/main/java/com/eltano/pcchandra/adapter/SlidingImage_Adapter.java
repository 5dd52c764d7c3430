/*
 * Feeds a ViewPager one page per TutorialSetGet. Each page inflates an image layout and fills it
 * with Glide from the item's URL. The inflated view is itself the page key: instantiateItem
 * returns it, isViewFromObject matches it, and destroyItem removes it.
 */
package com.eltano.pcchandra.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.model.TutorialSetGet;

import java.util.ArrayList;

public class SlidingImage_Adapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;

    // Images shown by the pager
    private ArrayList<TutorialSetGet> imageModelArrayList;

    public SlidingImage_Adapter(Context context, ArrayList<TutorialSetGet> imageModelArrayList) {

        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
        inflater = LayoutInflater.from(context);
    }

    // Returns the size of our Tutorial Image Array
    @Override
    public int getCount() {
        return imageModelArrayList.size();
    }

    // Inflate slidingimages_layout and setup UI components
    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // attachToRoot is false because the page is added to the container by hand further down.
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        assert imageLayout != null;

        final ImageView imageView = (ImageView) imageLayout
                .findViewById(R.id.image);

       /*Load image from Url without disk caching*/
        Glide.with(context).load(imageModelArrayList.get(position).getImg()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(imageView);

        // Inserts the page at index 0 of the container instead of appending it.
        view.addView(imageLayout, 0);

        // The returned view is the key that the ViewPager later passes to isViewFromObject and
        // destroyItem.
        return imageLayout;
    }

    // Check whether the page view belongs to the given object
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    // Destroy one page from ViewPager
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null leaves nothing for the pager to restore, which matches the empty
        // restoreState.
        return null;
    }
}
