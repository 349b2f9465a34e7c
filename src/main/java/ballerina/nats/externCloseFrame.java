package ballerina.nats;

/**
 * Resume frame shaped like prepareErrorFrame: numbered locals, a _syn boolean after each, and the
 * state to resume at.
 */
public class externCloseFrame {
    public java.lang.Object _0;
    public org.ballerinalang.jvm.values.ObjectValue _1;
    public boolean _syn0;
    public boolean _2;
    public boolean _syn1;
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var0_$;
    public java.lang.Object $_ret_jobject_var_$;
    public int state;
}
