package ballerina.nats;

/**
 * Saved locals of a suspended ballerina_nats__init_ call; state is where it resumes.
 */
public class ballerina_nats__init_Frame {
    public java.lang.Object _0;
    /**
     * _1, _5, _9 and _13 accept only map values; the other fields take any value or a string.
     */
    public org.ballerinalang.jvm.values.MapValue _1;
    public java.lang.Object _4;
    public org.ballerinalang.jvm.values.MapValue _5;
    public java.lang.String _7;
    public java.lang.Object _8;
    public org.ballerinalang.jvm.values.MapValue _9;
    public java.lang.String _11;
    public java.lang.Object _12;
    public org.ballerinalang.jvm.values.MapValue _13;
    public java.lang.String _15;
    public int state;
}
