/*
 * Publishes a payload through the producer's streaming connection and blocks until the server's
 * acknowledgement arrives. It returns the GUID or, on any failure, a module error.
 */
package org.ballerinalang.nats.streaming.producer;

import io.nats.streaming.StreamingConnection;

import java.util.concurrent.CompletableFuture;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;
import org.ballerinalang.nats.streaming.StreamingConnect;

/**
 * Publishes a string or byte[] and returns the GUID once the server has acknowledged it.
 */
public class Publish {

    public static Object externStreamingPublish(ObjectValue producer, String subject, Object data,
                                                ObjectValue connection) {
        byte[] bytes = Utils.getBytes(data);
        // The future carries the ack handler's outcome back to this blocked call. An error passed
        // to the handler makes get throw, and that becomes the returned error.
        CompletableFuture<String> acked = new CompletableFuture<>();
        try {
            ((StreamingConnection) producer.getNativeData(StreamingConnect.STREAMING_CONNECTION))
                    .publish(subject, bytes, (guid, e) -> {
                        if (e == null) {
                            acked.complete(guid);
                        } else {
                            acked.completeExceptionally(e);
                        }
                    });
            return acked.get();
        } catch (Exception e) {
            return Utils.createNatsError("Error while publishing to " + subject + ": " + e.getMessage());
        }
    }
}
