/*
 * Lists notifications in notification_view rows, each with a header, an age in days, a category id
 * and an image. onCreateViewHolder also stores the device's ANDROID_ID and the Singleton's user id
 * in fields that every row shares. Tapping a row sends a read request through GetDataParser with
 * those ids and the row's category id. The response callback then finishes the current activity
 * and opens Product_Listing with that id as TYPE.
 */
package com.eltano.pcchandra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.Product_Listing;
import com.eltano.pcchandra.model.NotificationModel;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.parser.GetDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.viewHolder> {

    ArrayList<NotificationModel> notifications = new ArrayList<>();
    Context context;
    /**
     * Set in onCreateViewHolder, before any row can be bound, and overwritten with the same values
     * for each new holder.
     */
    private String deviceid;
    private Singleton singleton;
    private String userid;

    public NotificationAdapter(Context context, ArrayList<NotificationModel> notifications) {
        this.context = context;
        this.notifications = notifications;
    }


    @Override
    public NotificationAdapter.viewHolder onCreateViewHolder(ViewGroup parent, int i) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.notification_view, parent, false);
        final viewHolder viewholder = new viewHolder(view);
        deviceid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        singleton = Singleton.getInstance();
        userid= singleton.getId();
        return viewholder;
    }


    public class viewHolder extends RecyclerView.ViewHolder {

        TextView header, date,catId;
        ImageView image;

        public viewHolder(View itemView) {
            super(itemView);

            header = (TextView) itemView.findViewById(R.id.tvHeader);
            date = (TextView) itemView.findViewById(R.id.notifyDate);
            catId = (TextView) itemView.findViewById(R.id.tvCatId);
            image = (ImageView) itemView.findViewById(R.id.ivNotification);

        }
    }


    @Override
    public void onBindViewHolder(final NotificationAdapter.viewHolder holder, final int position) {
        holder.header.setText(notifications.get(position).getHeader());
        // Appends a fixed suffix to the day count: 3 gives "3 days ago", and 1 gives "1 days ago".
        holder.date.setText(notifications.get(position).getDiffDays() + " days ago");
        holder.catId.setText(notifications.get(position).getCatId());
        Picasso.with(context).load(notifications.get(position).getImg()).fit().placeholder(R.drawable.placeholder).into(holder.image);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's category id is sent as noti_id and is also passed on as the TYPE extra
                // for Product_Listing.
                notificationread(deviceid, userid, notifications.get(position).getCatId());
            }
        });
    }

    // marks the notification as read, then opens the product listing for it either way
    public void notificationread(final String deviceId, final String userId, final String notiId) {
        // The query is built by appending user_id, dev_id and noti_id to sReadNotification, and
        // the result arrives in onGetResponse.
        new GetDataParser(context,
                PCChandraUrl.sReadNotification + "user_id=" + userId + "&dev_id=" + deviceId + "&noti_id=" + notiId, true,
                new GetDataParser.OnGetResponseListner() {

                    @Override
                    public void onGetResponse(JSONObject output) {
                        // A null response does nothing: the activity stays open and no navigation
                        // happens.
                        if (output != null) {
                            try {
                                String status = output.getString("status");
                                // The message value is not used, but if "status" or "msg" is
                                // missing, getString throws JSONException. The catch then prints
                                // it and no navigation occurs.
                                output.getString("msg");
                                if (status.equals("1")) {

                                    ((Activity) context).finish();

                                    Intent intent = new Intent(context,Product_Listing.class);
                                    intent.putExtra("TYPE", notiId);
                                    context.startActivity(intent);
                                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                                } else {

                                    ((Activity) context).finish();
                                    Intent intent = new Intent(context,Product_Listing.class);
                                    intent.putExtra("TYPE", notiId);
                                    context.startActivity(intent);
                                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

}
