// Stand-in for the host language runtime: a field of a record or object type.
package org.ballerinalang.jvm.types;

public class BField {
    public final BType type;
    public final String name;
    public final int flags;

    public BField(BType fieldType, String name, int flags) {
        this.type = fieldType;
        this.name = name;
        this.flags = flags;
    }
}
