// Stand-in for the host language runtime: attaches a type's annotations from the module's annotation map.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;

public final class AnnotationUtils {
    public static void processAnnotations(MapValue globalAnnotMap, BType type) {
        Object annotations = globalAnnotMap.get(type.getName());
        if (annotations instanceof MapValue) {
            type.setAnnotations((MapValue) annotations);
        }
    }
}
