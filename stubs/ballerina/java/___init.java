// Stand-in for the host language runtime: init, start and stop hooks of module ballerina/java, which do nothing.
package ballerina.java;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {
    public static Object ballerina_java__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_java__start_(Strand strand) {
        return null;
    }

    public static Object ballerina_java__stop_(Strand strand) {
        return null;
    }
}
