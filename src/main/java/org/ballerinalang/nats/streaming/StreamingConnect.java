/*
 * Opens a NATS Streaming connection on top of an existing NATS connection, for use by both the
 * streaming producer and the streaming listener. A missing StreamingConfig is replaced by a new
 * StreamingConfig record, and a missing client id by a random NUID. The two keys name the native
 * data slots where a streaming connection and a received streaming message are kept.
 */
package org.ballerinalang.nats.streaming;

import io.nats.client.Connection;
import io.nats.client.NUID;
import io.nats.streaming.NatsStreaming;
import io.nats.streaming.Options;
import io.nats.streaming.StreamingConnection;

import java.time.Duration;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.ballerinalang.nats.Utils;

/**
 * The streaming connection of a producer or listener, made over the NATS connection of its Connection.
 */
public class StreamingConnect {

    public static final String STREAMING_CONNECTION = "streaming_connection";
    public static final String STREAMING_MESSAGE = "streaming_message";

    public static StreamingConnection connect(ObjectValue connection, String clusterId, Object clientId,
                                              Object streamingConfig) {
        MapValue config = streamingConfig != null ? (MapValue) streamingConfig
                : ValueCreator.getValueCreator("ballerina", "nats", "").createRecordValue("StreamingConfig");
        // The ack wait and connect wait are in seconds; for example, ackTimeoutInSeconds 30 waits
        // thirty seconds for each publish acknowledgement.
        Options options = new Options.Builder()
                .natsConn((Connection) connection.getNativeData(Utils.NATS_CONNECTION))
                .pubAckWait(Duration.ofSeconds((Long) config.get("ackTimeoutInSeconds")))
                .connectWait(Duration.ofSeconds((Long) config.get("connectionTimeoutInSeconds")))
                .maxPubAcksInFlight(((Long) config.get("maxPubAcksInFlight")).intValue())
                .discoverPrefix((String) config.get("discoverPrefix")).build();
        try {
            // Without a client id, each call draws a new NUID, so two such connects never share an
            // id.
            return NatsStreaming.connect(clusterId, clientId != null ? (String) clientId : NUID.nextGlobal(), options);
        } catch (Exception e) {
            throw Utils.createNatsError("Error while connecting to the streaming server: " + e.getMessage());
        }
    }
}
