package ballerina.nats;

/**
 * Saved locals of a suspended ballerina_nats__stop_ call; state is where it resumes.
 */
public class ballerina_nats__stop_Frame {
    /**
     * Besides state, this is the only value carried across a yield.
     */
    public java.lang.Object _0;
    public int state;
}
