/*
 * Tests the streaming producer and listener against the in-process StreamingServer that
 * TestSupport runs on the shared nats-server for cluster test-cluster. Objects are created with
 * the shared Connection, a nil second argument, a cluster id and an optional StreamingConfig.
 * Services are attached with a StreamingSubscriptionConfig annotation that sets the start position
 * and the ack mode. The tests cover unique publish ids, the three kinds of start position, detach,
 * ack in manual and auto mode, and the error for an unknown cluster.
 */
package org.ballerinalang.nats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.ballerinalang.jvm.types.BTupleType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.TestSupport.TestService;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J8–J10: streaming producer, listener and message ack against the streaming stand-in.
 */
public class StreamingTest {

    private static final String NATS_ERROR = "{ballerina/nats}Error";
    private static ObjectValue connection;

    @BeforeClass
    public static void connect() throws Exception {
        // streamingUrl starts the nats-server, module init and the StreamingServer only once; this
        // Connection is then shared by every test.
        connection = TestSupport.connection(null, TestSupport.streamingUrl());
    }

    /**
     * Arguments are the Connection, nil, the cluster id and config, which may be null; each is
     * marked given.
     */
    private static ObjectValue create(String type, String clusterId, MapValue config) {
        return TestSupport.create(type, connection, true, null, true, clusterId, true, config, true);
    }

    private static void publish(ObjectValue producer, String subject, String... data) {
        for (String d : data) {
            TestSupport.call(producer, "publish", subject, true, d, true);
        }
    }

    /**
     * startPosition is either a string such as "FIRST" or "NEW_ONLY" or a (string, int) tuple; the
     * attach result is not checked here.
     */
    private static TestService attach(ObjectValue listener, String subject, Object startPosition, boolean manualAck) {
        MapValue<String, Object> config = TestSupport.record("StreamingSubscriptionConfigData");
        config.put("subject", subject);
        config.put("startPosition", startPosition);
        config.put("manualAck", manualAck);
        TestService service = TestSupport.service("ballerina/nats:StreamingSubscriptionConfig", config);
        TestSupport.call(listener, "__attach", service, true, null, true);
        return service;
    }

    /**
     * Expects exactly the listed messages in order on subject: each is awaited up to 5 s, then
     * none must see nothing more for 500 ms.
     */
    private static void assertReceived(TestService service, String subject, String... data) throws Exception {
        for (String d : data) {
            ObjectValue message = service.next();
            assertEquals(subject, TestSupport.call(message, "getSubject"));
            assertEquals(d, TestSupport.text((ArrayValue) TestSupport.call(message, "getData")));
        }
        assertNull(service.none());
    }

    @Test
    public void publishReturnsGuids() {
        ObjectValue producer = create("StreamingProducer", TestSupport.CLUSTER_ID, null);
        Set<Object> guids = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            Object guid = TestSupport.call(producer, "publish", "j8", true, "m" + i, true);
            assertTrue(guid instanceof String);
            guids.add(guid);
        }
        // Three publishes must return three different string ids.
        assertEquals(3, guids.size());
        assertNull(TestSupport.call(producer, "close"));
    }

    @Test
    public void listenerDeliversFromStartPosition() throws Exception {
        ObjectValue producer = create("StreamingProducer", TestSupport.CLUSTER_ID, null);
        publish(producer, "j9", "a", "b", "c");
        ObjectValue listener = create("StreamingListener", TestSupport.CLUSTER_ID, null);
        TestService first = attach(listener, "j9", "FIRST", false);
        TestService newOnly = attach(listener, "j9", "NEW_ONLY", false);
        // The tuple ("SEQUENCE_NUMBER", 2) starts at the second stored message, so with a, b, c
        // stored this service gets b, c and then d.
        TestService fromSecond = attach(listener, "j9", new ArrayValueImpl(new Object[]{"SEQUENCE_NUMBER", 2L},
                new BTupleType(Arrays.asList(BTypes.typeString, BTypes.typeInt), null, 0)), false);
        TestSupport.call(listener, "__start");
        publish(producer, "j9", "d");
        // FIRST replays a, b, c before the new d, while NEW_ONLY gets only d, which was published
        // after __start.
        assertReceived(first, "j9", "a", "b", "c", "d");
        assertReceived(newOnly, "j9", "d");
        assertReceived(fromSecond, "j9", "b", "c", "d");
        // After first is detached, e reaches newOnly but first gets nothing.
        TestSupport.call(listener, "__detach", first, true);
        publish(producer, "j9", "e");
        assertReceived(newOnly, "j9", "e");
        assertNull(first.none());
        assertNull(TestSupport.call(listener, "__gracefulStop"));
        TestSupport.call(producer, "close");
    }

    @Test
    public void ackOnlyInManualAckMode() throws Exception {
        ObjectValue producer = create("StreamingProducer", TestSupport.CLUSTER_ID, null);
        ObjectValue listener = create("StreamingListener", TestSupport.CLUSTER_ID, null);
        TestService manual = attach(listener, "j10", "NEW_ONLY", true);
        TestService auto = attach(listener, "j10", "NEW_ONLY", false);
        TestSupport.call(listener, "__start");
        publish(producer, "j10", "x");
        // ack returns nil for a manual-ack service and the module Error for an auto-ack one.
        assertNull(TestSupport.call(manual.next(), "ack"));
        assertEquals(NATS_ERROR, ((ErrorValue) TestSupport.call(auto.next(), "ack")).getReason());
        TestSupport.call(listener, "__gracefulStop");
        TestSupport.call(producer, "close");
    }

    @Test
    public void unknownClusterGivesError() {
        MapValue<String, Object> config = TestSupport.record("StreamingConfig");
        // A 1 s connection timeout keeps the attempt to join a cluster that no server serves
        // short.
        config.put("connectionTimeoutInSeconds", 1L);
        try {
            // Creation must throw an ErrorValue with the module reason; getting past it without
            // one reaches the AssertionError.
            create("StreamingProducer", "no-such-cluster", config);
        } catch (ErrorValue e) {
            assertEquals(NATS_ERROR, e.getReason());
            return;
        }
        throw new AssertionError("no error");
    }
}
