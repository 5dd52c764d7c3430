/*
 * A pager adapter for the banner slider. Each page inflates a row layout, shows the banner's cat
 * id and purity in text views, and loads its image with Glide without disk caching, with a
 * placeholder as a thumbnail. Tapping a page finishes the hosting activity and opens
 * Product_Listing with the cat id as "TYPE" and the purity as "PURITY". The context passed in must
 * be an Activity, because the click handler casts it to one.
 */
package com.eltano.pcchandra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.Product_Listing;
import com.eltano.pcchandra.model.BannerSliderImageModel;

import java.util.ArrayList;

public class BannerGifImage_Adapter extends PagerAdapter {

    private ArrayList<BannerSliderImageModel> imageModelArrayList;

    private LayoutInflater inflater;
    private Context context;


    public BannerGifImage_Adapter(Context context, ArrayList<BannerSliderImageModel> imageModelArrayList) {
        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return imageModelArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is the inflated view itself, as returned by instantiateItem, so the
        // match is a plain equality check.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        (container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup view, final int position) {
        View imageLayout = inflater.inflate(R.layout.bannerslidergifrow, view, false);


        assert imageLayout != null;
        final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.ivbannergif);

        final TextView mTvId = (TextView) imageLayout.findViewById(R.id.tvbannerid);

        final TextView purity = (TextView) imageLayout.findViewById(R.id.tvPurity);

        mTvId.setText(imageModelArrayList.get(position).getCatid());
        purity.setText(imageModelArrayList.get(position).getPurity());

        // DiskCacheStrategy.NONE fetches each banner image again instead of reading it from the
        // disk cache. The placeholder mipmap is loaded as a thumbnail until the image arrives.
        Glide.with(context).load(imageModelArrayList.get(position).getImage_drawable())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).thumbnail(Glide.with(context).load(R.mipmap.placeholder)).into(imageView);


        // The adapter adds each page to the container itself, and destroyItem removes that same
        // view.
        view.addView(imageLayout);

        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
                // position is final, so each page's listener reads its own list entry at the
                // moment of the tap.
                Intent intent = new Intent(view.getContext(), Product_Listing.class);
                intent.putExtra("TYPE", imageModelArrayList.get(position).getCatid());
                intent.putExtra("PURITY", imageModelArrayList.get(position).getPurity());
                view.getContext().startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        return imageLayout;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * No pager state is saved or restored, so after recreation the pager rebuilds its pages from
     * the list.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

}
