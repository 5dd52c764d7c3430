/*
 * Stand-in for the Facebook SDK's login button (see com.facebook.AccessToken). A click signs in
 * the account given by the system property standin.facebook.account ("id,first name,last name,
 * email"): it becomes the current token and the callback's onSuccess runs. With no account set
 * the callback's onCancel runs.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.List;

public class LoginButton extends Button {

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadPermissions(List<String> permissions) {
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = System.getProperty("standin.facebook.account");
                if (account == null) {
                    callback.onCancel();
                } else {
                    AccessToken.setCurrentAccessToken(new AccessToken(account));
                    callback.onSuccess(new LoginResult());
                }
            }
        });
    }
}
