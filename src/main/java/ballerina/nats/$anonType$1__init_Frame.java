/*
 * Public mutable holder for a value, a self map and an integer state.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.MapValue;

public class $anonType$1__init_Frame {
    public Object _1;

    public MapValue $__self;

    public int state;
}
