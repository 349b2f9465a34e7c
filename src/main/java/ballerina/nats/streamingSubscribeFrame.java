package ballerina.nats;

/**
 * Field for field the same as streamingProducerInitFrame: five numbered locals with _syn flags,
 * five $_param slots in which the third is a String, and the resume state.
 */
public class streamingSubscribeFrame {
    public java.lang.Object _0;
    public org.ballerinalang.jvm.values.ObjectValue _1;
    public boolean _syn0;
    public org.ballerinalang.jvm.values.ObjectValue _2;
    public boolean _syn1;
    public org.ballerinalang.jvm.values.HandleValue _3;
    public boolean _syn2;
    public java.lang.Object _4;
    public boolean _syn3;
    public java.lang.Object _5;
    public boolean _syn4;
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var0_$;
    public org.ballerinalang.jvm.values.ObjectValue $_param_jobject_var1_$;
    public java.lang.String $_param_jobject_var2_$;
    public java.lang.Object $_param_jobject_var3_$;
    public java.lang.Object $_param_jobject_var4_$;
    public int state;
}
