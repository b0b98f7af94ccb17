/*
 * Pass-through hook methods: each of the four returns its argument unchanged, so a subclass
 * overrides only the hooks it needs to change.
 */
package com.tencent.tencentmap.mapsdk.maps.a;

public abstract class ObservableHook {
    public <T> mi.a<T> a(mi.a<T> onSubscribe) {
        return onSubscribe;
    }

    public <T> mi.a<T> a(mi<? extends T> observableInstance, mi.a<T> onSubscribe) {
        return onSubscribe;
    }

    public <T> mm a(mm subscription) {
        return subscription;
    }

    public <T> Throwable a(Throwable error) {
        return error;
    }
}
