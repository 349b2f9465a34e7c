package ballerina.nats;

/**
 * Saved locals of a suspended StreamingProducer.$__init$ call; state is where it resumes.
 */
public class StreamingProducer_$__init$Frame {
    public java.lang.Object _1;
    public org.ballerinalang.jvm.values.ObjectValue _2;
    /**
     * Each _synN holds the given flag of the argument in the field just before it.
     */
    public boolean _syn0;
    public java.lang.Object _3;
    public boolean _syn1;
    public java.lang.String _4;
    public boolean _syn2;
    public java.lang.Object _5;
    public boolean _syn3;
    public int state;
}
