/*
 * Groups eight string fields of one shipping address: ShippingFName, address, city, state, pin
 * code, country, ShippingMNumber and email. It mirrors BillingAddressSetGet with one extra field,
 * email. Accessors only store and return values, so copying a billing address into a shipping one
 * means calling each setter with the matching getter's result, and email has no billing
 * counterpart.
 */
package com.eltano.pcchandra.model;

public class ShippingAddressSetGet {
    /**
     * Capitalised field names let each setter assign its lower-case parameter without this. Giving
     * a parameter the exact field name would make the assignment write to the parameter instead of
     * the field.
     */
    private String ShippingFName;
    private String ShippingAddress;
    private String ShippingCity;
    private String ShippingState;
    private String ShippingPinCode;
    private String ShippingCountry;
    private String ShippingMNumber;
    private String ShippingEmail;


    public String getShippingAddress() {
        return ShippingAddress;
    }

    public String getShippingCity() {
        return ShippingCity;
    }

    public String getShippingCountry() {
        return ShippingCountry;
    }

    public String getShippingEmail() {
        return ShippingEmail;
    }

    public String getShippingFName() {
        return ShippingFName;
    }

    public String getShippingMNumber() {
        return ShippingMNumber;
    }

    public String getShippingPinCode() {
        return ShippingPinCode;
    }

    public String getShippingState() {
        return ShippingState;
    }

    public void setShippingAddress(String shippingAddress) {
        ShippingAddress = shippingAddress;
    }

    public void setShippingCity(String shippingCity) {
        ShippingCity = shippingCity;
    }

    public void setShippingCountry(String shippingCountry) {
        ShippingCountry = shippingCountry;
    }

    public void setShippingEmail(String shippingEmail) {
        ShippingEmail = shippingEmail;
    }

    public void setShippingFName(String shippingFName) {
        ShippingFName = shippingFName;
    }

    public void setShippingMNumber(String shippingMNumber) {
        ShippingMNumber = shippingMNumber;
    }

    public void setShippingPinCode(String shippingPinCode) {
        ShippingPinCode = shippingPinCode;
    }

    public void setShippingState(String shippingState) {
        ShippingState = shippingState;
    }
}
