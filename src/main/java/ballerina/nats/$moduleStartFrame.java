package ballerina.nats;

/**
 * Saved locals of a suspended $moduleStart call; state is where it resumes.
 */
public class $moduleStartFrame {
    /**
     * These are restored when the strand resumes, and state selects the case to continue from.
     */
    public java.lang.Object _ret;
    public boolean _0;
    public int state;
}
