package ballerina.nats;

/**
 * Saved locals of StreamingListener's start across a yield.
 */
public class StreamingListener___startFrame {
    public Object _1;
    /**
     * _2 accepts only a HandleValue, not a plain Object.
     */
    public org.ballerinalang.jvm.values.HandleValue _2;
    public int state;
}
