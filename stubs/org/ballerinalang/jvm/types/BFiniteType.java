// Stand-in for the host language runtime: a type made of a fixed set of values.
package org.ballerinalang.jvm.types;

import java.util.Set;

public class BFiniteType extends BType {
    private final Set<Object> valueSpace;

    public BFiniteType(String typeName, Set<Object> valueSpace, int typeFlags) {
        super(typeName, null);
        this.valueSpace = valueSpace;
    }

    public Set<Object> getValueSpace() {
        return valueSpace;
    }
}
