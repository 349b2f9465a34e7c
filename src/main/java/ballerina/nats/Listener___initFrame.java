/*
 * Starts with the Listener_$__init$Frame fields, then adds a String and an Object before state.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___initFrame {
    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public String _5;
    public Object _8;
    public int state;
}
