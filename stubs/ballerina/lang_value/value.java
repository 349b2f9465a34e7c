// Stand-in for the host language runtime: ballerina/lang.value's cloneReadOnly, toJsonString and toString.
package ballerina.lang_value;

import java.math.BigDecimal;
import java.util.Map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Copies only a map's top-level entries into the frozen copy in cloneReadOnly and returns every
 * other value, arrays included, unchanged, whereas the real lang.value cloneReadOnly makes a deep
 * read-only clone.
 */
public class value {
    public static Object cloneReadOnly(Strand strand, Object v, boolean vProvided) {
        if (!(v instanceof MapValue)) {
            return v;
        }
        MapValueImpl<Object, Object> copy = new MapValueImpl<>(((MapValue<?, ?>) v).getType());
        for (Map.Entry<?, ?> entry : ((MapValue<?, ?>) v).entrySet()) {
            copy.put(entry.getKey(), entry.getValue());
        }
        copy.freezeDirect();
        return copy;
    }

    public static Object toJsonString(Strand strand, Object v, boolean vProvided) {
        StringBuilder json = new StringBuilder();
        try {
            writeJson(json, v);
        } catch (ErrorValue e) {
            return e;
        }
        return json.toString();
    }

    private static void writeJson(StringBuilder json, Object v) {
        if (v == null) {
            json.append("null");
        } else if (v instanceof Boolean || v instanceof Long || v instanceof Integer || v instanceof Byte
                || v instanceof BigDecimal || (v instanceof Double && Double.isFinite((Double) v))) {
            json.append(v);
        } else if (v instanceof String) {
            json.append('"');
            for (char c : ((String) v).toCharArray()) {
                if (c == '"' || c == '\\') {
                    json.append('\\').append(c);
                } else if (c < 0x20) {
                    json.append(String.format("\\u%04x", (int) c));
                } else {
                    json.append(c);
                }
            }
            json.append('"');
        } else if (v instanceof MapValue) {
            json.append('{');
            String separator = "";
            for (Map.Entry<?, ?> entry : ((MapValue<?, ?>) v).entrySet()) {
                json.append(separator);
                writeJson(json, String.valueOf(entry.getKey()));
                json.append(':');
                writeJson(json, entry.getValue());
                separator = ",";
            }
            json.append('}');
        } else if (v instanceof ArrayValue) {
            json.append('[');
            for (int i = 0; i < ((ArrayValue) v).size(); i++) {
                json.append(i > 0 ? "," : "");
                writeJson(json, ((ArrayValue) v).get(i));
            }
            json.append(']');
        } else {
            throw BallerinaErrors.createError("{ballerina/lang.value}JSONConversionError",
                    "'" + v.getClass().getSimpleName() + "' value has no json form");
        }
    }

    public static Object toString(Strand strand, Object v, boolean vProvided) {
        return v == null ? "" : String.valueOf(v);
    }
}
