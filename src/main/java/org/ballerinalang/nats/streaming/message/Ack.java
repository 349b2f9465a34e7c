/*
 * Acknowledges the client message that Subscribe stored in the StreamingMessage object's native
 * data, returning any failure as a module error rather than throwing.
 */
package org.ballerinalang.nats.streaming.message;

import io.nats.streaming.Message;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;
import org.ballerinalang.nats.streaming.StreamingConnect;

/**
 * Acknowledges a received message; the client refuses this in auto-ack mode.
 */
public class Ack {

    public static Object externAck(ObjectValue message) {
        try {
            ((Message) message.getNativeData(StreamingConnect.STREAMING_MESSAGE)).ack();
            return null;
        } catch (Exception e) {
            return Utils.createNatsError("Error while acknowledging the message: " + e.getMessage());
        }
    }
}
