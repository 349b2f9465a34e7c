/*
 * Removes a service from both listener maps, so a later Subscribe skips it, and unsubscribes its
 * subscription if it had one. An unsubscribe failure is thrown as a module error.
 */
package org.ballerinalang.nats.streaming.consumer;

import io.nats.streaming.Subscription;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Unsubscribes a service and forgets it.
 */
public class Detach {

    public static void streamingDetach(ObjectValue listener, ObjectValue service) {
        Init.services(listener).remove(service);
        Subscription subscription = Init.subscriptions(listener).remove(service);
        try {
            if (subscription != null) {
                subscription.unsubscribe();
            }
        } catch (Exception e) {
            throw Utils.createNatsError("Error while unsubscribing the service: " + e.getMessage());
        }
    }
}
