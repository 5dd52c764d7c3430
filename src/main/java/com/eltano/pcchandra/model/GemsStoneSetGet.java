/*
 * Holds three strings, an id, an image link and a price, under the speciallycreated names that
 * InDemandSetGet and SpeciallyCreatedSetGet also use. This class lacks their name and discount
 * fields. Its accessors store and return values unchanged.
 */
package com.eltano.pcchandra.model;

public class GemsStoneSetGet {

    private String speciallycreatedid;
    private String speciallycreatedimagelink;
    private String speciallycreatedprice;

    public String getSpeciallycreatedid() {
        return speciallycreatedid;
    }

    public String getSpeciallycreatedimagelink() {
        return speciallycreatedimagelink;
    }

    public String getSpeciallycreatedprice() {
        return speciallycreatedprice;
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
