/*
 * Holds the same four strings as BannerSetGet (banner id, category id, image and purity), but with
 * camel-case accessor names. Its fields have package access, so same-package code can set them
 * directly.
 */
package com.eltano.pcchandra.model;

public class TutorialSetGet {
    String bannerId;
    String catId;
    String img;
    String purity;


    public String getBannerId() {
        return bannerId;
    }

    public String getCatId() {
        return catId;
    }

    public String getImg() {
        return img;
    }

    public String getPurity() {
        return purity;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPurity(String purity) {
        this.purity = purity;
    }
}
