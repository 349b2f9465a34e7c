package ballerina.nats;

/**
 * Saved locals of a suspended $moduleInit call; state is where it resumes.
 */
public class $moduleInitFrame {
    /**
     * These are restored when the strand resumes, and state selects the case to continue from.
     */
    public java.lang.Object _ret;
    public boolean _0;
    public int state;
}
