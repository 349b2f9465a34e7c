/*
 * Starts with the same eight fields, in order, as Message_$__init$Frame, then adds three Strings
 * before the int state. Nothing here validates what is stored.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.ArrayValue;

public class Message___initFrame {
    public Object _1;
    public String _2;
    public boolean _syn0;
    public ArrayValue _3;
    public boolean _syn1;
    public Object _4;
    public boolean _syn2;
    public Object _6;
    public String _9;
    public String _12;
    public String _15;
    public int state;
}
