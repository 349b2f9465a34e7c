package ballerina.nats;

/**
 * Saved locals of the StreamingListener constructor across a yield.
 */
public class StreamingListener_$__init$Frame {
    public Object _1;
    public org.ballerinalang.jvm.values.ObjectValue _2;
    /**
     * The layout matches StreamingProducer_$__init$Frame field for field, but the types are
     * distinct.
     */
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public String _4;
    public boolean _syn2;
    public Object _5;
    public boolean _syn3;
    public int state;
}
