// Stand-in for the host language runtime: stores a value in a map.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;

public final class MapUtils {
    public static void handleMapStore(MapValue<String, Object> map, String key, Object value) {
        map.put(key, value);
    }
}
