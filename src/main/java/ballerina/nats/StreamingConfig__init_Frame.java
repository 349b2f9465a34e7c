package ballerina.nats;

/**
 * Saved locals of a suspended StreamingConfig__init_ call; state is where it resumes.
 */
public class StreamingConfig__init_Frame {
    public java.lang.Object _1;
    public org.ballerinalang.jvm.values.MapValue $__self;
    /**
     * _2, _5 and _8 are primitive longs, so they read 0, not null, until assigned.
     */
    public long _2;
    public java.lang.String _4;
    public long _5;
    public java.lang.String _7;
    public long _8;
    public java.lang.String _10;
    public java.lang.String _11;
    public java.lang.String _13;
    public int state;
}
