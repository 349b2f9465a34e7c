/*
 * Starts a streaming listener. It opens the streaming connection, stores it for Close, and then
 * subscribes each attached service with options built from its annotation. Each received message
 * is wrapped in a StreamingMessage object that also keeps the client message in native data for
 * Ack, and is then dispatched to the service. A failed subscription ends the loop with a thrown
 * module error, leaving earlier services subscribed.
 */
package org.ballerinalang.nats.streaming.consumer;

import io.nats.streaming.StreamingConnection;
import io.nats.streaming.SubscriptionOptions;

import java.time.Duration;
import java.util.Map;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;
import org.ballerinalang.nats.streaming.StreamingConnect;

/**
 * Connects the listener to the streaming server and subscribes every attached service; each message
 * reaches its service as a StreamingMessage that holds the received message for ack.
 */
public class Subscribe {

    public static void streamingSubscribe(ObjectValue listener, ObjectValue connection, String clusterId,
                                          Object clientId, Object streamingConfig) {
        StreamingConnection streaming = StreamingConnect.connect(connection, clusterId, clientId, streamingConfig);
        // The connection is stored before any subscribing, so Close can still close it if a later
        // subscription fails.
        listener.addNativeData(StreamingConnect.STREAMING_CONNECTION, streaming);
        for (Map.Entry<ObjectValue, MapValue> entry : Init.services(listener).entrySet()) {
            ObjectValue service = entry.getKey();
            MapValue config = entry.getValue();
            String subject = (String) config.get("subject");
            try {
                Init.subscriptions(listener).put(service, streaming.subscribe(subject,
                        (String) config.get("queueName"), msg -> {
                            ObjectValue message = Utils.createObject("StreamingMessage", msg.getSubject(), true,
                                    new ArrayValueImpl(msg.getData()), true);
                            message.addNativeData(StreamingConnect.STREAMING_MESSAGE, msg);
                            Utils.dispatch(service, message);
                        }, options(config)));
            } catch (Exception e) {
                throw Utils.createNatsError("Error while subscribing to " + subject + ": " + e.getMessage());
            }
        }
    }

    /**
     * Maps the annotation to subscription options. durableName, maxInFlight and the two timeouts,
     * in seconds, are always set; manual acks are set only when manualAck is true.
     */
    private static SubscriptionOptions options(MapValue config) {
        SubscriptionOptions.Builder options = new SubscriptionOptions.Builder()
                .durableName((String) config.get("durableName"))
                .maxInFlight(((Long) config.get("maxInFlight")).intValue())
                .ackWait(Duration.ofSeconds((Long) config.get("ackWaitInSeconds")))
                .subscriptionTimeout(Duration.ofSeconds((Long) config.get("subscriptionTimeoutInSeconds")));
        if ((Boolean) config.get("manualAck")) {
            options.manualAcks();
        }
        // NEW_ONLY is the default start.
        Object position = config.get("startPosition");
        // A tuple position carries a kind and a number. For example, TIME_DELTA_START with 60
        // starts one minute back, while any other kind with 10 starts at sequence 10.
        if (position instanceof ArrayValue) {
            ArrayValue tuple = (ArrayValue) position;
            long value = (Long) tuple.get(1);
            if ("TIME_DELTA_START".equals(tuple.get(0))) {
                options.startAtTimeDelta(Duration.ofSeconds(value));
            } else {
                options.startAtSequence(value);
            }
        } else if ("LAST_RECEIVED".equals(position)) {
            options.startWithLastReceived();
        } else if ("FIRST".equals(position)) {
            options.deliverAllAvailable();
        }
        return options.build();
    }
}
