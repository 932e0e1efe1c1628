package com.quaratra.pointshops;

import android.os.Looper;

import com.lzy.okgo.model.Response;
import com.quaratra.pointshops.net.callbck.JsonCallback;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement backend once on a free port and points the app at it, before the app
 * first reads its server address.
 */
public class TestBackend {

    public static BackendServer server;

    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = new BackendServer().start(0);
            System.setProperty("pointshops.server", server.base());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    public static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.done()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public interface Condition {
        boolean done() throws Exception;
    }

    /** A JsonCallback that keeps the response it gets. */
    public abstract static class Keep<T> extends JsonCallback<T> {
        public final AtomicReference<Response<T>> got = new AtomicReference<>();

        @Override
        public void onSuccess(Response<T> response) {
            got.set(response);
        }

        @Override
        public void onError(Response<T> response) {
            got.set(response);
        }

        public T await() throws Exception {
            waitFor(() -> got.get() != null);
            assertNotNull(got.get().getException() == null ? "" : got.get().getException().toString(), got.get().body());
            return got.get().body();
        }
    }
}
