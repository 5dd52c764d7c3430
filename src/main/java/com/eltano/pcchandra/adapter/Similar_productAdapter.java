/*
 * Lists similar products in a RecyclerView. Each row shows the name, the raw and formatted price,
 * a struck-through MRP, a whole-number discount badge and an image loaded with Picasso. The
 * product id is kept in a row TextView so a click can read it back. When the adapter's context is
 * a Product_Details activity, the click asks that activity to load that product's details.
 */
package com.eltano.pcchandra.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.Product_Details;
import com.eltano.pcchandra.model.ProductListSetGet;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class Similar_productAdapter extends RecyclerView.Adapter<Similar_productAdapter.viewHolder> {

    /**
     * Replaced by the caller's list in the constructor, so getItemCount and onBindViewHolder read
     * the caller's list and see its later changes.
     */
    ArrayList<ProductListSetGet> products = new ArrayList<>();
    /**
     * Set by the constructor, then replaced in onCreateViewHolder; Picasso and the click check use
     * the value set last.
     */
    Context context;

    public Similar_productAdapter(Context context, ArrayList<ProductListSetGet> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public Similar_productAdapter.viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Takes the RecyclerView's context, so the instanceof Product_Details check in the click
        // listener tests the context of the hosting view.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.similar_product_row, parent, false);

        return new Similar_productAdapter.viewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Similar_productAdapter.viewHolder holder, final int position) {

        holder.price.setText(products.get(position).getPrice());
        // The price must parse as a double: "1234.5" shows as "1,234.50", while text that is not a
        // number throws NumberFormatException.
        holder.pricetoShow.setText(doubleToStringTwoDecimals(Double.parseDouble(products.get(position).getPrice())));

        holder.productname.setText(products.get(position).getPro_name());
        // The id is stored in a view so the click listener can read the id of whatever item this
        // recycled holder currently shows.
        holder.productId.setText(products.get(position).getPro_id());
        holder.mrptextView.setText(products.get(position).getMrp());

        //Discount Text
        String  mDiscountString = products.get(position).getDiscountPercent();
        // A value containing a dot keeps its whole part; for example, "12.75" becomes "12%". A
        // value without a dot shows as it is.
        if(mDiscountString.contains("."))
        {
            mDiscountString = mDiscountString.split("\\.")[0];
        }
        holder.discountTextView.setText(mDiscountString+"%");
        // Compares the raw value, so only exactly "0" hides the discount block.
        if (!products.get(position).getDiscountPercent().equals("0")) {
            holder.discountLayout.setVisibility(View.VISIBLE);
        } else {
            holder.discountLayout.setVisibility(View.GONE);
        }


        //Set Cut Of effect for MRP Price
        holder.mrptextView.setPaintFlags(holder.mrptextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Hides the struck-through MRP and its border line when the MRP text equals the price
        // text, for example MRP "500" with price "500".
        if(products.get(position).getMrp().equals(products.get(position).getPrice()))
        {
            holder.line.setVisibility(View.INVISIBLE);
            holder.mrptextView.setVisibility(View.INVISIBLE);
        }
        else {
            holder.line.setVisibility(View.VISIBLE);
            holder.mrptextView.setVisibility(View.VISIBLE);
        }
        // fit() scales the image to the ImageView's measured size and centerCrop() trims the
        // overflow; the placeholder shows until loading ends.
        Picasso.with(context).load(products.get(position).getImages()).fit().centerCrop().placeholder(R.drawable.placeholder).into(holder.productimage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In any other host context a tap does nothing; the id comes from the row's
                // TextView at click time, not from the bind-time position.
                if(context instanceof Product_Details){
                    ((Product_Details)context).productdetails(holder.productId.getText().toString(),"1");
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Looks up each row's child views once per inflated layout, so rebinding does not search the
     * view tree again.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        TextView price;
        TextView productname;
        TextView productId;
        ImageView productimage;
        TextView pricetoShow;
        TextView mrptextView;
        LinearLayout mrplayout;
        View line;
        TextView discountTextView;
        LinearLayout discountLayout;

        public viewHolder(View view) {
            super(view);
            price = (TextView) view.findViewById(R.id.tvprice);
            productname = (TextView) view.findViewById(R.id.tvproductname);
            productId = (TextView) view.findViewById(R.id.tvproductid);
            productimage = (ImageView) view.findViewById(R.id.ivproductimage);
            pricetoShow = (TextView) view.findViewById(R.id.tvpriceshow);
            mrptextView = (TextView) view.findViewById(R.id.tvmrp);
            mrplayout = (LinearLayout) view.findViewById(R.id.llmrp);
            line = (View) view.findViewById(R.id.borderview);

            //Discount Components
            discountTextView = (TextView)view.findViewById(R.id.tvsDiscount);
            discountLayout = (LinearLayout) view.findViewById(R.id.sDiscountPercent);
        }
    }

    /**
     * Locale.US fixes the grouping comma and decimal point whatever the device locale; the pattern
     * forces two decimals but no integer digit, so 1234.5 gives "1,234.50" and 0.5 gives ".50".
     */
    public static String doubleToStringTwoDecimals(double d) {
        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###.00");
        return formatter.format(d);
    }
}
