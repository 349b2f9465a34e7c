// Stand-in for the host language runtime: a named error type with a reason type and a detail type.
package org.ballerinalang.jvm.types;

public class BErrorType extends BType {
    private BType detailType;

    /**
     * The reason type is not kept, unlike the runtime's error type.
     */
    public BErrorType(String typeName, BPackage pkg, BType reasonType) {
        super(typeName, pkg);
    }

    public void setDetailType(BType detailType) {
        this.detailType = detailType;
    }

    public BType getDetailType() {
        return detailType;
    }
}
