// Stand-in for the host language runtime: an object type with fields and attached functions, matched by identity.
package org.ballerinalang.jvm.types;

import java.util.Map;

public class BObjectType extends BType {
    private Map<String, BField> fields;
    private AttachedFunction generatedInitializer;
    private AttachedFunction initializer;
    private AttachedFunction[] attachedFunctions = new AttachedFunction[0];

    public BObjectType(String typeName, BPackage pkg, int flags) {
        super(typeName, pkg);
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }

    public Map<String, BField> getFields() {
        return fields;
    }

    public void setGeneratedInitializer(AttachedFunction function) {
        this.generatedInitializer = function;
    }

    public void setInitializer(AttachedFunction function) {
        this.initializer = function;
    }

    public void setAttachedFunctions(AttachedFunction[] functions) {
        this.attachedFunctions = functions;
    }

    public AttachedFunction[] getAttachedFunctions() {
        return attachedFunctions;
    }
}
