/*
 * Sets up what the nats module needs in a JVM test: a nats-server process on a free loopback port,
 * ballerina/nats module init, and an in-process StreamingServer on that same server. natsUrl has
 * to come first, since it runs module init, and record, create and connection depend on the value
 * creator found after that. call and create take arguments as value-then-flag pairs and run each
 * call on a fresh Strand. service builds a service type that carries one annotation, and
 * TestService queues every message its onMessage receives so tests can poll for it.
 */
package org.ballerinalang.nats;

import ballerina.nats.___init;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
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

import streamingserver.StreamingServer;

/**
 * Joins the module as the host does: a real nats-server on a free loopback port, the streaming
 * stand-in in-process, module init, and services built as the host builds them.
 */
public class TestSupport {

    /**
     * Cluster id the StreamingServer serves and the streaming tests connect to.
     */
    public static final String CLUSTER_ID = "test-cluster";
    /**
     * Set on the first natsUrl call and reused after, so every test class shares one server.
     */
    private static String natsUrl;
    private static StreamingServer streamingServer;
    /** The nats-server processes started, by URL. */
    public static final Map<String, Process> SERVERS = new ConcurrentHashMap<>();

    /** Starts nats-server (once) with the given extra arguments on a free port; returns its URL. */
    public static synchronized String natsUrl() throws Exception {
        // The method is synchronized, so of concurrent first calls only one starts the server and
        // runs module init.
        if (natsUrl == null) {
            natsUrl = startNatsServer();
            moduleInit();
        }
        return natsUrl;
    }

    /**
     * Extra arguments are appended after host and port; this method neither runs module init nor
     * changes the cached natsUrl.
     */
    public static String startNatsServer(String... extraArgs) throws Exception {
        int port;
        // Binding port 0 lets the OS pick a free port, which is read and released for nats-server
        // to take.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Four fixed entries (binary, -a, host, -p=port) come before the extras; e.g. two extras
        // make a six-entry command.
        String[] command = new String[4 + extraArgs.length];
        command[0] = "nats-server";
        command[1] = "-a";
        command[2] = "127.0.0.1";
        command[3] = "-p=" + port;
        System.arraycopy(extraArgs, 0, command, 4, extraArgs.length);
        // Standard error is merged into standard output, and both are discarded.
        Process process = new ProcessBuilder(command).redirectOutput(new File("/dev/null"))
                .redirectErrorStream(true).start();
        // The shutdown hook ends the server process when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Makes up to 100 connection attempts 50 ms apart, about 5 s in all; the first accepted
        // connection shows the server is listening.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                SERVERS.put("nats://127.0.0.1:" + port, process);
                return "nats://127.0.0.1:" + port;
            } catch (Exception e) {
                Thread.sleep(50);
            }
        }
        throw new IllegalStateException("nats-server did not start");
    }

    /** Starts the streaming stand-in (once) on the shared nats-server; returns that server's URL. */
    public static synchronized String streamingUrl() throws Exception {
        String url = natsUrl();
        // natsUrl above has already started the server and run module init; the StreamingServer is
        // started only on the first call.
        if (streamingServer == null) {
            streamingServer = new StreamingServer(url, CLUSTER_ID);
            streamingServer.start();
        }
        return url;
    }

    public static void moduleInit() {
        ___init.$moduleInit(new Strand(new Scheduler(false)));
    }

    /**
     * Each call gets a new Strand on its own new Scheduler.
     */
    public static Strand strand() {
        return new Strand(new Scheduler(false));
    }

    public static ValueCreator creator() {
        // Looks up the creator for org ballerina, module nats and an empty version; this needs
        // module init to have run.
        return ValueCreator.getValueCreator("ballerina", "nats", "");
    }

    public static MapValue<String, Object> record(String typeName) {
        return creator().createRecordValue(typeName);
    }

    public static ObjectValue create(String typeName, Object... initArgs) {
        // initArgs are passed through unchanged, so callers give them as value-then-flag pairs.
        return creator().createObjectValue(typeName, null, null, null, initArgs);
    }

    /** A Connection to the given URLs with the given ConnectionConfig, or nil. */
    public static ObjectValue connection(MapValue config, String... urls) {
        // The urls become a string array, and config is marked given even when it is null.
        return create("Connection", new ArrayValueImpl(urls), true, config, true);
    }

    public static Object call(ObjectValue object, String method, Object... args) {
        return object.call(strand(), method, args);
    }

    public static String text(ArrayValue bytes) {
        return new String(bytes.getBytes(), StandardCharsets.UTF_8);
    }

    /**
     * A service whose type carries the given annotation; every message handed to onMessage is
     * put on the returned service's queue.
     */
    public static TestService service(String annotationKey, MapValue config) {
        BServiceType type = new BServiceType("TestService", new BPackage("test", "test", ""), 0);
        // With a null config no annotation is added, which is how tests build a service the
        // listener must refuse.
        if (config != null) {
            // The annotation map is keyed by annotationKey and wrapped in a map keyed by the type
            // name, and processAnnotations attaches it to the type.
            MapValue annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            annotations.put(annotationKey, config);
            MapValue global = new MapValueImpl<>(new BMapType(BTypes.typeAny));
            global.put("TestService", annotations);
            AnnotationUtils.processAnnotations(global, type);
        }
        return new TestService(type);
    }

    /** A service object as the host builds one. */
    public static class TestService extends AbstractObjectValue implements ObjectValue {
        /**
         * Filled by onMessage calls and drained by next, none or the tests directly.
         */
        public final BlockingQueue<ObjectValue> received = new LinkedBlockingQueue<>();

        TestService(BServiceType type) {
            super(type);
        }

        /**
         * Waits up to 5 s for a message and returns null if none came.
         */
        public ObjectValue next() throws InterruptedException {
            return received.poll(5, TimeUnit.SECONDS);
        }

        /**
         * Waits only 500 ms; tests assert null here to show that no message arrived.
         */
        public ObjectValue none() throws InterruptedException {
            return received.poll(500, TimeUnit.MILLISECONDS);
        }

        @Override
        public Object call(Strand strand, String name, Object[] args) {
            if ("onMessage".equals(name)) {
                received.add((ObjectValue) args[0]);
            }
            return null;
        }

        @Override
        public Object get(String fieldName) {
            return null;
        }

        @Override
        public void set(String fieldName, Object value) {
        }
    }
}
