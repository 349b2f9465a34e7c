package ballerina.nats;

/**
 * Saved locals of StreamingMessage.ack across a yield.
 */
public class StreamingMessage_ackFrame {
    /**
     * Besides state, this is the only value carried across a yield.
     */
    public Object _1;
    public int state;
}
