/*
 * Binds shipment tracking entries to rows. Each TrackSetGet fills five text views: status, AWB
 * number, courier, remarks and date.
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
import com.eltano.pcchandra.model.TrackSetGet;

import java.util.ArrayList;

public class Track_ViewAdapter extends RecyclerView.Adapter<Track_ViewAdapter.viewHolder> {

     String orderPlacedStatus="Order Placed";
     String readyToShipStatus="Ready To Ship";
     String deliveredStatus="Delivered";
    private String arrtracklist[] = {"Order Placed", "Dispatched", "In Transit", "Delivered"};
    Context context;
    /**
     * Must not be null, because getItemCount calls size() on it; the caller's list is used
     * directly, so its later changes show after a refresh.
     */
    ArrayList<TrackSetGet> trackList;

    public Track_ViewAdapter(Context context, ArrayList<TrackSetGet> trackList) {
        this.context = context;
        this.trackList = trackList;
    }

    @Override
    public Track_ViewAdapter.viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Replaces the constructor's context with the RecyclerView's context before inflating the
        // row.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.trackrow, parent, false);

        return new Track_ViewAdapter.viewHolder(view);
    }

    @Override
    public void onBindViewHolder(Track_ViewAdapter.viewHolder holder, int position) {

        // Fields are copied as given, with no formatting; a null value shows an empty text view.
        holder.tvtrackname.setText(trackList.get(position).getStatus());
        holder.tvawbno.setText(trackList.get(position).getAwb_no());
        holder.tvcourier.setText(trackList.get(position).getCourier());
        holder.tvremarks.setText(trackList.get(position).getRemarks());
        holder.tvtrackdate.setText(trackList.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return trackList.size();
    }

    /**
     * Holds the row's text views together with the tracking icons and the line view, found once
     * per inflated row.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        TextView tvtrackname;
        TextView tvawbno;
        TextView tvcourier;
        TextView tvremarks;
        TextView tvtrackdate;
        ImageView ivtracksymbol;
        ImageView ivtracksymbolfill;
        View llshowline;

        public viewHolder(View view) {
            super(view);
            tvtrackname = (TextView) view.findViewById(R.id.tvtrackname);
            tvawbno = (TextView) view.findViewById(R.id.tvawbno);
            tvcourier = (TextView) view.findViewById(R.id.tvcourier);
            tvremarks = (TextView) view.findViewById(R.id.tvremarks);
            tvtrackdate = (TextView) view.findViewById(R.id.tvtrackdate);
            ivtracksymbol = (ImageView) view.findViewById(R.id.ivtracksymbol);
            ivtracksymbolfill=(ImageView)view.findViewById(R.id.ivtracksymbolfill);
            llshowline = view.findViewById(R.id.llview);
        }
    }
}
