package ballerina.nats;

/**
 * Saved locals of StreamingListener's graceful stop across a yield.
 */
public class StreamingListener___gracefulStopFrame {
    /**
     * Besides state, this is the only value carried across a yield.
     */
    public Object _1;
    public int state;
}
