/*
 * Keeps a connection-settings record whose thirteen known keys live in typed Java fields, while
 * any other key goes to the parent MapValueImpl. $init runs ConnectionConfig__init_, which stores
 * defaults for the ten required keys through MapUtils.handleMapStore. Of the thirteen keys,
 * username, password and token are optional: each has an isPresent flag that putValue sets and
 * remove clears. All views (get, containsKey, entrySet, values, size, getKeys) consult those
 * flags, list field keys first in one fixed order and then append the parent's entries. Only the
 * optional keys can be removed, and clear always throws.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Record value holding the NATS connection configuration.
 */
public class $value$ConnectionConfig<K, V> extends org.ballerinalang.jvm.values.MapValueImpl<K, V>
        implements MapValue<K, V> {

    /**
     * Fills in the record defaults for self and returns null, as part of the strand's suspend and
     * resume protocol. The saved-frame logic restores or saves every local slot so that a
     * suspended run can continue where it stopped.
     */
    public static java.lang.Object ConnectionConfig__init_(org.ballerinalang.jvm.scheduling.Strand strand,
                                                           org.ballerinalang.jvm.values.MapValue self) {
        // A cancelled strand stops before anything is restored or stored, so self is left
        // untouched.
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }

        // Frame variables.
        java.lang.String slot2 = null;
        java.lang.String slot4 = null;
        long slot5 = 0L;
        java.lang.String slot7 = null;
        long slot8 = 0L;
        java.lang.String slot10 = null;
        long slot11 = 0L;
        java.lang.String slot13 = null;
        long slot14 = 0L;
        java.lang.String slot16 = null;
        long slot17 = 0L;
        java.lang.String slot19 = null;
        java.lang.String slot20 = null;
        java.lang.String slot22 = null;
        boolean slot23 = false;
        java.lang.String slot25 = null;
        boolean slot26 = false;
        java.lang.String slot28 = null;
        java.lang.Object slot29 = null;
        java.lang.Object slot30 = null;
        java.lang.String slot32 = null;
        java.lang.Object result = null;

        // State 0 means a fresh run; a resumed run takes its state from the saved frame instead.
        int state = 0;
        // Restore the saved frame when the strand resumes.
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the most recently pushed frame, matching the post-increment
            // push in the default branch.
            ConnectionConfig__init_Frame $$frame =
                    (ConnectionConfig__init_Frame) strand.frames[--strand.resumeIndex];
            self = $$frame.$__self;

            result = $$frame._1;
            slot2 = $$frame._2;
            slot4 = $$frame._4;
            slot5 = $$frame._5;
            slot7 = $$frame._7;
            slot8 = $$frame._8;
            slot10 = $$frame._10;
            slot11 = $$frame._11;
            slot13 = $$frame._13;
            slot14 = $$frame._14;
            slot16 = $$frame._16;
            slot17 = $$frame._17;
            slot19 = $$frame._19;
            slot20 = $$frame._20;
            slot22 = $$frame._22;
            slot23 = $$frame._23;
            slot25 = $$frame._25;
            slot26 = $$frame._26;
            slot28 = $$frame._28;
            slot29 = $$frame._29;
            slot30 = $$frame._30;
            slot32 = $$frame._32;
            state = $$frame.state;
        }

        // Cases 0 to 3 have no break until case 3, so a fresh run stores the defaults and then
        // falls through to the final return. Any other state saves a frame.
        switch (state) {
            case 0:
                // Each of the ten required keys gets a value here. username, password and token
                // get none, so they stay absent until someone stores them.
                org.ballerinalang.jvm.MapUtils.handleMapStore(self, "connectionName", "ballerina-nats");
                org.ballerinalang.jvm.MapUtils.handleMapStore(self, "maxReconnect", 60L);
                org.ballerinalang.jvm.MapUtils.handleMapStore(self, "reconnectWaitInSeconds", 2L);
                org.ballerinalang.jvm.MapUtils.handleMapStore(self, "connectionTimeoutInSeconds", 2L);
                org.ballerinalang.jvm.MapUtils.handleMapStore(self, "pingIntervalInMinutes", 2L);
                org.ballerinalang.jvm.MapUtils.handleMapStore(self, "maxPingsOut", 2L);
                org.ballerinalang.jvm.MapUtils.handleMapStore(self, "inboxPrefix", "_INBOX.");
                org.ballerinalang.jvm.MapUtils.handleMapStore(self, "noEcho", false);
                org.ballerinalang.jvm.MapUtils.handleMapStore(self, "enableErrorListener", false);
                // secureSocket defaults to null. It is a required key, so it is present and counted
                // by size whatever is stored.
                org.ballerinalang.jvm.MapUtils.handleMapStore(self, "secureSocket", null);
                // The initializer yields no value, so null is returned both on a normal finish and
                // when a frame is saved.
                result = null;

            case 1:


            case 2:


            case 3:
                break;
            default:
                // Copies self, the state and every slot into a new frame, so the resume path above
                // can rebuild this exact point.
                ConnectionConfig__init_Frame $$frame = new ConnectionConfig__init_Frame();
                $$frame.$__self = self;
                $$frame.state = state;
                $$frame._1 = result;
                $$frame._2 = slot2;
                $$frame._4 = slot4;
                $$frame._5 = slot5;
                $$frame._7 = slot7;
                $$frame._8 = slot8;
                $$frame._10 = slot10;
                $$frame._11 = slot11;
                $$frame._13 = slot13;
                $$frame._14 = slot14;
                $$frame._16 = slot16;
                $$frame._17 = slot17;
                $$frame._19 = slot19;
                $$frame._20 = slot20;
                $$frame._22 = slot22;
                $$frame._23 = slot23;
                $$frame._25 = slot25;
                $$frame._26 = slot26;
                $$frame._28 = slot28;
                $$frame._29 = slot29;
                $$frame._30 = slot30;
                $$frame._32 = slot32;

                // Pushes the frame at resumeIndex and then advances it. The pre-decrement on
                // resume reads back the same entry.
                strand.frames[strand.resumeIndex++] = $$frame;
                return result;
        }

        return result;
    }

    /**
     * Field-backed storage for the record's keys. The required keys have no presence flag, because
     * containsKey always reports them as present.
     */
    java.lang.String f$connectionName;
    long f$maxReconnect;
    long f$reconnectWaitInSeconds;
    long f$connectionTimeoutInSeconds;
    long f$pingIntervalInMinutes;
    long f$maxPingsOut;
    java.lang.String f$username;
    /**
     * Each isPresent flag separates an absent optional key from one that was stored with a null
     * value.
     */
    boolean f$username$isPresent;
    java.lang.String f$password;
    boolean f$password$isPresent;
    java.lang.String f$token;
    boolean f$token$isPresent;
    java.lang.String f$inboxPrefix;
    boolean f$noEcho;
    boolean f$enableErrorListener;
    java.lang.Object f$secureSocket;

    /**
     * The key is cast to String, so a non-String key throws ClassCastException, and a null key
     * makes the string switch throw NullPointerException. Long fields are boxed on every read.
     */
    public V get(java.lang.Object $param$key) {
        java.lang.String $key = (java.lang.String) $param$key;
        switch ($key) {
            case "connectionName":
                return (V) f$connectionName;
            case "maxReconnect":
                return (V) java.lang.Long.valueOf(f$maxReconnect);
            case "reconnectWaitInSeconds":
                return (V) java.lang.Long.valueOf(f$reconnectWaitInSeconds);
            case "connectionTimeoutInSeconds":
                return (V) java.lang.Long.valueOf(f$connectionTimeoutInSeconds);
            case "pingIntervalInMinutes":
                return (V) java.lang.Long.valueOf(f$pingIntervalInMinutes);
            case "maxPingsOut":
                return (V) java.lang.Long.valueOf(f$maxPingsOut);
            case "username":
                // Returns null while the key is absent, which is the same result as a stored null.
                // Only containsKey can tell the two apart.
                return !f$username$isPresent ? null : (V) f$username;
            case "password":
                return !f$password$isPresent ? null : (V) f$password;
            case "token":
                return !f$token$isPresent ? null : (V) f$token;
            case "inboxPrefix":
                return (V) f$inboxPrefix;
            case "noEcho":
                return (V) java.lang.Boolean.valueOf(f$noEcho);
            case "enableErrorListener":
                return (V) java.lang.Boolean.valueOf(f$enableErrorListener);
            case "secureSocket":
                return (V) f$secureSocket;
        }

        // Keys outside the record's fields are read from the parent map.
        return super.get($key);
    }

    /**
     * Writes a known key into its field and returns the previous field value. For an optional key
     * that had never been stored, the previous value is null, because the field's default is null.
     */
    protected V putValue(K $param$key, V $param$value) {
        java.lang.String $key = (java.lang.String) $param$key;
        switch ($key) {
            case "connectionName":
                java.lang.String $connectionName$in$oldValue = f$connectionName;
                f$connectionName = ((java.lang.String) $param$value);
                return (V) $connectionName$in$oldValue;
            case "maxReconnect":
                long $maxReconnect$in$oldValue = f$maxReconnect;
                // The int fields go through TypeChecker.anyToInt, so any value it can convert to a
                // long is accepted here, not just Long.
                f$maxReconnect = (org.ballerinalang.jvm.TypeChecker.anyToInt($param$value));
                return (V) java.lang.Long.valueOf($maxReconnect$in$oldValue);
            case "reconnectWaitInSeconds":
                long $reconnectWaitInSeconds$in$oldValue = f$reconnectWaitInSeconds;
                f$reconnectWaitInSeconds = (org.ballerinalang.jvm.TypeChecker.anyToInt($param$value));
                return (V) java.lang.Long.valueOf($reconnectWaitInSeconds$in$oldValue);
            case "connectionTimeoutInSeconds":
                long $connectionTimeoutInSeconds$in$oldValue = f$connectionTimeoutInSeconds;
                f$connectionTimeoutInSeconds = (org.ballerinalang.jvm.TypeChecker.anyToInt($param$value));
                return (V) java.lang.Long.valueOf($connectionTimeoutInSeconds$in$oldValue);
            case "pingIntervalInMinutes":
                long $pingIntervalInMinutes$in$oldValue = f$pingIntervalInMinutes;
                f$pingIntervalInMinutes = (org.ballerinalang.jvm.TypeChecker.anyToInt($param$value));
                return (V) java.lang.Long.valueOf($pingIntervalInMinutes$in$oldValue);
            case "maxPingsOut":
                long $maxPingsOut$in$oldValue = f$maxPingsOut;
                f$maxPingsOut = (org.ballerinalang.jvm.TypeChecker.anyToInt($param$value));
                return (V) java.lang.Long.valueOf($maxPingsOut$in$oldValue);
            case "username":
                java.lang.String $username$in$oldValue = f$username;
                f$username = ((java.lang.String) $param$value);
                // Storing even a null value marks the key present, so containsKey then returns
                // true and size counts it.
                f$username$isPresent = true;
                return (V) $username$in$oldValue;
            case "password":
                java.lang.String $password$in$oldValue = f$password;
                f$password = ((java.lang.String) $param$value);
                f$password$isPresent = true;
                return (V) $password$in$oldValue;
            case "token":
                java.lang.String $token$in$oldValue = f$token;
                f$token = ((java.lang.String) $param$value);
                f$token$isPresent = true;
                return (V) $token$in$oldValue;
            case "inboxPrefix":
                java.lang.String $inboxPrefix$in$oldValue = f$inboxPrefix;
                f$inboxPrefix = ((java.lang.String) $param$value);
                return (V) $inboxPrefix$in$oldValue;
            case "noEcho":
                boolean $noEcho$in$oldValue = f$noEcho;
                // The value must be a Boolean. A null value throws NullPointerException when it is
                // unboxed, and the field keeps its old value.
                f$noEcho = ((java.lang.Boolean) $param$value).booleanValue();
                return (V) java.lang.Boolean.valueOf($noEcho$in$oldValue);
            case "enableErrorListener":
                boolean $enableErrorListener$in$oldValue = f$enableErrorListener;
                f$enableErrorListener = ((java.lang.Boolean) $param$value).booleanValue();
                return (V) java.lang.Boolean.valueOf($enableErrorListener$in$oldValue);
            case "secureSocket":
                java.lang.Object $secureSocket$in$oldValue = f$secureSocket;
                f$secureSocket = ($param$value);
                return (V) $secureSocket$in$oldValue;
        }

        // Any key that is not a field key is stored in the parent map.
        return super.putValue((K) $key, $param$value);
    }

    /**
     * Builds a new ordered snapshot on each call. The entries hold copies of the field values, so
     * changing an entry does not write back to the record.
     */
    public java.util.Set<java.util.Map.Entry<K, V>> entrySet() {
        java.util.Set $entrySet =
                new java.util.LinkedHashSet<>();
        $entrySet.add(new java.util.AbstractMap.SimpleEntry<>("connectionName", f$connectionName));
        $entrySet.add(new java.util.AbstractMap.SimpleEntry<>("maxReconnect", f$maxReconnect));
        $entrySet.add(new java.util.AbstractMap.SimpleEntry<>("reconnectWaitInSeconds", f$reconnectWaitInSeconds));
        $entrySet
                .add(new java.util.AbstractMap.SimpleEntry<>("connectionTimeoutInSeconds", f$connectionTimeoutInSeconds));
        $entrySet.add(new java.util.AbstractMap.SimpleEntry<>("pingIntervalInMinutes", f$pingIntervalInMinutes));
        $entrySet.add(new java.util.AbstractMap.SimpleEntry<>("maxPingsOut", f$maxPingsOut));
        // Optional keys get an entry only while their flag is set.
        if (f$username$isPresent) {
            $entrySet.add(new java.util.AbstractMap.SimpleEntry<>("username", f$username));
        }
        if (f$password$isPresent) {
            $entrySet.add(new java.util.AbstractMap.SimpleEntry<>("password", f$password));
        }
        if (f$token$isPresent) {
            $entrySet.add(new java.util.AbstractMap.SimpleEntry<>("token", f$token));
        }
        $entrySet.add(new java.util.AbstractMap.SimpleEntry<>("inboxPrefix", f$inboxPrefix));
        $entrySet.add(new java.util.AbstractMap.SimpleEntry<>("noEcho", f$noEcho));
        $entrySet.add(new java.util.AbstractMap.SimpleEntry<>("enableErrorListener", f$enableErrorListener));
        $entrySet.add(new java.util.AbstractMap.SimpleEntry<>("secureSocket", f$secureSocket));
        // Parent entries come after the field entries. The LinkedHashSet drops any entry equal to
        // one already added.
        $entrySet.addAll(super.entrySet());
        return $entrySet;
    }

    /**
     * Required keys always answer true, even if their stored value is null.
     */
    public boolean containsKey(java.lang.Object $param$key) {
        java.lang.String $key = (java.lang.String) $param$key;
        switch ($key) {
            case "connectionName":
                return true;
            case "maxReconnect":
                return true;
            case "reconnectWaitInSeconds":
                return true;
            case "connectionTimeoutInSeconds":
                return true;
            case "pingIntervalInMinutes":
                return true;
            case "maxPingsOut":
                return true;
            case "username":
                return f$username$isPresent;
            case "password":
                return f$password$isPresent;
            case "token":
                return f$token$isPresent;
            case "inboxPrefix":
                return true;
            case "noEcho":
                return true;
            case "enableErrorListener":
                return true;
            case "secureSocket":
                return true;
        }

        return super.containsKey($key);
    }

    /**
     * Returns a new list in the same key order as entrySet. Primitive fields are added as boxed
     * values, and absent optional keys contribute nothing.
     */
    public java.util.Collection<V> values() {
        java.util.List $values = new java.util.ArrayList<>();
        $values.add(f$connectionName);
        $values.add(f$maxReconnect);
        $values.add(f$reconnectWaitInSeconds);
        $values.add(f$connectionTimeoutInSeconds);
        $values.add(f$pingIntervalInMinutes);
        $values.add(f$maxPingsOut);
        if (f$username$isPresent) {
            $values.add(f$username);
        }
        if (f$password$isPresent) {
            $values.add(f$password);
        }
        if (f$token$isPresent) {
            $values.add(f$token);
        }
        $values.add(f$inboxPrefix);
        $values.add(f$noEcho);
        $values.add(f$enableErrorListener);
        $values.add(f$secureSocket);
        // Values stored under keys outside the fields come last.
        $values.addAll(super.values());
        return $values;
    }

    /**
     * Adds the field-backed keys to the parent's count. For example, with username and token set
     * and no other keys, the result is 0 + 1 + 1 + 10 = 12.
     */
    public int size() {
        int $size = super.size();
        if (f$username$isPresent) {
            ++$size;
        }
        if (f$password$isPresent) {
            ++$size;
        }
        if (f$token$isPresent) {
            ++$size;
        }
        // Ten is the number of required keys, and they are always counted.
        $size += 10;
        return $size;
    }

    /**
     * The required keys cannot be dropped, so clearing the whole map is refused.
     */
    public void clear() {
        throw new java.lang.UnsupportedOperationException();
    }

    /**
     * Returns the previous value of an optional key and marks it absent. Any other field key
     * throws.
     */
    public V remove(java.lang.Object $k) {
        java.lang.String $key = (java.lang.String) $k;
        // The freeze status is checked before any key is looked at, so a frozen record fails even
        // for keys that would otherwise throw UnsupportedOperationException.
        super.validateFreezeStatus();
        switch ($key) {
            case "connectionName":
                throw new java.lang.UnsupportedOperationException();
            case "maxReconnect":
                throw new java.lang.UnsupportedOperationException();
            case "reconnectWaitInSeconds":
                throw new java.lang.UnsupportedOperationException();
            case "connectionTimeoutInSeconds":
                throw new java.lang.UnsupportedOperationException();
            case "pingIntervalInMinutes":
                throw new java.lang.UnsupportedOperationException();
            case "maxPingsOut":
                throw new java.lang.UnsupportedOperationException();
            case "username":
                // After this, get returns null, and containsKey, size, entrySet, values and
                // getKeys all leave the key out.
                f$username$isPresent = false;
                java.lang.String $username$in$oldValue = f$username;
                f$username = (null);
                return (V) $username$in$oldValue;
            case "password":
                f$password$isPresent = false;
                java.lang.String $password$in$oldValue = f$password;
                f$password = (null);
                return (V) $password$in$oldValue;
            case "token":
                f$token$isPresent = false;
                java.lang.String $token$in$oldValue = f$token;
                f$token = (null);
                return (V) $token$in$oldValue;
            case "inboxPrefix":
                throw new java.lang.UnsupportedOperationException();
            case "noEcho":
                throw new java.lang.UnsupportedOperationException();
            case "enableErrorListener":
                throw new java.lang.UnsupportedOperationException();
            case "secureSocket":
                throw new java.lang.UnsupportedOperationException();
        }

        // Keys outside the fields are removed from the parent map.
        return super.remove($key);
    }

    /**
     * Returns the key names in the same order as entrySet. The LinkedHashSet keeps a parent key
     * that shares a field key's name from appearing twice.
     */
    public K[] getKeys() {
        java.util.Set $keys = new java.util.LinkedHashSet<>();
        $keys.add("connectionName");
        $keys.add("maxReconnect");
        $keys.add("reconnectWaitInSeconds");
        $keys.add("connectionTimeoutInSeconds");
        $keys.add("pingIntervalInMinutes");
        $keys.add("maxPingsOut");
        if (f$username$isPresent) {
            $keys.add("username");
        }
        if (f$password$isPresent) {
            $keys.add("password");
        }
        if (f$token$isPresent) {
            $keys.add("token");
        }
        $keys.add("inboxPrefix");
        $keys.add("noEcho");
        $keys.add("enableErrorListener");
        $keys.add("secureSocket");
        $keys.addAll(super.keySet());
        // The array is built as String[] and cast to K[], so this only works when K is String.
        return (K[]) $keys.toArray(new java.lang.String[$keys.size()]);
    }

    /**
     * The record's type is passed to the parent, and all fields keep their Java defaults until
     * $init runs.
     */
    public $value$ConnectionConfig(org.ballerinalang.jvm.types.BType $type) {
        super($type);
    }

    /**
     * Entry point that runs the initializer on the given strand to fill in the defaults.
     */
    public static void $init(org.ballerinalang.jvm.scheduling.Strand $strand, MapValue self) {
        ConnectionConfig__init_($strand, self);
    }
}
