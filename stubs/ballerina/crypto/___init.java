// Stand-in for the host language runtime: module ballerina/crypto, its TrustStore and KeyStore record types and no-op hooks.
package ballerina.crypto;

import java.util.LinkedHashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

public class ___init {
    public static BType $type$TrustStore = storeType("TrustStore");
    public static BType $type$KeyStore = storeType("KeyStore");

    private static BType storeType(String name) {
        BRecordType type = new BRecordType(name, new BPackage("ballerina", "crypto", ""), 0, false, 0);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("path", new BField(BTypes.typeString, "path", 0));
        fields.put("password", new BField(BTypes.typeString, "password", 0));
        type.setFields(fields);
        return type;
    }

    public static Object ballerina_crypto__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_crypto__start_(Strand strand) {
        return null;
    }

    public static Object ballerina_crypto__stop_(Strand strand) {
        return null;
    }
}
