package ballerina.nats;

/**
 * Shutdown hook that main registers: stops the module and the modules it depends on when the
 * JVM exits.
 */
public class ___init$SignalListener extends Thread {

    @Override
    public void run() {
        ___init.$moduleStop();
    }
}
