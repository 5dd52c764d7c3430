/*
 * Shows the cart lines of an order summary, one ordersummeryrow per CartListSetGet. Each row shows
 * name, hidden product id, product code, quantity, the value of a "Size" attribute and a line
 * total. onBindViewHolder takes everything from the item at the position, and the line total is
 * price times quantity parsed from their string forms.
 */
package com.eltano.pcchandra.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.model.CartListSetGet;
import com.eltano.pcchandra.model.ProductAttributesSetGet;
import com.eltano.pcchandra.other.DatabaseHelper;

import java.util.ArrayList;

public class OrderSummaryAdapter extends RecyclerView.Adapter<OrderSummaryAdapter.viewHolder> {


    Context context;
    private ArrayList<CartListSetGet> arrcartdata = new ArrayList<>();
    private DatabaseHelper databasehelper;
    private String [] arrquantity = {"1","2","3","4","5"};

    public OrderSummaryAdapter(Context context,ArrayList<CartListSetGet> arrcartdata) {

        this.context=context;
        this.arrcartdata  = arrcartdata;
    }

    @Override
    public OrderSummaryAdapter.viewHolder onCreateViewHolder(ViewGroup parent, int i) {

        // Replaces the constructor's context with the parent's.
        context = parent.getContext();
        final View view = LayoutInflater.from(context).inflate(R.layout.ordersummeryrow, parent, false);
        viewHolder holder = new viewHolder(view);

        return holder;

    }


    public class viewHolder extends RecyclerView.ViewHolder {

        TextView productName, productCode ,quantity,size,price,productId;

        public viewHolder(View itemView) {
            super(itemView);

            productName = (TextView) itemView.findViewById(R.id.tvproductname);
            productCode = (TextView) itemView.findViewById(R.id.tvmdel);
            quantity=(TextView) itemView.findViewById(R.id.tvquantity);
            size = (TextView) itemView.findViewById(R.id.tvsize);
            price = (TextView) itemView.findViewById(R.id.tvprice);
            productId = (TextView) itemView.findViewById(R.id.tvproductid);

        }
    }

    @Override
    public void onBindViewHolder(final OrderSummaryAdapter.viewHolder holder, final int position) {


        databasehelper   = new DatabaseHelper(context);

        holder.productName.setText(arrcartdata.get(position).getPro_name());
        holder.productId.setText(arrcartdata.get(position).getPro_id());
        holder.productCode.setText(arrcartdata.get(position).getPro_code());

        ArrayList<ProductAttributesSetGet> attrlist = new ArrayList<>();
        // attrlist refers to the item's own attribute list. A null list, or an attribute whose
        // name is null, throws during binding.
        attrlist = arrcartdata.get(position).getAttributes();


        // Only an attribute named exactly "Size" is shown. With several, the last one wins; with
        // none, the size view is left empty.
        holder.size.setText("");
        for(int i=0;i<attrlist.size();i++){
            String attrName = attrlist.get(i).getAttr_name();
            if(attrName.equals("Size")) {
            holder.size.setText(attrlist.get(i).getAttr_val());
            }
        }

        holder.quantity.setText(arrcartdata.get(position).getQuantity());

        // Both strings must parse as doubles or NumberFormatException is thrown; for example,
        // price "250.5" and quantity "2" give 501.0.
        double totalamount  = Double.parseDouble(arrcartdata.get(position).getPrice())*Double.parseDouble(arrcartdata.get(position).getQuantity());

        // Concatenation uses Double.toString, so 501.0 shows as "501.0", and totals of ten million
        // or more switch to exponent form such as "1.0E7".
        holder.price.setText(totalamount+"");


    }

    @Override
    public int getItemCount() {
        return arrcartdata.size();
    }


}
