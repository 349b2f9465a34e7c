/*
 * Stops a basic listener gently. It drains every dispatcher in the listener's map and blocks until
 * all drains have finished, then empties the map whether or not that succeeded.
 */
package org.ballerinalang.nats.basic.consumer;

import io.nats.client.Dispatcher;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Drains every dispatcher: what it has received is handed over, then it stops.
 */
public class GracefulStop {

    public static void basicGracefulStop(ObjectValue listener) {
        Map<ObjectValue, Dispatcher> dispatchers = Init.dispatchers(listener);
        try {
            // With no services the array is empty, and allOf completes at once.
            CompletableFuture<?>[] drains = new CompletableFuture<?>[dispatchers.size()];
            int i = 0;
            for (Dispatcher dispatcher : dispatchers.values()) {
                drains[i++] = dispatcher.drain(Duration.ZERO);
            }
            CompletableFuture.allOf(drains).get();
        } catch (Exception e) {
            throw Utils.createNatsError("Error while stopping the listener: " + e.getMessage());
        } finally {
            // This runs in finally, so no dispatcher stays registered even after a failed drain,
            // and a later stop finds nothing to drain.
            dispatchers.clear();
        }
    }
}
