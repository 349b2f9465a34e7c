/*
 * Attaches a service to a basic listener by creating a dispatcher on the shared NATS connection
 * that hands each message to the service. Pending limits from the annotation are applied when
 * present. The subject is subscribed now only if Start has already flagged the listener; otherwise
 * Start subscribes it later. In both cases the dispatcher is stored in the listener's map.
 */
package org.ballerinalang.nats.basic.consumer;

import io.nats.client.Connection;
import io.nats.client.Dispatcher;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Gives a service its own dispatcher, subscribed to the subject of its SubscriptionConfig annotation
 * once the listener has started.
 */
public class Register {
    public static Object basicRegister(ObjectValue listener, ObjectValue service, Object name) {
        MapValue config = Utils.getServiceConfig(service, "ballerina/nats:SubscriptionConfig");
        if (config == null) {
            return Utils.createNatsError("Cannot find subscription configuration of the service");
        }
        MapValue limits = (MapValue) config.get("pendingLimits");
        try {
            Connection nats = (Connection) listener.getNativeData(Utils.NATS_CONNECTION);
            Dispatcher dispatcher = nats.createDispatcher(msg -> Utils.dispatch(service, Utils.createMessage(msg)));
            if (limits != null) {
                dispatcher.setPendingLimits((Long) limits.get("maxMessages"), (Long) limits.get("maxBytes"));
            }
            // Only the presence of the flag is checked, since Start stores true and nothing stores
            // false.
            if (listener.getNativeData(Start.STARTED) != null) {
                subscribe(service, dispatcher);
            }
            Init.dispatchers(listener).put(service, dispatcher);
            return null;
        } catch (Exception e) {
            return Utils.createNatsError("Error while subscribing to " + config.get("subject") + ": " + e.getMessage());
        }
    }

    /**
     * The annotation is read again, so callers need to pass only the service. A null queueName
     * gives a plain subscription; otherwise the service joins that queue group and shares the
     * subject's messages with the group's other members.
     */
    static void subscribe(ObjectValue service, Dispatcher dispatcher) {
        MapValue config = Utils.getServiceConfig(service, "ballerina/nats:SubscriptionConfig");
        String queueName = (String) config.get("queueName");
        if (queueName == null) {
            dispatcher.subscribe((String) config.get("subject"));
        } else {
            dispatcher.subscribe((String) config.get("subject"), queueName);
        }
    }
}
