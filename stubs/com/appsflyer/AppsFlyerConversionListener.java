/*
 * Stand-in for the AppsFlyer SDK's conversion listener (see AppsFlyerLib): the member that
 * AppsFlyerLib$1 calls.
 */
package com.appsflyer;

public interface AppsFlyerConversionListener {

    void onAttributionFailure(String error);
}
