/*
 * Starts with the three fields of Listener___detachFrame, then adds Object, boolean and Object
 * fields before the int state.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___attachFrame {
    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public Object _5;
    public int state;
}
