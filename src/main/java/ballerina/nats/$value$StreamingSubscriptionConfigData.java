/*
 * Implements a Ballerina map value for the streaming subscription configuration record. Its eight
 * known keys live in typed Java fields, and any other key is left to the inherited MapValueImpl
 * storage. Each operation casts the key to String and switches on it: known keys use the fields,
 * and the rest fall through to super. entrySet, values, getKeys and size merge both parts, with
 * the fixed fields first. queueName and durableName are optional and tracked by $isPresent flags,
 * while the other six keys are always reported and cannot be removed. The static init routine
 * stores defaults on a strand and can save and restore its locals through a frame stack on that
 * strand.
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
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * {@code StreamingSubscriptionConfigData} holds the configuration information for a
 * streaming subscriber.
 *
 * @param <K> the key type
 * @param <V> the value type
 */
public class $value$StreamingSubscriptionConfigData<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Known keys are read from the fields, and the long and boolean fields are boxed on the way
     * out. An absent optional key returns null just as a stored null would, so only containsKey
     * tells the two apart.
     */
    @Override
    public V get(Object key) {
        // A non-String key makes this cast throw ClassCastException, and a null key makes the
        // switch throw NullPointerException.
        String stringKey = (String) key;
        switch (stringKey) {
            case "maxInFlight":
                return (V) ((Long) maxInFlight);
            case "subject":
                return (V) subject;
            case "ackWaitInSeconds":
                return (V) ((Long) ackWaitInSeconds);
            case "queueName":
                if (!queueName$isPresent) {
                    return null;
                }
                return (V) queueName;
            case "subscriptionTimeoutInSeconds":
                return (V) ((Long) subscriptionTimeoutInSeconds);
            case "durableName":
                if (!durableName$isPresent) {
                    return null;
                }
                return (V) durableName;
            case "manualAck":
                return (V) ((Boolean) manualAck);
            case "startPosition":
                return (V) startPosition;
        }
        return super.get(stringKey);
    }

    /**
     * Returns the previous value of a known key. For the long and boolean fields this is the boxed
     * old primitive, which is 0 or false if nothing was stored yet, not null.
     */
    @Override
    protected V putValue(K key, V value) {
        String stringKey = (String) key;
        switch (stringKey) {
            case "maxInFlight":
                V oldValue = (V) (Long) maxInFlight;
                maxInFlight = TypeChecker.anyToInt(value);
                return oldValue;
            case "subject":
                oldValue = (V) subject;
                subject = (String) value;
                return oldValue;
            case "ackWaitInSeconds":
                oldValue = (V) (Long) ackWaitInSeconds;
                ackWaitInSeconds = TypeChecker.anyToInt(value);
                return oldValue;
            case "queueName":
                oldValue = (V) queueName;
                queueName = (String) value;
                // The flag is set even when value is null, so putting null makes queueName present
                // with a null value; only remove clears the flag.
                queueName$isPresent = true;
                return oldValue;
            case "subscriptionTimeoutInSeconds":
                oldValue = (V) (Long) subscriptionTimeoutInSeconds;
                subscriptionTimeoutInSeconds = TypeChecker.anyToInt(value);
                return oldValue;
            case "durableName":
                oldValue = (V) durableName;
                durableName = (String) value;
                durableName$isPresent = true;
                return oldValue;
            case "manualAck":
                oldValue = (V) (Boolean) manualAck;
                // The value must be a non-null Boolean: the cast fails on any other type, and
                // unboxing null throws NullPointerException.
                manualAck = (Boolean) value;
                return oldValue;
            case "startPosition":
                oldValue = (V) startPosition;
                startPosition = value;
                return oldValue;
        }
        return super.putValue((K) stringKey, value);
    }

    /**
     * Builds a new LinkedHashSet on every call, in this order: subject, the present optionals, the
     * three long fields, manualAck, startPosition, and then the inherited entries. Adding to or
     * removing from the returned set does not change this map.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>("subject", (V) subject));
        if (queueName$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>("queueName", (V) queueName));
        }
        if (durableName$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>("durableName", (V) durableName));
        }
        entrySet.add(new AbstractMap.SimpleEntry<>("maxInFlight", (V) ((Long) maxInFlight)));
        entrySet.add(new AbstractMap.SimpleEntry<>("ackWaitInSeconds", (V) ((Long) ackWaitInSeconds)));
        entrySet.add(new AbstractMap.SimpleEntry<>("subscriptionTimeoutInSeconds",
                                                   (V) ((Long) subscriptionTimeoutInSeconds)));
        entrySet.add(new AbstractMap.SimpleEntry<>("manualAck", (V) ((Boolean) manualAck)));
        entrySet.add(new AbstractMap.SimpleEntry<>("startPosition", (V) startPosition));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * The six fixed keys report true even before init or any put has given them a value.
     */
    @Override
    public boolean containsKey(Object key) {
        String stringKey = (String) key;
        switch (stringKey) {
            case "maxInFlight":
                return true;
            case "subject":
                return true;
            case "ackWaitInSeconds":
                return true;
            case "queueName":
                return queueName$isPresent;
            case "subscriptionTimeoutInSeconds":
                return true;
            case "durableName":
                return durableName$isPresent;
            case "manualAck":
                return true;
            case "startPosition":
                return true;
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
        if (durableName$isPresent) {
            values.add((V) durableName);
        }
        values.add((V) ((Long) maxInFlight));
        values.add((V) ((Long) ackWaitInSeconds));
        values.add((V) ((Long) subscriptionTimeoutInSeconds));
        values.add((V) ((Boolean) manualAck));
        values.add((V) startPosition);
        values.addAll(super.values());
        return (Collection<V>) values;
    }

    /**
     * Adds the six fixed keys and one per present optional to the inherited count. For example,
     * with queueName present, durableName absent and two rest entries, the result is 2 + 1 + 6 =
     * 9.
     */
    @Override
    public int size() {
        int size = super.size();
        if (queueName$isPresent) {
            size++;
        }
        if (durableName$isPresent) {
            size++;
        }
        size += 6;
        return size;
    }

    /**
     * Always throws, so the map cannot be emptied in one call; optional and rest keys can still be
     * removed one at a time.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Freeze status is checked before any field changes. A fixed key then throws, and an optional
     * key clears its flag and field and returns the old value, which is null if the key was
     * already absent.
     */
    @Override
    public V remove(Object key) {
        String stringKey = (String) key;
        super.validateFreezeStatus();
        switch (stringKey) {
            case "maxInFlight":
                throw new UnsupportedOperationException();
            case "subject":
                throw new UnsupportedOperationException();
            case "ackWaitInSeconds":
                throw new UnsupportedOperationException();
            case "queueName":
                queueName$isPresent = false;
                V value = (V) queueName;
                queueName = null;
                return value;
            case "subscriptionTimeoutInSeconds":
                throw new UnsupportedOperationException();
            case "durableName":
                durableName$isPresent = false;
                value = (V) durableName;
                durableName = null;
                return value;
            case "manualAck":
                throw new UnsupportedOperationException();
            case "startPosition":
                throw new UnsupportedOperationException();
        }
        return super.remove(stringKey);
    }

    /**
     * Keys come out in the same order as entrySet for the fixed part, and the array is a String[]
     * at run time whatever K is.
     */
    public K[] getKeys() {
        LinkedHashSet keysSet = new LinkedHashSet<>();
        keysSet.add("subject");
        if (queueName$isPresent) {
            keysSet.add("queueName");
        }
        if (durableName$isPresent) {
            keysSet.add("durableName");
        }
        keysSet.add("maxInFlight");
        keysSet.add("ackWaitInSeconds");
        keysSet.add("subscriptionTimeoutInSeconds");
        keysSet.add("manualAck");
        keysSet.add("startPosition");
        keysSet.addAll(super.keySet());
        return (K[]) keysSet.toArray(new String[keysSet.size()]);
    }

    String subject;
    String queueName;
    /**
     * True only between a put and a remove of queueName; while it is false, queueName is hidden
     * from every view.
     */
    boolean queueName$isPresent;
    String durableName;
    boolean durableName$isPresent;
    long maxInFlight;
    long ackWaitInSeconds;
    long subscriptionTimeoutInSeconds;
    boolean manualAck;
    Object startPosition;

    /**
     * Only the type is passed on, so the long fields read 0, manualAck reads false and the
     * references read null until init or a put runs.
     */
    public $value$StreamingSubscriptionConfigData(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        StreamingSubscriptionConfigData__init_(strand, self);
    }

    /**
     * A cancelled strand throws before any store. If strand.resumeIndex is above zero, the top
     * frame's locals and state are restored first. State 0 stores the defaults and returns null,
     * states 1 to 3 return the restored result, and any other state pushes a fresh frame and
     * returns.
     */
    public static Object StreamingSubscriptionConfigData__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long slot2 = 0;
        String slot4 = null;
        long slot5 = 0;
        String slot7 = null;
        long slot8 = 0;
        String slot10 = null;
        boolean slot11 = false;
        String slot13 = null;
        Object slot14 = null;
        Object slot15 = null;
        String slot16 = null;
        String slot18 = null;
        Object result = null;
        int state = 0;
        // Restore locals when resuming a yielded strand
        if (strand.resumeIndex > 0) {
            // The index is decremented before this read and incremented after the write in the
            // default branch, so frames act as a stack and the last one saved is the first one
            // restored.
            StreamingSubscriptionConfigData__init_Frame frame =
                    (StreamingSubscriptionConfigData__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            slot2 = frame._2;
            slot4 = frame._4;
            slot5 = frame._5;
            slot7 = frame._7;
            slot8 = frame._8;
            slot10 = frame._10;
            slot11 = frame._11;
            slot13 = frame._13;
            slot14 = frame._14;
            slot15 = frame._15;
            slot16 = frame._16;
            slot18 = frame._18;
            state = frame.state;
        }
        switch (state) {
            // State 0 stores maxInFlight 1024, ackWaitInSeconds 30, subscriptionTimeoutInSeconds
            // 2, manualAck false and startPosition NEW_ONLY. subject gets no default and stays
            // null, and queueName and durableName stay absent.
            case 0:
                // Record field defaults
                MapUtils.handleMapStore(self, "maxInFlight", 1024L);
                MapUtils.handleMapStore(self, "ackWaitInSeconds", 30L);
                MapUtils.handleMapStore(self, "subscriptionTimeoutInSeconds", 2L);
                MapUtils.handleMapStore(self, "manualAck", false);
                // The value space holds only "NEW_ONLY", and checkCast checks that string against
                // this finite type before it is stored.
                Set<Object> valueSpace = new LinkedHashSet<>();
                valueSpace.add("NEW_ONLY");
                MapUtils.handleMapStore(self, "startPosition", TypeChecker.checkCast("NEW_ONLY",
                        new BFiniteType("$anonType$3", valueSpace, 6)));
                result = null;
            // State 0 has no break, so it falls through to this shared break and a fresh call
            // returns null.
            case 1:
            case 2:
            case 3:
                break;
            // Here state is outside 0 to 3; since state starts at 0, only a restored frame can
            // bring such a value.
            default:
                // Save locals so the strand can resume here later
                StreamingSubscriptionConfigData__init_Frame frame = new StreamingSubscriptionConfigData__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame._2 = slot2;
                frame._4 = slot4;
                frame._5 = slot5;
                frame._7 = slot7;
                frame._8 = slot8;
                frame._10 = slot10;
                frame._11 = slot11;
                frame._13 = slot13;
                frame._14 = slot14;
                frame._15 = slot15;
                frame._16 = slot16;
                frame._18 = slot18;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

}
