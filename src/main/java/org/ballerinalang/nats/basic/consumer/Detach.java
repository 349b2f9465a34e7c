/*
 * Detaches a service from a basic listener. It takes the service's dispatcher out of the
 * listener's map and asks the NATS connection to close it, returning a module error rather than
 * throwing.
 */
package org.ballerinalang.nats.basic.consumer;

import io.nats.client.Connection;
import io.nats.client.Dispatcher;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Unsubscribes a service by closing its dispatcher.
 */
public class Detach {

    public static Object basicDetach(ObjectValue listener, ObjectValue service) {
        // The entry is removed before closing, so even a failed close leaves the service detached.
        Dispatcher dispatcher = Init.dispatchers(listener).remove(service);
        if (dispatcher == null) {
            return Utils.createNatsError("The service is not attached to this listener");
        }
        try {
            ((Connection) listener.getNativeData(Utils.NATS_CONNECTION)).closeDispatcher(dispatcher);
            return null;
        } catch (Exception e) {
            return Utils.createNatsError("Error while detaching the service: " + e.getMessage());
        }
    }
}
