/*
 * Publishes a payload on the producer's NATS connection with an optional reply subject. A string
 * replyTo is used as given. A service replyTo is mapped, once per producer, to a fresh inbox whose
 * dispatcher hands replies to that service, and later publishes reuse that inbox. Any failure is
 * returned as a module error.
 */
package org.ballerinalang.nats.basic.producer;

import io.nats.client.Connection;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Publishes a string or byte[] payload; a service as replyTo gets the replies on an inbox of its own,
 * made on its first use by this producer.
 */
public class Publish {

    static final String REPLY_INBOXES = "reply_inboxes";

    public static Object externPublish(ObjectValue producer, String subject, Object data, Object replyTo) {
        try {
            Connection nats = (Connection) ((ObjectValue) producer.get("conn")).getNativeData(Utils.NATS_CONNECTION);
            byte[] bytes = Utils.getBytes(data);
            String reply = null;
            if (replyTo instanceof String) {
                reply = (String) replyTo;
            } else if (replyTo instanceof ObjectValue) {
                ObjectValue service = (ObjectValue) replyTo;
                // computeIfAbsent on the concurrent map runs the creator at most once per service,
                // so concurrent publishes aimed at one service share a single inbox and
                // dispatcher.
                reply = replyInboxes(producer).computeIfAbsent(service, key -> {
                    String inbox = nats.createInbox();
                    nats.createDispatcher(msg -> Utils.dispatch(service, Utils.createMessage(msg))).subscribe(inbox);
                    return inbox;
                });
            }
            // When replyTo is neither a string nor a service, reply stays null and the message
            // goes out with no reply subject.
            nats.publish(subject, reply, bytes);
            return null;
        } catch (Exception e) {
            return Utils.createNatsError("Error while publishing the message: " + e.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<ObjectValue, String> replyInboxes(ObjectValue producer) {
        Map<ObjectValue, String> inboxes = (Map<ObjectValue, String>) producer.getNativeData(REPLY_INBOXES);
        if (inboxes == null) {
            inboxes = new ConcurrentHashMap<>();
            producer.addNativeData(REPLY_INBOXES, inboxes);
        }
        return inboxes;
    }
}
