/*
 * Has the same two fields as Listener___gracefulStopFrame: an Object and state.
 */
package ballerina.nats;

public class Listener___immediateStopFrame {
    public Object _1;
    public int state;
}
