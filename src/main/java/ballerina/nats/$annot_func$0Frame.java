/*
 * Public mutable holder for two maps, a value, a flag, a string and state.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$0Frame {
    public MapValue _0;

    public MapValue _1;

    public Object _3;

    public boolean _4;

    public String _6;

    public int state;
}
