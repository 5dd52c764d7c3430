/*
 * Issues a GET request for a JSON object through the app's shared Volley queue and hands the
 * result to a caller-supplied listener, optionally behind a non-cancelable progress dialog. Each
 * constructor does all the work: it checks connectivity, shows the dialog, builds the request and
 * queues it, so creating an instance is the call. The listener receives null instead of a response
 * when there is no connection, when the request fails, or when its own handling of a response
 * throws. The two constructors differ only in whether the snackbar messages are anchored to a
 * given view.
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.app.AppController;
import com.eltano.pcchandra.other.MyCustomProgressDialog;
import com.eltano.pcchandra.util.Util;

import org.json.JSONObject;

public class GetDataParser {

    /**
     * Created only when showProgress is true; the show and hide helpers are called only under that
     * same flag, so they never see it unset.
     */
    AlertDialog progressDialog;

    public interface OnGetResponseListner {
        void onGetResponse(JSONObject response);
    }

    public GetDataParser(final Context context, String url, final boolean showProgress, final OnGetResponseListner listener) {

        if (!Util.isConnected(context)) {
            Util.showSnakBar(context, context.getResources().getString(R.string.internectconnectionerror));
            // Called synchronously before returning, so the listener can run before the
            // constructor finishes, and no request is queued.
            listener.onGetResponse(null);
            return;
        }

        if (showProgress) {

            progressDialog = MyCustomProgressDialog.newInstance(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait...");
            showpDialog();
        }


        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    listener.onGetResponse(response);
                } catch (Exception e) {
                    // If the listener throws while handling the response, it is invoked a second
                    // time with null, so one request can reach the listener twice.
                    listener.onGetResponse(null);
                    e.printStackTrace();
                }

                // The dialog is dismissed only after the listener returns, so it stays up while
                // the response is handled.
                if (showProgress) {
                    hidepDialog();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (showProgress) {
                    hidepDialog();
                }
                Util.showSnakBar(context, context.getResources().getString(R.string.networkerror));
                listener.onGetResponse(null);
                VolleyLog.d("Error: " + error.getMessage());
            }
        });
        // The initial timeout is passed as 0 ms; the retry count and backoff multiplier keep
        // Volley's defaults.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Same flow as the other constructor, except that the connectivity and network error snackbars
     * are shown against the given view.
     */
    public GetDataParser(final Context context, String url, final boolean showProgress, final View view, final OnGetResponseListner listener) {

        if (!Util.isConnected(context)) {
            Util.showSnakBar(context, context.getResources().getString(R.string.internectconnectionerror), view);
            listener.onGetResponse(null);
            return;
        }

        if (showProgress) {

            progressDialog = MyCustomProgressDialog.newInstance(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait...");
            showpDialog();
        }


        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    listener.onGetResponse(response);
                } catch (Exception e) {
                    listener.onGetResponse(null);
                    e.printStackTrace();
                }

                if (showProgress) {
                    hidepDialog();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (showProgress) {
                    hidepDialog();
                }
                Util.showSnakBar(context, context.getResources().getString(R.string.networkerror), view);
                listener.onGetResponse(null);
                VolleyLog.d("Error: " + error.getMessage());
            }
        });
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    private void showpDialog() {
        // The isShowing checks make a repeated show or hide call do nothing.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    private void hidepDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
