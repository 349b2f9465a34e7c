// Stand-in for the host language runtime: marker for reference values (maps, arrays, objects, errors, handles).
package org.ballerinalang.jvm.values;

public interface RefValue {
}
