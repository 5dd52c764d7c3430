/*
 * Stand-in for the Facebook SDK's Graph request (see AccessToken). The "me" request answers, on
 * the main thread, the token's account as JSON: id, first_name, last_name, email.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the Facebook SDK, which fetches the user over the network from the Graph API,
 * executeAsync builds the JSON here from the token's comma-separated account text, and
 * setParameters ignores the requested fields.
 */
public class GraphRequest {

    private static final String[] KEYS = {"id", "first_name", "last_name", "email"};

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                String[] parts = accessToken.account.split(",");
                try {
                    for (int i = 0; i < parts.length && i < KEYS.length; i++) {
                        object.put(KEYS[i], parts[i].trim());
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                callback.onCompleted(object, new GraphResponse());
            }
        });
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
