package com.quaratra.pointshops.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler whose queued messages reach the callback only weakly: the screen that
 * owns this object keeps the callback alive, a pending message does not keep the screen.
 */
public class WeakHandler {

    private final Handler.Callback callback;
    private final Handler handler;

    public WeakHandler(Handler.Callback callback) {
        // This strong field is what keeps the callback alive for as long as this object lives.
        this.callback = callback;
        final WeakReference<Handler.Callback> ref = new WeakReference<>(callback);
        // Always uses the main looper, whichever thread builds this object. The lambda captures
        // only ref, not this.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            Handler.Callback target = ref.get();
            // Once the callback has been collected, messages are dropped as unhandled.
            return target != null && target.handleMessage(msg);
        });
    }

    public boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }
}
