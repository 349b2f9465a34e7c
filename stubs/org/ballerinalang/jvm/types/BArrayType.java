// Stand-in for the host language runtime: an array type with an element type.
package org.ballerinalang.jvm.types;

public class BArrayType extends BType {
    private final BType elementType;

    /**
     * The size is ignored, so every array type here has open length.
     */
    public BArrayType(BType elementType, int size) {
        super(null, null);
        this.elementType = elementType;
    }

    public BType getElementType() {
        return elementType;
    }

    @Override
    public String getName() {
        return elementType.getName() + "[]";
    }
}
