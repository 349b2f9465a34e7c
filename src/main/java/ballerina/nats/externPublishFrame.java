package ballerina.nats;

/**
 * Resume frame with four numbered locals, an ObjectValue, a HandleValue and two Objects, each
 * followed by a _syn boolean. _6 is one more saved local, and the four $_param slots are typed
 * ObjectValue, String, Object, Object.
 */
public class externPublishFrame {
    public java.lang.Object _0;
    public org.ballerinalang.jvm.values.ObjectValue _1;
    public boolean _syn0;
    public org.ballerinalang.jvm.values.HandleValue _2;
    public boolean _syn1;
    public java.lang.Object _3;
    public boolean _syn2;
    public java.lang.Object _4;
    public boolean _syn3;
    public java.lang.Object _6;
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var0_$;
    public java.lang.String $_param_jobject_var1_$;
    public java.lang.Object $_param_jobject_var2_$;
    public java.lang.Object $_param_jobject_var3_$;
    public java.lang.Object $_ret_jobject_var_$;
    public int state;
}
