/*
 * A public holder of a String, an ArrayValue, three Objects, three booleans and an int state, with
 * no methods.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.ArrayValue;

public class Message_$__init$Frame {
    public Object _1;
    public String _2;
    public boolean _syn0;
    public ArrayValue _3;
    public boolean _syn1;
    public Object _4;
    public boolean _syn2;
    public Object _6;
    public int state;
}
