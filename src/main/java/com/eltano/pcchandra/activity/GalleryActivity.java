/*
 * Shows product images full screen in a swipeable gallery. The image paths are copied from
 * AppData.arrproductimage into a list for UrlGalleryAdapter, a counter label is updated each time
 * scrolling stops, and the cross icon closes the screen.
 */
package com.eltano.pcchandra.activity;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.adapter.UrlGalleryAdapter;
import com.eltano.pcchandra.app.AppData;

import io.brotherjing.galleryview.GalleryView;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends AppCompatActivity {

    private GalleryView galleryView;
    private TextView label;
    private ImageView ivcross;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking((Application) getApplicationContext());
        setContentView(R.layout.gallery_view);

        galleryView=(GalleryView)findViewById(R.id.gallery);
        label=(TextView)findViewById(R.id.tvLabel);

        ivcross = (ImageView) findViewById(R.id.ivcross);

        ivcross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        galleryView.setScrollEndListener(new GalleryView.OnScrollEndListener() {
            @Override
            public void onScrollEnd(int position) {
                // position starts at zero, so stopping on index 2 of 5 images shows "3/5". The
                // label changes only after a scroll ends.
                label.setText((position+1)+"/"+
                        galleryView.getAdapter().getCount());
            }
        });

        List<String> list = new ArrayList<>();
        // Keeps the order of AppData.arrproductimage. An empty source gives the adapter an empty
        // list.
        for (int i = 0; i < AppData.arrproductimage.size(); i++)
        {
            list.add(AppData.arrproductimage.get(i).getImagepath());
        }
        galleryView.setAdapter(new UrlGalleryAdapter(this, list));
    }
}
