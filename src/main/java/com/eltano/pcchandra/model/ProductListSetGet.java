/*
 * Describes one product in a listing: id, code, name, price, mrp, discount percent, images, purity
 * and a selection flag. Price, mrp and discount are separate strings, and nothing here derives one
 * from another. The discount is whatever setDiscountPercent received, even if it disagrees with
 * price and mrp.
 */
package com.eltano.pcchandra.model;

public class ProductListSetGet {
    /**
     * Starts false and is exposed through getChecked and setChecked, the same flag pattern that
     * CartListSetGet and WishlistModel use.
     */
    private boolean isChecked;
    private String pro_id;
    private String pro_name;
    private String price;
    private String mrp;
    private String discountPercent;
    private String images;
    private String purity;
    private String pro_code;

    public boolean getChecked() {
        return isChecked;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public String getImages() {
        return images;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPrice() {
        return price;
    }

    public String getPro_code() {
        return pro_code;
    }

    public String getPro_id() {
        return pro_id;
    }

    public String getPro_name() {
        return pro_name;
    }

    public String getPurity() {
        return purity;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPro_code(String pro_code) {
        this.pro_code = pro_code;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public void setPurity(String purity) {
        this.purity = purity;
    }
}
