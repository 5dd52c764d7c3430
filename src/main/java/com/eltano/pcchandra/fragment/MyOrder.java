/*
 * Order history screen that lists the user's orders in a vertical RecyclerView. onCreateView sets
 * up the list and the Singleton, then calls getItems to request the history for the current user
 * id. The response listener turns each element of the order array into an OrderModel with its own
 * nested products list. Only after the whole array is parsed does it create a MyOrderAdapter and
 * attach it.
 */
package com.eltano.pcchandra.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.adapter.MyOrderAdapter;
import com.eltano.pcchandra.model.OrderModel;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.parser.GetDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrder extends Fragment {
    RecyclerView recyclerView;
    Singleton singleton;
    private MyOrderAdapter orderAdapter;
    /**
     * Replaced with an empty list on each getItems call and filled by the response listener. It is
     * handed to the adapter once parsing finishes.
     */
    private ArrayList<OrderModel> mArrayListOrders;

    private void getItems() {
        mArrayListOrders = new ArrayList<>();
        // Only the user id is sent. It comes from the Singleton, which onCreateView sets before
        // calling getItems.
        String orderHistoryUrl = PCChandraUrl.sOrderHistory + "user_id=" + singleton.getId();
        new GetDataParser(getActivity(), orderHistoryUrl, true, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject jObj) {
                try {
                    // A null response leaves the RecyclerView without an adapter, so nothing is
                    // shown.
                    if (jObj != null) {
                        JSONArray orderJsonArray = jObj.getJSONArray("order");
                        // For example, an order with two products yields one OrderModel whose
                        // inner list holds two InsideProducts. Every value is kept as a string.
                        for (int i = 0; i < orderJsonArray.length(); i++) {
                            OrderModel model = new OrderModel();
                            JSONObject orderObject = orderJsonArray.getJSONObject(i);
                            model.setOrder_id(orderObject.getString("order_id"));
                            model.setOrder_no(orderObject.getString("order_no"));
                            model.setOrder_date(orderObject.getString("order_date"));
                            model.setStatus(orderObject.getString("status"));
                            JSONArray productsJsonArray = orderObject.getJSONArray("products");
                            // A new list is created for each order, so orders never share product
                            // entries.
                            ArrayList<OrderModel.InsideProducts> arrayListInsideProducts = new ArrayList<>();
                            for (int j = 0; j < productsJsonArray.length(); j++) {
                                OrderModel.InsideProducts insideProducts = new OrderModel.InsideProducts();
                                JSONObject productObject = productsJsonArray.getJSONObject(j);
                                insideProducts.setPro_id(productObject.getString("pro_id"));
                                insideProducts.setPro_name(productObject.getString("pro_name"));
                                insideProducts.setPro_code(productObject.getString("pro_code"));
                                insideProducts.setPrice(productObject.getString("price"));
                                insideProducts.setQnty(productObject.getString("qnty"));
                                insideProducts.setImg(productObject.getString("img"));

                                arrayListInsideProducts.add(insideProducts);
                            }
                            model.setArrayListInsideProducts(arrayListInsideProducts);
                            mArrayListOrders.add(model);
                        }
                        // The adapter is built only after the loop. If any key is missing,
                        // JSONException skips this step and no adapter is set, even for orders
                        // parsed earlier.
                        orderAdapter = new MyOrderAdapter(mArrayListOrders, getActivity());
                        recyclerView.setAdapter(orderAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);

        singleton = Singleton.getInstance();

        recyclerView = (RecyclerView) view.findViewById(R.id.rvMyOrder);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Tells the RecyclerView that its own size does not change with adapter content.
        recyclerView.setHasFixedSize(true);
        getItems();
        return view;
    }
}
