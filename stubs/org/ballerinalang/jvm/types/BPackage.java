// Stand-in for the host language runtime: identifies the module a type belongs to.
package org.ballerinalang.jvm.types;

public class BPackage {
    private final String org;
    private final String name;
    private final String version;

    public BPackage(String org, String name, String version) {
        this.org = org;
        this.name = name;
        this.version = version;
    }

    public String getOrg() {
        return org;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
