// Stand-in for the install4j runtime's com.install4j.api.context.UserCanceledException, which no
// public registry serves. Only what the library calls is here.
package com.install4j.api.context;

/**
 * Thrown when the user cancels an operation of the update runtime.
 */
public class UserCanceledException extends Exception {
}
