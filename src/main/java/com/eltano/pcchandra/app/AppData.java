package com.eltano.pcchandra.app;

import com.eltano.pcchandra.model.CartListSetGet;
import com.eltano.pcchandra.model.ImageModel;
import com.eltano.pcchandra.model.ShippingAddressSetGet;

import java.util.ArrayList;

/**
 * Values that the screens hand on to each other: the listing's category, gender, purity and sort,
 * the filter's choices, the checkout's totals, coupons, order summary and addresses, and the
 * product images that GalleryActivity shows.
 */
public class AppData {

    public static String type = "";
    public static String gender = "";
    public static String purity = "";
    public static String sortval = "";

    public static String productprice = "";
    public static String producttype = "";
    public static String shopfor = "";
    public static String productpurity = "";
    public static String grams = "";

    public static String sgstval = "";
    public static String cgstval = "";
    public static String discountval = "";
    public static String itemtotalval = "";
    public static String grandtotal = "";
    public static ArrayList<String> arrcoupouncode = new ArrayList<>();

    public static ArrayList<CartListSetGet> mArrOrderSummary = new ArrayList<>();
    public static ArrayList<ShippingAddressSetGet> mArrShippingAddress = new ArrayList<>();
    public static ArrayList<ShippingAddressSetGet> mArrBillingAddress = new ArrayList<>();

    public static ArrayList<ImageModel> arrproductimage = new ArrayList<>();
}
