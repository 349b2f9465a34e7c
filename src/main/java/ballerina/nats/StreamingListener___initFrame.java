package ballerina.nats;

/**
 * Saved locals of StreamingListener's init across a yield.
 */
public class StreamingListener___initFrame {
    public Object _1;
    public org.ballerinalang.jvm.values.ObjectValue _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public String _4;
    public boolean _syn2;
    public Object _5;
    public boolean _syn3;
    /**
     * _6 is the one field beyond the layout of the constructor frame.
     */
    public Object _6;
    public int state;
}
