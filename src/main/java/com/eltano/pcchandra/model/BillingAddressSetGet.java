/*
 * Groups seven string fields of one billing address: the FName, address, city, state, pin code,
 * country and MNumber values. Each has a getter and a setter that return or assign the field as it
 * is, so any check on format or emptiness belongs to the calling code.
 */
package com.eltano.pcchandra.model;

public class BillingAddressSetGet {
    /**
     * Field names start with a capital letter, so each setter's lower-case parameter differs from
     * its field and can be assigned without this. Renaming a parameter to match its field exactly
     * would make the assignment write to the parameter instead of the field.
     */
    private String BillingFName;
    private String BillingAddress;
    private String BillingCity;
    private String BillingState;
    private String BillingPinCode;
    private String BillingCountry;
    private String BillingMNumber;


    public String getBillingAddress() {
        return BillingAddress;
    }

    public String getBillingCity() {
        return BillingCity;
    }

    public String getBillingCountry() {
        return BillingCountry;
    }

    public String getBillingFName() {
        return BillingFName;
    }

    public String getBillingMNumber() {
        return BillingMNumber;
    }

    public String getBillingPinCode() {
        return BillingPinCode;
    }

    public String getBillingState() {
        return BillingState;
    }

    public void setBillingAddress(String billingAddress) {
        BillingAddress = billingAddress;
    }

    public void setBillingCity(String billingCity) {
        BillingCity = billingCity;
    }

    public void setBillingCountry(String billingCountry) {
        BillingCountry = billingCountry;
    }

    public void setBillingFName(String billingFName) {
        BillingFName = billingFName;
    }

    public void setBillingMNumber(String billingMNumber) {
        BillingMNumber = billingMNumber;
    }

    public void setBillingPinCode(String billingPinCode) {
        BillingPinCode = billingPinCode;
    }

    public void setBillingState(String billingState) {
        BillingState = billingState;
    }
}
