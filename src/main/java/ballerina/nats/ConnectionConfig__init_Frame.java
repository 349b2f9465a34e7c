/*
 * A plain holder of public fields with no methods or constructor: $__self as a MapValue, an int
 * state, and String, long, boolean and Object fields. Every field keeps its Java default until
 * assigned.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.MapValue;

public class ConnectionConfig__init_Frame {
    public Object _1;
    public MapValue $__self;
    public String _2;
    public String _4;
    public long _5;
    public String _7;
    public long _8;
    public String _10;
    public long _11;
    public String _13;
    public long _14;
    public String _16;
    public long _17;
    public String _19;
    public String _20;
    public String _22;
    public boolean _23;
    public String _25;
    public boolean _26;
    public String _28;
    public Object _29;
    public Object _30;
    public String _32;
    public int state;
}
