package ballerina.nats;

/**
 * Saved locals of a suspended publish call; state is where it resumes.
 */
public class Producer_publishFrame {
    /**
     * This frame has the same fields as Producer_requestFrame but is a separate type. Neither
     * casts to the other, and changing one leaves the other as it is.
     */
    public java.lang.Object _1;
    public java.lang.String _2;
    public boolean _syn0;
    public java.lang.Object _3;
    public boolean _syn1;
    public java.lang.Object _4;
    public boolean _syn2;
    public java.lang.Object _6;
    public java.lang.Object _7;
    public boolean _10;
    public java.lang.String _12;
    public org.ballerinalang.jvm.values.ErrorValue _13;
    public org.ballerinalang.jvm.values.HandleValue _18;
    public java.lang.Object _19;
    public int state;
}
