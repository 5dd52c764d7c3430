/*
 * Holds one tracking entry of an order: awb_no, remarks, date, status, status_id and courier, all
 * as strings. OrderParent keeps a list of these as its track data. Status and status_id are stored
 * separately, and nothing here keeps the two consistent.
 */
package com.eltano.pcchandra.model;

public class TrackSetGet {
    private String awb_no;
    private String remarks;
    private String date;
    private String status;
    private String status_id;
    private String courier;


    public String getAwb_no() {
        return awb_no;
    }

    public String getCourier() {
        return courier;
    }

    public String getDate() {
        return date;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_id() {
        return status_id;
    }

    public void setAwb_no(String awb_no) {
        this.awb_no = awb_no;
    }

    public void setCourier(String courier) {
        this.courier = courier;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }
}
