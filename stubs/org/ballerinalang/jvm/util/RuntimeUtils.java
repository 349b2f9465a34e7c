// Stand-in for the host language runtime: reports panics and error results of a module run.
package org.ballerinalang.jvm.util;

import org.ballerinalang.jvm.values.ErrorValue;

public final class RuntimeUtils {
    public static void handleRuntimeErrors(Throwable t) {
        t.printStackTrace();
        Runtime.getRuntime().exit(1);
    }

    public static void handleRuntimeReturnValues(Object value) {
        if (value instanceof ErrorValue) {
            System.err.println("error: " + ((ErrorValue) value).getMessage());
            Runtime.getRuntime().exit(1);
        }
    }

    public static void silentlyLogBadSad(Throwable t) {
        t.printStackTrace();
    }
}
