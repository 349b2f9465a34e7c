/*
 * Closes a Connection's NATS connection, returning a module error on failure instead of throwing.
 */
package org.ballerinalang.nats.connection;

import io.nats.client.Connection;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Closes the NATS connection, after flushing what is pending unless forceful.
 */
public class Close {

    public static Object externClose(ObjectValue connection, boolean forceful) {
        Connection nats = (Connection) connection.getNativeData(Utils.NATS_CONNECTION);
        try {
            // The inner finally makes close run even when the flush fails or times out, while the
            // outer catch still reports that failure.
            try {
                if (!forceful) {
                    nats.flush(nats.getOptions().getConnectionTimeout());
                }
            } finally {
                nats.close();
            }
            return null;
        } catch (Exception e) {
            return Utils.createNatsError("Error while closing the connection: " + e.getMessage());
        }
    }
}
