/*
 * Sends its request from the constructor, so building an instance is the whole call. The listener
 * hears back only once the request finishes. A reply body is parsed as JSON on Volley's response
 * callback. Parse failures and Volley errors both go through onError, and the optional progress
 * dialog is hidden on every path that ran the request.
 */
package com.eltano.pcchandra.parser;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.app.AppController;
import com.eltano.pcchandra.other.MyCustomProgressDialog;
import com.eltano.pcchandra.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * GetDataParser's twin for the POST calls: the map goes as form parameters (a null value as an
 * empty one), and the listener gets the JSON object, or null when offline, on a network error, on
 * an answer that is no JSON object, or after it threw on a real answer.
 */
public class PostDataParser {

    /**
     * Created only when showProgress is true; showpDialog and hidepDialog are reached only under
     * that flag because they do not check for null.
     */
    AlertDialog progressDialog;

    public interface OnGetResponseListner {
        void onGetResponse(JSONObject response);
    }

    /**
     * Passes a null view, so messages go to the context's content view or, failing that, a toast.
     */
    public PostDataParser(final Context context, String url, HashMap<String, String> params, final boolean showProgress, final OnGetResponseListner listener) {
        this(context, url, params, showProgress, null, listener);
    }

    public PostDataParser(final Context context, String url, final HashMap<String, String> params, final boolean showProgress, final View view, final OnGetResponseListner listener) {

        if (!Util.isConnected(context)) {
            showSnakBar(context, R.string.internectconnectionerror, view);
            // Here the listener runs before the constructor returns, whereas on the network paths
            // Volley calls it later.
            listener.onGetResponse(null);
            return;
        }

        if (showProgress) {
            progressDialog = MyCustomProgressDialog.newInstance(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait...");
            showpDialog();
        }

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String body) {
                JSONObject response;
                try {
                    response = new JSONObject(body);
                } catch (JSONException e) {
                    // A body that fails to parse takes the same path as a network error, including
                    // the network-error snackbar.
                    onError(context, showProgress, view, listener, new VolleyError(e));
                    return;
                }
                try {
                    // Catching the exception lets the dialog still be hidden below even when the
                    // listener throws.
                    listener.onGetResponse(response);
                } catch (Exception e) {
                    listener.onGetResponse(null);
                    e.printStackTrace();
                }
                // The dialog is hidden only after the listener has run, so it stays up while the
                // listener works.
                if (showProgress) {
                    hidepDialog();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                onError(context, showProgress, view, listener, error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the request body, so the caller's map is read
                // at send time rather than at construction.
                Map<String, String> form = new HashMap<>();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
                return form;
            }
        };
        // Timeout 0, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Serves both the parse-failure and the Volley-error paths: it hides the dialog first, then
     * shows the snackbar, then hands the listener null.
     */
    private void onError(Context context, boolean showProgress, View view, OnGetResponseListner listener, VolleyError error) {
        if (showProgress) {
            hidepDialog();
        }
        showSnakBar(context, R.string.networkerror, view);
        listener.onGetResponse(null);
        VolleyLog.d("Error: " + error.getMessage());
    }

    /**
     * Picks the Util overload by whether the caller gave a view; without one, Util looks for the
     * activity's content view.
     */
    private static void showSnakBar(Context context, int message, View view) {
        if (view == null) {
            Util.showSnakBar(context, context.getResources().getString(message));
        } else {
            Util.showSnakBar(context, context.getResources().getString(message), view);
        }
    }

    /**
     * The isShowing checks make repeated show and hide calls harmless.
     */
    private void showpDialog() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    private void hidepDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
