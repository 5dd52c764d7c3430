/*
 * Holds four string values for one banner entry: an id, a category id, an image reference and a
 * purity value. Each is read and written through a plain getter and setter pair that does no
 * checks, and each getter returns null until its setter has run.
 */
package com.eltano.pcchandra.model;

public class BannerSetGet {
    private String banner_id;
    private String cat_id;
    private String img;
    private String purity;

    public String getBanner_id() {
        return banner_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getImg() {
        return img;
    }

    public String getPurity() {
        return purity;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPurity(String purity) {
        this.purity = purity;
    }




}
