// Stand-in for AndroidEventBus (org.simple.eventbus), not served by any registry.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Delivers each posted event to the registered @Subscriber methods whose argument type and tag match. */
public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus sDefault = new EventBus();

    private final List<Subscription> mSubscriptions = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mAsyncExecutor = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        return sDefault;
    }

    /**
     * A null subscriber throws NullPointerException here in this stub; AndroidEventBus returns
     * without registering anything.
     */
    public synchronized void register(Object subscriber) {
        for (Class<?> type = subscriber.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation != null && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    mSubscriptions.add(new Subscription(subscriber, method, annotation));
                }
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = mSubscriptions.size() - 1; i >= 0; i--) {
            if (mSubscriptions.get(i).subscriber == subscriber) {
                mSubscriptions.remove(i);
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        List<Subscription> matches = new ArrayList<>();
        synchronized (this) {
            for (Subscription subscription : mSubscriptions) {
                if (subscription.annotation.tag().equals(tag)
                        && subscription.method.getParameterTypes()[0].isInstance(event)) {
                    matches.add(subscription);
                }
            }
        }
        for (Subscription subscription : matches) {
            switch (subscription.annotation.mode()) {
                case POST:
                    subscription.deliver(event);
                    break;
                case ASYNC:
                    mAsyncExecutor.execute(() -> subscription.deliver(event));
                    break;
                default:
                    mMainHandler.post(() -> subscription.deliver(event));
                    break;
            }
        }
    }

    private final class Subscription {
        final Object subscriber;
        final Method method;
        final Subscriber annotation;

        Subscription(Object subscriber, Method method, Subscriber annotation) {
            this.subscriber = subscriber;
            this.method = method;
            this.annotation = annotation;
        }

        void deliver(Object event) {
            synchronized (EventBus.this) {
                if (!mSubscriptions.contains(this)) {
                    return;
                }
            }
            // An exception from the subscriber method is rethrown here, on the delivering thread;
            // AndroidEventBus's handlers catch it and only print the stack trace.
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
