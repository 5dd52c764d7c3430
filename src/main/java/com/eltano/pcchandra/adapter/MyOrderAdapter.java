/*
 * Binds a list of orders to my_order_row rows. Each row shows the order number, date, status and
 * id, plus up to two of the order's products. onCreateViewHolder inflates the row, the viewHolder
 * looks up each view once, and onBindViewHolder fills those views from the OrderModel at the
 * position. Products go into two fixed slots: index 0 fills the main product views and index 1
 * fills a second card, which is shown only when the order has more than one product. Tapping a row
 * finishes the hosting activity and opens TrackOrderActivity for that order's id.
 */
package com.eltano.pcchandra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.TrackOrderActivity;
import com.eltano.pcchandra.model.OrderModel;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.viewHolder> {

    /**
     * Backing data read on every bind; getItemCount returns its size, so it must not be null.
     */
    private ArrayList<OrderModel> list;
    /**
     * Used for Picasso loads and cast to Activity in the click handler, so it must be an Activity
     * or the cast fails when a row is tapped.
     */
    private Context context;


    /**
     * Formats with US grouping and exactly two decimals: 1234.5 gives "1,234.50", while 0.5 gives
     * ".50" because the pattern requires no integer digit. Not called within this class.
     */
    public static String doubleToStringTwoDecimals(double d) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###.00");
        return formatter.format(d);
    }

    public MyOrderAdapter(ArrayList<OrderModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyOrderAdapter.viewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_row,parent,false);
        viewHolder viewholder = new viewHolder(root);

        return viewholder;
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        private TextView tvOrderNum,tvOrderDate,tvOrderName,tvModelNum,tvDetails,tvQty,tvProdPrice,
                tvProdDetails,tvProdCode,tvProdQty,tvOrdPrice,tvorderid,tvstatus;
        private ImageView ivProduct,ivOrderImg;
        CardView productCard;
        private TextView tvProdPriceshow;

        public viewHolder(View itemView) {
            super(itemView);
            tvstatus = (TextView) itemView.findViewById(R.id.tvstatus);
            tvorderid = (TextView) itemView.findViewById(R.id.tvorderid);
            tvOrderNum = (TextView) itemView.findViewById(R.id.tvOrderNum);
            tvOrderDate = (TextView) itemView.findViewById(R.id.tvOrderDate);
            tvOrderName = (TextView) itemView.findViewById(R.id.tvOrderName);
            tvModelNum = (TextView) itemView.findViewById(R.id.tvModelNum);
            tvDetails = (TextView) itemView.findViewById(R.id.tvDetails);
            tvQty = (TextView) itemView.findViewById(R.id.tvQty);
            tvProdPrice = (TextView) itemView.findViewById(R.id.tvProdPrice);
            tvProdDetails = (TextView) itemView.findViewById(R.id.tvProdDetails);
            tvProdCode  = (TextView) itemView.findViewById(R.id.tvProdCode);
            tvProdQty = (TextView) itemView.findViewById(R.id.tvProdQty);
            tvOrdPrice = (TextView) itemView.findViewById(R.id.tvOrdPrice);

            ivProduct = (ImageView) itemView.findViewById(R.id.ivProdOrder);
            ivOrderImg = (ImageView) itemView.findViewById(R.id.ivOrderImg);
            // productCard is the second product's card; onBindViewHolder shows or hides it
            // depending on how many products the order has.
            productCard = (CardView) itemView.findViewById(R.id.cvProduct_two);
            tvProdPriceshow = (TextView) itemView.findViewById(R.id.tvProdPriceshow);


        }
    }

    @Override
    public void onBindViewHolder(final MyOrderAdapter.viewHolder holder, final int position) {

        holder.tvOrderNum.setText(list.get(position).getOrder_no());
        holder.tvOrderDate.setText(list.get(position).getOrder_date());
        holder.tvstatus.setText(list.get(position).getStatus());
        holder.tvorderid.setText(list.get(position).getOrder_id());


        // the first product fills the main card, the second one the extra card
        for(int i=0;i<list.get(position).getArrayListInsideProducts().size();i++){

            // Visibility depends only on the list size, so every pass of the loop sets the same
            // value: with 2 or more products the card is visible, and with exactly 1 it is gone.
            // With 0 products the loop body never runs, and neither the card nor any product view
            // is touched on this bind.
            if (list.get(position).getArrayListInsideProducts().size()>1){
                holder.productCard.setVisibility(View.VISIBLE);
            }else if(list.get(position).getArrayListInsideProducts().size()<2){
                holder.productCard.setVisibility(View.GONE);
            }

           // Indexes above 1 match neither branch, so an order with three products shows only its
           // first two.
           if(i ==0){
               Picasso.with(context).load(list.get(position).getArrayListInsideProducts().get(i).getImg()).fit().
                       centerCrop().placeholder(R.drawable.placeholder).into(holder.ivProduct);
               holder.tvOrderName.setText(list.get(position).getArrayListInsideProducts().get(i).getPro_name());
               holder.tvModelNum.setText(list.get(position).getArrayListInsideProducts().get(i).getPro_code());
               holder.tvQty.setText(list.get(position).getArrayListInsideProducts().get(i).getQnty());
               // The price is shown as the model's raw string; it is not passed through
               // doubleToStringTwoDecimals.
               holder.tvProdPriceshow.setText(list.get(position).getArrayListInsideProducts().get(i).getPrice());
            }

           if (i==1){

               Picasso.with(context).load(list.get(position).getArrayListInsideProducts().get(i).getImg()).fit().
                       centerCrop().placeholder(R.drawable.placeholder).into(holder.ivOrderImg);
               holder.tvProdDetails.setText(list.get(position).getArrayListInsideProducts().get(i).getPro_name());
               holder.tvProdCode.setText(list.get(position).getArrayListInsideProducts().get(i).getPro_code());
               holder.tvProdQty.setText(list.get(position).getArrayListInsideProducts().get(i).getQnty());
               holder.tvOrdPrice.setText(list.get(position).getArrayListInsideProducts().get(i).getPrice());

           }

        }

        // At click time the order id is read back from the tvorderid text and trimmed before it
        // becomes the ORDERID extra. The current activity is finished first, so it is not left
        // behind on the back stack.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ((Activity)context).finish();
                Intent intent=new Intent(view.getContext(),TrackOrderActivity.class);
                intent.putExtra("ORDERID",holder.tvorderid.getText().toString().trim());
                view.getContext().startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
