/*
 * Plain holder for one product attribute, its id, name and value, all strings with getters and
 * setters and no checks; a field that is never set stays null.
 */
package com.eltano.pcchandra.model;

public class ProductAttributesSetGet {

    String attr_id;
    String attr_name;
    String attr_val;

    public String getAttr_id() {
        return attr_id;
    }

    public String getAttr_name() {
        return attr_name;
    }

    public String getAttr_val() {
        return attr_val;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }

    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }

    public void setAttr_val(String attr_val) {
        this.attr_val = attr_val;
    }
}
