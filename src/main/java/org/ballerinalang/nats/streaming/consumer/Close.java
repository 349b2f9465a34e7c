/*
 * Stops a streaming listener. It empties the subscription map, then closes the streaming
 * connection if Subscribe ever created one, returning failures as a module error.
 */
package org.ballerinalang.nats.streaming.consumer;

import io.nats.streaming.StreamingConnection;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;
import org.ballerinalang.nats.streaming.StreamingConnect;

/**
 * Closes the listener's streaming connection, which ends its subscriptions; the NATS connection stays open.
 */
public class Close {

    public static Object streamingListenerClose(ObjectValue listener, ObjectValue connection) {
        StreamingConnection streaming = (StreamingConnection) listener.getNativeData(
                StreamingConnect.STREAMING_CONNECTION);
        // The map is cleared first, so even a failed close leaves no subscription behind for
        // Detach to unsubscribe.
        Init.subscriptions(listener).clear();
        try {
            if (streaming != null) {
                streaming.close();
            }
            return null;
        } catch (Exception e) {
            return Utils.createNatsError("Error while closing the streaming listener: " + e.getMessage());
        }
    }
}
