/*
 * Keeps a map value with four fixed keys held in Java fields: three long values
 * (ackTimeoutInSeconds, connectionTimeoutInSeconds, maxPubAcksInFlight) and the String
 * discoverPrefix. Any other key goes to the MapValueImpl it extends. Reads box the long fields
 * with Long.valueOf, and writes convert the incoming value back with TypeChecker.anyToInt, so
 * callers only ever see Long objects. StreamingConfig__init_ stores the defaults 30, 5, 16384 and
 * "_STAN.discover", and $init runs it. The fixed keys come before extra ones in every listing,
 * count toward size, and cannot be removed or cleared.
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
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$StreamingConfig<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Primitive longs start at 0 and discoverPrefix at null until a store reaches them.
     */
    long ackTimeoutInSeconds;
    long connectionTimeoutInSeconds;
    long maxPubAcksInFlight;
    String discoverPrefix;

    public static Object StreamingConfig__init_(Strand strand, MapValue self) {
        // A cancelled strand aborts with a cancelled-future error before any default is stored.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long slot2 = 0L;
        String slot4 = null;
        long slot5 = 0L;
        String slot7 = null;
        long slot8 = 0L;
        String slot10 = null;
        String slot11 = null;
        String slot13 = null;
        Object result = null;
        int state = 0;
        // resume a suspended invocation from its saved frame
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the top frame, pairing with the post-increment push in the
            // default branch.
            StreamingConfig__init_Frame frame = (StreamingConfig__init_Frame) strand.frames[--strand.resumeIndex];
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
            state = frame.state;
        }
        switch (state) {
            case 0:
                // State 0 writes the four defaults as Long and String objects; result stays null
                // and is returned.
                MapUtils.handleMapStore(self, "ackTimeoutInSeconds", 30L);
                MapUtils.handleMapStore(self, "connectionTimeoutInSeconds", 5L);
                MapUtils.handleMapStore(self, "maxPubAcksInFlight", 16384L);
                MapUtils.handleMapStore(self, "discoverPrefix", "_STAN.discover");
                result = null;
                // falls through
            case 1:
                break;
            // States 1 to 3 add no work and return result unchanged.
            case 2:
                break;
            case 3:
                break;
            default:
                // save the frame so the invocation can be resumed later
                StreamingConfig__init_Frame frame = new StreamingConfig__init_Frame();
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
                frame.state = state;
                // Stores the frame at the current index and then advances it, so the next resume
                // reads this frame first.
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    public static void $init(Strand strand, MapValue self) {
        StreamingConfig__init_(strand, self);
    }

    @Override
    public V get(Object key) {
        // A non-String key throws ClassCastException and a null key throws NullPointerException
        // from the String switch.
        String k = (String) key;
        switch (k) {
            case "ackTimeoutInSeconds":
                // Boxes the primitive on each read, so a fixed numeric key never yields null: an
                // unset field reads as 0L.
                return (V) Long.valueOf(ackTimeoutInSeconds);
            case "maxPubAcksInFlight":
                return (V) Long.valueOf(maxPubAcksInFlight);
            case "connectionTimeoutInSeconds":
                return (V) Long.valueOf(connectionTimeoutInSeconds);
            case "discoverPrefix":
                return (V) discoverPrefix;
            default:
                break;
        }
        return super.get(k);
    }

    @Override
    protected V putValue(K key, V value) {
        String k = (String) key;
        switch (k) {
            case "ackTimeoutInSeconds":
                V oldAckTimeoutInSeconds = (V) Long.valueOf(ackTimeoutInSeconds);
                // anyToInt converts the incoming value into a long before it is stored; the
                // previous value is returned boxed, as Map.put would.
                ackTimeoutInSeconds = TypeChecker.anyToInt(value);
                return oldAckTimeoutInSeconds;
            case "maxPubAcksInFlight":
                V oldMaxPubAcksInFlight = (V) Long.valueOf(maxPubAcksInFlight);
                maxPubAcksInFlight = TypeChecker.anyToInt(value);
                return oldMaxPubAcksInFlight;
            case "connectionTimeoutInSeconds":
                V oldConnectionTimeoutInSeconds = (V) Long.valueOf(connectionTimeoutInSeconds);
                connectionTimeoutInSeconds = TypeChecker.anyToInt(value);
                return oldConnectionTimeoutInSeconds;
            case "discoverPrefix":
                V oldDiscoverPrefix = (V) discoverPrefix;
                // A non-String value throws ClassCastException here, before the field changes.
                discoverPrefix = (String) value;
                return oldDiscoverPrefix;
            default:
                break;
        }
        // Any key other than the four fields is stored in the parent map.
        return super.putValue((K) k, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A new snapshot on each call, so edits to it never reach the fields; the four fixed
        // entries come first in declaration order, then the parent's.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry("ackTimeoutInSeconds", Long.valueOf(ackTimeoutInSeconds)));
        entrySet.add(new AbstractMap.SimpleEntry("connectionTimeoutInSeconds", Long.valueOf(connectionTimeoutInSeconds)));
        entrySet.add(new AbstractMap.SimpleEntry("maxPubAcksInFlight", Long.valueOf(maxPubAcksInFlight)));
        entrySet.add(new AbstractMap.SimpleEntry("discoverPrefix", discoverPrefix));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        // The four fixed keys are reported present whatever their value, so containsKey agrees
        // with size.
        String k = (String) key;
        switch (k) {
            case "ackTimeoutInSeconds":
                return true;
            case "maxPubAcksInFlight":
                return true;
            case "connectionTimeoutInSeconds":
                return true;
            case "discoverPrefix":
                return true;
            default:
                break;
        }
        return super.containsKey(k);
    }

    @Override
    public Collection<V> values() {
        // Order matches entrySet: the three boxed longs, discoverPrefix, then the parent's values.
        List<V> values = new ArrayList<>();
        values.add((V) Long.valueOf(ackTimeoutInSeconds));
        values.add((V) Long.valueOf(connectionTimeoutInSeconds));
        values.add((V) Long.valueOf(maxPubAcksInFlight));
        values.add((V) discoverPrefix);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // The parent counts only extra keys, so four is added; with two extra keys the result is
        // 6.
        size += 4;
        return size;
    }

    @Override
    public void clear() {
        // Refused in every case, since the fixed keys cannot be absent.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String k = (String) key;
        // The parent's freeze check runs before the key is examined, so it covers fixed and extra
        // keys alike.
        super.validateFreezeStatus();
        switch (k) {
            case "ackTimeoutInSeconds":
                throw new UnsupportedOperationException();
            case "maxPubAcksInFlight":
                throw new UnsupportedOperationException();
            case "connectionTimeoutInSeconds":
                throw new UnsupportedOperationException();
            case "discoverPrefix":
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(k);
    }

    public K[] getKeys() {
        Set<K> keysSet = new LinkedHashSet();
        keysSet.add((K) "ackTimeoutInSeconds");
        keysSet.add((K) "connectionTimeoutInSeconds");
        keysSet.add((K) "maxPubAcksInFlight");
        keysSet.add((K) "discoverPrefix");
        keysSet.addAll(super.keySet());
        // Created as String[], so keys must be Strings at run time; the four fixed names come
        // first, then the parent's keys.
        return keysSet.toArray((K[]) new String[keysSet.size()]);
    }

    /**
     * Only passes the type on; the numeric fields read as 0 and discoverPrefix as null until
     * StreamingConfig__init_ or a put sets them.
     */
    public $value$StreamingConfig(BType type) {
        super(type);
    }
}
