/*
 * Callback that merges each received string map into a held map and saves the merged map as a JSON
 * string under "deeplinkAttribution" via AppsFlyerLib.access$1600. It then passes the map to
 * AppsFlyerLib.access$1900. On an error it saves the map and reports the error, but only when
 * AppsFlyerLib.ˏॱ is set.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$1 implements s.c {
    private AppsFlyerLib ˎ;
    private Map ˋ;
    private WeakReference ॱ;

    AppsFlyerLib$1(AppsFlyerLib appsFlyerLib, Map map, WeakReference weakReference) {
        this.ˎ = appsFlyerLib;
        this.ˋ = map;
        this.ॱ = weakReference;
    }

    private void ˋ(Map<String, String> map) {
        // The Context is held weakly, so once it has been collected nothing is saved.
        if (this.ॱ.get() != null) {
            AppsFlyerLib.access$1600((Context) this.ॱ.get(), "deeplinkAttribution", new JSONObject(map).toString());
        }
    }

    @Override
    public final void ˊ(Map<String, String> map) {
        for (String key : map.keySet()) {
            this.ˋ.put(key, map.get(key));
        }
        ˋ(this.ˋ);
        AppsFlyerLib.access$1900(this.ˋ);
    }

    @Override
    public final void ˎ(String error) {
        if (AppsFlyerLib.ˏॱ != null) {
            ˋ(this.ˋ);
            AppsFlyerLib.ˏॱ.onAttributionFailure(error);
        }
    }
}
