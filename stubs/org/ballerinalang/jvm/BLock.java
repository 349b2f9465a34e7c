// Stand-in for the host language runtime: a lock (unused, strands never yield here).
package org.ballerinalang.jvm;

public class BLock {
}
