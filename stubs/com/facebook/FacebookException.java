/*
 * Stand-in for the Facebook SDK's exception (see AccessToken).
 */
package com.facebook;

public class FacebookException extends RuntimeException {
}
