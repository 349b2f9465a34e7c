/*
 * Tests the nats Listener against the shared nats-server. Services get a SubscriptionConfig
 * annotation built by TestSupport.service, the listener is started with __start, and messages are
 * sent through a Producer on the same Connection. Each service's queue is then read with next,
 * which waits up to 5 s, or with none, which must see nothing for 500 ms. setUp creates one
 * Connection and Producer for every test, and each test makes its own Listener. The tests cover
 * delivery order, queue groups, detach, both stop modes and a service with no annotation.
 */
package org.ballerinalang.nats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.TestSupport.TestService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J7: the Listener hands messages of its services' subjects to them, until detached or stopped.
 */
public class ListenerTest {

    /**
     * Shared by all tests; tearDown closes the Connection once they are done.
     */
    private static ObjectValue conn;
    private static ObjectValue producer;

    @BeforeClass
    public static void setUp() throws Exception {
        conn = TestSupport.connection(null, TestSupport.natsUrl());
        producer = TestSupport.create("Producer", conn, true);
    }

    @AfterClass
    public static void tearDown() {
        // Arguments to call go as value-then-flag pairs, the flag telling whether the value is
        // given; close gets one argument, false, marked as not given.
        TestSupport.call(conn, "close", false, false);
    }

    private static ObjectValue listener() {
        return TestSupport.create("Listener", conn, true);
    }

    /**
     * Attaches a service subscribed to subject, in queue group queueName when that is not null,
     * under no name, and asserts the attach returned nil; e.g. attach(l, "listener.jobs",
     * "workers") puts both keys in the config record.
     */
    private static TestService attach(ObjectValue listener, String subject, String queueName) {
        MapValue<String, Object> config = TestSupport.record("SubscriptionConfigData");
        config.put("subject", subject);
        if (queueName != null) {
            config.put("queueName", queueName);
        }
        TestService service = TestSupport.service("ballerina/nats:SubscriptionConfig", config);
        assertNull(TestSupport.call(listener, "__attach", service, true, null, true));
        return service;
    }

    private static void publish(String subject, String data) {
        // Every message carries the reply subject "reply", which servicesReceiveUntilDetached
        // reads back with getReplyTo.
        assertNull(TestSupport.call(producer, "publish", subject, true, data, true, "reply", true));
    }

    private static String data(ObjectValue message) {
        return TestSupport.text((ArrayValue) TestSupport.call(message, "getData"));
    }

    private static void assertNatsError(Object result) {
        assertEquals("{ballerina/nats}Error", ((ErrorValue) result).getReason());
    }

    @Test
    public void servicesReceiveUntilDetached() throws Exception {
        ObjectValue listener = listener();
        // Pending limits of 100 messages and 100000 bytes are set alongside the subject, and the
        // service is attached under the name "orders".
        MapValue<String, Object> limits = TestSupport.record("PendingLimits");
        limits.put("maxMessages", 100L);
        limits.put("maxBytes", 100000L);
        MapValue<String, Object> config = TestSupport.record("SubscriptionConfigData");
        config.put("subject", "listener.orders");
        config.put("pendingLimits", limits);
        TestService service = TestSupport.service("ballerina/nats:SubscriptionConfig", config);
        assertNull(TestSupport.call(listener, "__attach", service, true, "orders", true));
        publish("listener.orders", "before start");
        // Nothing reaches the service before __start, so none sees no message within 500 ms.
        assertNull(service.none());
        assertNull(TestSupport.call(listener, "__start"));
        for (int i = 0; i < 3; i++) {
            publish("listener.orders", "order " + i);
        }
        // The test expects the three messages in the order they were published.
        for (int i = 0; i < 3; i++) {
            ObjectValue message = service.next();
            assertEquals("order " + i, data(message));
            assertEquals("listener.orders", TestSupport.call(message, "getSubject"));
            assertEquals("reply", TestSupport.call(message, "getReplyTo"));
        }
        // After detach the late message is not delivered, and detaching the same service a second
        // time gives the module Error.
        assertNull(TestSupport.call(listener, "__detach", service, true));
        publish("listener.orders", "late");
        assertNull(service.none());
        assertNatsError(TestSupport.call(listener, "__detach", service, true));
    }

    @Test
    public void queueGroupSharesMessages() throws Exception {
        ObjectValue listener = listener();
        TestService first = attach(listener, "listener.jobs", "workers");
        TestService second = attach(listener, "listener.jobs", "workers");
        TestSupport.call(listener, "__start");
        for (int i = 0; i < 10; i++) {
            publish("listener.jobs", "job " + i);
        }
        // Each message goes to only one member of the group: draining both queues must give 10
        // messages, all distinct, so none is lost or duplicated.
        List<String> received = new ArrayList<>();
        for (TestService service : new TestService[]{first, second}) {
            for (ObjectValue m = service.none(); m != null; m = service.none()) {
                received.add(data(m));
            }
        }
        assertEquals(10, received.size());
        assertEquals(10, new HashSet<>(received).size());
    }

    @Test
    public void nothingArrivesAfterStop() throws Exception {
        ObjectValue graceful = listener();
        TestService drained = attach(graceful, "listener.graceful", null);
        ObjectValue immediate = listener();
        TestService stopped = attach(immediate, "listener.immediate", null);
        TestSupport.call(graceful, "__start");
        TestSupport.call(immediate, "__start");
        for (int i = 0; i < 1000; i++) {
            publish("listener.graceful", "before " + i);
        }
        // __gracefulStop must return only after all 1000 published messages have reached the
        // service, which the size check right after it relies on.
        assertNull(TestSupport.call(graceful, "__gracefulStop"));
        assertNull(TestSupport.call(immediate, "__immediateStop"));
        assertEquals(1000, drained.received.size());
        // The queue is cleared so the following none checks see only what arrives after both
        // stops.
        drained.received.clear();
        publish("listener.graceful", "after");
        publish("listener.immediate", "after");
        assertNull(drained.none());
        assertNull(stopped.none());
    }

    @Test
    public void serviceWithoutAnnotationIsRefused() {
        // With a null config the service type carries no annotation, so __attach returns the
        // module Error.
        TestService service = TestSupport.service("ballerina/nats:SubscriptionConfig", null);
        assertNatsError(TestSupport.call(listener(), "__attach", service, true, null, true));
    }
}
