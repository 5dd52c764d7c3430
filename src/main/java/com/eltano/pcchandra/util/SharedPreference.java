/*
 * Wraps string reads and writes on named private preference files, opening the file afresh on each
 * call.
 */
package com.eltano.pcchandra.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {
    private SharedPreferences prefs;

    Context context;

    public SharedPreference(Context context) {
        this.context = context;
    }

    public void clear(String KEY_PREF) {
        prefs = context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    public String read(String KEY_PREF, String key) {
        prefs = context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE);
        // A missing key reads as an empty string.
        return prefs.getString(key, "");
    }

    public void write(String KEY_PREF, String key, String value) {
        prefs = context.getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The editor is cleared first, so a write leaves the file holding only this one key and
        // drops any others.
        editor.clear();
        editor.putString(key, value);
        editor.commit();
    }
}
