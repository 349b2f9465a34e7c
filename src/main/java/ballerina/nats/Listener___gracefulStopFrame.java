/*
 * Holds only an Object and an int state, both as public fields.
 */
package ballerina.nats;

public class Listener___gracefulStopFrame {
    public Object _1;
    public int state;
}
