/*
 * Carries one notification's header, category id, diffDays value, date and image as strings
 * through plain accessors.
 */
package com.eltano.pcchandra.model;

public class NotificationModel {

    /**
     * Fields have package access rather than private, so classes in this package can read or set
     * them directly without the accessors.
     */
    String header;
    String catId;
    String diffDays;
    String date;
    String img;


    public String getCatId() {
        return catId;
    }

    public String getDate() {
        return date;
    }

    public String getDiffDays() {
        return diffDays;
    }

    public String getHeader() {
        return header;
    }

    public String getImg() {
        return img;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDiffDays(String diffDays) {
        this.diffDays = diffDays;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
