/*
 * A lazily created singleton; getInstance is synchronized, so concurrent first calls still share
 * one instance.
 */
package com.zaltenia.mp3musicplayer.event;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide bus: what is posted reaches every current subscriber of toObservable().
 */
public class EventBus {

    private static EventBus instance;

    /**
     * SerializedSubject lets post run from several threads at once, and PublishSubject keeps no
     * history, so a late subscriber misses earlier events.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
