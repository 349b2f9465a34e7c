/*
 * A data-only holder of public fields, including ArrayValue, MapValue, long and boolean fields and
 * an int state. Every field starts at its Java default.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class Connection_$__init$Frame {
    public Object _1;
    public ArrayValue _2;
    public boolean _syn0;
    public Object _7;
    public boolean _syn1;
    public long _4;
    public String _5;
    public long _6;
    public Object _9;
    public MapValue _10;
    public String _14;
    public int state;
}
