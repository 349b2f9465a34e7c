/*
 * Starts the nats module on one strand, then builds a connection, a producer and a listener with
 * two hand-made services, plus a streaming producer and a streaming listener with a third service,
 * and drives them all through name-based call() dispatch. Each word after the URL is published
 * once on the plain subject and once on the streaming subject. Each of the two counting services
 * counts down one shared latch per message it receives. A request on a third subject is answered
 * by the Responder service through the same producer. The exit status is 0 only if the latch
 * reached zero within the wait.
 */
import ballerina.nats.___init;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BServiceType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * Does the host's part: runs module init, then sends the words given on the command line through
 * a Producer and a StreamingProducer, and prints what the services receive.
 * Usage: NatsExample <nats-url> <word>...
 */
public class NatsExample {

    /**
     * Set once in main after module start, then read by create and config, which fail if they are
     * called before that.
     */
    static ValueCreator creator;

    public static void main(String[] args) throws Exception {
        Strand strand = new Strand(new Scheduler(false));
        // Module init runs before module start on the same strand, and both run before the value
        // creator is looked up.
        ___init.$moduleInit(strand);
        ___init.$moduleStart(strand);
        creator = ValueCreator.getValueCreator("ballerina", "nats", "");
        // The first argument is the URL, so for a URL and the words a and b, words is 2 and the
        // latch starts at 4. Each word reaches Listener once and StreamingListener once, and
        // Responder never counts down. With no arguments, words is -1 and the CountDownLatch
        // constructor throws on the negative count.
        int words = args.length - 1;
        CountDownLatch received = new CountDownLatch(2 * words);

        // Init arguments are value/provided-flag pairs, and the URL is wrapped in a one-element
        // string array.
        ObjectValue connection = create("Connection", new ArrayValueImpl(new String[]{args[0]}), true, null, true);
        ObjectValue producer = create("Producer", connection, true);
        ObjectValue listener = create("Listener", connection, true);
        // The Listener service gets the latch. The Responder gets the producer and no latch, so
        // its branch in Service.call is the reply branch.
        listener.call(strand, "__attach", new Object[]{service("ballerina/nats:SubscriptionConfig",
                config("SubscriptionConfigData", "example.words"), "Listener", received, null), true, null, true});
        listener.call(strand, "__attach", new Object[]{service("ballerina/nats:SubscriptionConfig",
                config("SubscriptionConfigData", "example.request"), "Responder", null, producer), true, null, true});
        listener.call(strand, "__start", new Object[0]);

        ObjectValue streamingProducer = create("StreamingProducer", connection, true, null, true, "test-cluster", true,
                null, true);
        // These pairs map onto StreamingListener's $__init$ as connection, clientId null,
        // clusterId "test-cluster" and streamingConfig null, all flagged as provided, so none of
        // its defaults apply.
        ObjectValue streamingListener = create("StreamingListener", connection, true, null, true, "test-cluster", true,
                null, true);
        streamingListener.call(strand, "__attach", new Object[]{service("ballerina/nats:StreamingSubscriptionConfig",
                config("StreamingSubscriptionConfigData", "example.stream"), "StreamingListener", received, null),
                true, null, true});
        streamingListener.call(strand, "__start", new Object[0]);

        for (int i = 1; i <= words; i++) {
            // The trailing null with a false flag leaves the last publish argument unprovided.
            producer.call(strand, "publish", new Object[]{"example.words", true, args[i], true, null, false});
            Object guid = streamingProducer.call(strand, "publish", new Object[]{"example.stream", true, args[i], true});
            System.out.println("Streaming publish of " + args[i] + " returned GUID " + guid);
        }
        // A reply that is an ObjectValue is decoded through getData, and any other value is
        // printed as is. With the Responder attached, the expected data is "pong to ping".
        Object reply = producer.call(strand, "request", new Object[]{"example.request", true, "ping", true, 5000L, true});
        System.out.println("Request returned: " + (reply instanceof ObjectValue
                ? text(((ObjectValue) reply).call(strand, "getData", new Object[0])) : reply));
        // The boolean from await is ignored. The count read at exit decides the status, so a
        // timeout after ten seconds with deliveries missing gives exit code 1.
        received.await(10, TimeUnit.SECONDS);

        // The listeners stop first, since the Responder publishes through producer, and the shared
        // connection closes last.
        listener.call(strand, "__gracefulStop", new Object[0]);
        streamingListener.call(strand, "__gracefulStop", new Object[0]);
        producer.call(strand, "close", new Object[0]);
        streamingProducer.call(strand, "close", new Object[0]);
        connection.call(strand, "close", new Object[]{false, true});
        System.exit(received.getCount() == 0 ? 0 : 1);
    }

    static ObjectValue create(String typeName, Object... initArgs) {
        return creator.createObjectValue(typeName, null, null, null, initArgs);
    }

    /**
     * Only the subject field is set on the record. It is the subject the service subscribes to.
     */
    static MapValue config(String typeName, String subject) {
        MapValue<String, Object> config = creator.createRecordValue(typeName);
        config.put("subject", subject);
        return config;
    }

    /**
     * Expects the byte array that getData returns and decodes it as UTF-8. Any other value fails
     * the cast.
     */
    static String text(Object bytes) {
        return new String(((ArrayValue) bytes).getBytes(), StandardCharsets.UTF_8);
    }

    /**
     * A service as the host builds one: its type carries the annotation; onMessage prints what it
     * receives, or, given a producer, answers with it.
     */
    static ObjectValue service(String annotationKey, MapValue config, String name, CountDownLatch received,
                               ObjectValue responder) {
        BServiceType type = new BServiceType(name, new BPackage("example", "example", ""), 0);
        MapValue annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        annotations.put(annotationKey, config);
        MapValue global = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        global.put(name, annotations);
        // global is keyed by the same name the type was given, which ties this annotation map to
        // the type when processAnnotations runs.
        AnnotationUtils.processAnnotations(global, type);
        return new Service(type, received, responder);
    }

    /**
     * received is null for the Responder and responder is null for the counting services, and
     * whichever is set chooses the branch in call.
     */
    static class Service extends AbstractObjectValue implements ObjectValue {
        final CountDownLatch received;
        final ObjectValue responder;

        Service(BServiceType type, CountDownLatch received, ObjectValue responder) {
            super(type);
            this.received = received;
            this.responder = responder;
        }

        /**
         * The method name is never examined, so every dispatched call is handled as a message
         * delivery with the message in args[0].
         */
        @Override
        public Object call(Strand strand, String name, Object[] args) {
            ObjectValue message = (ObjectValue) args[0];
            String data = text(message.call(strand, "getData", new Object[0]));
            // Reply branch: it answers on the message's reply-to subject and returns before
            // printing or counting down, so request traffic never touches the latch.
            if (responder != null) {
                Object replyTo = message.call(strand, "getReplyTo", new Object[0]);
                responder.call(strand, "publish", new Object[]{replyTo, true, "pong to " + data, true, null, false});
                return null;
            }
            System.out.println(getType().getName() + " received " + data + " on "
                    + message.call(strand, "getSubject", new Object[0]));
            received.countDown();
            return null;
        }

        /**
         * No fields are exposed: every read gives null and every write is dropped.
         */
        @Override
        public Object get(String fieldName) {
            return null;
        }

        @Override
        public void set(String fieldName, Object value) {
        }
    }
}
