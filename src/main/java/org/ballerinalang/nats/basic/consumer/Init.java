/*
 * Prepares a basic listener. It copies the NATS connection from the Connection object into the
 * listener's native data and gives the listener an empty concurrent map from service to
 * dispatcher, which Register, Start, Detach and both stop methods reach through dispatchers().
 */
package org.ballerinalang.nats.basic.consumer;

import io.nats.client.Dispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Keeps on the listener the NATS connection of its Connection and a dispatcher per attached service.
 */
public class Init {

    static final String DISPATCHERS = "dispatchers";

    public static void consumerInit(ObjectValue listener, ObjectValue connection) {
        listener.addNativeData(Utils.NATS_CONNECTION, connection.getNativeData(Utils.NATS_CONNECTION));
        listener.addNativeData(DISPATCHERS, new ConcurrentHashMap<ObjectValue, Dispatcher>());
    }

    @SuppressWarnings("unchecked")
    static Map<ObjectValue, Dispatcher> dispatchers(ObjectValue listener) {
        return (Map<ObjectValue, Dispatcher>) listener.getNativeData(DISPATCHERS);
    }
}
