/*
 * Shows "specially created" products as rows with the price, the formatted price, a discount badge
 * and an image. A row tap opens Product_Details for the product id stored in the row. The buy-now
 * button adds the product to the local cart database for the current user only when no record
 * exists yet, then opens CartActivityStep1. The singleton supplies the user id, and a
 * DatabaseHelper is rebuilt on each bind.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.CartActivityStep1;
import com.eltano.pcchandra.activity.Product_Details;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.model.SpeciallyCreatedSetGet;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SpeciallCreatedForYouListAdapter extends RecyclerView.Adapter<SpeciallCreatedForYouListAdapter.ViewHolder> {
    private Context context;
    private ArrayList<SpeciallyCreatedSetGet> arrspeciallycreateditem = new ArrayList<>();
    /**
     * Taken once in the constructor; its getId() scopes cart records to the current user.
     */
    private Singleton singleton;
    /**
     * Overwritten on every bind; the buy-now listeners of all rows read this field at click time,
     * so they use the helper made by the latest bind.
     */
    private DatabaseHelper databasehelper;

    public SpeciallCreatedForYouListAdapter(Context context, ArrayList<SpeciallyCreatedSetGet> arrspeciallycreateditem) {
        this.arrspeciallycreateditem = arrspeciallycreateditem;
        this.context = context;
        singleton = Singleton.getInstance();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvProdPrice;
        private ImageView ivProdImg;
        private TextView tvpriceshow;
        private TextView tvproductid;
        private TextView mTvBuyNow;
        private TextView tvDiscount; //Offer
        private LinearLayout llDiscountPercent;  //Offer

        public ViewHolder(View itemView) {
            super(itemView);

            tvProdPrice = (TextView) itemView.findViewById(R.id.tvProdPrice);
            ivProdImg = (ImageView) itemView.findViewById(R.id.ivProdImg);

            tvpriceshow = (TextView) itemView.findViewById(R.id.tvpriceshow);
            tvproductid = (TextView) itemView.findViewById(R.id.tvproductid);
            mTvBuyNow = (TextView) itemView.findViewById(R.id.tvbuynow);

            tvDiscount = (TextView) itemView.findViewById(R.id.tvspDiscount);   //Discount
            llDiscountPercent = (LinearLayout) itemView.findViewById(R.id.llspDiscountPercent); //Discount
        }
    }


    @Override
    public SpeciallCreatedForYouListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.speciallyofferrow, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SpeciallCreatedForYouListAdapter.ViewHolder holder, final int position) {
        databasehelper = new DatabaseHelper(context);
        holder.tvProdPrice.setText(arrspeciallycreateditem.get(position).getSpeciallycreatedprice());
        // The price text must parse as a double; for example "250" is shown as "250.00".
        holder.tvpriceshow.setText("" + doubleToStringTwoDecimals(Double.parseDouble(arrspeciallycreateditem.get(position).getSpeciallycreatedprice())));
        holder.tvproductid.setText(arrspeciallycreateditem.get(position).getSpeciallycreatedid());

        //Discount Text
        String mDiscountString = arrspeciallycreateditem.get(position).getDiscountPercent();
        // The label shows the whole part; for example, "15.50" and "15" both become "15%".
        if (mDiscountString.contains(".")) {
            String wholePercent = mDiscountString.split("\\.")[0];
            holder.tvDiscount.setText(wholePercent + "%");
        } else {
            holder.tvDiscount.setText(mDiscountString + "%");
        }
        // Tests the untrimmed value, so only exactly "0" hides the badge; "0.00" still shows as
        // "0%".
        if (!mDiscountString.equals("0")) {
            holder.llDiscountPercent.setVisibility(View.VISIBLE);
        }
        else {
            holder.llDiscountPercent.setVisibility(View.GONE);
        }


        /*Show Image in ImageView*/
        RequestCreator productImage;
        // A null or empty link loads the bundled no-image drawable directly, without resizing or a
        // placeholder.
        if (arrspeciallycreateditem.get(position).getSpeciallycreatedimagelink() == null || arrspeciallycreateditem.get(position).getSpeciallycreatedimagelink().equals("")) {
            productImage = Picasso.with( context )
                    .load( R.drawable.no_image_found );
        } else {
            // A remote image shows the placeholder while loading and falls back to the no-image
            // drawable if loading fails.
            productImage = Picasso.with(context)
                    .load( arrspeciallycreateditem.get(position).getSpeciallycreatedimagelink() )
                    .fit()
                    .centerCrop()
                    .placeholder( R.drawable.placeholder )
                    .error( R.drawable.no_image_found );
        }
        productImage.into( holder.ivProdImg );


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id comes from the row's TextView at click time; the transition call after
                // startActivity casts context to Activity, so the adapter must be built with an
                // Activity.
                Intent intent = new Intent(v.getContext(), Product_Details.class);
                intent.putExtra("PRODUCTID", holder.tvproductid.getText().toString());
                v.getContext().startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        holder.mTvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //insert data in local database
                Intent intent;
                // A product already in the cart for this user is not inserted again, so repeated
                // taps add no duplicate record; both branches go on to the cart screen.
                if (databasehelper.checkIfRecordExist(holder.tvproductid.getText().toString(), singleton.getId())) {

                    intent = new Intent(v.getContext(), CartActivityStep1.class);
                } else {
                    // Stores the product id, "1" and the user id from the singleton.
                    databasehelper.insertcartData(holder.tvproductid.getText().toString(), "1", singleton.getId());
                    intent = new Intent(v.getContext(), CartActivityStep1.class);
                }
                intent.putExtra("PRODUCTID", holder.tvproductid.getText().toString());

                v.getContext().startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });

    }

    @Override
    public int getItemCount() {
        return arrspeciallycreateditem.size();
    }

    /**
     * US-locale pattern with two fixed decimals and an optional integer part: 1500 gives
     * "1,500.00".
     */
    public static String doubleToStringTwoDecimals(double d) {
        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###.00");
        return formatter.format(d);
    }
}
