/*
 * Keeps a map value whose keys trustStore, keyStore and protocol are held in Java fields, while
 * any other key is passed to the MapValueImpl storage it extends. Each map operation checks these
 * three keys first and only then falls back to the parent, so they are listed first and always
 * counted in size. SecureSocket__init_ stores the defaults null, null and "TLS" into an instance,
 * and $init runs it and discards its result. The three keys can be neither removed nor cleared.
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
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$SecureSocket<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Storage for the three fixed keys; they stay at Java's default of null until a store reaches
     * them.
     */
    Object trustStore;
    Object keyStore;
    String protocol;

    public static Object SecureSocket__init_(Strand strand, MapValue self) {
        // A cancelled strand aborts with a cancelled-future error before the map is touched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object slot2 = null;
        Object slot3 = null;
        String slot5 = null;
        Object slot6 = null;
        Object slot7 = null;
        String slot9 = null;
        String slot10 = null;
        String slot12 = null;
        Object result = null;
        int state = 0;
        // resume a suspended invocation from its saved frame
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the top frame, matching the post-increment push in the
            // default branch, so frames are used last-in first-out.
            SecureSocket__init_Frame frame = (SecureSocket__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            slot2 = frame._2;
            slot3 = frame._3;
            slot5 = frame._5;
            slot6 = frame._6;
            slot7 = frame._7;
            slot9 = frame._9;
            slot10 = frame._10;
            slot12 = frame._12;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // State 0 writes the defaults; result stays null, and that null is what the method
                // returns.
                MapUtils.handleMapStore(self, "trustStore", null);
                MapUtils.handleMapStore(self, "keyStore", null);
                MapUtils.handleMapStore(self, "protocol", "TLS");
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
                SecureSocket__init_Frame frame = new SecureSocket__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame._2 = slot2;
                frame._3 = slot3;
                frame._5 = slot5;
                frame._6 = slot6;
                frame._7 = slot7;
                frame._9 = slot9;
                frame._10 = slot10;
                frame._12 = slot12;
                frame.state = state;
                // Stores the frame at the current index and then advances it, so the next resume
                // reads this frame first.
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    public static void $init(Strand strand, MapValue self) {
        SecureSocket__init_(strand, self);
    }

    @Override
    public V get(Object key) {
        // A non-String key throws ClassCastException and a null key makes the String switch throw
        // NullPointerException; a fixed key returns its field even when it is null.
        String k = (String) key;
        switch (k) {
            case "trustStore":
                return (V) trustStore;
            case "protocol":
                return (V) protocol;
            case "keyStore":
                return (V) keyStore;
            default:
                break;
        }
        return super.get(k);
    }

    @Override
    protected V putValue(K key, V value) {
        String k = (String) key;
        switch (k) {
            case "trustStore":
                // Like Map.put, each fixed-key branch returns the previous field value.
                V oldTrustStore = (V) trustStore;
                trustStore = value;
                return oldTrustStore;
            case "protocol":
                V oldProtocol = (V) protocol;
                // A non-String value throws ClassCastException here, before the field changes.
                protocol = (String) value;
                return oldProtocol;
            case "keyStore":
                V oldKeyStore = (V) keyStore;
                keyStore = value;
                return oldKeyStore;
            default:
                break;
        }
        // Any key other than the three fields is stored in the parent map.
        return super.putValue((K) k, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a new set on every call, so changes to it never reach the fields; fixed entries
        // come first in declaration order, then the parent's.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry("trustStore", trustStore));
        entrySet.add(new AbstractMap.SimpleEntry("keyStore", keyStore));
        entrySet.add(new AbstractMap.SimpleEntry("protocol", protocol));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        // The fixed keys count as present whatever their value, in line with size, which counts
        // them unconditionally.
        String k = (String) key;
        switch (k) {
            case "trustStore":
                return true;
            case "protocol":
                return true;
            case "keyStore":
                return true;
            default:
                break;
        }
        return super.containsKey(k);
    }

    @Override
    public Collection<V> values() {
        // Same order as entrySet: the three fields, then the parent's values.
        List<V> values = new ArrayList<>();
        values.add((V) trustStore);
        values.add((V) keyStore);
        values.add((V) protocol);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // The parent only counts extra keys, so three is added; with one extra key the result is
        // 4.
        int size = super.size();
        size += 3;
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
        // The parent's freeze check runs before the key is examined, so it applies to fixed and
        // extra keys alike.
        super.validateFreezeStatus();
        switch (k) {
            case "trustStore":
                throw new UnsupportedOperationException();
            case "protocol":
                throw new UnsupportedOperationException();
            case "keyStore":
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(k);
    }

    public K[] getKeys() {
        Set<K> keysSet = new LinkedHashSet();
        keysSet.add((K) "trustStore");
        keysSet.add((K) "keyStore");
        keysSet.add((K) "protocol");
        keysSet.addAll(super.keySet());
        // The array is created as String[], so keys must be Strings at run time; the order is
        // trustStore, keyStore, protocol, then the parent's keys.
        return keysSet.toArray((K[]) new String[keysSet.size()]);
    }

    /**
     * Only passes the type on; the fields stay null until SecureSocket__init_ or a put sets them.
     */
    public $value$SecureSocket(BType type) {
        super(type);
    }

}
