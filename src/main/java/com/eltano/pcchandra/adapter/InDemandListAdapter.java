/*
 * Shows in-demand products as rows with a raw and a formatted price, a discount badge and an
 * image, keyed by a product id kept in a row text view. Tapping a row opens Product_Details for
 * that id. Tapping Buy Now adds the product to the local cart with quantity "1" only when
 * checkIfRecordExist is false for it, and opens CartActivityStep1 either way. Both handlers cast
 * the context to Activity for the transition, so it must be one.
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
import com.eltano.pcchandra.model.InDemandSetGet;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class InDemandListAdapter extends RecyclerView.Adapter<InDemandListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<InDemandSetGet> arrindemand = new ArrayList<>();
    private DatabaseHelper databasehelper;
    private Singleton singleton;

    public InDemandListAdapter(Context context, ArrayList<InDemandSetGet> arrindemand) {
        this.arrindemand = arrindemand;
        this.context = context;
        singleton = Singleton.getInstance();
    }


    /**
     * Uses US grouping with two fixed decimals, so 4999 becomes "4,999.00". Values under 1 print
     * with no leading zero, so 0.25 becomes ".25".
     */
    public static String doubleToStringTwoDecimals(double d) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###.00");
        return formatter.format(d);
    }

    @Override
    public int getItemCount() {
        return arrindemand.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView prodPrice;
        private ImageView ivProdImg;
        private TextView tvproductid;
        private TextView mTvBuyNow,tvpriceshow,tvDiscount;
        private LinearLayout llDiscountPercent;

        public ViewHolder(View view) {
            super(view);

            prodPrice = view.findViewById(R.id.prodPrice);
            ivProdImg = view.findViewById(R.id.ivProdImg);
            tvproductid = view.findViewById(R.id.tvproductid);
            mTvBuyNow = view.findViewById(R.id.tvbuynow);
            tvpriceshow = itemView.findViewById(R.id.tvpriceshow);
            tvDiscount = view.findViewById(R.id.tvDiscount);
            llDiscountPercent = view.findViewById(R.id.llDiscountPercent);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.indemandrow, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Rebuilt on every bind into the shared field, and the Buy Now handlers read that field
        // when tapped.
        databasehelper = new DatabaseHelper(context);

        holder.prodPrice.setText(arrindemand.get(position).getSpeciallycreatedprice());
        // The price string is parsed with no guard, so a value that is not numeric throws
        // NumberFormatException during binding.
        holder.tvpriceshow.setText("" + doubleToStringTwoDecimals(Double.parseDouble(arrindemand.get(position).getSpeciallycreatedprice())));

        String discountPercent = arrindemand.get(position).
                getDiscountPercent();

        // The fractional part is cut off, not rounded: "12.75" shows "12%". A value without "."
        // is shown whole: "12" shows "12%".
        if (discountPercent.contains(".")) {
            String wholePercent = discountPercent.split("\\.")[0];
            holder.tvDiscount.setText(wholePercent + "%");
        } else {
            holder.tvDiscount.setText(discountPercent + "%");
        }

        // The badge is hidden only for the exact string "0". A value such as "0.00" keeps it
        // visible, and it shows "0%".
        if(!discountPercent.equals("0"))
        {
            holder.llDiscountPercent.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.llDiscountPercent.setVisibility(View.GONE);
        }

        holder.tvproductid.setText(arrindemand.get(position).getSpeciallycreatedid());

        // A null or empty link goes straight to the no-image drawable. A link that fails to load
        // falls back to the same drawable through error().
        if (arrindemand.get(position).getSpeciallycreatedimagelink() != null && !arrindemand.get(position).getSpeciallycreatedimagelink().equals("")) {
            Picasso.with(context).load(arrindemand.get(position).getSpeciallycreatedimagelink())
                    .fit().centerCrop().placeholder(R.drawable.placeholder)
                    .error(R.drawable.no_image_found)
                    .into(holder.ivProdImg);
        } else {
            Picasso.with(context).load(R.drawable.no_image_found)
                    .into(holder.ivProdImg);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read back from the row's text view, which this bind filled from the
                // entry at this position.
                Intent specialIntent = new Intent(v.getContext(), Product_Details.class);
                specialIntent.putExtra("PRODUCTID", holder.tvproductid.getText().toString());
                v.getContext().startActivity(specialIntent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        holder.mTvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;

                // The insert runs only when checkIfRecordExist returns false for this product id
                // and user id. Both branches then open the cart screen.
                if (databasehelper.checkIfRecordExist(holder.tvproductid.getText().toString(), singleton.getId())) {
                    intent = new Intent(v.getContext(), CartActivityStep1.class);

                } else {
                    databasehelper.insertcartData(holder.tvproductid.getText().toString(), "1", singleton.getId());

                    intent = new Intent(v.getContext(), CartActivityStep1.class);

                }
                // The product id is also passed to the cart screen as the "PRODUCTID" extra.
                intent.putExtra("PRODUCTID", holder.tvproductid.getText().toString());
                v.getContext().startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });


    }
}
