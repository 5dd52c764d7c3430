/*
 * Stand-in for Google sign-in (a sign-in service that can't be had here): the entry points the
 * app names. See signin/GoogleSignInApi for what a sign-in answers.
 */
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {

    public static final Object GOOGLE_SIGN_IN_API = new Object();

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();
}
