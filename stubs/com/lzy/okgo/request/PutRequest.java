/* Part of the OkGo replacement in stubs/: an HTTP PUT request. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class PutRequest<T> extends Request<T, PutRequest<T>> {

    public PutRequest(String url) {
        super(url);
    }

    @Override
    public PutRequest<T> tag(Object tag) {
        return super.tag(tag);
    }

    @Override
    protected String method() {
        return "PUT";
    }
}
