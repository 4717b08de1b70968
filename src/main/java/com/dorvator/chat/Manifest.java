/*
 * Holds the app's custom permission names as string constants under a nested permission class.
 */
package com.dorvator.chat;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.dorvator.chat.permission.MIPUSH_RECEIVE";
    public static final String RECEIVE_MSG = "com.dorvator.chat.permission.RECEIVE_MSG";
  }
}
