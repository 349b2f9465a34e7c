package ballerina.nats;

/**
 * Saved locals of StreamingListener's close across a yield.
 */
public class StreamingListener_closeFrame {
    /**
     * Besides state, this is the only value carried across a yield.
     */
    public Object _1;
    public int state;
}
