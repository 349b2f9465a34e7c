package ballerina.nats;

/**
 * Saved locals of a suspended basicStart call; state is where it resumes.
 */
public class basicStartFrame {
    public java.lang.Object _0;
    public org.ballerinalang.jvm.values.ObjectValue _1;
    public boolean _syn0;
    /**
     * _1 and $_param_jobject_var0_$ both accept only an ObjectValue.
     */
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var0_$;
    public int state;
}
