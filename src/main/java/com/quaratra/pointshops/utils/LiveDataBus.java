/*
 * A process-wide registry of MutableLiveData keyed by string; with creates the entry on first use,
 * so posters and observers of the same key share one instance. The Class argument only picks T for
 * an unchecked cast.
 */
package com.quaratra.pointshops.utils;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * One LiveData per key, shared by every screen that posts to or observes it.
 */
public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        if (!bus.containsKey(key)) {
            bus.put(key, new MutableLiveData<>());
        }
        return (MutableLiveData<T>) bus.get(key);
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }
}
