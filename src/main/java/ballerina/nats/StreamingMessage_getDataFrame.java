package ballerina.nats;

/**
 * Saved locals of StreamingMessage.getData across a yield.
 */
public class StreamingMessage_getDataFrame {
    /**
     * _1 is typed ArrayValue, so no other kind of value can be saved.
     */
    public org.ballerinalang.jvm.values.ArrayValue _1;
    public int state;
}
