/*
 * Builds NATS client options from a ConnectionConfig record and the server URLs, connects, and
 * stores the connection in the Connection object's native data, where producers and listeners read
 * it. Credentials, a token, no-echo, an error listener that prints to stderr, and a TLS context
 * are added only when the config asks for them. TLS material is loaded from PKCS12 files. Any
 * failure, from a bad field to a refused connection, is thrown as a module error.
 */
package org.ballerinalang.nats.connection;

import io.nats.client.Connection;
import io.nats.client.Consumer;
import io.nats.client.ErrorListener;
import io.nats.client.Nats;
import io.nats.client.Options;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.time.Duration;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.nats.Utils;

/**
 * Connects to the NATS servers with the options of a ConnectionConfig.
 */
public class Init {

    public static void externInit(ObjectValue connection, ArrayValueImpl urls, MapValue config) {
        try {
            // Config numbers arrive as Long and are narrowed to int or turned into durations.
            // reconnectWait and connectionTimeout are in seconds and pingInterval is in minutes,
            // so pingIntervalInMinutes 2 gives a ping every two minutes.
            Options.Builder options = new Options.Builder().servers(urls.getStringArray())
                    .connectionName((String) config.get("connectionName"))
                    .maxReconnects(((Long) config.get("maxReconnect")).intValue())
                    .reconnectWait(Duration.ofSeconds((Long) config.get("reconnectWaitInSeconds")))
                    .connectionTimeout(Duration.ofSeconds((Long) config.get("connectionTimeoutInSeconds")))
                    .pingInterval(Duration.ofMinutes((Long) config.get("pingIntervalInMinutes")))
                    .maxPingsOut(((Long) config.get("maxPingsOut")).intValue())
                    .inboxPrefix((String) config.get("inboxPrefix"));
            if (config.get("username") != null) {
                // The password is used only together with a username; a password given alone is
                // ignored.
                options.userInfo((String) config.get("username"), (String) config.get("password"));
            }
            if (config.get("token") != null) {
                options.token((String) config.get("token"));
            }
            // noEcho keeps this connection from receiving the messages it publishes itself.
            if ((Boolean) config.get("noEcho")) {
                options.noEcho();
            }
            if ((Boolean) config.get("enableErrorListener")) {
                options.errorListener(new ErrorListener() {
                    public void errorOccurred(Connection conn, String error) {
                        System.err.println("NATS error: " + error);
                    }

                    public void exceptionOccurred(Connection conn, Exception exp) {
                        System.err.println("NATS exception: " + exp);
                    }

                    public void slowConsumerDetected(Connection conn, Consumer consumer) {
                        System.err.println("NATS slow consumer: " + consumer);
                    }
                });
            }
            MapValue secureSocket = (MapValue) config.get("secureSocket");
            if (secureSocket != null) {
                options.sslContext(sslContext(secureSocket));
            }
            // Nats.connect throws when it cannot connect, so the native data is set only for a
            // live connection.
            connection.addNativeData(Utils.NATS_CONNECTION, Nats.connect(options.build()));
        } catch (Exception e) {
            throw Utils.createNatsError("Error while connecting to NATS: " + e.getMessage());
        }
    }

    /**
     * Builds a context for the configured protocol. A store that is left out passes null to
     * SSLContext.init, which then falls back to the platform's default key or trust managers.
     */
    private static SSLContext sslContext(MapValue secureSocket) throws Exception {
        MapValue trustStore = (MapValue) secureSocket.get("trustStore");
        MapValue keyStore = (MapValue) secureSocket.get("keyStore");
        TrustManagerFactory trust = null;
        KeyManagerFactory keys = null;
        if (trustStore != null) {
            trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(load(trustStore));
        }
        if (keyStore != null) {
            keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The key store's password both opens the file and unlocks its private keys.
            keys.init(load(keyStore), ((String) keyStore.get("password")).toCharArray());
        }
        SSLContext context = SSLContext.getInstance((String) secureSocket.get("protocol"));
        context.init(keys == null ? null : keys.getKeyManagers(), trust == null ? null : trust.getTrustManagers(),
                null);
        return context;
    }

    private static KeyStore load(MapValue store) throws Exception {
        // Both stores must be PKCS12 files. Try-with-resources closes the stream even when loading
        // fails.
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream((String) store.get("path"))) {
            keyStore.load(in, ((String) store.get("password")).toCharArray());
        }
        return keyStore;
    }
}
