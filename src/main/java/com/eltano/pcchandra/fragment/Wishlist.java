/*
 * Wishlist screen that reads the user's saved items from DatabaseHelper, posts them to the server
 * and shows the returned product details in a RecyclerView. onCreateView prepares the helper, list
 * and Singleton, then calls sendwishlistdatatoserver. That method builds a JSON array of product
 * ids, each with quantity "1", and passes it to userwishlistdata as the products field. The
 * response listener parses the returned pro array into CartListSetGet items with their attributes,
 * stores the list in AppData.mArrOrderSummary and attaches a MyWishlist_Adapter. When the local
 * wishlist is empty, no request is made and the list gets no adapter.
 */
package com.eltano.pcchandra.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.adapter.MyWishlist_Adapter;
import com.eltano.pcchandra.app.AppData;
import com.eltano.pcchandra.model.CartListSetGet;
import com.eltano.pcchandra.model.ImageModel;
import com.eltano.pcchandra.model.ProductAttributesSetGet;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.other.DatabaseHelper;
import com.eltano.pcchandra.parser.PostDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Wishlist extends Fragment {
    /**
     * The list given to the adapter and to AppData.mArrOrderSummary. It is rebuilt on each
     * non-null response.
     */
    private ArrayList<CartListSetGet> mArrCartProductlist;
    private Singleton singleton;
    /**
     * JSON text of the posted array. For example, one saved product with id 7 gives a one-element
     * array holding pid 7 and qnty "1".
     */
    private String allwishlistdata;
    private ArrayList<CartListSetGet> mARrProductlist;
    private ArrayList<ImageModel> mArrProductImage;
    private ArrayList<ProductAttributesSetGet> mArrProductAttribute;
    private DatabaseHelper databaseHelper;
    RecyclerView recyclerView;
    private void sendwishlistdatatoserver() {
        ArrayList<CartListSetGet> mArrProductWishlist = new ArrayList<>();
        // Only rows for the current user id are fetched. An empty result skips the request
        // entirely.
        mArrProductWishlist = databaseHelper.getallwishlistval(singleton.getId());
        if (mArrProductWishlist.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < mArrProductWishlist.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("pid", mArrProductWishlist.get(i).getPro_id());
                    // Quantity is fixed at "1" for every item, whatever the stored row holds.
                    jsonObject.put("qnty", "1");
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    // If a put fails, that item is not added to the array, but the rest are still
                    // sent.
                    e.printStackTrace();
                }
            }

            allwishlistdata = jsonArray.toString();
            HashMap<String, String> sendpostParams = new HashMap<>();
            // The whole array is sent as one string-valued post field named products.
            sendpostParams.put("products", allwishlistdata);
            userwishlistdata(sendpostParams);
        }
    }

    private void userwishlistdata(HashMap<String, String> sendpostParams) {
        new PostDataParser(getActivity(), PCChandraUrl.sPCChandrasenddatatoserver, sendpostParams,
                true, new PostDataParser.OnGetResponseListner() {
            public String success, status_msg;
            public String priceval;
            public String userid;
            public int totalprice = 0;

            @Override
            public void onGetResponse(JSONObject jObj) {
                if (jObj != null) {
                    try {
                        // The result lists and AppData.mArrOrderSummary are replaced before status
                        // is checked. A non-"1" status therefore leaves them empty.
                        mArrProductImage = new ArrayList<ImageModel>();
                        mARrProductlist = new ArrayList<CartListSetGet>();
                        mArrCartProductlist = new ArrayList<CartListSetGet>();
                        AppData.mArrOrderSummary = new ArrayList<>();

                        success = jObj.getString("status");
                        status_msg = jObj.getString("msg");
                        if (success.equals("1")) {
                            JSONArray mArrpro = jObj.getJSONArray("pro");

                            for (int j = 0; j < mArrpro.length(); j++) {

                                CartListSetGet mCartListSetGet = new CartListSetGet();
                                JSONObject json_data_pro = mArrpro.getJSONObject(j);
                                mCartListSetGet.setPro_id(json_data_pro.getString("pro_id"));
                                mCartListSetGet.setPro_name(json_data_pro.getString("pro_name"));
                                mCartListSetGet.setPro_code(json_data_pro.getString("pro_code"));
                                mCartListSetGet.setQuantity(json_data_pro.getString("qnty"));
                                mCartListSetGet.setPrice(json_data_pro.getString("price"));
                                mCartListSetGet.setImages(json_data_pro.getString("images"));
                                mCartListSetGet.setCat_id(json_data_pro.getString("cat_id"));
                                mCartListSetGet.setCategory(json_data_pro.getString("category"));

                                double itemprice = Double.parseDouble(json_data_pro.getString("price"));
                                double quantity = Double.parseDouble(json_data_pro.getString("qnty"));

                                mARrProductlist.add(mCartListSetGet);

                                // A fresh attribute list is created per product, so each item
                                // holds only its own attributes.
                                mArrProductAttribute = new ArrayList<ProductAttributesSetGet>();
                                JSONArray jsonArray_attributes = json_data_pro.getJSONArray("attribute");
                                for (int a = 0; a < jsonArray_attributes.length(); a++) {
                                    ProductAttributesSetGet mAttr = new ProductAttributesSetGet();
                                    JSONObject json_data_Attributes = jsonArray_attributes.getJSONObject(a);

                                    mAttr.setAttr_id(json_data_Attributes.getString("attr_id"));
                                    mAttr.setAttr_name(json_data_Attributes.getString("attr_name"));
                                    mAttr.setAttr_val(json_data_Attributes.getString("attr_val"));
                                    mArrProductAttribute.add(mAttr);
                                }
                                mCartListSetGet.setAttributes(mArrProductAttribute);
                                mArrCartProductlist.add(mCartListSetGet);

                                // Every iteration assigns the same list object. After the loop,
                                // AppData.mArrOrderSummary holds every parsed item.
                                AppData.mArrOrderSummary = mArrCartProductlist;


                            }


                            // The adapter is created only after all products parse. If a
                            // JSONException occurs partway, no adapter is set, but
                            // AppData.mArrOrderSummary already holds the items parsed so far.
                            MyWishlist_Adapter wishlistAdapter = new MyWishlist_Adapter(getActivity(), mArrCartProductlist);
                            recyclerView.setAdapter(wishlistAdapter);

                        } else {
                            // Any status other than "1" shows the server message instead of
                            // filling the list.
                            Toast.makeText(getActivity(), "" + status_msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wishlist, container, false);
        // databaseHelper and singleton must be set before sendwishlistdatatoserver(), which uses both.
        databaseHelper = new DatabaseHelper(getActivity());
        recyclerView = (RecyclerView)view.findViewById(R.id.rvWishlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        singleton = Singleton.getInstance();
        sendwishlistdatatoserver();
        return view;
    }
}
