/*
 * GoldenConfig reports status codes 0, 1 or 2 through this callback.
 */
package com.dorvator.chat.view.golden;

public interface GoldenStatusListener {
    void getStatusSucc(int frash);
}
