/*
 * Unchecked exception whose message RetrofitCallback.onError passes on unchanged for display.
 */
package com.dorvator.chat.commonlibs.net.https.converter;

public class HttpsErrorException extends RuntimeException
 {
  public HttpsErrorException()
   { super(); }

  public  HttpsErrorException(String message)
   { super(message); }
 }
