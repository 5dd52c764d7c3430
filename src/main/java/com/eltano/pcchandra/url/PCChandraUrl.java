/*
 * Holds the server endpoint addresses the app calls, each built by appending a path to a common
 * API base. sDomain is read from a system property with a fallback, sHost appends the API path to
 * it, and every endpoint appends its own name to sHost; all of this is concatenated once, when the
 * class initializes.
 */
package com.eltano.pcchandra.url;

public class PCChandraUrl {

    /**
     * The system property pcchandra.domain, where one is given, points the app at another server.
     */
    public static String sDomain = System.getProperty("pcchandra.domain", "https://shop.example/");

    public static String sHost = sDomain + "shop-app/apiv1/";

    public static String sPCChandraHome = sHost + "load_home?";
    public static String sPCChandraProductListing = sHost + "get_pro_genderwise?";
    public static String sPCChandraProductDetails = sHost + "get_product?";
    public static String sPCChandraRegistration = sHost + "registration?";
    public static String sPCChandraUserLogin = sHost + "login?";
    public static String sPCChandraUserForgotPassword = sHost + "forget_password?";
    public static String sPCChandraCheckPin = sHost + "check_pincode?";
    /**
     * Unlike its neighbours, this endpoint has no trailing question mark.
     */
    public static String sPCChandrasenddatatoserver = sHost + "get_pro_arraywise";
    public static String sUserProfile = sHost + "view_profile?";
    public static String sEditProfile = sHost + "edit_profile?";
    public static String sChangePwd = sHost + "change_password?";
    public static String searchView = sHost + "search_cat_list?";
    public static String sProduViewListing = sHost + "get_pro_catwise?";
    public static String sStateView = sHost + "getState?";
    public static String sUserUploadPhoto = sHost + "upload_profile_img?";
    public static String sUserPlaceOrder = sHost + "place_order?";
    public static String sStoreLocator = sHost + "store_list?";
    public static String sCouponCode = sHost + "check_coupon?";
    public static String sOrderHistory = sHost + "get_orders?";
    public static String sNotifyMe = sHost + "notify_me?";
    public static String sNewsletter = sHost + "set_newsletter?";
    public static String sNotification = sHost + "get_notification?";
    public static String sFeedback = sHost + "get_feedback?";
    public static String sOrderDetails = sHost + "get_order_details?";
    public static String sCheckPaymentstatus = sHost + "check_payment_status?";
    public static String sCountNotification = sHost + "count_notification?";
    public static String sReadNotification = sHost + "read_notification?";
    public static String sTutorialBanner = sHost + "get_promotional_banner?";
    public static String sShippingAddress = sHost + "get_user_addr?";


}
