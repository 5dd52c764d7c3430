/*
 * Shows promotional banners in bannerrow rows, keeping each banner's id, category id and purity in
 * text views beside its image. Images load through Glide with disk caching off, and a local
 * placeholder is requested as the thumbnail. Tapping a banner finishes the hosting activity and
 * opens Product_Listing, with the banner's category id as TYPE and its purity as PURITY.
 */
package com.eltano.pcchandra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import com.eltano.pcchandra.model.BannerSetGet;

import java.util.ArrayList;

public class ProductBannerAdapter extends RecyclerView.Adapter<ProductBannerAdapter.viewHolder> {

    ArrayList<BannerSetGet> banners = new ArrayList<>();
    Context context;

    public ProductBannerAdapter(Context context, ArrayList<BannerSetGet> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public ProductBannerAdapter.viewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Replaces the constructor's context. The click handler casts this to Activity, so the
        // list must be hosted in an Activity.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.bannerrow,parent,false);
        viewHolder viewholder = new viewHolder(view);
        return viewholder;
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        TextView bannerId,catId,purity;
        ImageView bannerImage;

        public viewHolder(View itemView) {
            super(itemView);
            bannerId = (TextView) itemView.findViewById(R.id.tvbannerid);
            catId = (TextView)itemView.findViewById(R.id.tvcatid);
            bannerImage = (ImageView) itemView.findViewById(R.id.ivbanner);
            purity = (TextView) itemView.findViewById(R.id.tvPurity);
        }
    }

    @Override
    public void onBindViewHolder(final ProductBannerAdapter.viewHolder holder, final int position) {

        holder.bannerId.setText(banners.get(position).getBanner_id());
        holder.catId.setText(banners.get(position).getCat_id());
        holder.purity.setText(banners.get(position).getPurity());

        // DiskCacheStrategy.NONE keeps no image on disk, so a banner is fetched again whenever it
        // is not held in memory. The mipmap thumbnail shows until the full image is ready.
        Glide.with(context).load(banners.get(position).getImg()).
                apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).
                thumbnail(Glide.with(context).load(R.mipmap.placeholder)).into(holder.bannerImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
                Intent intent = new Intent(v.getContext(), Product_Listing.class);
                // The extras come from the model at the position captured when this row was bound,
                // not from the row's text views.
                intent.putExtra("TYPE",banners.get(position).getCat_id());
                intent.putExtra("PURITY",banners.get(position).getPurity());
                v.getContext().startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }


}
