/*
 * Holds an ArrayValue, a String and an int state as public fields.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.ArrayValue;

public class Message_getDataFrame {
    public ArrayValue _1;
    public String _4;
    public int state;
}
