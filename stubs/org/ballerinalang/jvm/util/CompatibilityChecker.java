// Stand-in for the host language runtime: Java version check, which does nothing here.
package org.ballerinalang.jvm.util;

public final class CompatibilityChecker {
    public static void verifyJavaCompatibility(String version) {
    }
}
