package ballerina.nats;

/**
 * Saved locals of a suspended __init call; state is where it resumes.
 */
public class Producer___initFrame {
    public java.lang.Object _1;
    public org.ballerinalang.jvm.values.ObjectValue _2;
    public boolean _syn0;
    public java.lang.Object _3;
    /**
     * _6 is typed String, so only a string or null fits it.
     */
    public java.lang.String _6;
    public java.lang.Object _8;
    public int state;
}
