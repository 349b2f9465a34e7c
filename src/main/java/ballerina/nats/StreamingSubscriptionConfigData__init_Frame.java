package ballerina.nats;

/**
 * Saved locals of a suspended StreamingSubscriptionConfigData__init_ call; state is where it resumes.
 */
public class StreamingSubscriptionConfigData__init_Frame {
    public java.lang.Object _1;
    public org.ballerinalang.jvm.values.MapValue $__self;
    /**
     * _2, _5 and _8 are primitive longs and _11 is a primitive boolean, so they read 0 and false
     * until assigned.
     */
    public long _2;
    public java.lang.String _4;
    public long _5;
    public java.lang.String _7;
    public long _8;
    public java.lang.String _10;
    public boolean _11;
    public java.lang.String _13;
    public java.lang.Object _14;
    public java.lang.Object _15;
    public java.lang.String _16;
    public java.lang.String _18;
    public int state;
}
