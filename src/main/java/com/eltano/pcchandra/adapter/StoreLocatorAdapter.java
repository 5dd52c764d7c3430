/*
 * Lists stores with the address, coordinates, distance, name and a photo, and marks stores within
 * 10 km. The "view more" button finishes the current activity and opens StoreMap. The store's
 * address, opening and closing times, displayed distance, phone, coordinates and name go to
 * StoreMap as intent extras.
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

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.StoreMap;
import com.eltano.pcchandra.model.StoreLocatorSetGet;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class StoreLocatorAdapter extends RecyclerView.Adapter<StoreLocatorAdapter.viewHolder> {

    ArrayList<StoreLocatorSetGet> stores = new ArrayList<>();
    Context context;
    double userLongitude = 0.0;
    double userLatitude = 0.0;

    /**
     * The adapter must be built with an Activity context, because the click handler casts context
     * to Activity to finish it and to set the transition.
     */
    public StoreLocatorAdapter(Context context, ArrayList<StoreLocatorSetGet> stores, double currentLatitude, double currentLongitude) {
        this.context = context;
        this.stores = stores;
        this.userLatitude = currentLatitude;
        this.userLongitude = currentLongitude;
    }

    @Override
    public StoreLocatorAdapter.viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_locator_view, parent, false);

        return new StoreLocatorAdapter.viewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StoreLocatorAdapter.viewHolder holder, final int position) {

        holder.address.setText(stores.get(position).getAddr());
        holder.latitude.setText(stores.get(position).getLat());
        holder.longtitude.setText(stores.get(position).getLng());
        // A distance of 3.5 becomes the text "3.5 km", and that same text is later sent as the
        // DISTANCE extra.
        holder.distance.setText(stores.get(position).getDistance() + " " + "km");
        holder.storename.setText(stores.get(position).getLocation());

        // The bound is inclusive: 10.0 shows the nearby icon, while 10.1 hides it.
        if (stores.get(position).getDistance() <= 10.0) {
            holder.nearbyImage.setVisibility(View.VISIBLE);
        } else {
            holder.nearbyImage.setVisibility(View.GONE);
        }

        RequestCreator storeImage;
        // A null or empty image URL loads the placeholder resource itself.
        if (stores.get(position).getImg() != null && !stores.get(position).getImg().equals("")) {
            // NO_CACHE for memory and network makes Picasso fetch the photo again on every bind
            // instead of reusing a cached copy.
            storeImage = Picasso.with(context).load(stores.get(position).getImg()).fit()
                    .placeholder(R.mipmap.placeholder)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE);
        } else {
            storeImage = Picasso.with(context).load(R.mipmap.placeholder)
                    .placeholder(R.mipmap.placeholder);
        }
        // The error fallback is added to both branches, so a failed load also ends on the
        // placeholder.
        storeImage.error(R.mipmap.placeholder).into(holder.storeImage);


        // The listener captures the bind-time position, so it reads the store that was at that
        // index when the row was bound.
        holder.viewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((Activity)context).finish();
                // The hosting activity is finished before StoreMap starts, so going back from the
                // map does not return to this list.
                Intent intent = new Intent(v.getContext(), StoreMap.class);
                intent.putExtra("ADDRESS",stores.get(position).getAddr());
                intent.putExtra("OPENTIME",stores.get(position).getOpen_time());
                intent.putExtra("CLOSETIME",stores.get(position).getClose_time());
                // Sends the displayed text, trimmed, with its " km" suffix, not the numeric
                // distance.
                intent.putExtra("DISTANCE",holder.distance.getText().toString().trim());
                intent.putExtra("PHONENO",stores.get(position).getPhoneno());
                intent.putExtra("LAT",stores.get(position).getLat());
                intent.putExtra("LNG",stores.get(position).getLng());
                intent.putExtra("STORE",stores.get(position).getLocation());
                v.getContext().startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        TextView viewMore;
        TextView address;
        ImageView storeImage;
        TextView latitude;
        TextView longtitude;
        TextView distance;
        TextView storename;
        ImageView nearbyImage;

        public viewHolder(View view) {
            super(view);
            viewMore = (TextView) view.findViewById(R.id.tvViewMore);
            address = (TextView) view.findViewById(R.id.tvAddress);
            storeImage = (ImageView) view.findViewById(R.id.ivStore);
            latitude = (TextView) view.findViewById(R.id.tvlatitude);
            longtitude = (TextView) view.findViewById(R.id.tvlongtitude);
            distance = (TextView) view.findViewById(R.id.tvDistance);
            storename = (TextView) view.findViewById(R.id.tvstorename);
            nearbyImage = (ImageView) view.findViewById(R.id.ivnearyou);
        }
    }

}
