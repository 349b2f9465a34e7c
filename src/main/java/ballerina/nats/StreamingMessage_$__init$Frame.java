package ballerina.nats;

/**
 * Saved locals of the StreamingMessage constructor across a yield.
 */
public class StreamingMessage_$__init$Frame {
    public Object _1;
    public String _2;
    public boolean _syn0;
    /**
     * _3 is typed ArrayValue, so only an array value fits.
     */
    public org.ballerinalang.jvm.values.ArrayValue _3;
    public boolean _syn1;
    public int state;
}
