/*
 * Describes one store: name, address, city, state, pin, location, latitude and longitude, id,
 * image, phone, email, two opening-time strings, two closing-time strings and a distance. All
 * fields have package access, and the accessors only store and return them. Lat and lng stay
 * strings while distance is a Double. A caller sorting or comparing stores by distance works with
 * the value as it was set, not one computed here.
 */
package com.eltano.pcchandra.model;

public class StoreLocatorSetGet {
    String name;
    String addr;
    String city;
    String state;
    String lat;
    String lng;
    String storeId;
    String img;
    String phoneNo;
    String pin;
    String location;
    /**
     * openTime and closeTime pair with getOpen_time/setOpen_time and getClose_time/setClose_time.
     * openTimeDisplay and closeTimeDisplay pair with getOpentime/setOpentime and
     * getClosetime/setClosetime. The underscore in the accessor name therefore decides which of
     * the two strings a call touches.
     */
    String openTime;
    String closeTime;
    String openTimeDisplay;
    String closeTimeDisplay;
    String email;
    /**
     * A boxed Double that is null until setDistance runs. In that state, assigning getDistance()
     * to a primitive double throws NullPointerException on unboxing.
     */
    Double distance;

    public String getAddr() {
        return addr;
    }

    public String getCity() {
        return city;
    }

    public String getClose_time() {
        return closeTime;
    }

    public String getClosetime() {
        return closeTimeDisplay;
    }

    public Double getDistance() {
        return distance;
    }

    public String getEmail() {
        return email;
    }

    public String getImg() {
        return img;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getOpen_time() {
        return openTime;
    }

    public String getOpentime() {
        return openTimeDisplay;
    }

    public String getPhoneno() {
        return phoneNo;
    }

    public String getPin() {
        return pin;
    }

    public String getState() {
        return state;
    }

    public String getStore_id() {
        return storeId;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClose_time(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setClosetime(String closeTimeDisplay) {
        this.closeTimeDisplay = closeTimeDisplay;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen_time(String openTime) {
        this.openTime = openTime;
    }

    public void setOpentime(String openTimeDisplay) {
        this.openTimeDisplay = openTimeDisplay;
    }

    public void setPhoneno(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStore_id(String storeId) {
        this.storeId = storeId;
    }
}
