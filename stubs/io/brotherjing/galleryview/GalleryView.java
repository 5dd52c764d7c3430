/*
 * Replacement for the galleryview library's view (the library is not served here): a pager of
 * images filled by a GalleryAdapter. The scroll end listener hears the page shown, the first one
 * included.
 */
package io.brotherjing.galleryview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Wraps a ViewPager, and setAdapter puts the GalleryAdapter behind a PagerAdapter that makes and
 * fills a new ImageView for each page. The listener hears each selected page, and hears the
 * current page once in setAdapter when there are pages, so it must be set before the adapter.
 */
public class GalleryView extends FrameLayout {

    private final ViewPager pager;
    private GalleryAdapter adapter;
    private OnScrollEndListener listener;

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onScrollEnd(position);
                }
            }
        });
    }

    public GalleryAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(final GalleryAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                adapter.fillViewAtPosition(position, imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (listener != null && adapter.getCount() > 0) {
            listener.onScrollEnd(pager.getCurrentItem());
        }
    }

    public void setScrollEndListener(OnScrollEndListener listener) {
        this.listener = listener;
    }

    public interface OnScrollEndListener {
        void onScrollEnd(int position);
    }
}
