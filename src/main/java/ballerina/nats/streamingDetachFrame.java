package ballerina.nats;

/**
 * Two-ObjectValue variant of streamingAttachFrame: two locals with _syn flags, two parameter slots
 * and the state.
 */
public class streamingDetachFrame {
    public java.lang.Object _0;
    public org.ballerinalang.jvm.values.ObjectValue _1;
    public boolean _syn0;
    public org.ballerinalang.jvm.values.ObjectValue _2;
    public boolean _syn1;
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var0_$;
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var1_$;
    public int state;
}
