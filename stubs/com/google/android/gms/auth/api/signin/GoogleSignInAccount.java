/*
 * Stand-in for a Google account (see GoogleSignInApi).
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Each getter reads a trimmed part of the comma-split text; with too few parts it throws, where
 * Google returns null.
 */
public class GoogleSignInAccount {

    private final String[] parts;

    GoogleSignInAccount(String[] parts) {
        this.parts = parts;
    }

    public String getDisplayName() {
        return parts[0].trim();
    }

    public String getEmail() {
        return parts[1].trim();
    }

    public Uri getPhotoUrl() {
        return parts.length > 2 ? Uri.parse(parts[2].trim()) : null;
    }
}
