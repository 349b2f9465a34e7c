package ballerina.nats;

/**
 * Saved locals of StreamingListener's immediate stop across a yield.
 */
public class StreamingListener___immediateStopFrame {
    /**
     * Besides state, this is the only value carried across a yield.
     */
    public Object _1;
    public int state;
}
