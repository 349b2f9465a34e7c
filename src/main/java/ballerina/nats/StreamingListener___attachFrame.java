package ballerina.nats;

/**
 * Saved locals of StreamingListener's attach across a yield.
 */
public class StreamingListener___attachFrame {
    public Object _1;
    /**
     * _2 accepts only an ObjectValue, while _1 and _3 take any value.
     */
    public org.ballerinalang.jvm.values.ObjectValue _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public int state;
}
