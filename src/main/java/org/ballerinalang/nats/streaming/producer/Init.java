/*
 * Opens a streaming connection over the Connection's NATS connection and keeps it in the
 * producer's native data, where Publish and Close read it. Connection failures are thrown by
 * StreamingConnect.
 */
package org.ballerinalang.nats.streaming.producer;

import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.streaming.StreamingConnect;

/**
 * Connects the producer to the streaming server.
 */
public class Init {

    public static void streamingProducerInit(ObjectValue producer, ObjectValue connection, String clusterId,
                                             Object clientId, Object streamingConfig) {
        producer.addNativeData(StreamingConnect.STREAMING_CONNECTION,
                StreamingConnect.connect(connection, clusterId, clientId, streamingConfig));
    }
}
