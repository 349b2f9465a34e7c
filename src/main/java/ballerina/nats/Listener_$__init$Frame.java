/*
 * Holds an Object, an ObjectValue, a boolean and an int state.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.ObjectValue;

public class Listener_$__init$Frame {
    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public int state;
}
