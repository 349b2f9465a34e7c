// Stand-in for the host language runtime: a growable array or tuple; strings are String, bytes are Integer 0..255.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTupleType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

/**
 * Grows the list on add to any index, filling gaps, and never checks a fixed length, since
 * BArrayType drops its size; the real runtime rejects out-of-range writes on sealed arrays.
 */
public class ArrayValueImpl implements ArrayValue, RefValue {
    private final BType type;
    private final List<Object> values = new ArrayList<>();

    public ArrayValueImpl(BArrayType type, long size) {
        this.type = type;
        while (values.size() < size) {
            values.add(filler());
        }
    }

    public ArrayValueImpl(byte[] bytes) {
        this.type = new BArrayType(BTypes.typeByte, -1);
        for (byte b : bytes) {
            values.add(b & 0xFF);
        }
    }

    public ArrayValueImpl(String[] strings) {
        this.type = new BArrayType(BTypes.typeString, -1);
        values.addAll(Arrays.asList(strings));
    }

    public ArrayValueImpl(Object[] members, BTupleType type) {
        this.type = type;
        values.addAll(Arrays.asList(members));
    }

    private Object filler() {
        BType element = type instanceof BArrayType ? ((BArrayType) type).getElementType() : null;
        return element == BTypes.typeString ? "" : element == BTypes.typeByte ? (Object) 0 : null;
    }

    public void add(long index, Object value) {
        while (values.size() <= index) {
            values.add(filler());
        }
        values.set((int) index, value);
    }

    public Object get(long index) {
        return values.get((int) index);
    }

    public String getString(long index) {
        return (String) get(index);
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = ((Number) values.get(i)).byteValue();
        }
        return bytes;
    }

    public String[] getStringArray() {
        return values.toArray(new String[0]);
    }

    public int size() {
        return values.size();
    }

    public BType getType() {
        return type;
    }
}
