/*
 * Keeps an error-detail record with a required message field and an optional cause field of type
 * ErrorValue. The optional cause is tracked by a presence flag, and any other key is handled by
 * the parent MapValueImpl. Detail__init_ stores no defaults; it only walks the strand's frame save
 * and restore steps. Each view lists message first, then cause while it is present, then the
 * parent's entries; only cause can be removed, and clear always throws.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Record value holding the details of a NATS error.
 */
public class $value$Detail<K, V> extends org.ballerinalang.jvm.values.MapValueImpl<K, V>
        implements MapValue<K, V> {

    /**
     * Stores nothing and returns null. The cancel check and the frame save and restore work as in
     * the other records' initializers, but only result and the state are kept in the frame.
     */
    public static java.lang.Object Detail__init_(org.ballerinalang.jvm.scheduling.Strand strand,
                                                 org.ballerinalang.jvm.values.MapValue self) {
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }

        // Frame variables.
        java.lang.Object result = null;

        int state = 0;
        // Restore the saved frame when the strand resumes.
        if (strand.resumeIndex > 0) {
            Detail__init_Frame $$frame = (Detail__init_Frame) strand.frames[--strand.resumeIndex];
            self = $$frame.$__self;

            result = $$frame._1;
            state = $$frame.state;
        }

        // State 0 falls through cases 1 to 3 to the break and returns null. Any other state pushes
        // a frame.
        switch (state) {
            case 0:
                result = null;

            case 1:


            case 2:


            case 3:
                break;
            default:
                Detail__init_Frame $$frame = new Detail__init_Frame();
                $$frame.$__self = self;
                $$frame.state = state;
                $$frame._1 = result;

                // Pushes at resumeIndex and then advances it, the reverse of the pre-decrement pop
                // on resume.
                strand.frames[strand.resumeIndex++] = $$frame;
                return result;
        }

        return result;
    }

    java.lang.String f$message;
    org.ballerinalang.jvm.values.ErrorValue f$cause;
    boolean f$cause$isPresent;

    /**
     * A null key makes the string switch throw NullPointerException. An absent cause reads as
     * null, the same as a stored null cause.
     */
    public V get(java.lang.Object $param$key) {
        java.lang.String $key = (java.lang.String) $param$key;
        switch ($key) {
            case "message":
                return (V) f$message;
            case "cause":
                return !f$cause$isPresent ? null : (V) f$cause;
        }

        return super.get($key);
    }

    /**
     * A value that is not an ErrorValue throws ClassCastException before the field or its flag
     * changes. Any successful store, even of null, marks cause as present.
     */
    protected V putValue(K $param$key, V $param$value) {
        java.lang.String $key = (java.lang.String) $param$key;
        switch ($key) {
            case "message":
                java.lang.String $message$in$oldValue = f$message;
                f$message = ((java.lang.String) $param$value);
                return (V) $message$in$oldValue;
            case "cause":
                org.ballerinalang.jvm.values.ErrorValue $cause$in$oldValue = f$cause;
                f$cause = (((org.ballerinalang.jvm.values.ErrorValue) ($param$value)));
                f$cause$isPresent = true;
                return (V) $cause$in$oldValue;
        }

        return super.putValue((K) $key, $param$value);
    }

    /**
     * message always comes first and cause only while its flag is set. The entries are copies, and
     * parent entries follow.
     */
    public java.util.Set<java.util.Map.Entry<K, V>> entrySet() {
        java.util.Set $entrySet =
                new java.util.LinkedHashSet<>();
        $entrySet.add(new java.util.AbstractMap.SimpleEntry<>("message", f$message));
        if (f$cause$isPresent) {
            $entrySet.add(new java.util.AbstractMap.SimpleEntry<>("cause", f$cause));
        }
        $entrySet.addAll(super.entrySet());
        return $entrySet;
    }

    /**
     * message counts as present even when its value is null.
     */
    public boolean containsKey(java.lang.Object $param$key) {
        java.lang.String $key = (java.lang.String) $param$key;
        switch ($key) {
            case "message":
                return true;
            case "cause":
                return f$cause$isPresent;
        }

        return super.containsKey($key);
    }

    public java.util.Collection<V> values() {
        java.util.List $values = new java.util.ArrayList<>();
        $values.add(f$message);
        if (f$cause$isPresent) {
            $values.add(f$cause);
        }
        $values.addAll(super.values());
        return $values;
    }

    /**
     * Adds one for message and one more while cause is present. For example, with cause set and no
     * other keys, the result is 0 + 1 + 1 = 2.
     */
    public int size() {
        int $size = super.size();
        if (f$cause$isPresent) {
            ++$size;
        }
        ++$size;
        return $size;
    }

    public void clear() {
        throw new java.lang.UnsupportedOperationException();
    }

    /**
     * The freeze status is checked first. message cannot be removed, and removing cause returns
     * the old cause, or null if none was ever stored.
     */
    public V remove(java.lang.Object $k) {
        java.lang.String $key = (java.lang.String) $k;
        super.validateFreezeStatus();
        switch ($key) {
            case "message":
                throw new java.lang.UnsupportedOperationException();
            case "cause":
                // The flag is cleared and the old cause dropped.
                f$cause$isPresent = false;
                org.ballerinalang.jvm.values.ErrorValue $cause$in$oldValue = f$cause;
                f$cause = (null);
                return (V) $cause$in$oldValue;
        }

        return super.remove($key);
    }

    /**
     * The array is built as String[] and cast to K[], so K must be String.
     */
    public K[] getKeys() {
        java.util.Set $keys = new java.util.LinkedHashSet<>();
        $keys.add("message");
        if (f$cause$isPresent) {
            $keys.add("cause");
        }
        $keys.addAll(super.keySet());
        return (K[]) $keys.toArray(new java.lang.String[$keys.size()]);
    }

    public $value$Detail(org.ballerinalang.jvm.types.BType $type) {
        super($type);
    }

    public static void $init(org.ballerinalang.jvm.scheduling.Strand $strand, MapValue self) {
        Detail__init_($strand, self);
    }
}
