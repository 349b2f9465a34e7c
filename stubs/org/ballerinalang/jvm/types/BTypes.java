// Stand-in for the host language runtime: the built-in named types, compared by identity.
package org.ballerinalang.jvm.types;

/**
 * Creates each built-in type as a plain anonymous BType with only a name and no package, where the
 * real runtime uses dedicated type classes.
 */
public final class BTypes {
    public static final BType typeAny = named("any");
    public static final BType typeAnyService = named("service");
    public static final BType typeAnydata = named("anydata");
    public static final BType typeBoolean = named("boolean");
    public static final BType typeByte = named("byte");
    public static final BType typeDecimal = named("decimal");
    public static final BType typeError = named("error");
    public static final BType typeFloat = named("float");
    public static final BType typeHandle = named("handle");
    public static final BType typeInt = named("int");
    public static final BType typeJSON = named("json");
    public static final BType typeNull = named("()");
    public static final BType typeString = named("string");
    public static final BType typeXML = named("xml");

    private static BType named(String name) {
        return new BType(name, null) { };
    }
}
