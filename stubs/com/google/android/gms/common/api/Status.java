/*
 * Stand-in for Google Play services' status (see PendingResult): always a success.
 */
package com.google.android.gms.common.api;

public class Status {

    public boolean isSuccess() {
        return true;
    }
}
