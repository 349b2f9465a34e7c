/*
 * Holds an Object, a String and an int state as public fields.
 */
package ballerina.nats;

public class Message_getReplyToFrame {
    public Object _1;
    public String _4;
    public int state;
}
