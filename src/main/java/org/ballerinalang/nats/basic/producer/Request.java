/*
 * Sends a request on the producer's NATS connection and turns the reply into a message object.
 * With no duration, it blocks on the returned future until a reply arrives. Otherwise it waits
 * that many milliseconds and returns a module error if no reply came.
 */
package org.ballerinalang.nats.basic.producer;

import io.nats.client.Connection;
import io.nats.client.Message;

import java.time.Duration;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Sends a request and waits for its reply, duration milliseconds or, when nil, until it comes.
 */
public class Request {

    public static Object externRequest(ObjectValue producer, String subject, Object data, Object duration) {
        try {
            Connection nats = (Connection) ((ObjectValue) producer.get("conn")).getNativeData(Utils.NATS_CONNECTION);
            byte[] bytes = Utils.getBytes(data);
            Message reply = duration == null ? nats.request(subject, bytes).get()
                    : nats.request(subject, bytes, Duration.ofMillis((Long) duration));
            if (reply == null) {
                return Utils.createNatsError("No reply received within " + duration + " ms");
            }
            return Utils.createMessage(reply);
        } catch (Exception e) {
            return Utils.createNatsError("Error while requesting the message: " + e.getMessage());
        }
    }
}
