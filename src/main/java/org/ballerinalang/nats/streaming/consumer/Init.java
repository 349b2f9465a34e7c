/*
 * Prepares a streaming listener with two concurrent maps keyed by service. One holds subscription
 * configs, filled by Attach and read by Subscribe. The other holds live subscriptions, filled by
 * Subscribe and emptied by Detach and Close.
 */
package org.ballerinalang.nats.streaming.consumer;

import io.nats.streaming.Subscription;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Keeps on the listener the attached services with their subscription configs, and their subscriptions.
 */
public class Init {

    static final String SERVICES = "streaming_services";
    static final String SUBSCRIPTIONS = "streaming_subscriptions";

    public static void streamingListenerInit(ObjectValue listener) {
        listener.addNativeData(SERVICES, new ConcurrentHashMap<ObjectValue, MapValue>());
        listener.addNativeData(SUBSCRIPTIONS, new ConcurrentHashMap<ObjectValue, Subscription>());
    }

    /**
     * Both accessors cast without checks, so streamingListenerInit must run before any other
     * streaming listener call.
     */
    @SuppressWarnings("unchecked")
    static Map<ObjectValue, MapValue> services(ObjectValue listener) {
        return (Map<ObjectValue, MapValue>) listener.getNativeData(SERVICES);
    }

    @SuppressWarnings("unchecked")
    static Map<ObjectValue, Subscription> subscriptions(ObjectValue listener) {
        return (Map<ObjectValue, Subscription>) listener.getNativeData(SUBSCRIPTIONS);
    }
}
