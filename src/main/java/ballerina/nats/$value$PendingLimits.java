/*
 * Implements a map-shaped record whose two integer limits, maxMessages and maxBytes, are kept in
 * long fields, while every other key is stored in the inherited MapValueImpl storage. Each of get,
 * putValue, containsKey, entrySet, values, getKeys, remove and size handles those two keys first
 * and then delegates to the superclass. In iteration the two limits come first, maxMessages before
 * maxBytes. Neither limit can be removed, and clear is refused. PendingLimits__init_ is a
 * resumable initializer that only restores or saves its strand frame.
 */
package ballerina.nats;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$PendingLimits<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Kept here rather than in the backing map, so reads, listings and size() add it explicitly;
     * it stays 0 until putValue sets it.
     */
    long maxMessages;
    long maxBytes;
    
    /**
     * Resumable initializer that does no work beyond handling its state; a cancelled strand throws
     * before any frame is touched.
     */
    public static Object PendingLimits__init_(Strand __strand, MapValue $__self) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object return$ = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            // When the strand is resuming, the top saved frame is popped and its result, self and
            // state are restored.
            PendingLimits__init_Frame frame = (PendingLimits__init_Frame)__strand.frames[--__strand.resumeIndex];
            return$ = frame._1;
            $__self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // State 0 sets the result to nil and falls into the break; states 1 to 3 return
                // whatever result was restored.
                return$ = null;
            case 1:
            case 2:
            case 3:
                break;
            default: {
                // unknown resume state: keep the frame for a later resume
                PendingLimits__init_Frame frame = new PendingLimits__init_Frame();
                frame._1 = return$;
                frame.$__self = $__self;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return return$;
            }
        }
        return return$;
    }
    
    @Override
    public V get(Object k) {
        // A non-String key fails the cast, and a null key makes the string switch throw
        // NullPointerException.
        String key = (String) k;
        switch (key) {
            case "maxBytes":
                // The two fixed keys are answered from the fields and never reach the backing map.
                return (V) (Long) maxBytes;
            case "maxMessages":
                return (V) (Long) maxMessages;
        }
        return super.get(key);
    }
        
    @Override
    protected V putValue(K k, V value) {
        String key = (String) k;
        switch (key) {
            case "maxBytes":
                // The old value is captured before overwriting so the previous limit is returned;
                // for example, putting 1000 over the initial 0 returns 0.
                Long oldMaxBytes = maxBytes;
                // anyToInt converts the incoming Ballerina value to a Java long.
                maxBytes = TypeChecker.anyToInt(value);
                return (V) oldMaxBytes;
            case "maxMessages":
                Long oldMaxMessages = maxMessages;
                maxMessages = TypeChecker.anyToInt(value);
                return (V) oldMaxMessages;
        }
        
        // Keys other than the two limits are stored in the backing map.
        return super.putValue((K) key, value);
    }
    
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order gives maxMessages, then maxBytes, then the backing entries; SimpleEntry
        // holds a copy of each value, so setValue on an entry does not change the fields.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "maxMessages", (V) (Long) maxMessages));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "maxBytes", (V) (Long) maxBytes));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    
    @Override
    public boolean containsKey(Object k) {
        String key = (String) k;
        // Both limits count as present even before any value is put.
        switch (key) {
            case "maxBytes":
                return true;
            case "maxMessages":
                return true;
        }
        return super.containsKey(key);
    }
    
    @Override
    public Collection<V> values() {
        // The order matches entrySet: the two limits first, then the backing values.
        List<V> values = new ArrayList<>();
        values.add((V) (Long) maxMessages);
        values.add((V) (Long) maxBytes);
        values.addAll(super.values());
        return values;
    }
    
    @Override
    public int size() {
        int size = super.size();
        // Adds 2 for the limits, so an empty backing map reports size 2 and one extra key gives 3.
        size += 2;
        return size;
    }
    
    @Override
    public void clear() {
        // Refused for every instance, because the two limits cannot be dropped.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String k = (String) key;
        // The freeze check runs for every key, before the fixed keys are rejected.
        super.validateFreezeStatus();
        switch (k) {
            case "maxBytes":
                throw new UnsupportedOperationException();
            case "maxMessages":
                throw new UnsupportedOperationException();
        }
        return super.remove(k);
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "maxMessages");
        keys.add((K) "maxBytes");
        keys.addAll(super.keySet());
        // The array is a String[], so each key must be a String; the LinkedHashSet drops any
        // repeat of the two limit names coming from the backing map.
        return keys.toArray((K[]) new String[keys.size()]);
    }
    
    public $value$PendingLimits(BType type) {
        super(type);
    }
    
    /**
     * Forwards to the resumable initializer and discards its result.
     */
    public static void $init(Strand __strand, MapValue $__self) {
         PendingLimits__init_(__strand, $__self);
    }
}
