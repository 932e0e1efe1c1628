/*
 * Reports a request's outcome: a parsed T on success, a message on failure.
 */
package com.quaratra.pointshops.net.http;

public interface HttpBeanCallback<T> {
    void onSuccess(T bean);

    void onFail(String msg);
}
