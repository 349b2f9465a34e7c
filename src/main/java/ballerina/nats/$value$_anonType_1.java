/*
 * Implements the map value for an anonymous record type with no fixed keys, so every key passes
 * straight through to the inherited MapValueImpl storage. The overrides keep the same shape as the
 * record classes with fixed fields: each key is cast to String, entrySet, values and getKeys
 * return new copies, clear always throws, and remove checks freeze status before delegating. The
 * init routine stores nothing; it handles cancellation and the frame save and restore on the
 * strand.
 */
package ballerina.nats;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Value class for an anonymous record type that declares no fields of its own.
 *
 * @param <K> the key type
 * @param <V> the value type
 */
public class $value$_anonType_1<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    @Override
    public V get(Object key) {
        // The cast still runs, so a key that is not a String throws ClassCastException even though
        // no case matches.
        String stringKey = (String) key;
        switch (stringKey) {
        }
        return super.get(stringKey);
    }

    @Override
    protected V putValue(K key, V value) {
        String stringKey = (String) key;
        switch (stringKey) {
        }
        return super.putValue((K) stringKey, value);
    }

    /**
     * The result is a new LinkedHashSet, so adding to or removing from it does not change this
     * map.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet<>();
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String stringKey = (String) key;
        switch (stringKey) {
        }
        return super.containsKey(stringKey);
    }

    /**
     * Copies the inherited values into a new list.
     */
    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values.addAll(super.values());
        return (Collection<V>) values;
    }

    /**
     * There are no fixed keys, so zero is added and the result equals the inherited count.
     */
    @Override
    public int size() {
        int size = super.size();
        size += 0;
        return size;
    }

    /**
     * Throws even with no fixed keys, so rest entries must be removed one key at a time.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Freeze status is checked before the inherited remove runs.
     */
    @Override
    public V remove(Object key) {
        String stringKey = (String) key;
        super.validateFreezeStatus();
        switch (stringKey) {
        }
        return super.remove(stringKey);
    }

    /**
     * The returned array is a String[] at run time.
     */
    public K[] getKeys() {
        LinkedHashSet keysSet = new LinkedHashSet<>();
        keysSet.addAll(super.keySet());
        return (K[]) keysSet.toArray(new String[keysSet.size()]);
    }

    public $value$_anonType_1(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        $anonType$1__init_(strand, self);
    }

    /**
     * A fresh call returns null without storing anything. Restored states 1 to 3 return the
     * restored result, and any other state pushes a frame holding result, self and state.
     */
    public static Object $anonType$1__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore locals when resuming a yielded strand
        if (strand.resumeIndex > 0) {
            $anonType$1__init_Frame frame =
                    ($anonType$1__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Save locals so the strand can resume here later
                $anonType$1__init_Frame frame = new $anonType$1__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

}
