// Stand-in for the host language runtime: ballerina/java's string/handle conversions.
package ballerina.java;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.HandleValue;

public class ballerina_values_to_Java {
    public static HandleValue fromString(Strand strand, String s, boolean sProvided) {
        return new HandleValue(s);
    }

    /**
     * A handle holding any non-String object gives null in this stub, whereas ballerina/java's
     * toString returns that object's string form and gives nil only for a Java null.
     */
    public static Object toString(Strand strand, Object handle, boolean handleProvided) {
        Object value = handle instanceof HandleValue ? ((HandleValue) handle).getValue() : null;
        return value instanceof String ? value : null;
    }
}
