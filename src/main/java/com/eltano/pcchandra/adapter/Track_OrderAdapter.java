/*
 * Lists orders in a RecyclerView with one row per OrderParent. Each row shows the name, raw and
 * formatted price, quantity, date and image of the order's child items, loaded with Picasso.
 */
package com.eltano.pcchandra.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.model.OrderChild;
import com.eltano.pcchandra.model.OrderParent;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class Track_OrderAdapter extends RecyclerView.Adapter<Track_OrderAdapter.viewHolder> {

    Context context;
    ArrayList<OrderParent> orders = new ArrayList<>();

    public Track_OrderAdapter(Context context, ArrayList<OrderParent> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public Track_OrderAdapter.viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Replaces the constructor's context with the RecyclerView's, which Picasso then uses for
        // loading images.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.track_order_view, parent, false);

        return new Track_OrderAdapter.viewHolder(view);
    }

    @Override
    public void onBindViewHolder(Track_OrderAdapter.viewHolder holder, int position) {

        // The new list is discarded right away and replaced by the order's own child list.
        ArrayList<OrderChild> childItem = new ArrayList<>();
        ArrayList<OrderParent> parentItem = orders;
        childItem = parentItem.get(position).getChildItem();
        // Every pass writes to the same views, so a row ends up showing its last child item; with
        // an empty child list no view is set.
        for (int j = 0; j < childItem.size(); j++) {

            holder.productname.setText(childItem.get(j).getProName());
            holder.price.setText(childItem.get(j).getProPrice());
            // The child price must parse as a double; for example "999.9" shows as "999.90".
            holder.pricetoShow.setText(doubleToStringTwoDecimals(Double.parseDouble(childItem.get(j).getProPrice())));
            holder.quantity.setText(childItem.get(j).getProQty());
            holder.date.setText(childItem.get(j).getProdate());
            Picasso.with(context).load(childItem.get(j).getProImg()).fit().centerCrop().placeholder(R.drawable.placeholder).into(holder.productimage);
        }

    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        ImageView productimage;
        TextView productname;
        TextView price;
        TextView quantity;
        TextView date;
        TextView pricetoShow;

        public viewHolder(View view) {
            super(view);
            productimage = (ImageView) view.findViewById(R.id.ivproductimages);
            productname = (TextView) view.findViewById(R.id.tvproductname);
            price = (TextView) view.findViewById(R.id.tvprice);
            quantity = (TextView) view.findViewById(R.id.tvquantity);
            date = (TextView) view.findViewById(R.id.tvdate);
            pricetoShow = (TextView) view.findViewById(R.id.tvpriceshow);
        }
    }

    /**
     * Uses the US locale and a pattern with two fixed decimals and an optional integer part: 12000
     * gives "12,000.00".
     */
    public static String doubleToStringTwoDecimals(double d) {
        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###.00");
        return formatter.format(d);
    }


}
