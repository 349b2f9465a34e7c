package ballerina.nats;

/**
 * Resume frame for error.prepareError. Field numbers are the generated local numbers; a number with
 * no field (such as _3 or _7) is a local that is not saved.
 */
public class prepareErrorFrame {
    public org.ballerinalang.jvm.values.ErrorValue _0;
    public java.lang.String _1;
    public boolean _syn0;
    public java.lang.Object _2;
    /**
     * _syn1 holds the already inverted causeFlag: true once no cause was passed in.
     */
    public boolean _syn1;
    public java.lang.Object _4;
    public org.ballerinalang.jvm.values.ErrorValue _5;
    public boolean _6;
    public java.lang.String _9;
    public org.ballerinalang.jvm.values.MapValue _10;
    public org.ballerinalang.jvm.values.MapValue _11;
    public java.lang.String _13;
    public java.lang.Object _14;
    public java.lang.String _17;
    public java.lang.Object _18;
    public org.ballerinalang.jvm.values.ErrorValue _19;
    public java.lang.String _22;
    public java.lang.Object _24;
    public java.lang.String _26;
    public org.ballerinalang.jvm.values.MapValue _27;
    public org.ballerinalang.jvm.values.MapValue _28;
    public java.lang.String _30;
    public java.lang.Object _31;
    public java.lang.String _34;
    public java.lang.Object _36;
    public int state;
}
