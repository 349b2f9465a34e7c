/*
 * Saved locals for a suspended call, one public field per local, with state as the resume point.
 */
package ballerina.nats;

public class externAckFrame {
    public java.lang.Object _0;
    public org.ballerinalang.jvm.values.ObjectValue _1;
    public boolean _syn0;
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var0_$;
    public java.lang.Object $_ret_jobject_var_$;
    public int state;
}
