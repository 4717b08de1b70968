// Stand-in for the NetEase IM SDK (NIM): an asynchronous call that can be aborted.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
