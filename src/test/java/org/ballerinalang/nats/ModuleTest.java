/*
 * Checks the value creator set up by module init, and one conversion error of the Producer.
 * Records made by name through TestSupport.record must carry their type name and default field
 * values, and a Message built directly must give back its subject, data and reply subject. An
 * unknown type name must throw. Publishing a map that holds a handle must return the module Error,
 * with the JSON conversion error as its cause. setUp calls natsUrl so the server is up and module
 * init has run before any value is created.
 */
package org.ballerinalang.nats;

import static org.ballerinalang.nats.TestSupport.call;
import static org.ballerinalang.nats.TestSupport.record;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J1: module init registers the value creator; J11: a payload with no JSON form gives the module Error.
 */
public class ModuleTest {

    private static String url;

    @BeforeClass
    public static void setUp() throws Exception {
        url = TestSupport.natsUrl();
    }

    @Test
    public void valueCreatorMakesRecordsWithDefaultsAndMessages() {
        for (String name : new String[] {"$anonType$1", "ConnectionConfig", "SecureSocket", "PendingLimits",
                "SubscriptionConfigData", "StreamingConfig", "StreamingSubscriptionConfigData", "Detail"}) {
            // Each name must yield a record whose type has that same name.
            assertEquals(name, record(name).getType().getName());
        }
        assertEquals(60L, record("ConnectionConfig").get("maxReconnect"));
        assertEquals("TLS", record("SecureSocket").get("protocol"));
        assertEquals("_STAN.discover", record("StreamingConfig").get("discoverPrefix"));
        assertEquals("NEW_ONLY", record("StreamingSubscriptionConfigData").get("startPosition"));
        // Message takes subject, data bytes and reply subject, each followed by its given flag.
        ObjectValue message = TestSupport.create("Message", "subject", true,
                new ArrayValueImpl("content".getBytes(StandardCharsets.UTF_8)), true, "reply", true);
        assertEquals("subject", call(message, "getSubject"));
        assertEquals("content", TestSupport.text((ArrayValue) call(message, "getData")));
        assertEquals("reply", call(message, "getReplyTo"));
    }

    @Test(expected = BLangRuntimeException.class)
    public void unknownTypeIsRefused() {
        record("Unknown");
    }

    @Test
    public void publishOfDataWithoutJsonFormGivesTheModuleError() {
        ObjectValue connection = TestSupport.connection(null, url);
        ObjectValue producer = TestSupport.create("Producer", connection, true);
        // A map holding a Java handle has no JSON form, so publish cannot convert it.
        MapValue<String, Object> data = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
        data.put("handle", new HandleValue(new Object()));
        // The reply subject is passed as nil and marked not given.
        ErrorValue error = (ErrorValue) call(producer, "publish", "subject", true, data, true, null, false);
        // The connection is closed before the asserts, so a failing assert does not leave it open.
        call(connection, "close", false, false);
        assertEquals("{ballerina/nats}Error", error.getReason());
        assertEquals("Error in data conversion", error.getDetails().get("message"));
        assertEquals("{ballerina/lang.value}JSONConversionError",
                ((ErrorValue) error.getDetails().get("cause")).getReason());
    }
}
