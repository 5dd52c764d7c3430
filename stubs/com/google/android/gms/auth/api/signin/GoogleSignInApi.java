/*
 * Stand-in for Google sign-in (see Auth). The sign-in intent carries the account given by the
 * system property standin.google.account ("display name,email[,photo url]"); fed back as the
 * activity result it reads as that account, or as cancelled where none is set. Sign-out succeeds.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    private static final String EXTRA_ACCOUNT = "standin.google.account";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent("standin.google.SIGN_IN").putExtra(EXTRA_ACCOUNT, System.getProperty(EXTRA_ACCOUNT));
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String account = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        return new GoogleSignInResult(account == null ? null : new GoogleSignInAccount(account.split(",")));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status());
    }
}
