/*
 * Stand-in for the Facebook SDK's callback manager (see AccessToken). No Facebook screen is
 * started, so no result comes back here; LoginButton answers its callback itself.
 */
package com.facebook;

import android.content.Intent;

public class CallbackManager {

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
