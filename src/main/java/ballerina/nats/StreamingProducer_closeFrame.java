package ballerina.nats;

/**
 * Saved locals of a suspended StreamingProducer.close call; state is where it resumes.
 */
public class StreamingProducer_closeFrame {
    /**
     * Only the pending result is saved; close rereads conn from the object on resume.
     */
    public java.lang.Object _1;
    public int state;
}
