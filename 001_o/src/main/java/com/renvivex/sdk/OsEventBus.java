/*
 * Delivers events that arrive through OpenSDK callbacks to subscriber methods marked with
 * OnEventOfOS, on either the main looper or a shared background looper. register scans a
 * subscriber's declared methods and records a Subscription per annotated method under its
 * parameter class. It also registers one LibMcuCallback stub per event type with OpenSDK. Each
 * callback decodes its JSON into the class named by the response and posts it to every
 * subscription for exactly that class. Delivery always goes through a HandlerPoster queue that
 * drains in time slices, and unregister marks subscriptions inactive so posts already queued for
 * them are skipped.
 */
package com.renvivex.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.renvivex.sdk.eventbus.EventBusRuntimeException;
import com.renvivex.sdk.eventbus.OnEventOfOS;
import com.renvivex.sdk.eventbus.ThreadMode;
import com.renvivex.sdk.internal.model.LibMcuCallback;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.sdk.util.RLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;


public class OsEventBus {
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    private static volatile OsEventBus sInstance;

    /**
     * Keyed by the exact parameter class; the copy-on-write lists let posting iterate a snapshot
     * while register or unregister change the list under the instance lock.
     */
    private final Map<Class, CopyOnWriteArrayList<Subscription>> mSubscriptionsByEventType = new HashMap<>();
    private Map<Class, LibMcuCallback.Stub> mLibMcuCallbackMap = new HashMap<>();
    /**
     * Also serves as the registration record: isRegistered only checks for a key, and a key exists
     * only once subscribe has run for at least one method. Each list holds one entry per
     * subscribed method, so one type can appear twice.
     */
    private final Map<Object, List<Class<?>>> mTypesBySubscriber = new HashMap<>();
    /**
     * The 10 passed to each poster is the millisecond budget for one handleMessage pass.
     */
    private HandlerPoster mMainThreadPoster = new HandlerPoster(Looper.getMainLooper(), 10);
    private HandlerPoster mBackgroundThreadPoster = new HandlerPoster(BackgroundThread.get().getLooper(), 10);

    /**
     * The unsynchronized first check skips the lock on every call after the instance exists.
     */
    public static OsEventBus getInstance() {
        if (sInstance == null) {
            synchronized (OsEventBus.class) {
                if (sInstance == null) {
                    sInstance = new OsEventBus();
                }
            }
        }
        return sInstance;
    }

    private OsEventBus() {

    }

