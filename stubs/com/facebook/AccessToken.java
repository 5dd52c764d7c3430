/*
 * Stand-in for the Facebook SDK's access token (a sign-in service that can't be had here). The
 * token holds the account that LoginButton signed in with (see LoginButton).
 */
package com.facebook;

public class AccessToken {

    private static AccessToken current;

    final String account;

    public AccessToken(String account) {
        this.account = account;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
