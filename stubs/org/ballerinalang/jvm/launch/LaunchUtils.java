// Stand-in for the host language runtime: launch hooks, which do nothing here.
package org.ballerinalang.jvm.launch;

public final class LaunchUtils {
    public static void initConfigurations(String[] args) {
    }

    public static void startListeners(boolean isService) {
    }

    public static void stopListeners(boolean isService) {
    }
}
