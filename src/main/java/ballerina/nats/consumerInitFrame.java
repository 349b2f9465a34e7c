package ballerina.nats;

/**
 * Saved locals of a suspended consumerInit call; state is where it resumes.
 */
public class consumerInitFrame {
    public java.lang.Object _0;
    public org.ballerinalang.jvm.values.ObjectValue _1;
    public boolean _syn0;
    public org.ballerinalang.jvm.values.ObjectValue _2;
    public boolean _syn1;
    /**
     * Every saved object field here is typed ObjectValue; only _0 takes any value.
     */
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var0_$;
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var1_$;
    public int state;
}
