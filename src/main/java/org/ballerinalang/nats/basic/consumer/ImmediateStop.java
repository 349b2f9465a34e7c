/*
 * Stops a basic listener at once by closing each registered dispatcher on the listener's NATS
 * connection, without draining, and then empties the map. Any failure becomes a thrown module
 * error.
 */
package org.ballerinalang.nats.basic.consumer;

import io.nats.client.Connection;
import io.nats.client.Dispatcher;

import java.util.Map;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Closes every dispatcher at once.
 */
public class ImmediateStop {

    public static void basicImmediateStop(ObjectValue listener) {
        Connection nats = (Connection) listener.getNativeData(Utils.NATS_CONNECTION);
        Map<ObjectValue, Dispatcher> dispatchers = Init.dispatchers(listener);
        try {
            for (Dispatcher dispatcher : dispatchers.values()) {
                nats.closeDispatcher(dispatcher);
            }
        } catch (Exception e) {
            throw Utils.createNatsError("Error while stopping the listener: " + e.getMessage());
        } finally {
            // This runs even after a failed close, so the map is emptied in every case.
            dispatchers.clear();
        }
    }
}
