/*
 * Uses the same field names and types as Listener_$__init$Frame, with no methods.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___detachFrame {
    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public int state;
}
