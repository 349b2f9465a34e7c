// Stand-in for the host language runtime: base of all type descriptors, with a name, a package and annotations.
package org.ballerinalang.jvm.types;

import org.ballerinalang.jvm.values.MapValue;

public abstract class BType {
    private final String typeName;
    private final BPackage pkg;
    private MapValue annotations;

    public BType(String typeName, BPackage pkg) {
        this.typeName = typeName;
        this.pkg = pkg;
    }

    public String getName() {
        return typeName;
    }

    public BPackage getPackage() {
        return pkg;
    }

    public void setAnnotations(MapValue annotations) {
        this.annotations = annotations;
    }

    public Object getAnnotation(String key) {
        return annotations == null ? null : annotations.get(key);
    }
}
