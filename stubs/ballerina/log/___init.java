// Stand-in for the host language runtime: init, start and stop hooks of module ballerina/log, which do nothing.
package ballerina.log;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {
    public static Object ballerina_log__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_log__start_(Strand strand) {
        return null;
    }

    public static Object ballerina_log__stop_(Strand strand) {
        return null;
    }
}
