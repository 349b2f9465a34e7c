// Stand-in for the host language runtime: base of object values, holding the type and the native data.
package org.ballerinalang.jvm.values;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.ballerinalang.jvm.types.BObjectType;

public abstract class AbstractObjectValue {
    private final BObjectType type;
    private final Map<String, Object> nativeData = Collections.synchronizedMap(new HashMap<String, Object>());

    protected AbstractObjectValue(BObjectType type) {
        this.type = type;
    }

    public BObjectType getType() {
        return type;
    }

    public void addNativeData(String key, Object data) {
        nativeData.put(key, data);
    }

    public Object getNativeData(String key) {
        return nativeData.get(key);
    }

    protected void checkFieldUpdate(String fieldName, Object value) {
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
