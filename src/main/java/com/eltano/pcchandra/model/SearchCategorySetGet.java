/*
 * Holds a category id and name. The accessors use the snake-case names getCat_id and getCat_name
 * over camel-case, package-access fields.
 */
package com.eltano.pcchandra.model;

public class SearchCategorySetGet {

   String catId;
   String catName;


    public String getCat_id() {
        return catId;
    }

    public String getCat_name() {
        return catName;
    }

    public void setCat_id(String catId) {
        this.catId = catId;
    }

    public void setCat_name(String catName) {
        this.catName = catName;
    }
}
