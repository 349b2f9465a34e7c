package ballerina.nats;

/**
 * Saved locals of a suspended close call; state is where it resumes.
 */
public class Producer_closeFrame {
    public java.lang.Object _1;
    public java.lang.Object _3;
    /**
     * _4 is a primitive boolean and reads false in a new frame until it is assigned.
     */
    public boolean _4;
    public java.lang.Object _5;
    public java.lang.String _7;
    public java.lang.Object _8;
    public java.lang.Object _9;
    public java.lang.String _11;
    public java.lang.Object _12;
    public java.lang.String _13;
    public java.lang.Object _14;
    public int state;
}
