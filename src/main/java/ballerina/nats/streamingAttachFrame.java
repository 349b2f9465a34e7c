package ballerina.nats;

/**
 * Resume frame with three ObjectValue numbered locals, each with its _syn flag, alongside three
 * ObjectValue $_param slots; it has no $_ret slot.
 */
public class streamingAttachFrame {
    public java.lang.Object _0;
    public org.ballerinalang.jvm.values.ObjectValue _1;
    public boolean _syn0;
    public org.ballerinalang.jvm.values.ObjectValue _2;
    public boolean _syn1;
    public org.ballerinalang.jvm.values.ObjectValue _3;
    public boolean _syn2;
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var0_$;
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var1_$;
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var2_$;
    public int state;
}
