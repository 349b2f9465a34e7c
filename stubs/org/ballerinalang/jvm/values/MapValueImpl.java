// Stand-in for the host language runtime: an ordered map value with a type, which can be frozen.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.types.BType;

public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V>, RefValue {
    private final BType type;
    private volatile boolean frozen;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    public BType getType() {
        return type;
    }

    @Override
    public V put(K k, V v) {
        return putValue(k, v);
    }

    protected V putValue(K k, V v) {
        validateFreezeStatus();
        return super.put(k, v);
    }

    protected void validateFreezeStatus() {
        if (frozen) {
            throw BallerinaErrors.createError("{ballerina/lang.map}InherentTypeViolation",
                    "modification not allowed on readonly value");
        }
    }

    /**
     * This sets only this map's flag, while the runtime's freezeDirect also freezes nested values.
     */
    public void freezeDirect() {
        frozen = true;
    }

    public boolean isFrozen() {
        return frozen;
    }
}
