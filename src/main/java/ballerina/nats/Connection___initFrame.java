/*
 * Has the same first ten fields, in the same order and with the same types, as
 * Connection_$__init$Frame. These are followed by further Object, boolean, MapValue, String and
 * ArrayValue fields and the int state. It has no methods, so nothing checks what is stored.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class Connection___initFrame {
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
    public Object _11;
    public Object _14;
    public boolean _15;
    public MapValue _16;
    public boolean _19;
    public MapValue _21;
    public String _27;
    public String _30;
    public ArrayValue _32;
    public String _34;
    public MapValue _35;
    public String _37;
    public Object _38;
    public int state;
}
