/*
 * Implements the map value for the subscription configuration record, with subject, queueName and
 * pendingLimits held in Java fields and every other key sent to the inherited MapValueImpl
 * storage. subject is always reported and cannot be removed. queueName and pendingLimits each have
 * an $isPresent flag that put sets and remove clears. That flag decides whether the key shows up
 * in get, containsKey, entrySet, values, getKeys and size. The init routine stores no defaults; it
 * only checks for cancellation and handles the frame save and restore on the strand.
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
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * {@code SubscriptionConfigData} holds the configuration information for a
 * subscriber.
 *
 * @param <K> the key type
 * @param <V> the value type
 */
public class $value$SubscriptionConfigData<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * An optional key whose flag is false returns null, the same as a stored null. subject returns
     * its field even if it was never set, which then gives null.
     */
    @Override
    public V get(Object key) {
        // A non-String key throws ClassCastException here, and a null key throws
        // NullPointerException at the switch.
        String stringKey = (String) key;
        switch (stringKey) {
            case "subject":
                return (V) subject;
            case "queueName":
                if (!queueName$isPresent) {
                    return null;
                }
                return (V) queueName;
            case "pendingLimits":
                if (!pendingLimits$isPresent) {
                    return null;
                }
                return (V) pendingLimits;
        }
        return super.get(stringKey);
    }

    /**
     * Returns the previous field value, which is null on the first put. subject has no flag
     * because it is always present.
     */
    @Override
    protected V putValue(K key, V value) {
        String stringKey = (String) key;
        switch (stringKey) {
            case "subject":
                V oldValue = (V) subject;
                subject = (String) value;
                return oldValue;
            case "queueName":
                oldValue = (V) queueName;
                queueName = (String) value;
                queueName$isPresent = true;
                return oldValue;
            case "pendingLimits":
                oldValue = (V) pendingLimits;
                // The cast throws ClassCastException on anything other than a MapValue or null,
                // before the field or the flag changes, so a failed put leaves the key as it was.
                pendingLimits = (MapValue) value;
                pendingLimits$isPresent = true;
                return oldValue;
        }
        return super.putValue((K) stringKey, value);
    }

    /**
     * Returns a fresh insertion-ordered set: subject, then queueName and pendingLimits if present,
     * then the inherited entries.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>("subject", (V) subject));
        if (queueName$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>("queueName", (V) queueName));
        }
        if (pendingLimits$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>("pendingLimits", (V) pendingLimits));
        }
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * subject is reported present even while its field is still null.
     */
    @Override
    public boolean containsKey(Object key) {
        String stringKey = (String) key;
        switch (stringKey) {
            case "subject":
                return true;
            case "queueName":
                return queueName$isPresent;
            case "pendingLimits":
                return pendingLimits$isPresent;
        }
        return super.containsKey(stringKey);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values.add((V) subject);
        if (queueName$isPresent) {
            values.add((V) queueName);
        }
        if (pendingLimits$isPresent) {
            values.add((V) pendingLimits);
        }
        values.addAll(super.values());
        return (Collection<V>) values;
    }

    /**
     * Counts one for subject, one per present optional and the inherited entries. For example,
     * with only queueName present and no rest entries, 0 + 1 + 1 = 2.
     */
    @Override
    public int size() {
        int size = super.size();
        if (queueName$isPresent) {
            size++;
        }
        if (pendingLimits$isPresent) {
            size++;
        }
        size++;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Freeze status is checked first. subject then throws, while an optional key clears its flag
     * and field and returns its old value.
     */
    @Override
    public V remove(Object key) {
        String stringKey = (String) key;
        super.validateFreezeStatus();
        switch (stringKey) {
            case "subject":
                throw new UnsupportedOperationException();
            case "queueName":
                queueName$isPresent = false;
                V value = (V) queueName;
                queueName = null;
                return value;
            case "pendingLimits":
                pendingLimits$isPresent = false;
                value = (V) pendingLimits;
                pendingLimits = null;
                return value;
        }
        return super.remove(stringKey);
    }

    /**
     * The fixed part follows the same order as entrySet, and the array is a String[] at run time.
     */
    public K[] getKeys() {
        LinkedHashSet keysSet = new LinkedHashSet<>();
        keysSet.add("subject");
        if (queueName$isPresent) {
            keysSet.add("queueName");
        }
        if (pendingLimits$isPresent) {
            keysSet.add("pendingLimits");
        }
        keysSet.addAll(super.keySet());
        return (K[]) keysSet.toArray(new String[keysSet.size()]);
    }

    /**
     * These fields are package-private, so a write made straight to them skips the presence flags
     * that putValue sets.
     */
    String subject;
    String queueName;
    boolean queueName$isPresent;
    MapValue pendingLimits;
    boolean pendingLimits$isPresent;

    /**
     * Every field keeps its Java default, so both optionals start absent.
     */
    public $value$SubscriptionConfigData(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        SubscriptionConfigData__init_(strand, self);
    }

    /**
     * A fresh call with state 0 returns null. A restored state from 1 to 3 returns the restored
     * result. Any other restored state pushes a new frame holding result, self and state.
     */
    public static Object SubscriptionConfigData__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore locals when resuming a yielded strand
        if (strand.resumeIndex > 0) {
            SubscriptionConfigData__init_Frame frame =
                    (SubscriptionConfigData__init_Frame) strand.frames[--strand.resumeIndex];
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
                SubscriptionConfigData__init_Frame frame = new SubscriptionConfigData__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

}
