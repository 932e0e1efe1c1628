package com.quaratra.pointshops;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.Response;
import com.quaratra.pointshops.net.callbck.JsonCallback;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.quaratra.pointshops.base.MyApplication;
import com.quaratra.pointshops.utils.LiveDataBus;
import com.quaratra.pointshops.utils.SecondClickUtils;
import com.quaratra.pointshops.utils.UserUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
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

    /**
     * The server is built only once per run, on a free port the system picks because port 0 is
     * passed.
     */
    public static synchronized BackendServer start() throws Exception {
        // Reset comes before the server check, so every test starts with lastClick at 0,
        // ButterKnife clicks enabled and no user instance, even when the previous test ended
        // mid-click.
        resetStatics();
        if (server == null) {
            server = new BackendServer().start(0);
            System.setProperty("pointshops.server", server.base());
        }
        return server;
    }

    /**
     * Robolectric keeps one class loader for all tests, so the app's static state would leak from
     * one test into the next; a phone starts each run with it fresh.
     */
    private static void resetStatics() throws Exception {
        set(SecondClickUtils.class, "lastClick", 0L);
        set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        set(UserUtils.class, "instance", null);
        // Clearing the map means no LiveData or observer carries over from an earlier test.
        Field bus = LiveDataBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(LiveDataBus.get())).clear();
        MyApplication.atyStack.clear();
    }

    /**
     * Works for static fields only, since the field is set with a null target.
     */
    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Takes the endpoint off the server, so the app's requests to it fail as they would on a
     * network or server failure (HTTP 404), until the returned call puts it back.
     */
    public static Runnable offline(String path) throws Exception {
        // routes is private to BackendServer, hence the reflection. The map itself is changed, so
        // the removal takes effect at once.
        Field field = BackendServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, BackendServer.Api> routes = (Map<String, BackendServer.Api>) field.get(server);
        // A second call for a path that is already off saves no endpoint to put back, so run each
        // returned Runnable before taking that path off again.
        BackendServer.Api api = routes.remove(path);
        return () -> routes.put(path, api);
    }

    /** Has the endpoint refuse every request with the server's code 500, until the returned call. */
    public static Runnable refused(String path) throws Exception {
        // The real endpoint is saved before the failing one goes in; in the other order the
        // failing one would be saved. The restore overwrites the failing endpoint.
        Runnable restore = offline(path);
        server.route(path, call -> {
            throw new BackendServer.Fail("服务繁忙");
        });
        return restore;
    }

    /** A new user on the server with the given points, logged in on the phone. */
    public static Map<String, Object> login(String phone, int points) {
        Map<String, Object> user = server.store.newUser(phone);
        // Points are kept as a string, so 500 becomes "500".
        user.put("integral", String.valueOf(points));
        // Only the uid saved on the phone marks the login; no request is made.
        UserUtils.getInstance().saveUid((String) user.get("id"));
        return user;
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    public static void waitFor(Condition condition) throws Exception {
        waitFor(condition, 10000);
    }

    public static void waitFor(Condition condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.done()) {
            // Uses real time, so a stalled looper still ends in failure.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // idleFor moves the looper clock on 10 ms and runs whatever falls due; the sleep gives
            // network threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Runs whatever the last step posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view and lets the main looper run, as a tap on a phone would; ButterKnife takes a
     * second tap only after its re-enabling message has run.
     */
    public static void click(View view) {
        // performClick alone leaves posted work in the queue.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a list's row, once the list has laid it out. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        // Scrolling posts a layout pass, so the holder appears only after the looper runs.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the list up to load more, as a user's drag does, once the layout has come to rest. */
    public static void loadMore(com.scwang.smart.refresh.layout.SmartRefreshLayout layout) throws Exception {
        // Waits for rest so the pull does not start over a refresh or load that is still running.
        waitFor(() -> layout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        layout.autoLoadMore();
    }

    /**
     * Pulls up the list of ten rows while the endpoint is off, then again once it is back: the
     * failed page comes after all, and the list shows all its rows.
     */
    public static void loadMoreAfterAFailure(androidx.recyclerview.widget.RecyclerView list, String path, int total) throws Exception {
        com.scwang.smart.refresh.layout.SmartRefreshLayout layout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) list.getParent();
        // Expects a first page of exactly ten rows, and the list's parent must be the
        // SmartRefreshLayout.
        waitFor(() -> count(list) == 10);
        Runnable restore = offline(path);
        try {
            loadMore(layout);
            settle();
        } finally {
            // The endpoint is put back even if the pull throws, so later steps find it.
            restore.run();
        }
        // The failed page added no rows.
        org.junit.Assert.assertEquals(10, count(list));
        loadMore(layout);
        waitFor(() -> count(list) == total);
    }

    /** Pulls the list down to refresh, as a user's drag does, once the layout has come to rest. */
    public static void refresh(com.scwang.smart.refresh.layout.SmartRefreshLayout layout) throws Exception {
        waitFor(() -> layout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        layout.autoRefresh();
    }

    /** How many items a list shows, leaving out a load-more footer or an empty view. */
    public static int count(androidx.recyclerview.widget.RecyclerView list) {
        if (list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            // getData leaves out the header, footer, load-more and empty views that getItemCount
            // counts.
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of the latest toast, which ToastUtils shows in a view of its own. */
    public static String toast() {
        // Idles first so a toast posted by a callback gets shown.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        // Handles a TextView as the whole view, no custom view, or a layout holding
        // android.R.id.message.
        return view instanceof TextView ? ((TextView) view).getText().toString()
                : view == null ? ShadowToast.getTextOfLatestToast() : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /** The permissions a user allows when the app asks. */
    public static void allowPermissions() {
        // Permissions are granted up front, so no request is pending when the app asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Lets the app run for a while, its replies arriving. */
    public static void settle() throws Exception {
        // nanoTime is monotonic, so a clock change cannot shorten or stretch the half second.
        long end = System.nanoTime() + 500_000_000L;
        waitFor(() -> System.nanoTime() > end);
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
            // A null body fails, with the exception's text as the message, or an empty message
            // when there is no exception.
            assertNotNull(got.get().getException() == null ? "" : got.get().getException().toString(), got.get().body());
            return got.get().body();
        }
    }
}
