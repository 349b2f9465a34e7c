package ballerina.nats;

/**
 * Saved locals of commons.convertData across a yield.
 */
public class convertDataFrame {
    /**
     * _0 to _3 and _syn0 hold return$, data, dataFlag, isSimple and isJson.
     */
    public Object _0;
    public Object _1;
    public boolean _syn0;
    public boolean _2;
    public boolean _3;
    public int state;
}
