/* Part of the OkGo replacement in stubs/: an HTTP DELETE request. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class DeleteRequest<T> extends Request<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    public DeleteRequest<T> tag(Object tag) {
        return super.tag(tag);
    }

    @Override
    protected String method() {
        return "DELETE";
    }
}
