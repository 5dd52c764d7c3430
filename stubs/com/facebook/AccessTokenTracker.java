/*
 * Stand-in for the Facebook SDK's token tracker (see AccessToken): the app makes one and leaves
 * it unused, so it tracks nothing.
 */
package com.facebook;

public abstract class AccessTokenTracker {

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);
}
