package ballerina.nats;

/**
 * Saved locals of a suspended StreamingProducer.publish call; state is where it resumes.
 */
public class StreamingProducer_publishFrame {
    public java.lang.Object _1;
    public java.lang.String _2;
    public boolean _syn0;
    public java.lang.Object _3;
    public boolean _syn1;
    /**
     * _4 holds the converted data and _5 whether it was an Error. _6 to _8 hold the subject
     * handle, the native result and its handle test.
     */
    public java.lang.Object _4;
    public boolean _5;
    public org.ballerinalang.jvm.values.HandleValue _6;
    public java.lang.Object _7;
    public boolean _8;
    public int state;
}
