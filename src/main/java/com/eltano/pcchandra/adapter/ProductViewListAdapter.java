/*
 * Binds product rows for a RecyclerView and keeps each row's wishlist checkbox in step with the
 * local database. On every bind, onBindViewHolder reads the row's wishlist state from
 * DatabaseHelper and fills in the price, MRP, discount badge, coin label and image. It then sets
 * two click listeners: one logs an AppsFlyer content-view event and opens Product_Details for the
 * product, and the other adds or removes the product from the wishlist. Wishlist calls are keyed
 * on the product id and the user id from Singleton. The static doubleToStringTwoDecimals formats
 * the displayed price.
 */
package com.eltano.pcchandra.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.Product_Details;
import com.eltano.pcchandra.model.ProductListSetGet;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ProductViewListAdapter extends RecyclerView.Adapter<ProductViewListAdapter.ViewHolder> {
    /**
     * Rows in display order. The two-argument constructor stores the caller's list object itself,
     * so the caller and this adapter share the same list and the checked flags written here.
     */
    private ArrayList<ProductListSetGet> arrproductlist = new ArrayList<>();
    private Context context;
    private DatabaseHelper databaseHelper;
    /**
     * Supplies the user id that goes with every wishlist lookup, insert and delete; only the
     * two-argument constructor assigns it.
     */
    private Singleton singleton;

    public ProductViewListAdapter(Context context) {
        this.context = context;
    }

    public ProductViewListAdapter(Context context, ArrayList<ProductListSetGet> proList) {
        this.arrproductlist = proList;
        this.context = context;
        singleton = Singleton.getInstance();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A recycled holder still carries the previous row's checkbox state, so the box and the
        // model flag are reset from the database on every bind.
        databaseHelper = new DatabaseHelper(context);

        boolean getwishlistval = databaseHelper.getwishlistval(arrproductlist.get(position).getPro_id(), singleton.getId());
        if (!getwishlistval) {
            holder.mLLwishlistblank.setChecked(false);
            arrproductlist.get(position).setChecked(false);
        } else if (getwishlistval) {
            arrproductlist.get(position).setChecked(true);
            holder.mLLwishlistblank.setChecked(true);
        }

        // The tag carries the row index to the wishlist listener, which reads it back when the
        // click happens.
        holder.mLLwishlistblank.setTag(position);

        holder.mTvProductPrice.setText(arrproductlist.get(position).getPrice());
        holder.mTvProductId.setText(arrproductlist.get(position).getPro_id());
        holder.tvmrp.setText(arrproductlist.get(position).getMrp());

        String discountPercent = arrproductlist.get(position).getDiscountPercent();

        // The fraction is dropped, e.g. "12.50" shows "12%"; a whole number shows as it is.
        if(discountPercent.contains(".")) {
            // split takes a regular expression, so the dot is escaped; an unescaped "." would
            // match every character.
            String[] split = discountPercent.split("\\.");
            String wholeDiscount = split[0];
            holder.tvDiscount.setText(wholeDiscount+"%");
        } else {
            holder.tvDiscount.setText(discountPercent+"%");
        }

        // Only the exact text "0" hides the discount badge; any other text leaves it visible.
        if(!arrproductlist.get(position).getDiscountPercent().equals("0")) {
            holder.llDiscountPercent.setVisibility(View.VISIBLE);
        }else{
            holder.llDiscountPercent.setVisibility(View.GONE);
        }

        // Strike-through is OR-ed into the existing flags, so other paint flags are kept and
        // repeated binds leave it set.
        holder.tvmrp.setPaintFlags(holder.tvmrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        // The 24K check compares the whole purity text ignoring case, while the 22K and silver
        // checks are case-sensitive substring matches. A matching row shows the product name as
        // coin details.
        if (arrproductlist.get(position).getPurity().equalsIgnoreCase("24K Gold Coin") || arrproductlist.get(position).getPurity().contains("22K Gold Coin") ||
                arrproductlist.get(position).getPurity().contains("Silver Coin")) {
            holder.tvCoinDetails.setVisibility(View.VISIBLE);
            holder.tvCoinDetails.setText(arrproductlist.get(position).getPro_name());

        } else {
            holder.tvCoinDetails.setVisibility(View.GONE);
        }

        // When the MRP text equals the price text, e.g. both "5000", the MRP is hidden. INVISIBLE
        // keeps its space so the row height stays the same.
        if (arrproductlist.get(position).getMrp().equals(arrproductlist.get(position).getPrice())) {
            holder.borderview.setVisibility(View.INVISIBLE);
            holder.tvmrp.setVisibility(View.INVISIBLE);
            holder.borderview1.setVisibility(View.VISIBLE);
        } else {
            holder.borderview1.setVisibility(View.GONE);
            holder.borderview.setVisibility(View.VISIBLE);
            holder.tvmrp.setVisibility(View.VISIBLE);
        }
        RequestCreator request;
        // A null or empty image URL loads the local placeholder drawable; fit and centerCrop apply
        // only to remote images.
        if (arrproductlist.get(position).getImages() != null && !arrproductlist.get(position).getImages().equals(""))
            request = Picasso.with(context).load(arrproductlist.get(position).getImages()).fit().centerCrop();
        else
            request = Picasso.with(context).load(R.drawable.placeholder);
        request
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(holder.mIvProductImage);

        // The price text must parse as a double, e.g. "12500" shows here as "12,500.00" while
        // tvprice keeps the raw text.
        holder.tvshowpriceval.setText(doubleToStringTwoDecimals(Double.parseDouble(arrproductlist.get(position).getPrice())));

        holder.mLLProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tracking is started, then a content-view event with revenue 1 in INR is logged
                // before the details screen opens.
                AppsFlyerLib.getInstance().startTracking((Application)FacebookSdk.getApplicationContext());

                //Appsflyer field
                Map<String, Object> purchaseAttributes = new HashMap<String, Object>();
                purchaseAttributes.put(AFInAppEventParameterName.REVENUE, 1);
                purchaseAttributes.put(AFInAppEventParameterName.CURRENCY, "INR");
                AppsFlyerLib.getInstance().trackEvent(FacebookSdk.getApplicationContext(), "af_content_view", purchaseAttributes);

                Intent intent = new Intent(v.getContext(), Product_Details.class);
                // The id is read from the bound text view, so it is the product this holder
                // currently shows.
                intent.putExtra("PRODUCTID", holder.mTvProductId.getText().toString());
                v.getContext().startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        holder.mLLwishlistblank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the model flag, then deletes or inserts the wishlist row for this product
                // and user; the CheckBox toggles its own display.
                Integer pos = (Integer) holder.mLLwishlistblank.getTag();

                if (arrproductlist.get(pos).getChecked()) {
                    arrproductlist.get(pos).setChecked(false);
                    databaseHelper.deletewishlist(holder.mTvProductId.getText().toString(), singleton.getId());

                } else {
                    arrproductlist.get(pos).setChecked(true);
                    databaseHelper.insertData(holder.mTvProductId.getText().toString(),
                            singleton.getId());

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrproductlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvProductImage;
        private TextView mTvProductPrice, tvshowpriceval, mTvProductId, tvmrp,tvDiscount;
        private LinearLayout mLLProduct, llmrp,llDiscountPercent;
        private CheckBox mLLwishlistblank;
        private View borderview, borderview1;
        private TextView tvCoinDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvProductImage = (ImageView) itemView.findViewById(R.id.ivproduct);
            mTvProductPrice = (TextView) itemView.findViewById(R.id.tvprice);
            mTvProductId = (TextView) itemView.findViewById(R.id.tvproductid);
            mLLProduct = (LinearLayout) itemView.findViewById(R.id.llproduct);
            tvshowpriceval = (TextView) itemView.findViewById(R.id.tvshowpriceval);
            mLLwishlistblank = (CheckBox) itemView.findViewById(R.id.lnwishlistblank);
            tvmrp = (TextView) itemView.findViewById(R.id.tvmrp);

            llmrp = (LinearLayout) itemView.findViewById(R.id.llmrp);
            borderview = (View) itemView.findViewById(R.id.borderview);
            borderview1 = (View) itemView.findViewById(R.id.borderview1);
            tvCoinDetails = (TextView) itemView.findViewById(R.id.tvCoinDetails);
            tvDiscount = (TextView) itemView.findViewById(R.id.tvDiscount);
            llDiscountPercent = (LinearLayout) itemView.findViewById(R.id.llDiscountPercent);
        }
    }

    //Separate commas from the number format starts
    public static String doubleToStringTwoDecimals(double d) {
        // Locale.US fixes a comma grouping separator and a dot decimal separator whatever the
        // device locale. "#,###.00" always prints two decimals but no leading zero, so 1234.5
        // gives "1,234.50" and 0.5 gives ".50".
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###.00");
        return formatter.format(d);
    }
    //Separate commas from the number format ends
}
