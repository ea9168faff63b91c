// Stand-in for com.blankj:rxbus (not served): an event bus on RxJava 2. Events posted with post()
// reach every callback subscribed for the event's class; delivery happens on the main thread.
package com.blankj.rxbus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    /** Subscriptions per subscriber, so unregister can end all of them at once. */
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * The event class is the type argument the callback was declared with,
     * e.g. new RxBus.Callback&lt;UserInfoEvent&gt;() { ... } receives UserInfoEvent posts.
     */
    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        Class<T> eventType = eventTypeOf(callback);
        Disposable disposable = bus.ofType(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onEvent);
        synchronized (subscriptions) {
            CompositeDisposable composite = subscriptions.get(subscriber);
            if (composite == null) {
                composite = new CompositeDisposable();
                subscriptions.put(subscriber, composite);
            }
            composite.add(disposable);
        }
    }

    public void unregister(Object subscriber) {
        CompositeDisposable composite;
        synchronized (subscriptions) {
            composite = subscriptions.remove(subscriber);
        }
        if (composite != null) {
            composite.dispose();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> eventTypeOf(Callback<T> callback) {
        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        return (Class<T>) type;
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }
}
