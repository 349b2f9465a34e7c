package org.ballerinalang.nats.basic.producer;

import io.nats.client.Connection;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Refuses a producer on a Connection without an open NATS connection.
 */
public class Init {

    public static void producerInit(ObjectValue connection) {
        Connection nats = (Connection) connection.getNativeData(Utils.NATS_CONNECTION);
        // A Connection that never connected and one that is already closed are both refused here.
        if (nats == null || nats.getStatus() == Connection.Status.CLOSED) {
            throw Utils.createNatsError("The connection is not open");
        }
    }
}
