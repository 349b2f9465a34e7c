// Stand-in for the host language runtime: init, start and stop hooks of module ballerina/time, which do nothing.
package ballerina.time;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {
    public static Object ballerina_time__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_time__start_(Strand strand) {
        return null;
    }

    public static Object ballerina_time__stop_(Strand strand) {
        return null;
    }
}
