/*
 * Closes the streaming connection that producer Init stored on the producer. Any failure,
 * including a producer that never got a connection, is returned as a module error.
 */
package org.ballerinalang.nats.streaming.producer;

import io.nats.streaming.StreamingConnection;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;
import org.ballerinalang.nats.streaming.StreamingConnect;

/**
 * Closes the producer's streaming connection; the NATS connection stays open.
 */
public class Close {

    public static Object streamingProducerClose(ObjectValue producer, ObjectValue connection) {
        try {
            ((StreamingConnection) producer.getNativeData(StreamingConnect.STREAMING_CONNECTION)).close();
            return null;
        } catch (Exception e) {
            return Utils.createNatsError("Error while closing the streaming producer: " + e.getMessage());
        }
    }
}
