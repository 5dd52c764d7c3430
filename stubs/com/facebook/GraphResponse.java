/*
 * Stand-in for the Facebook SDK's Graph response (see GraphRequest): the app reads nothing of it.
 */
package com.facebook;

public class GraphResponse {
}
