// Stand-in for the host language runtime: type tests and casts over the value representation of this stand-in.
package org.ballerinalang.jvm;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BServiceType;
import org.ballerinalang.jvm.types.BTupleType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Decides membership by identity for records and objects, by identical element type for arrays, by
 * type alone for maps (any MapValue passes whatever the constraint) and returns false for types it
 * does not list, such as xml. The real runtime checks records, objects, arrays and map constraints
 * structurally.
 */
public final class TypeChecker {
    public static boolean checkIsType(Object v, BType type) {
        if (type == BTypes.typeAny) {
            return !(v instanceof ErrorValue);
        } else if (type == BTypes.typeAnydata) {
            return v == null || v instanceof Boolean || v instanceof Number || v instanceof String
                    || v instanceof MapValue || v instanceof ArrayValue;
        } else if (type == BTypes.typeJSON) {
            return v == null || v instanceof Boolean || v instanceof Long || v instanceof Double
                    || v instanceof BigDecimal || v instanceof String || v instanceof MapValue || v instanceof ArrayValue;
        } else if (type == BTypes.typeNull) {
            return v == null;
        } else if (type == BTypes.typeBoolean) {
            return v instanceof Boolean;
        } else if (type == BTypes.typeInt) {
            return v instanceof Long;
        } else if (type == BTypes.typeFloat) {
            return v instanceof Double;
        } else if (type == BTypes.typeDecimal) {
            return v instanceof BigDecimal;
        } else if (type == BTypes.typeString) {
            return v instanceof String;
        } else if (type == BTypes.typeByte) {
            return v instanceof Integer || v instanceof Byte;
        } else if (type == BTypes.typeHandle) {
            return v instanceof HandleValue;
        } else if (type == BTypes.typeError) {
            return v instanceof ErrorValue;
        } else if (type == BTypes.typeAnyService) {
            return v instanceof ObjectValue && ((ObjectValue) v).getType() instanceof BServiceType;
        } else if (type instanceof BErrorType) {
            return v instanceof ErrorValue && ((ErrorValue) v).getType() == type;
        } else if (type instanceof BRecordType) {
            return v instanceof MapValue && ((MapValue) v).getType() == type;
        } else if (type instanceof BObjectType) {
            return v instanceof ObjectValue && ((ObjectValue) v).getType() == type;
        } else if (type instanceof BFiniteType) {
            return ((BFiniteType) type).getValueSpace().contains(v);
        } else if (type instanceof BUnionType) {
            for (BType member : ((BUnionType) type).getMemberTypes()) {
                if (checkIsType(v, member)) {
                    return true;
                }
            }
            return false;
        } else if (type instanceof BArrayType) {
            return v instanceof ArrayValue && ((ArrayValue) v).getType() instanceof BArrayType
                    && ((BArrayType) ((ArrayValue) v).getType()).getElementType() == ((BArrayType) type).getElementType();
        } else if (type instanceof BMapType) {
            return v instanceof MapValue;
        } else if (type instanceof BTupleType) {
            List<BType> members = ((BTupleType) type).getTupleTypes();
            if (!(v instanceof ArrayValue) || ((ArrayValue) v).size() != members.size()) {
                return false;
            }
            for (int i = 0; i < members.size(); i++) {
                if (!checkIsType(((ArrayValue) v).get(i), members.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static Object checkCast(Object v, BType type) {
        if (checkIsType(v, type)) {
            return v;
        }
        throw BallerinaErrors.createError("{ballerina}TypeCastError", "incompatible types: '"
                + (v == null ? "()" : v.getClass().getSimpleName()) + "' cannot be cast to '" + type.getName() + "'");
    }

    public static long anyToInt(Object v) {
        if (v instanceof Double) {
            return Math.round((Double) v);
        } else if (v instanceof Number) {
            return ((Number) v).longValue();
        } else if (v instanceof Boolean) {
            return (Boolean) v ? 1 : 0;
        }
        return (Long) checkCast(v, BTypes.typeInt);
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