    /**
     * Only methods declared on the subscriber's own class are scanned, not inherited ones.
     * checkMethod throws EventBusRuntimeException for a bad signature before that method is
     * recorded.
     */
    public void register(Object subscriber) {
        synchronized (this) {
            if (!isRegistered(subscriber)) {
                for (Method method : subscriber.getClass().getDeclaredMethods()) {
                    OnEventOfOS memberAnnotation = method.getAnnotation(OnEventOfOS.class);
                    if (null != memberAnnotation) {
                        checkMethod(method);
                        // Indexing [0] is safe because checkMethod has just required exactly one
                        // parameter.
                        Class eventType = method.getParameterTypes()[0];
                        SubscriberMethod subscriberMethod = new SubscriberMethod(eventType, method, memberAnnotation.threadMode());
                        subscribe(subscriber, subscriberMethod);
                        // A stub is built for every annotated method, but it is kept only when its
                        // event type has no stub yet.
                        LibMcuCallback.Stub libMcuCallback = new LibMcuCallback.Stub() {
                            @Override
                            public void onCall(String responseJson) {
                                // Decoding runs in two steps: first the SDKResponse envelope, then
                                // its params JSON into the class whose name the response carries.
                                // post then matches on that decoded object's class, not on the
                                // type this stub was registered for.
                                SDKResponse rspMsgBase = ParseUtil.decodeJSON(responseJson, SDKResponse.class);
                                try {
                                    Object event = ParseUtil.decodeJSON(rspMsgBase.getParamsJson(), Class.forName(rspMsgBase.getResponseName()));
                                    OsEventBus.this.post(event);
                                } catch (ClassNotFoundException ex) {

                                }
                            }
                        };
                        // The map holds one stub per event type, so a later subscriber to the same
                        // type reuses the stub already registered.
                        if (!mLibMcuCallbackMap.containsKey(eventType)) {
                            mLibMcuCallbackMap.put(eventType, libMcuCallback);
                            OpenSDK.getInstance().registerCallback(eventType, libMcuCallback);
                        }
                    }
                }

                // Still unregistered here means no annotated method was found, because subscribe
                // is the only place that adds the subscriber's entry.
                if (!isRegistered(subscriber)) {
                    RLog.e("OsEventBus", subscriber.getClass().getSimpleName() + " has no OnEventOfOS method(s) to been registered! Register failed!");
                }
            } else {
                RLog.e("OsEventBus", subscriber.getClass().getSimpleName() + " has been registered. It can not be registered again");
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (this) {
            if (isRegistered(subscriber)) {
                // When two methods take the same type, that type is listed twice. On the second
                // pass, dispose finds no subscription left and remove returns null, so
                // unregisterCallback runs only once for the type.
                List<Class<?>> subscribedTypes = mTypesBySubscriber.get(subscriber);
                if (subscribedTypes != null) {
                    dispose(subscriber, subscribedTypes);
                }
            } else {
                RLog.e("OsEventBus", subscriber.getClass().getSimpleName() + " has not been registered. It can not be unregistered");
            }
        }
    }

    /**
     * For each type, the subscriptions go first; the OpenSDK callback is released once no
     * subscription for the type remains. Stubs are found by type alone, not by subscriber.
     */
    private void dispose(Object subscriber, List<Class<?>> subscribedTypes) {
        for (Class<?> clazz : subscribedTypes) {
            unsubscribeByEventType(subscriber, clazz);
            List<Subscription> remaining = mSubscriptionsByEventType.get(clazz);
            if (remaining != null && !remaining.isEmpty()) {
                continue;
            }
            LibMcuCallback.Stub libMcuCallback = mLibMcuCallbackMap.remove(clazz);
            if (null != libMcuCallback) {
                OpenSDK.getInstance().unregisterCallback(clazz, libMcuCallback);
            }
        }
        // Removing the entry is what makes isRegistered return false again, so the subscriber can
        // later be registered anew.
        mTypesBySubscriber.remove(subscriber);
    }

    /**
     * Only the parameter count and the modifiers are checked; the parameter type itself is not
     * restricted.
     */
    private void checkMethod(Method method) {
        Class[] parameters = method.getParameterTypes();
        if (parameters.length != 1) {
            throw new EventBusRuntimeException("@Subscribe method " + method.getName() + "must have exactly 1 parameter but has " + parameters.length);
        }

        int modifiers = method.getModifiers();
        if ((modifiers & Modifier.PUBLIC) == 0 || (modifiers & 0x448) > 0) {
            throw new EventBusRuntimeException(method.getName()+ " is a illegal @Subscribe method: must be public, non-static, and non-abstract");
        }
    }

    /**
     * Duplicates are found through Subscription.equals, meaning the same subscriber instance plus
     * an equal SubscriberMethod. The throw happens before either map is touched, so nothing is
     * recorded for the rejected method.
     */
    private void subscribe(Object subscriber, SubscriberMethod subscriberMethod) {
        Class eventType = subscriberMethod.eventType;
        Subscription newSubscription = new Subscription(subscriber, subscriberMethod);
        CopyOnWriteArrayList<Subscription> subscriptions = mSubscriptionsByEventType.get(eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList<>();
            mSubscriptionsByEventType.put(eventType, subscriptions);
        } else if (subscriptions.contains(newSubscription)) {
            throw new EventBusRuntimeException("Subscriber " + subscriber.getClass() + " already registered to event " + eventType);
        }

        List<Class<?>> subscribedEvents = mTypesBySubscriber.get(subscriber);
        if (subscribedEvents == null) {
            subscribedEvents = new ArrayList<>();
            mTypesBySubscriber.put(subscriber, subscribedEvents);
        }
        subscribedEvents.add(eventType);
        subscriptions.add(newSubscription);
    }

    /**
     * Removing inside the loop is allowed because a CopyOnWriteArrayList iterator walks a
     * snapshot. Setting active to false first makes handleMessage skip posts already queued for
     * this subscription.
     */
    private void unsubscribeByEventType(Object subscriber, Class<?> eventType) {
        List<Subscription> subscriptions = mSubscriptionsByEventType.get(eventType);
        if (subscriptions != null) {
            for (Subscription subscription : subscriptions) {
                // Subscribers are matched by identity, not by equals.
                if (subscription.subscriber == subscriber) {
                    subscription.active = false;
                    subscriptions.remove(subscription);
                }
            }
        }
    }

    public boolean isRegistered(Object subscriber) {
        synchronized (this) {
            return mTypesBySubscriber.containsKey(subscriber);
        }
    }

    private void post(Object event) {
        synchronized (this) {
            postSingleEventForEventType(event);
        }
    }

    /**
     * The lookup uses the event's exact runtime class, so an event of a subclass does not reach
     * subscribers of its superclass. The boolean reports whether any subscription existed; post
     * ignores it.
     */
    private boolean postSingleEventForEventType(Object event) {
        CopyOnWriteArrayList<Subscription> subscriptions;
        Class<?> eventClass = event.getClass();
        synchronized (this) {
            subscriptions = mSubscriptionsByEventType.get(eventClass);
        }
        if (subscriptions != null && !subscriptions.isEmpty()) {
            for (Subscription subscription : subscriptions) {
                postToSubscription(subscription, event);
            }
            return true;
        }
        return false;
    }

    /**
     * Nothing is invoked on the posting thread; MAIN and BACKGROUND each queue to their poster,
     * and any other ThreadMode value throws.
     */
    private void postToSubscription(Subscription subscription, Object event) {
        ThreadMode threadMode = subscription.subscriberMethod.threadMode;
        switch (threadMode) {
            case MAIN:
                mMainThreadPoster.enqueue(subscription, event);
                break;
            case BACKGROUND:
                mBackgroundThreadPoster.enqueue(subscription, event);
                break;
            default:
                throw new IllegalStateException("Unknown thread mode: " + threadMode);
        }
    }

    /**
     * An exception thrown by the subscriber method arrives wrapped in InvocationTargetException
     * and is rethrown as EventBusRuntimeException, so it propagates out of handleMessage on the
     * looper thread.
     */
    void invokeSubscriber(Subscription subscription, Object event) {
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            throw new EventBusRuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }




    class SubscriberMethod {
        Method method;
        ThreadMode threadMode;
        Class<?> eventType;

        SubscriberMethod(Class<?> eventType, Method method, ThreadMode threadMode) {
            this.eventType = eventType;
            this.method = method;
            this.threadMode = threadMode;
        }

        @Override
        public boolean equals(Object other) {
            // Equality compares the toString form, which covers declaring class, method name,
            // event type name and thread mode.
            return other == this || other instanceof SubscriberMethod && toString().equals(other.toString());
        }

        @Override
        public int hashCode() {
            // Consistent with equals: Method.hashCode depends only on declaring class and method
            // name, and both are part of the compared string.
            return method.hashCode();
        }

        @Override
        public String toString() {
            return method.getDeclaringClass().getName() + '.' + method.getName() + '(' + eventType.getName() + ") in " + threadMode.name();
        }
    }

    final class Subscription {
        final Object subscriber;
        final SubscriberMethod subscriberMethod;
        /**
         * volatile because unregister writes it on the caller's thread while handleMessage reads
         * it on a looper thread.
         */
        volatile boolean active;

        Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
            this.subscriber = subscriber;
            this.subscriberMethod = subscriberMethod;
            this.active = true;
        }

        @Override
        public final boolean equals(Object other) {
            if (!(other instanceof Subscription)) {
                return false;
            } else {
                Subscription otherSubscription = (Subscription) other;
                return this.subscriber == otherSubscription.subscriber && this.subscriberMethod.equals(otherSubscription.subscriberMethod);
            }
        }

        @Override
        public final int hashCode() {
            return subscriber.hashCode() + subscriberMethod.hashCode();
        }
    }

    /**
     * Queues deliveries for one looper. handlerActive is true while a message is pending or being
     * handled, so a burst of enqueue calls sends a single message rather than one per post.
     */
    final static class HandlerPoster extends Handler {
        private final ConcurrentLinkedQueue<PendingPost> queue;
        private final int maxMillisInsideHandleMessage;
        private boolean handlerActive;

        HandlerPoster(Looper looper, int maxMillisInsideHandleMessage) {
            super(looper);
            this.queue = new ConcurrentLinkedQueue<>();
            this.maxMillisInsideHandleMessage = maxMillisInsideHandleMessage;
        }

        final void enqueue(Subscription subscription, Object event) {
            // The PendingPost is obtained outside this poster's lock because the pool has its own
            // lock.
            PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
            synchronized (this) {
                queue.add(pendingPost);
                if (!handlerActive) {
                    handlerActive = true;
                    if (!sendMessage(obtainMessage())) {
                        throw new EventBusRuntimeException("Could not send handler message");
                    }
                }
            }
        }

        /**
         * Drains the queue until it is empty or the budget runs out. For example, with a budget of
         * 10, if deliveries have taken 12 ms since started, it sends a fresh message and returns,
         * letting other messages on the looper run. handlerActive then stays true, so enqueue does
         * not send a second message.
         */
        @Override
        public final void handleMessage(Message msg) {
            boolean rescheduled = false;
            try {
                long started = SystemClock.uptimeMillis();

                while (true) {
                    PendingPost pendingPost = this.getPendingPost();
                    if (pendingPost == null) {
                        break;
                    }

                    Object event = pendingPost.event;
                    Subscription subscription = pendingPost.subscription;
                    // Event and subscription are copied to locals before the PendingPost goes back
                    // to the pool, so reuse of the object cannot change this delivery.
                    PendingPost.releasePendingPost(pendingPost);
                    if (subscription != null && subscription.active) {
                        OsEventBus.getInstance().invokeSubscriber(subscription, event);
                    }

                    // Time is checked only after a delivery, so each pass delivers at least one
                    // post, and one slow subscriber can overrun the budget.
                    if (SystemClock.uptimeMillis() - started >= (long) this.maxMillisInsideHandleMessage) {
                        if (!sendMessage(obtainMessage())) {
                            throw new EventBusRuntimeException("Could not send handler message");
                        }

                        rescheduled = true;
                        break;
                    }
                }

            } finally {
                // If a subscriber throws, rescheduled is still false, so handlerActive resets and
                // the next enqueue sends a new message instead of waiting forever.
                this.handlerActive = rescheduled;
            }
        }

        private PendingPost getPendingPost() {
            // The first poll takes no lock. On an empty queue, the second poll under the lock
            // closes a race with enqueue: either that poll finds the new post, or enqueue runs
            // after handlerActive is cleared and sends its own message.
            PendingPost pendingPost = queue.poll();
            if (null == pendingPost) {
                synchronized (this) {
                    pendingPost = queue.poll();
                    if (null == pendingPost) {
                        handlerActive = false;
                        return null;
                    }
                }
            }
            return pendingPost;
        }
    }

    /**
     * A shared pool of reusable queue entries, guarded by the pool list's own monitor.
     */
    static class PendingPost {
        private static final List<PendingPost> pendingPostPool = new ArrayList<>();
        Object event;
        Subscription subscription;
        PendingPost next;

        private PendingPost(Object event, Subscription subscription) {
            this.event = event;
            this.subscription = subscription;
        }

        static PendingPost obtainPendingPost(Subscription subscription, Object event) {
            synchronized (pendingPostPool) {
                int size = pendingPostPool.size();
                if (size > 0) {
                    // Taking from the end makes ArrayList removal cheap; when the pool is empty, a
                    // new object is allocated below.
                    PendingPost pendingPost = pendingPostPool.remove(size - 1);
                    pendingPost.event = event;
                    pendingPost.subscription = subscription;
                    pendingPost.next = null;
                    return pendingPost;
                }
            }

            return new PendingPost(event, subscription);
        }

        static void releasePendingPost(PendingPost pendingPost) {
            pendingPost.event = null;
            pendingPost.subscription = null;
            pendingPost.next = null;
            synchronized (pendingPostPool) {
                // At most 10000 entries are pooled; beyond that, released entries are left for
                // garbage collection.
                if (pendingPostPool.size() < 10000) {
                    pendingPostPool.add(pendingPost);
                }
            }
        }
    }
}
