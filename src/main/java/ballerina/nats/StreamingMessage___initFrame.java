package ballerina.nats;

/**
 * Saved locals of StreamingMessage's init across a yield.
 */
public class StreamingMessage___initFrame {
    /**
     * This has the same layout as the constructor frame, but it is a distinct type.
     */
    public Object _1;
    public String _2;
    public boolean _syn0;
    public org.ballerinalang.jvm.values.ArrayValue _3;
    public boolean _syn1;
    public int state;
}
