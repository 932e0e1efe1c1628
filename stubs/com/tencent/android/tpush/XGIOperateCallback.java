/* Part of the push-service stand-in in stubs/ (com.tencent.android.tpush, not served here). */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
