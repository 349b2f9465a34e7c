package ballerina.nats;

/**
 * Like externPublishFrame, except that the fourth local and its $_param slot are ObjectValue
 * instead of Object. There is no extra _6 local.
 */
public class externStreamingPublishFrame {
    public java.lang.Object _0;
    public org.ballerinalang.jvm.values.ObjectValue _1;
    public boolean _syn0;
    public org.ballerinalang.jvm.values.HandleValue _2;
    public boolean _syn1;
    public java.lang.Object _3;
    public boolean _syn2;
    public org.ballerinalang.jvm.values.ObjectValue _4;
    public boolean _syn3;
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var0_$;
    public java.lang.String $_param_jobject_var1_$;
    public java.lang.Object $_param_jobject_var2_$;
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var3_$;
    public java.lang.Object $_ret_jobject_var_$;
    public int state;
}
