package ballerina.nats;

/**
 * Saved locals of a suspended SecureSocket__init_ call; state is where it resumes.
 */
public class SecureSocket__init_Frame {
    public java.lang.Object _1;
    /**
     * $__self is typed MapValue, unlike the Object fields around it, so only a map value fits.
     */
    public org.ballerinalang.jvm.values.MapValue $__self;
    public java.lang.Object _2;
    public java.lang.Object _3;
    public java.lang.String _5;
    public java.lang.Object _6;
    public java.lang.Object _7;
    public java.lang.String _9;
    public java.lang.String _10;
    public java.lang.String _12;
    public int state;
}
