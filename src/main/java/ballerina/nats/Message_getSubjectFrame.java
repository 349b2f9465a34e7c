/*
 * Holds two Strings and an int state as public fields, with no methods.
 */
package ballerina.nats;

public class Message_getSubjectFrame {
    public String _1;
    public String _4;
    public int state;
}
