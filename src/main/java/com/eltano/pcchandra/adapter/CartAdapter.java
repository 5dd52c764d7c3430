/*
 * Binds cart entries to rows showing name, product id, code, size attribute, quantity, line total
 * and image. Each row's delete and quantity controls write to the local database for the
 * singleton's user id. They then finish the hosting activity and start CartActivityStep1 again, so
 * the cart is rebuilt from the database instead of by changing this adapter's list. The product id
 * used for these writes is read back from the row's id text view, which onBindViewHolder fills
 * from the bound entry.
 */
package com.eltano.pcchandra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.CartActivityStep1;
import com.eltano.pcchandra.model.CartListSetGet;
import com.eltano.pcchandra.model.ProductAttributesSetGet;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.viewHolder>{

    private ArrayList<CartListSetGet> arrcartdata = new ArrayList<>();
    private String arrquantity[] = {"1","2","3","4","5"};
    /**
     * Set by the constructor and then replaced in onCreateViewHolder with the parent's context.
     * The click handlers cast it to Activity.
     */
    Context context;
    private Singleton singleton;
    private DatabaseHelper databasehelper;


    public CartAdapter(Context context,ArrayList<CartListSetGet> arrcartlist)
    {
        this.context = context;
        this.arrcartdata = arrcartlist;
        singleton = Singleton.getInstance();
    }


    /**
     * Formats with US grouping and exactly two decimals, so 12345.5 becomes "12,345.50". Values
     * below 1 lose the leading zero, so 0.5 becomes ".50", because the integer part "#" requires
     * no digit.
     */
    public static String doubleToStringTwoDecimals(double d) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###.00");
        return formatter.format(d);
    }

    @Override
    public int getItemCount() {
        return arrcartdata.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder{
        TextView productName,productCode,quantity,size,price,priceShow,productId;
        LinearLayout deleteLayout,quantityLayout;
        ImageView productImage;
        public viewHolder(View view)
        {
            super(view);
            productName = (TextView)view.findViewById(R.id.tvproductname);
            productCode = (TextView)view.findViewById(R.id.tvmdel);
            quantity = (TextView)view.findViewById(R.id.tvquantity);
            size = (TextView)view.findViewById(R.id.tvsize);
            price = (TextView)view.findViewById(R.id.tvprice);
            priceShow = (TextView)view.findViewById(R.id.tvpriceshow);
            productId = (TextView)view.findViewById(R.id.tvproductid);
            deleteLayout =(LinearLayout)view.findViewById(R.id.lldelete);
            quantityLayout = (LinearLayout)view.findViewById(R.id.llquantity);
            productImage = (ImageView)view.findViewById(R.id.ivproductimages);
        }
    }
    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // From here on, binding and the click handlers use the parent's context instead of the
        // constructor's.
        context = parent.getContext();
        View cartrow = LayoutInflater.from(context).inflate(R.layout.cart_row,parent,false);
        return new viewHolder(cartrow);
    }

    @Override
    public void onBindViewHolder(final viewHolder holder, int position) {

        // A new DatabaseHelper is made on every bind and stored in the shared field. The click
        // handlers of all rows therefore use whichever one was created last.
        databasehelper = new DatabaseHelper(context);
        // setting text to the view
        holder.productName.setText(arrcartdata.get(position).getPro_name());
        holder.productId.setText(arrcartdata.get(position).getPro_id());
        holder.productCode.setText(arrcartdata.get(position).getPro_code());
        ArrayList<ProductAttributesSetGet> arrattributes = new ArrayList<>();
        arrattributes = arrcartdata.get(position).getAttributes();

        // Size text is set only when an attribute is named exactly "Size"; otherwise the view
        // is left empty.
        holder.size.setText("");
        for(int i=0;i<arrattributes.size();i++)
        {
            // The match is case-sensitive. If several attributes are named "Size", the later one
            // overwrites the earlier.
            if(arrattributes.get(i).getAttr_name().equals("Size"))
            {
                holder.size.setText(arrattributes.get(i).getAttr_val());
            }

        }
        holder.quantity.setText(arrcartdata.get(position).getQuantity());

        //Fetch price and quantity value
        //Parse all the price to double
        double priceval = 0;
        // The line total is unit price times quantity, both parsed from strings: "1250.5" and "2"
        // give 2501.0. A value that is not numeric throws NumberFormatException while binding.
        priceval = (Double.parseDouble(arrcartdata.get(position).getPrice())) *
                Double.parseDouble(arrcartdata.get(position).getQuantity());

        // price gets the raw double text, "2501.0", while priceShow gets the formatted text,
        // "2,501.00".
        holder.price.setText(""+priceval);
        holder.priceShow.setText(""+doubleToStringTwoDecimals(priceval));

        // set image in the view
        if(!arrcartdata.get(position).getImages().isEmpty()) {
            // Picasso loads only when the image string is not empty. It shows the placeholder
            // until the image arrives and fits it with a centre crop.
            Picasso.with(context).load(arrcartdata.get(position).getImages())
                    .fit().centerCrop().placeholder(R.drawable.placeholder).into(holder.productImage);
        }

        //delete layout
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes by the id shown in the row and the current user id, then restarts the
                // cart screen so the rows and totals are reloaded from the database.
                databasehelper.deleteproductfromcart(holder.productId.getText().toString(),singleton.getId());
                ((Activity)context).finish();
                Intent intent = new Intent(view.getContext(), CartActivityStep1.class);
                view.getContext().startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        //quantity layout
        holder.quantityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The popup is anchored on the quantity layout, and its choices come from
                // R.menu.popupmenu.
                PopupMenu popupMenu = new PopupMenu(context, holder.quantityLayout);
                popupMenu.getMenuInflater().inflate(R.menu.popupmenu, popupMenu.getMenu());

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                {
                    public boolean onMenuItemClick(MenuItem item) {
                        // The chosen item's title text is passed to updatecarttval together with
                        // the row's product id and the user id. The next bind parses the quantity
                        // with parseDouble, so these titles need to be numeric.
                        databasehelper.updatecarttval(holder.productId.getText().toString(),item.getTitle().toString(),singleton.getId());

                        ((Activity)context).finish();
                        // Unlike the delete path, this restart sets no transition animation.
                        Intent intent = new Intent(context, CartActivityStep1.class);
                        context.startActivity(intent);
                        return true;
                    }
                });

                popupMenu.show();
            }
        });

    }
}
