/*
 * Groups an order's id, number and date with two lists: its OrderChild product rows and its
 * TrackSetGet tracking entries. Both lists are null until set, and they are stored and returned by
 * reference.
 */
package com.eltano.pcchandra.model;

import java.util.ArrayList;

public class OrderParent {

    private String orderId;
    private String orderNo;
    private String orderDate;

    /**
     * These two lists have package access, and their accessor names differ from the field names:
     * getChildItem/setChildItem and getTrackdata/setTrackdata.
     */
    ArrayList<OrderChild> childItems;
    ArrayList<TrackSetGet>trackData;



    public ArrayList<OrderChild> getChildItem() {
        return childItems;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public ArrayList<TrackSetGet> getTrackdata() {
        return trackData;
    }

    public void setChildItem(ArrayList<OrderChild> childItems) {
        this.childItems = childItems;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTrackdata(ArrayList<TrackSetGet> trackData) {
        this.trackData = trackData;
    }
}
