/*
 * Holds one specially created item as five strings: id, image link, price, discount percent and
 * name. These are the same fields as InDemandSetGet, so code can fill either class from the same
 * source values.
 */
package com.eltano.pcchandra.model;

public class SpeciallyCreatedSetGet {
    private String speciallycreatedid;
    private String speciallycreatedimagelink;
    private String speciallycreatedprice;
    /**
     * Stored as given. Nothing here computes it from the price.
     */
    private String discountPercent;

    /**
     * Its accessors are spelled getSpeciallycreatedName and setSpeciallycreatedName with a
     * lower-case c, unlike InDemandSetGet's speciallyCreatedName pair.
     */
    private String speciallycreatedName;

    public String getDiscountPercent() {
        return discountPercent;
    }

    public String getSpeciallycreatedName() {
        return speciallycreatedName;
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

    public void setSpeciallycreatedName(String speciallycreatedName) {
        this.speciallycreatedName = speciallycreatedName;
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
