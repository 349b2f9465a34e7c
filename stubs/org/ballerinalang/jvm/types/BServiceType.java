// Stand-in for the host language runtime: the type of a service (an object type).
package org.ballerinalang.jvm.types;

public class BServiceType extends BObjectType {
    public BServiceType(String typeName, BPackage pkg, int flags) {
        super(typeName, pkg, flags);
    }
}
