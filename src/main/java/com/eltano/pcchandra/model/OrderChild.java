/*
 * Describes one product inside an order: image, name, price, quantity, date, id and code, all as
 * strings. OrderParent keeps a list of these as its child items. Each setter stores its argument
 * and each getter returns it, with no parsing of price, quantity or date.
 */
package com.eltano.pcchandra.model;

public class OrderChild {

    private String proImg;
    private String proName;
    private String proPrice;
    private String proQty;
    /**
     * Spelled prodate in lower case, unlike the camel-case style of its neighbours such as
     * proName. Its accessors are getProdate and setProdate.
     */
    private String prodate;
    private String proId;
    private String proCode;

    public String getProCode() {
        return proCode;
    }

    public String getProId() {
        return proId;
    }

    public String getProImg() {
        return proImg;
    }

    public String getProName() {
        return proName;
    }

    public String getProPrice() {
        return proPrice;
    }

    public String getProQty() {
        return proQty;
    }

    public String getProdate() {
        return prodate;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setProImg(String proImg) {
        this.proImg = proImg;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setProPrice(String proPrice) {
        this.proPrice = proPrice;
    }

    public void setProQty(String proQty) {
        this.proQty = proQty;
    }

    public void setProdate(String prodate) {
        this.prodate = prodate;
    }
}
