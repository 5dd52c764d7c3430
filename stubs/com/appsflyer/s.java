/*
 * Stand-in for the AppsFlyer SDK's internal callback type that AppsFlyerLib$1 implements (see
 * AppsFlyerLib).
 */
package com.appsflyer;

import java.util.Map;

final class s {

    interface c {
        void ˊ(Map<String, String> map);

        void ˎ(String error);
    }
}
