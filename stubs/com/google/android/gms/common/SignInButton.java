/*
 * Stand-in for the Google sign-in button (see com.google.android.gms.auth.api.Auth): a plain view
 * whose click the app handles.
 */
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SignInButton extends FrameLayout {

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
