/*
 * Represents one cart line: product id, code, name, category and category id, image, price,
 * quantity and size as strings, plus a selection flag and a list of ProductAttributesSetGet
 * entries. Every value passes through its getter and setter unchanged. Price and quantity
 * therefore stay text here, and any arithmetic on them must parse them first.
 */
package com.eltano.pcchandra.model;

import java.util.ArrayList;

public class CartListSetGet {
    private String pro_id;
    private String images;
    private String category;
    private String pro_name;
    private String price;
    private String quantity;
    /**
     * Defaults to false. It is read with getChecked and written with setChecked, which drop the is
     * prefix of the field name.
     */
    private boolean isChecked;
    private String cat_id;
    private String size;
    private String pro_code;
    /**
     * Null until setAttributes runs. The setter keeps the caller's list reference, so later
     * changes to that list show through getAttributes.
     */
    private ArrayList<ProductAttributesSetGet>attributes;

    public ArrayList<ProductAttributesSetGet> getAttributes() {
        return attributes;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getCategory() {
        return category;
    }

    public boolean getChecked() {
        return isChecked;
    }

    public String getImages() {
        return images;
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

    public String getQuantity() {
        return quantity;
    }

    public String getSize() {
        return size;
    }

    public void setAttributes(ArrayList<ProductAttributesSetGet> attributes) {
        this.attributes = attributes;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setImages(String images) {
        this.images = images;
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

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
