/*
 * Holds one listed item as five strings: the id, image link and price shared with GemsStoneSetGet,
 * plus a name and a discount percent. Accessors pass values through untouched, so the discount
 * stays text and is not checked against the price.
 */
package com.eltano.pcchandra.model;

public class InDemandSetGet {
    private String speciallycreatedid;
    private String speciallycreatedimagelink;
    private String speciallycreatedprice;

    private String speciallyCreatedName;
    private String discountPercent;

    public String getDiscountPercent() {
        return discountPercent;
    }

    /**
     * This accessor pair is spelled speciallyCreatedName with a capital C, while
     * SpeciallyCreatedSetGet uses getSpeciallycreatedName. Code moving between the two classes
     * needs the matching spelling.
     */
    public String getSpeciallyCreatedName() {
        return speciallyCreatedName;
    }

    public String getSpeciallycreatedid() {
        return speciallycreatedid;
    }

    public String getSpeciallycreatedimagelink() {
        return speciallycreatedimagelink;
    }

    public String getSpeciallycreatedprice() {
        return speciallycreatedprice;
    }


    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setSpeciallyCreatedName(String speciallyCreatedName) {
        this.speciallyCreatedName = speciallyCreatedName;
    }


    public void setSpeciallycreatedid(String speciallycreatedid) {
        this.speciallycreatedid = speciallycreatedid;
    }

    public void setSpeciallycreatedimagelink(String speciallycreatedimagelink) {
        this.speciallycreatedimagelink = speciallycreatedimagelink;
    }

    public void setSpeciallycreatedprice(String speciallycreatedprice) {
        this.speciallycreatedprice = speciallycreatedprice;
    }
}
