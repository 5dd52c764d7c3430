/*
 * Stateless static helpers for the screens. They cover a connectivity check that PostDataParser
 * makes before sending and checks of e-mail and phone input. A message helper shows a snackbar
 * when a view is available and a toast otherwise. Two dialogs ask a guest to log in and show the
 * terms and conditions.
 */
package com.eltano.pcchandra.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.LoginActivity;

public class Util {

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and having no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isValidEmail(String email) {
        // Null is rejected before matching, and matches needs the whole string to fit the pattern,
        // so a trailing space makes an address fail.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A ten-digit Indian mobile number, starting with 6 to 9.
     */
    public static boolean isValidPhoneNumber(String phone) {
        // matches covers the whole string: "9876543210" passes, while "+919876543210" (prefix) and
        // "5876543210" (first digit 5) fail.
        return phone != null && phone.matches("[6-9][0-9]{9}");
    }

    /**
     * Shows the message on the screen that the context belongs to, or as a toast where there is none.
     */
    public static void showSnakBar(Context context, String message) {
        // A context that is not an Activity, such as the application, has no content view to
        // anchor a snackbar on.
        View view = context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content) : null;
        showSnakBar(context, message, view);
    }

    public static void showSnakBar(Context context, String message, View view) {
        if (view == null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } else {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * A guest is asked to log in before going on, and may go to LoginActivity.
     */
    public static void ordercontinuedialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.logintocontinue)
                .setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        // The slide animations apply to this transition only because the call
                        // comes straight after startActivity.
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Only shows the text; the OK button just closes the dialog.
     */
    public static void termsandconditiondialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.termsandcondition)
                .setMessage(R.string.termsandconditiontext)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
