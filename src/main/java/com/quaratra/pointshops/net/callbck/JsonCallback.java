package com.quaratra.pointshops.net.callbck;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Parses the response body with Gson into T, the type argument the anonymous subclass gives.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * One shared instance. Gson is thread-safe, so callbacks can parse at the same time.
     */
    private static final Gson GSON = new Gson();

    @Override
    public T convertResponse(Response response) throws Throwable {
        // Needs a direct subclass with a concrete type argument, such as new
        // JsonCallback<BaseEntity<X>>() {}. Otherwise the cast fails.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // Absent fields stay null. A mismatched type throws, which fails the request.
        return GSON.fromJson(response.body().charStream(), type);
    }
}
