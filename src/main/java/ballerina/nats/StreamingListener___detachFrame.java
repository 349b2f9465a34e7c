package ballerina.nats;

/**
 * Saved locals of StreamingListener's detach across a yield.
 */
public class StreamingListener___detachFrame {
    public Object _1;
    /**
     * _2 accepts only an ObjectValue, not a plain Object.
     */
    public org.ballerinalang.jvm.values.ObjectValue _2;
    public boolean _syn0;
    public int state;
}
