/*
 * Holds an Object, two booleans and an int state as public fields.
 */
package ballerina.nats;

public class Connection_closeFrame {
    public Object _1;
    public boolean _2;
    public boolean _syn0;
    public int state;
}
