/*
 * Records a service and its StreamingSubscriptionConfig annotation in the listener's service map.
 * Nothing is subscribed until Subscribe runs, and a service without the annotation is refused with
 * a thrown module error.
 */
package org.ballerinalang.nats.streaming.consumer;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Keeps a service with its StreamingSubscriptionConfig annotation until the listener subscribes it.
 */
public class Attach {

    public static void streamingAttach(ObjectValue listener, ObjectValue service, ObjectValue connection) {
        MapValue config = Utils.getServiceConfig(service, "ballerina/nats:StreamingSubscriptionConfig");
        if (config == null) {
            throw Utils.createNatsError("Cannot find streaming subscription configuration of the service");
        }
        Init.services(listener).put(service, config);
    }
}
