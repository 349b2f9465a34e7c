// Stand-in for the host language runtime: a module's lock store (unused here).
package org.ballerinalang.jvm;

public class BLockStore {
}
