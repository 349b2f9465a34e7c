// Stand-in for the host language runtime: a tuple type with a fixed list of member types.
package org.ballerinalang.jvm.types;

import java.util.List;
import java.util.stream.Collectors;

public class BTupleType extends BType {
    private final List<BType> tupleTypes;

    /**
     * The rest type is not kept here.
     */
    public BTupleType(List<BType> types, BType restType, int typeFlags) {
        super(null, null);
        this.tupleTypes = types;
    }

    public List<BType> getTupleTypes() {
        return tupleTypes;
    }

    @Override
    public String getName() {
        return tupleTypes.stream().map(t -> t.getName()).collect(Collectors.joining(",", "[", "]"));
    }
}
