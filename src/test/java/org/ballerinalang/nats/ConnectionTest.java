/*
 * Tests the Connection object against local NATS servers started through TestSupport. A correct
 * login connects and closes cleanly, and close still ends a connection whose server has died. A
 * wrong password and an unused port both raise the module's Error. One server that requires user u
 * and password p serves the login tests.
 */
package org.ballerinalang.nats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import io.nats.client.Connection;

import java.net.ServerSocket;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J2: a Connection connects with its ConnectionConfig and closes; failures to connect give the module Error.
 */
public class ConnectionTest {

    private static String authUrl;

    @BeforeClass
    public static void setUp() throws Exception {
        // This is called only for its side effect before the password server starts; its result is
        // not used.
        TestSupport.natsUrl();
        authUrl = TestSupport.startNatsServer("--user", "u", "--pass", "p");
    }

    private static MapValue<String, Object> config(String password) {
        MapValue<String, Object> config = TestSupport.record("ConnectionConfig");
        config.put("connectionName", "connection-test");
        config.put("username", "u");
        config.put("password", password);
        return config;
    }

    private static void assertRefused(MapValue config, String url) {
        try {
            TestSupport.connection(config, url);
            fail("connected");
        } catch (ErrorValue e) {
            assertEquals("{ballerina/nats}Error", e.getReason());
        }
    }

    @Test
    public void connectsWithConfigAndCloses() {
        ObjectValue conn = TestSupport.connection(config("p"), authUrl);
        assertNull(TestSupport.call(conn, "close", false, false));
    }

    @Test
    public void closeEndsAConnectionWhoseServerIsGone() throws Exception {
        String url = TestSupport.startNatsServer();
        ObjectValue conn = TestSupport.connection(null, url);
        // Killing the server process and waiting for it to exit means the close below runs against
        // a server that is surely gone.
        TestSupport.SERVERS.get(url).destroy();
        TestSupport.SERVERS.get(url).waitFor();
        TestSupport.call(conn, "close", false, false);
        assertEquals(Connection.Status.CLOSED, ((Connection) conn.getNativeData(Utils.NATS_CONNECTION)).getStatus());
    }

    @Test
    public void wrongPasswordIsRefused() {
        assertRefused(config("wrong"), authUrl);
    }

    @Test
    public void noServerIsRefused() throws Exception {
        int port;
        // Binding port 0 yields a free port, and closing the socket leaves nothing listening
        // there, so the connect is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        assertRefused(null, "nats://127.0.0.1:" + port);
    }
}
