package ballerina.nats;

/**
 * Saved locals of StreamingMessage.getSubject across a yield.
 */
public class StreamingMessage_getSubjectFrame {
    /**
     * _1 is typed String, so only a string or null can be saved.
     */
    public String _1;
    public int state;
}
