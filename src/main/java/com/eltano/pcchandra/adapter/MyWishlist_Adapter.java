/*
 * Shows the user's wishlist items, one mywishlist_item row per CartListSetGet, and handles three
 * row actions backed by DatabaseHelper and the Singleton's user id. onBindViewHolder fills
 * category, name, raw and formatted price, a hidden product id and the image, then attaches the
 * click handlers. Buy-now moves the product from the wishlist into the cart with quantity "1" and
 * opens CartActivityStep1, unless the product is already in the cart. Share sends a plain-text
 * ACTION_SEND intent, and delete removes the wishlist entry and reopens WishlistActivity. Each
 * handler reads the product id back from the row's productId view at click time.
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
import android.widget.Toast;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.CartActivityStep1;
import com.eltano.pcchandra.activity.WishlistActivity;
import com.eltano.pcchandra.model.CartListSetGet;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class MyWishlist_Adapter extends RecyclerView.Adapter<MyWishlist_Adapter.viewHolder> {


    /**
     * onCreateViewHolder replaces this with the parent's context. The handlers cast it to
     * Activity, so the list must be hosted in an Activity.
     */
    Context context;
    private Singleton singleton;
    /**
     * Recreated on every bind and shared by every row's handlers, which read this field only when
     * clicked, so they all use the most recently created helper.
     */
    private DatabaseHelper databasehelper;
    private ArrayList<CartListSetGet> marrwishlistdata = new ArrayList<>();


    /**
     * Uses the same US-locale pattern as MyOrderAdapter, so 1500 formats as "1,500.00".
     */
    public static String doubleToStringTwoDecimals(double d) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###.00");
        return formatter.format(d);
    }

    public MyWishlist_Adapter(final Context context, ArrayList<CartListSetGet> marrwishlistdata) {
        this.context = context;
        this.marrwishlistdata = marrwishlistdata;
        // Only the instance is kept here; getId() is called inside the handlers, so the user id
        // used is the one current when a button is pressed.
        singleton = Singleton.getInstance();

    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int i) {

        context = parent.getContext();
        final View view = LayoutInflater.from(context).inflate(R.layout.mywishlist_item, parent, false);
        viewHolder holder = new viewHolder(view);

        return holder;

    }

    @Override
    public void onBindViewHolder(final viewHolder holder, final int position)
    {
        databasehelper   = new DatabaseHelper(this.context);

        holder.categoryName.setText(marrwishlistdata.get(position).getCategory());
        holder.productName.setText(marrwishlistdata.get(position).getPro_name());
        holder.price.setText(marrwishlistdata.get(position).getPrice());
        // Parses the stored price string, so "1500" shows as "1,500.00"; a non-numeric string
        // throws NumberFormatException during binding.
        holder.priceShow.setText(doubleToStringTwoDecimals(Double.parseDouble(marrwishlistdata.get(position).getPrice()))  );
        holder.productId.setText(marrwishlistdata.get(position).getPro_id());

        Picasso.with(context).load(marrwishlistdata.get(position).getImages()).fit().
                centerCrop().placeholder(R.drawable.placeholder).into(holder.productImage);

        holder.buyNowDisable.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Switches the row's button state, showing the buy-now active layout and hiding
                // the share layout, before the database check runs.
                holder.shareActiveLayout.setVisibility(View.GONE);
                holder.buyNowActiveLayout.setVisibility(View.VISIBLE);
                holder.shareDisable.setVisibility(View.VISIBLE);

                // Checks by product id and current user id. If the product is already in the cart,
                // only a toast appears and both the wishlist and the cart are left unchanged.
                Boolean result = databasehelper.checkIfRecordExist(holder.productId.getText().toString(),singleton.getId());

                if (result){

                    Toast.makeText(context, "product already exist to cart", Toast.LENGTH_SHORT).show();

                }else {
                    // move the product from the wishlist to the cart
                    databasehelper.insertcartData(holder.productId.getText().toString(),"1",singleton.getId());
                    // Runs after the insert. Unlike the delete action, this path starts the cart
                    // screen without finishing the current activity.
                    databasehelper.deletewishlist(holder.productId.getText().toString(),singleton.getId());


                Intent intent=new Intent(view.getContext(),CartActivityStep1.class);
                    view.getContext().startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });


        holder.shareDisable.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Mirror of the buy-now toggle: the share layout becomes visible and the buy-now
                // layout is hidden.
                holder.shareActiveLayout.setVisibility(View.VISIBLE);
                holder.buyNowActiveLayout.setVisibility(View.GONE);
                holder.buyNowDisable.setVisibility(View.VISIBLE);

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out Example Shop app at: https://play.google.com/store/apps/details?id=com.example.shopapp");
                sendIntent.setType("text/plain");
                // Started directly from the adapter's context, with no chooser wrapped around it.
                context.startActivity(sendIntent);
            }
        });





        holder.deleteWishlistLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // marrwishlistdata is not modified; the screen is refreshed by finishing this
                // activity and starting WishlistActivity again.
                databasehelper.deletewishlist(holder.productId.getText().toString(),singleton.getId());
                ((Activity)context).finish();
                Intent intent=new Intent(v.getContext(),WishlistActivity.class);
                v.getContext().startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        /**
         * productId holds the id that all three handlers read back from the row. price holds the
         * unformatted value and priceShow the formatted one.
         */
        TextView categoryName,productName,price,priceShow,productId,shareDisable,buyNowDisable;
        ImageView productImage;
        LinearLayout deleteWishlistLayout,shareActiveLayout,buyNowActiveLayout;

        public viewHolder(View itemView) {
            super(itemView);

            productId = (TextView) itemView.findViewById(R.id.tvproductid);
            categoryName = (TextView) itemView.findViewById(R.id.tvcategoryname);
            productName = (TextView) itemView.findViewById(R.id.tvproductname);
            price = (TextView) itemView.findViewById(R.id.tvprice);
            priceShow =(TextView) itemView.findViewById(R.id.tvpriceshow);
            productImage = (ImageView) itemView.findViewById(R.id.ivproductimage);
            deleteWishlistLayout = (LinearLayout) itemView.findViewById(R.id.lldeletewishlist);
            shareDisable = (TextView) itemView.findViewById(R.id.tvsharedisable);
            shareActiveLayout = (LinearLayout) itemView.findViewById(R.id.llshareactive);
            buyNowDisable = (TextView) itemView.findViewById(R.id.tvbuynowdisable);
            buyNowActiveLayout = (LinearLayout) itemView.findViewById(R.id.llbuynowactive);





        }
    }

    @Override
    public int getItemCount() {
        return marrwishlistdata.size();
    }


}
