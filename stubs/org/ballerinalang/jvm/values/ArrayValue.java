// Stand-in for the host language runtime: an array or tuple value.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

public interface ArrayValue {
    void add(long index, Object value);

    Object get(long index);

    String getString(long index);

    byte[] getBytes();

    String[] getStringArray();

    int size();

    BType getType();
}
