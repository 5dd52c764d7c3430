/*
 * Models an order as four strings (number, date, status and id) plus a list of nested
 * InsideProducts entries, each holding one product's id, image, name, quantity, price and code.
 * Callers build InsideProducts objects, collect them in an ArrayList and attach it with
 * setArrayListInsideProducts. Apart from that list, the order and its items are independent beans
 * with plain accessors.
 */
package com.eltano.pcchandra.model;

import java.util.ArrayList;

public class OrderModel {

    private String order_no;
    private String order_date;
    private String status;
    private String order_id;

    /**
     * Returns null until setArrayListInsideProducts has run. After that it returns the same list
     * the caller passed in, not a copy.
     */
    public ArrayList<InsideProducts> getArrayListInsideProducts() {
        return arrayListInsideProducts;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getStatus() {
        return status;
    }

    public void setArrayListInsideProducts(ArrayList<InsideProducts> arrayListInsideProducts) {
        this.arrayListInsideProducts = arrayListInsideProducts;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Declared below the accessors that use it. Java allows fields anywhere in the class body, so
     * this position has no effect.
     */
    private ArrayList<InsideProducts> arrayListInsideProducts;


    /**
     * Static, so an InsideProducts object can be created as new OrderModel.InsideProducts()
     * without an enclosing OrderModel.
     */
    public static class InsideProducts{
        private String pro_id;
        private String img;
        private String pro_name;
        private String qnty;
        private String price;
        private String pro_code;



        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public String getPro_code() {
            return pro_code;
        }

        public String getPro_id() {
            return pro_id;
        }

        public String getPro_name() {
            return pro_name;
        }

        public String getQnty() {
            return qnty;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPro_code(String pro_code) {
            this.pro_code = pro_code;
        }

        public void setPro_id(String pro_id) {
            this.pro_id = pro_id;
        }

        public void setPro_name(String pro_name) {
            this.pro_name = pro_name;
        }

        public void setQnty(String qnty) {
            this.qnty = qnty;
        }
    }


}
