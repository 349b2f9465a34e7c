// Stand-in for the host language runtime: a function type (no value ever has it here).
package org.ballerinalang.jvm.types;

public class BFunctionType extends BType {
    public BFunctionType(BType[] params, BType restType, BType returnType) {
        super("function", null);
    }
}
