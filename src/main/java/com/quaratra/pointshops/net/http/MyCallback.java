/*
 * Reports success as raw JSON text and failure as a message.
 */
package com.quaratra.pointshops.net.http;

public interface MyCallback {
    void onSuccess(String json);

    void onFail(String msg);
}
