/*
 * Stand-in for the Facebook SDK's login result (see com.facebook.AccessToken): the app reads
 * nothing of it.
 */
package com.facebook.login;

public class LoginResult {
}
