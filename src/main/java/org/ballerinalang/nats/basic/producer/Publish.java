package org.ballerinalang.nats.basic.producer;

import io.nats.client.Connection;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Publishes a string or byte[] payload; a service as replyTo gets the replies on a new inbox.
 */
public class Publish {

    public static Object externPublish(ObjectValue producer, String subject, Object data, Object replyTo) {
        try {
            Connection nats = (Connection) ((ObjectValue) producer.get("conn")).getNativeData(Utils.NATS_CONNECTION);
            byte[] bytes = Utils.getBytes(data);
            String reply = null;
            if (replyTo instanceof String) {
                reply = (String) replyTo;
            } else if (replyTo instanceof ObjectValue) {
                ObjectValue service = (ObjectValue) replyTo;
                reply = nats.createInbox();
                nats.createDispatcher(msg -> Utils.dispatch(service, Utils.createMessage(msg))).subscribe(reply);
            }
            nats.publish(subject, reply, bytes);
            return null;
        } catch (Exception e) {
            return Utils.createNatsError("Error while publishing the message: " + e.getMessage());
        }
    }
}
