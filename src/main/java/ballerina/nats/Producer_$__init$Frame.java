package ballerina.nats;

/**
 * Saved locals of a suspended $__init$ call; state is where it resumes.
 */
public class Producer_$__init$Frame {
    public java.lang.Object _1;
    /**
     * _2 is typed ObjectValue, so only an ObjectValue can be saved there.
     */
    public org.ballerinalang.jvm.values.ObjectValue _2;
    public boolean _syn0;
    public java.lang.Object _3;
    public java.lang.Object _4;
    public java.lang.String _6;
    public int state;
}
