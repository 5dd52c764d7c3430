/*
 * Carries the same four kinds of banner values as BannerSetGet, under different accessor names and
 * all as strings. Setters store what they are given without checks, and every getter returns null
 * until its setter has run. Unlike ImageModel, image_drawable here is a String rather than an int.
 */
package com.eltano.pcchandra.model;

public class BannerSliderImageModel {

    private String image_drawable;
    private String catid;
    private String purity;
    private String bannerid;

    public String getBannerid() {
        return bannerid;
    }

    public String getCatid() {
        return catid;
    }

    public String getImage_drawable() {
        return image_drawable;
    }

    public String getPurity() {
        return purity;
    }

    public void setBannerid(String bannerid) {
        this.bannerid = bannerid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setImage_drawable(String image_drawable) {
        this.image_drawable = image_drawable;
    }

    public void setPurity(String purity) {
        this.purity = purity;
    }
}
