/*
 * Shows a product's sub-images as thumbnails in a RecyclerView. Each row loads its image path
 * through Picasso, and a tap on it opens GalleryActivity.
 */
package com.eltano.pcchandra.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.GalleryActivity;
import com.eltano.pcchandra.model.ImageModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Product_DetailsAdapter extends RecyclerView.Adapter<Product_DetailsAdapter.viewHolder> {
    Context context;
    private ArrayList<ImageModel> arrproductsubimage = new ArrayList<>();

    public Product_DetailsAdapter(Context context, ArrayList<ImageModel> data) {
        this.context = context;
        this.arrproductsubimage = data;
    }

    @Override
    public int getItemCount() {
        return arrproductsubimage.size();
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        // The image is fitted and cropped to the ImageView, with the placeholder shown until the
        // load finishes.
        Picasso.with(context)
                .load(arrproductsubimage.get(position).getImagepath())
                .fit().centerCrop()
                .placeholder(R.drawable.placeholder)
                .into(holder.subImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery is started without extras, so the tapped thumbnail's index and path
                // are not passed on.
                Intent intent = new Intent(v.getContext(), GalleryActivity.class);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the one given to the constructor, and later binds hand it
        // to Picasso.
        context=parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_row, parent, false);
        viewHolder holder = new viewHolder(view);
        return holder;
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        ImageView subImage;

        public viewHolder(View itemView) {
            super(itemView);
            subImage = (ImageView) itemView.findViewById(R.id.ivproducsubimage);
        }
    }
}
