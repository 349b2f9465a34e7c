// Stand-in for the host language runtime: marker for simple values (none are made in this stand-in).
package org.ballerinalang.jvm.values;

public interface SimpleValue {
}
