package com.eltano.pcchandra.other;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The "Please wait..." dialog that the parsers show while a request runs.
 */
public class MyCustomProgressDialog extends ProgressDialog {

    public MyCustomProgressDialog(Context context) {
        super(context);
    }

    public static ProgressDialog newInstance(Context context) {
        MyCustomProgressDialog dialog = new MyCustomProgressDialog(context);
        dialog.setIndeterminate(true);
        return dialog;
    }
}
