// Stand-in for the host language runtime: a union of member types.
package org.ballerinalang.jvm.types;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class BUnionType extends BType {
    private final List<BType> memberTypes;

    public BUnionType(BType[] members, int typeFlags) {
        super(null, null);
        this.memberTypes = Arrays.asList(members);
    }

    public List<BType> getMemberTypes() {
        return memberTypes;
    }

    @Override
    public String getName() {
        return memberTypes.stream().map(t -> t.getName()).collect(Collectors.joining("|"));
    }
}
