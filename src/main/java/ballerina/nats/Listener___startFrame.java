/*
 * Has the same layout as the stop frames: one Object and an int state.
 */
package ballerina.nats;

public class Listener___startFrame {
    public Object _1;
    public int state;
}
