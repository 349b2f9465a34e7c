/*
 * Mirrors a suspended basicRegister call: the result slot, three arguments each followed by its
 * supplied flag, three parameter slots, a returned-value slot and the resume state.
 */
package ballerina.nats;

/**
 * Saved locals of a suspended basicRegister call; state is where it resumes.
 */
public class basicRegisterFrame {
    public java.lang.Object _0;
    public org.ballerinalang.jvm.values.ObjectValue _1;
    public boolean _syn0;
    public org.ballerinalang.jvm.values.ObjectValue _2;
    public boolean _syn1;
    public java.lang.Object _3;
    public boolean _syn2;
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var0_$;
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var1_$;
    public java.lang.Object $_param_jobject_var2_$;
    public java.lang.Object $_ret_jobject_var_$;
    public int state;
}
