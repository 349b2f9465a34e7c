package ballerina.nats;

/**
 * Saved locals of a suspended SubscriptionConfigData__init_ call; state is where it resumes.
 */
public class SubscriptionConfigData__init_Frame {
    public java.lang.Object _1;
    /**
     * $__self is the only saved field besides _1 and state.
     */
    public org.ballerinalang.jvm.values.MapValue $__self;
    public int state;
}
