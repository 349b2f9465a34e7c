// Stand-in for the host language runtime: a record type, matched by identity.
package org.ballerinalang.jvm.types;

import java.util.Map;

public class BRecordType extends BType {
    public BType restFieldType;
    private Map<String, BField> fields;

    public BRecordType(String typeName, BPackage pkg, int flags, boolean sealed, int typeFlags) {
        super(typeName, pkg);
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }

    public Map<String, BField> getFields() {
        return fields;
    }
}
