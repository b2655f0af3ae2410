package com.rennedex.jingkaicar.utils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Keeps the RxBus registrations of one owner so they can be dropped together. Each on() call adds
 * a listener; earlier ones on the same event stay.
 */
public class RxManager {
    private final RxBus mRxBus = RxBus.getInstance();
    private final List<Object[]> mRegistrations = new ArrayList<>();

    /**
     * Calls action on the main thread for each value later posted under eventName. The value
     * must be of the type action takes.
     */
    @SuppressWarnings("unchecked")
    public <T> void on(String eventName, final Action1<T> action) {
        Observable<T> observable = mRxBus.register(eventName);
        mRegistrations.add(new Object[]{eventName, observable});
        mRxBus.OnEvent(observable, new Action1<Object>() {
            @Override
            public void call(Object o) {
                action.call((T) o);
            }
        });
    }

    public void post(Object tag, Object content) {
        mRxBus.post(tag, content);
    }

    public void clear() {
        for (Object[] registration : mRegistrations) {
            mRxBus.unregister(registration[0], (Observable<?>) registration[1]);
        }
        mRegistrations.clear();
    }
}
