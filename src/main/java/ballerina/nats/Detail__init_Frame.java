/*
 * Holds an Object, a MapValue named $__self and an int state.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.MapValue;

public class Detail__init_Frame {
    public Object _1;
    public MapValue $__self;
    public int state;
}
