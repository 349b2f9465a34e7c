package ballerina.nats;

/**
 * Resume frame holding an object, an array and a map as numbered locals, each followed by its _syn
 * boolean. It also has three parameter slots typed ObjectValue, ArrayValueImpl and MapValue, and
 * the resume state.
 */
public class externInitFrame {
    public java.lang.Object _0;
    public org.ballerinalang.jvm.values.ObjectValue _1;
    public boolean _syn0;
    public org.ballerinalang.jvm.values.ArrayValue _2;
    public boolean _syn1;
    public org.ballerinalang.jvm.values.MapValue _3;
    public boolean _syn2;
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var0_$;
    public org.ballerinalang.jvm.values.ArrayValueImpl $_param_jobject_var1_$;
    public org.ballerinalang.jvm.values.MapValue $_param_jobject_var2_$;
    public int state;
}
