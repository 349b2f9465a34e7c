package org.ballerinalang.nats.basic.consumer;

import java.util.Map;

import io.nats.client.Dispatcher;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Subscribes the services attached so far; those attached later are subscribed at once.
 */
public class Start {
    static final String STARTED = "started";

    public static void basicStart(ObjectValue listener) {
        // Set before the loop, so every Register call from now on subscribes its service itself.
        listener.addNativeData(STARTED, true);
        for (Map.Entry<ObjectValue, Dispatcher> entry : Init.dispatchers(listener).entrySet()) {
            Register.subscribe(entry.getKey(), entry.getValue());
        }
    }
}
