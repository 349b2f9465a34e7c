// Stand-in for the host language runtime: a handle holding a plain Java object.
package org.ballerinalang.jvm.values;

public class HandleValue implements RefValue {
    private final Object value;

    public HandleValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
