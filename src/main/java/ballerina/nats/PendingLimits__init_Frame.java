/*
 * Has the same three fields as Detail__init_Frame: an Object, $__self and state.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.MapValue;

public class PendingLimits__init_Frame {
    public Object _1;
    public MapValue $__self;
    public int state;
}
