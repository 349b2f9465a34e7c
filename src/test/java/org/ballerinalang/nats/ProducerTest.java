/*
 * Tests the Producer against a plain jnats connection on the same nats-server, which subscribes to
 * what the Producer sends and answers requests. setUp makes a Ballerina Connection and Producer
 * shared by all tests, plus a raw client whose dispatcher replies on producer.echo; tearDown
 * closes both. The tests check how each payload kind is encoded and that replies to a service
 * reach its onMessage. They also cover request with and without a responder, and check that
 * closing one Producer leaves the shared Connection usable.
 */
package org.ballerinalang.nats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.nats.client.Connection;
import io.nats.client.Message;
import io.nats.client.Nats;
import io.nats.client.Subscription;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.TestSupport.TestService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J3-J6: the Producer publishes, requests and closes; a plain jnats client is the other side.
 */
public class ProducerTest {

    private static ObjectValue conn;
    private static ObjectValue producer;
    /**
     * The jnats client plays the other side of every exchange.
     */
    private static Connection raw;

    @BeforeClass
    public static void setUp() throws Exception {
        String url = TestSupport.natsUrl();
        conn = TestSupport.connection(null, url);
        producer = TestSupport.create("Producer", conn, true);
        raw = Nats.connect(url);
        // the responder replies "pong" to every message on producer.echo
        raw.createDispatcher(m -> raw.publish(m.getReplyTo(), "pong".getBytes(StandardCharsets.UTF_8)))
                .subscribe("producer.echo");
        // Flushing makes the server register the echo subscription before any test sends a request
        // to it.
        raw.flush(Duration.ofSeconds(5));
    }

    @AfterClass
    public static void tearDown() throws Exception {
        raw.close();
        TestSupport.call(conn, "close", false, false);
    }

    private static Object publish(Object data, Object replyTo) {
        return TestSupport.call(producer, "publish", "producer.data", true, data, true, replyTo, true);
    }

    /**
     * Sends "ping" to subject and waits for one reply; duration is the wait, nil in
     * requestReturnsTheReply and 200 in requestWithoutResponderTimesOut.
     */
    private static Object request(String subject, Object duration) {
        return TestSupport.call(producer, "request", subject, true, "ping", true, duration, true);
    }

    @Test
    public void publishSendsEveryPayload() throws Exception {
        Subscription sub = raw.subscribe("producer.data");
        // The flush makes sure the subscription exists on the server before the Producer publishes
        // to producer.data.
        raw.flush(Duration.ofSeconds(5));
        MapValue<String, Object> json = new MapValueImpl<>(new BMapType(BTypes.typeJSON));
        json.put("id", 7L);
        assertNull(publish("text", "producer.reply"));
        // An int arrives as its decimal text "42", the json map as {"id":7}, a byte array as its
        // raw bytes and a string as its UTF-8 text.
        assertNull(publish(42L, null));
        assertNull(publish(json, null));
        assertNull(publish(new ArrayValueImpl(new byte[]{1, 2, 3}), null));
        // The one subscription yields the four messages in publish order, each waited for up to 5
        // s.
        Message text = sub.nextMessage(Duration.ofSeconds(5));
        assertEquals("text", new String(text.getData(), StandardCharsets.UTF_8));
        assertEquals("producer.reply", text.getReplyTo());
        assertEquals("42", new String(sub.nextMessage(Duration.ofSeconds(5)).getData(), StandardCharsets.UTF_8));
        assertEquals("{\"id\":7}", new String(sub.nextMessage(Duration.ofSeconds(5)).getData(), StandardCharsets.UTF_8));
        assertArrayEquals(new byte[]{1, 2, 3}, sub.nextMessage(Duration.ofSeconds(5)).getData());
    }

    @Test
    public void repliesReachTheReplyToService() throws Exception {
        // The service has no annotation; passed as the reply target, it gets the echo's "pong" on
        // its onMessage queue.
        TestService service = TestSupport.service("unused", null);
        // Thread count before the loop, compared after ten publishes that use the same service.
        int threads = Thread.activeCount();
        for (int i = 0; i < 10; i++) {
            assertNull(TestSupport.call(producer, "publish", "producer.echo", true, "ping", true, service, true));
            assertEquals("pong", TestSupport.text((ArrayValue) TestSupport.call(service.next(), "getData")));
        }
        // the service's replies share one inbox: publishing again starts no new dispatcher
        assertTrue(Thread.activeCount() - threads < 5);
    }

    /**
     * The timeout fails the test instead of letting it hang if no reply comes back.
     */
    @Test(timeout = 10000)
    public void requestReturnsTheReply() {
        ObjectValue reply = (ObjectValue) request("producer.echo", null);
        assertEquals("pong", TestSupport.text((ArrayValue) TestSupport.call(reply, "getData")));
        // The reply arrives on a generated inbox subject, whose name starts with _INBOX.
        assertTrue(((String) TestSupport.call(reply, "getSubject")).startsWith("_INBOX."));
    }

    @Test
    public void requestWithoutResponderTimesOut() {
        // No one listens on producer.nobody, so the wait of 200 ends with the module Error.
        assertEquals("{ballerina/nats}Error", ((ErrorValue) request("producer.nobody", 200L)).getReason());
    }

    @Test
    public void closeLetsGoOfTheConnection() {
        // A second Producer on the shared Connection: closing it sets its conn field to nil, a
        // second close also returns nil, and the shared Producer can still publish, so this close
        // leaves the Connection open.
        ObjectValue closing = TestSupport.create("Producer", conn, true);
        assertNull(TestSupport.call(closing, "close"));
        assertNull(closing.get("conn"));
        assertNull(TestSupport.call(closing, "close"));
        assertNull(TestSupport.call(producer, "publish", "producer.other", true, "still open", true, null, true));
    }
}
