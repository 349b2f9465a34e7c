package org.ballerinalang.nats.basic.producer;

import io.nats.client.Connection;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Flushes what the producer published; the NATS connection stays open for its other users.
 */
public class CloseConnection {

    public static void closeConnection(ObjectValue producer) {
        ObjectValue conn = (ObjectValue) producer.get("conn");
        // A producer without a conn has nothing to flush.
        if (conn == null) {
            return;
        }
        Connection nats = (Connection) conn.getNativeData(Utils.NATS_CONNECTION);
        try {
            // Waits up to the connection timeout for what was published to reach the server. The
            // connection stays open.
            nats.flush(nats.getOptions().getConnectionTimeout());
        } catch (Exception e) {
            // a closed or unreachable connection has nothing more to send
        }
    }
}
