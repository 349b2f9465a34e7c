package org.ballerinalang.nats;

import ballerina.nats.error;

import java.nio.charset.StandardCharsets;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * What the natives share: the module Error, module objects made through the module's value
 * creator, and the hand-over of a message to a service.
 */
public class Utils {

    /**
     * Native-data key of the io.nats.client.Connection kept on the module's Connection object.
     */
    public static final String NATS_CONNECTION = "nats_connection";

    public static ErrorValue createNatsError(String message) {
        // A throwaway Strand with no scheduler builds the error. The cause is passed as null with
        // its given flag false, so it counts as omitted.
        return error.prepareError(new Strand(null), message, true, null, false);
    }

    public static ObjectValue createObject(String typeName, Object... initArgs) {
        // initArgs go to the type's initializer in order, each followed by its given flag, as
        // createMessage shows.
        return ValueCreator.getValueCreator("ballerina", "nats", "")
                .createObjectValue(typeName, null, null, null, initArgs);
    }

    /**
     * A module Message holding what a NATS message carries: subject, data and reply subject.
     */
    public static ObjectValue createMessage(io.nats.client.Message message) {
        // Subject, data and reply subject are passed in the Message initializer's order, each
        // flagged as given.
        return createObject("Message", message.getSubject(), true, new ArrayValueImpl(message.getData()), true,
                message.getReplyTo(), true);
    }

    /**
     * The bytes of what commons.convertData returned: a string (sent as UTF-8) or a byte[].
     */
    public static byte[] getBytes(Object data) {
        // data must be a String or an ArrayValue, since anything else fails the cast. For example,
        // "héllo" gives 6 bytes because é takes two bytes in UTF-8.
        return data instanceof String ? ((String) data).getBytes(StandardCharsets.UTF_8)
                : ((ArrayValue) data).getBytes();
    }

    public static MapValue getServiceConfig(ObjectValue service, String annotationKey) {
        // The config is read from the service's type, so every instance of a service type shares
        // one config.
        return (MapValue) service.getType().getAnnotation(annotationKey);
    }

    public static void dispatch(ObjectValue service, ObjectValue message) {
        try {
            // Each dispatch makes a new Strand with its own Scheduler, and the message goes as a
            // given argument.
            service.call(new Strand(new Scheduler(false)), "onMessage", new Object[]{message, true});
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
