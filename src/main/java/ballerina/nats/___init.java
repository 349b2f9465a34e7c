/*
 * Sets up the ballerina/nats module at run time: builds the runtime type objects for its records,
 * objects and error, creates values of those types by name, and drives init, start and stop for
 * this module and the modules it depends on. Types are built in two passes, bare instances first
 * and then their fields, initializers and methods, so types that refer to each other can be wired
 * in any order. main schedules $moduleInit and then $moduleStart on one Scheduler; each walks the
 * dependency modules in a fixed order and ends with this module's own step, while $moduleStop runs
 * the stop steps in the reverse order. The init, start and stop methods are resumable: when a call
 * leaves the strand yielded they push a frame with their locals and state onto strand.frames, and
 * the next call pops it and jumps back to the saved step. ballerina_nats__init_ also fills the
 * shared $annotation_data map, against which every type object is then processed.
 */
package ballerina.nats;

import ballerina.nats.basic.producer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BLockStore;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BTupleType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.CompatibilityChecker;
import org.ballerinalang.jvm.util.RuntimeUtils;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * This class generated for initializing Ballerina module.
 */
public class ___init extends ValueCreator {

    /**
     * Shared runtime type objects, one per record, object or error type of the module; each is
     * null until $createTypeInstances runs, and the value factories, the populate methods and the
     * annotation processing all read them from here.
     */
    public static BType $type$SubscriptionConfigData;
    public static BType $type$PendingLimits;
    public static BType $type$Message;
    public static BType $type$Producer;
    public static BType $type$Listener;
    public static BType $type$$anonType$1;
    public static BType $type$ConnectionConfig;
    public static BType $type$SecureSocket;
    public static BType $type$Connection;
    public static BType $type$Detail;
    public static BType $type$Error;
    public static BType $type$StreamingSubscriptionConfigData;
    public static BType $type$StreamingConfig;
    public static BType $type$StreamingListener;
    public static BType $type$StreamingMessage;
    public static BType $type$StreamingProducer;

    /**
     * Maps keys such as "Producer.publish" to annotation values; it is assigned and filled in
     * ballerina_nats__init_ and then read while each type is processed.
     */
    public static MapValue $annotation_data;
    public static Object DEFAULT_URL;
    public static Object NATS_ERROR;
    public static Object NEW_ONLY;
    public static Object LAST_RECEIVED;
    public static Object FIRST;
    public static Object TIME_DELTA_START;
    public static Object SEQUENCE_NUMBER;

    public final static BLockStore LOCK_STORE = new BLockStore();

    public static boolean serviceEPAvailable = false;

    /**
     * Builds a record of the named type: the instance is bound to the shared $type$ object, then
     * its static $init runs on a new Strand with a null scheduler before the value is returned.
     * The $type$ fields must already be set by $createTypes, which $currentModuleInit does before
     * it registers this creator. Each of the module's eight record types has a case; object type
     * names, Error and any other name fall to the default and throw BLangRuntimeException.
     */
    public MapValue<String, Object> createRecordValue(String typeName) {
        switch (typeName) {
            case "$anonType$1":
                $value$_anonType_1 anonType1 = new $value$_anonType_1<>($type$$anonType$1);
                $value$_anonType_1.$init(new Strand(null), anonType1);
                return anonType1;
            case "StreamingSubscriptionConfigData":
                $value$StreamingSubscriptionConfigData streamingSubscriptionConfigData =
                        new $value$StreamingSubscriptionConfigData<>($type$StreamingSubscriptionConfigData);
                $value$StreamingSubscriptionConfigData.$init(new Strand(null), streamingSubscriptionConfigData);
                return streamingSubscriptionConfigData;
            // For example "ConnectionConfig" yields a $value$ConnectionConfig bound to
            // $type$ConnectionConfig, returned only after $value$ConnectionConfig.$init has run on
            // it.
            case "ConnectionConfig":
                $value$ConnectionConfig connectionConfig = new $value$ConnectionConfig<>($type$ConnectionConfig);
                $value$ConnectionConfig.$init(new Strand(null), connectionConfig);
                return connectionConfig;
            case "SecureSocket":
                $value$SecureSocket secureSocket = new $value$SecureSocket<>($type$SecureSocket);
                $value$SecureSocket.$init(new Strand(null), secureSocket);
                return secureSocket;
            case "PendingLimits":
                $value$PendingLimits pendingLimits = new $value$PendingLimits<>($type$PendingLimits);
                $value$PendingLimits.$init(new Strand(null), pendingLimits);
                return pendingLimits;
            case "SubscriptionConfigData":
                $value$SubscriptionConfigData subscriptionConfigData = new $value$SubscriptionConfigData<>($type$SubscriptionConfigData);
                $value$SubscriptionConfigData.$init(new Strand(null), subscriptionConfigData);
                return subscriptionConfigData;
            case "StreamingConfig":
                $value$StreamingConfig streamingConfig = new $value$StreamingConfig<>($type$StreamingConfig);
                $value$StreamingConfig.$init(new Strand(null), streamingConfig);
                return streamingConfig;
            case "Detail":
                $value$Detail detail = new $value$Detail<>($type$Detail);
                $value$Detail.$init(new Strand(null), detail);
                return detail;
            default:
                throw new BLangRuntimeException("No such field or method: " + typeName);
        }
    }

    /**
     * Builds an object of the named type and runs its "$__init$" initializer with the caller's
     * args, passed through as given. The object is returned only when the initializer's result is
     * not an ErrorValue; otherwise that value is thrown. Each of the seven object types has a
     * case, and any other name, including record names, throws BLangRuntimeException.
     */
    public ObjectValue createObjectValue(String typeName, Scheduler scheduler, Strand parentStrand,
                                         Map globalProps, Object[] args) {
        switch (typeName) {
            case "Message":
                // $type$Message is declared as BType, so the cast relies on $createTypeInstances
                // having stored a BObjectType in it; a null static would give the object a null
                // type.
                ObjectValue message = new $value$Message((BObjectType) $type$Message);
                // The initializer runs on its own strand whose parent is the caller's strand and
                // which shares the caller's scheduler and global properties.
                Object messageResult = message.call(new Strand(scheduler, parentStrand, globalProps),
                                                    "$__init$", args);
                // ErrorValue can be thrown, so an initializer error surfaces as a Java exception
                // to the caller instead of a returned value.
                if (messageResult instanceof ErrorValue) {
                    throw (ErrorValue) messageResult;
                }
                return message;
            case "StreamingProducer":
                ObjectValue streamingProducer = new $value$StreamingProducer((BObjectType) $type$StreamingProducer);
                Object streamingProducerResult = streamingProducer.call(
                        new Strand(scheduler, parentStrand, globalProps), "$__init$", args);
                if (streamingProducerResult instanceof ErrorValue) {
                    throw (ErrorValue) streamingProducerResult;
                }
                return streamingProducer;
            case "Producer":
                ObjectValue producerValue = new $value$Producer((BObjectType) $type$Producer);
                Object producerResult = producerValue.call(new Strand(scheduler, parentStrand, globalProps),
                                                           "$__init$", args);
                if (producerResult instanceof ErrorValue) {
                    throw (ErrorValue) producerResult;
                }
                return producerValue;
            case "StreamingMessage":
                ObjectValue streamingMessage = new $value$StreamingMessage((BObjectType) $type$StreamingMessage);
                Object streamingMessageResult = streamingMessage.call(
                        new Strand(scheduler, parentStrand, globalProps), "$__init$", args);
                if (streamingMessageResult instanceof ErrorValue) {
                    throw (ErrorValue) streamingMessageResult;
                }
                return streamingMessage;
            case "StreamingListener":
                ObjectValue streamingListener = new $value$StreamingListener((BObjectType) $type$StreamingListener);
                Object streamingListenerResult = streamingListener.call(
                        new Strand(scheduler, parentStrand, globalProps), "$__init$", args);
                if (streamingListenerResult instanceof ErrorValue) {
                    throw (ErrorValue) streamingListenerResult;
                }
                return streamingListener;
            case "Connection":
                ObjectValue connection = new $value$Connection((BObjectType) $type$Connection);
                Object connectionResult = connection.call(new Strand(scheduler, parentStrand, globalProps),
                                                          "$__init$", args);
                if (connectionResult instanceof ErrorValue) {
                    throw (ErrorValue) connectionResult;
                }
                return connection;
            case "Listener":
                ObjectValue listener = new $value$Listener((BObjectType) $type$Listener);
                Object listenerResult = listener.call(new Strand(scheduler, parentStrand, globalProps),
                                                      "$__init$", args);
                if (listenerResult instanceof ErrorValue) {
                    throw (ErrorValue) listenerResult;
                }
                return listener;
            default:
                throw new BLangRuntimeException("No such field or method: " + typeName);
        }
    }

    /**
     * Program entry: checks the Java runtime, loads launch configuration, starts listeners and
     * registers a shutdown hook, then runs $moduleInit and $moduleStart one after the other on a
     * single Scheduler. Start is scheduled only when init did not panic, and the process exits
     * with status 0 only after both have finished and the listeners were stopped.
     */
    public static void main(String[] args) {
        // The running Java is checked against the version string given here before any
        // configuration is read or module code runs.
        CompatibilityChecker.verifyJavaCompatibility("1.8.0_144");
        // Configuration from the command-line args is loaded before listeners start and before any
        // module init, so init code can already see it.
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        // The hook is installed before any module code runs, so it is in place even if shutdown
        // begins during init or start.
        Runtime.getRuntime().addShutdownHook(new ___init$SignalListener());
        Scheduler scheduler = new Scheduler(false);
        // The argument array has one slot and the lambda reads slot 0 as the Strand, so the
        // scheduler is expected to put the running strand there. Result type any lets init hand
        // back an error value as an ordinary result.
        FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args1) -> {
            return $moduleInit((Strand) args1[0]);
        }, null, false), null, BTypes.typeAny);
        // Gives the strand room for 100 saved frames; resumable methods push at
        // strand.frames[resumeIndex++], so more than 100 pending frames would run past the array.
        future.strand.frames = new Object[100];
        // panic and result are read as soon as start returns, so this code depends on start having
        // run the scheduled init to its end.
        future.strand.scheduler.start();
        Throwable t = future.panic;
        // On a panic the error is reported and the runtime exits with status 1, so module start is
        // never scheduled.
        if (t != null) {
            RuntimeUtils.handleRuntimeErrors(t);
            return;
        }
        // Init can finish without panicking yet still return an error value; that result goes to
        // handleRuntimeReturnValues before start is scheduled.
        RuntimeUtils.handleRuntimeReturnValues(future.result);
        // The same scheduler runs module start on a new strand that gets its own fresh 100-slot
        // frame array.
        future = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args1) -> {
            return $moduleStart((Strand) args1[0]);
        }, null, false), null, BTypes.typeAny);
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        t = future.panic;
        if (t != null) {
            RuntimeUtils.handleRuntimeErrors(t);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(future.result);
        // Listeners started with the false argument before init are stopped with the same
        // argument; Runtime.exit then ends the JVM, which also runs the registered shutdown hook.
        LaunchUtils.stopListeners(false);
        Runtime.getRuntime().exit(0);
    }

    /**
     * Adapts the Object[] calling convention to the strand-taking method: slot 0 must hold the
     * Strand, and the result is returned unchanged.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    /**
     * Same shape as the two adapters above, for this module's own stop step.
     */
    public static Object $lambda$ballerina_nats__stop_(Object[] args) {
        return ballerina_nats__stop_((Strand) args[0]);
    }

    /**
     * Each remaining adapter forwards to one dependency module's stop function; they cover the
     * same modules, in the same order, that $moduleInit initializes.
     */
    public static Object $lambda$ballerina_lang_annotations__stop_(Object[] args) {
        return ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang___internal__stop_(Object[] args) {
        return ballerina.lang___internal.___init.ballerina_lang___internal__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_array__stop_(Object[] args) {
        return ballerina.lang_array.___init.ballerina_lang_array__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_decimal__stop_(Object[] args) {
        return ballerina.lang_decimal.___init.ballerina_lang_decimal__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_error__stop_(Object[] args) {
        return ballerina.lang_error.___init.ballerina_lang_error__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_float__stop_(Object[] args) {
        return ballerina.lang_float.___init.ballerina_lang_float__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_future__stop_(Object[] args) {
        return ballerina.lang_future.___init.ballerina_lang_future__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_int__stop_(Object[] args) {
        return ballerina.lang_int.___init.ballerina_lang_int__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_map__stop_(Object[] args) {
        return ballerina.lang_map.___init.ballerina_lang_map__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_object__stop_(Object[] args) {
        return ballerina.lang_object.___init.ballerina_lang_object__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_stream__stop_(Object[] args) {
        return ballerina.lang_stream.___init.ballerina_lang_stream__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_string__stop_(Object[] args) {
        return ballerina.lang_string.___init.ballerina_lang_string__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_table__stop_(Object[] args) {
        return ballerina.lang_table.___init.ballerina_lang_table__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_value__stop_(Object[] args) {
        return ballerina.lang_value.___init.ballerina_lang_value__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_xml__stop_(Object[] args) {
        return ballerina.lang_xml.___init.ballerina_lang_xml__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_typedesc__stop_(Object[] args) {
        return ballerina.lang_typedesc.___init.ballerina_lang_typedesc__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_boolean__stop_(Object[] args) {
        return ballerina.lang_boolean.___init.ballerina_lang_boolean__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_java__stop_(Object[] args) {
        return ballerina.java.___init.ballerina_java__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_log__stop_(Object[] args) {
        return ballerina.log.___init.ballerina_log__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_time__stop_(Object[] args) {
        return ballerina.time.___init.ballerina_time__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_crypto__stop_(Object[] args) {
        return ballerina.crypto.___init.ballerina_crypto__stop_((Strand) args[0]);
    }

    /**
     * First type pass: creates each type object with only its name, package and flag value, so
     * later passes can refer to any of them. Fields, initializers, methods and the Error detail
     * type are attached afterwards by the populate methods, and until then the objects are empty.
     * Calling this again replaces every static with a new object, while values built earlier keep
     * the old ones.
     */
    public static void $createTypeInstances() {
        $type$SubscriptionConfigData = new BRecordType("SubscriptionConfigData", new BPackage("ballerina", "nats", ""), 1 , true, 6);
        $type$PendingLimits = new BRecordType("PendingLimits", new BPackage("ballerina", "nats", ""), 1 , true, 6);
        $type$Message = new BObjectType("Message", new BPackage("ballerina", "nats", ""), 1 );
        $type$Producer = new BObjectType("Producer", new BPackage("ballerina", "nats", ""), 131073 );
        $type$Listener = new BObjectType("Listener", new BPackage("ballerina", "nats", ""), 1 );
        $type$$anonType$1 = new BRecordType("$anonType$1", new BPackage("ballerina", "nats", ""), 2049 , false, 6);
        $type$ConnectionConfig = new BRecordType("ConnectionConfig", new BPackage("ballerina", "nats", ""), 1 , true, 6);
        $type$SecureSocket = new BRecordType("SecureSocket", new BPackage("ballerina", "nats", ""), 1 , true, 6);
        $type$Connection = new BObjectType("Connection", new BPackage("ballerina", "nats", ""), 1 );
        $type$Detail = new BRecordType("Detail", new BPackage("ballerina", "nats", ""), 1 , false, 6);
        // The Error type's finite type holds the single string "{ballerina/nats}Error"; its detail
        // record is linked later in $populate$type$Error.
        $type$Error = new BErrorType("Error", new BPackage("ballerina", "nats", ""),
            new BFiniteType("$anonType$2", new LinkedHashSet<Object>() {{  add("{ballerina/nats}Error"); }}, 6));
        $type$StreamingSubscriptionConfigData = new BRecordType("StreamingSubscriptionConfigData", new BPackage("ballerina", "nats", ""), 1 , true, 6);
        $type$StreamingConfig = new BRecordType("StreamingConfig", new BPackage("ballerina", "nats", ""), 1 , true, 6);
        $type$StreamingListener = new BObjectType("StreamingListener", new BPackage("ballerina", "nats", ""), 1 );
        $type$StreamingMessage = new BObjectType("StreamingMessage", new BPackage("ballerina", "nats", ""), 131073 );
        $type$StreamingProducer = new BObjectType("StreamingProducer", new BPackage("ballerina", "nats", ""), 131073 );

    }

    /**
     * Fills SubscriptionConfigData with subject, queueName and pendingLimits, kept in insertion
     * order by the LinkedHashMap. pendingLimits points at the $type$PendingLimits object, which is
     * still empty here because $createTypes populates it right afterwards; only the object
     * reference is needed now. restFieldType is set to null, unlike $anonType$1 and Detail, which
     * take anydata.
     */
    public static void $populate$type$SubscriptionConfigData() {
        BRecordType type = ((BRecordType) $type$SubscriptionConfigData);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("subject", new BField(BTypes.typeString, "subject", 257));
        fields.put("queueName", new BField(BTypes.typeString, "queueName", 8193));
        fields.put("pendingLimits", new BField($type$PendingLimits, "pendingLimits", 8193));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * The two int limits, maxMessages and maxBytes, that SubscriptionConfigData.pendingLimits
     * refers to.
     */
    public static void $populate$type$PendingLimits() {
        BRecordType type = ((BRecordType) $type$PendingLimits);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("maxMessages", new BField(BTypes.typeInt, "maxMessages", 257));
        fields.put("maxBytes", new BField(BTypes.typeInt, "maxBytes", 257));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Describes Message: fields content (byte array), replyTo (string or nil) and subject, an
     * initializer pair, and three getters. The initializers take (string, byte array, string or
     * nil), an order that differs from the field order, and "$__init$" is the one
     * createObjectValue calls by name, with "__init" sharing its parameter list. The getters
     * return byte array, string or nil, and string.
     */
    public static void $populate$type$Message() {
        BObjectType type = ((BObjectType) $type$Message);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("content", new BField(new BArrayType(BTypes.typeByte, -1), "content", 0));
        fields.put("replyTo", new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7), "replyTo", 0));
        fields.put("subject", new BField(BTypes.typeString, "subject", 0));
        type.setFields(fields);
        type.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$Message, new BFunctionType(new BType[]{BTypes.typeString, new BArrayType(BTypes.typeByte, -1), new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7)}, null, BTypes.typeNull), 9));
        type.setInitializer(new AttachedFunction("__init", (BObjectType) $type$Message, new BFunctionType(new BType[]{BTypes.typeString, new BArrayType(BTypes.typeByte, -1), new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7)}, null, BTypes.typeNull), 8));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction("getData", (BObjectType) $type$Message, new BFunctionType(new BType[]{}, null, new BArrayType(BTypes.typeByte, -1)), 9),
            new AttachedFunction("getReplyTo", (BObjectType) $type$Message, new BFunctionType(new BType[]{}, null, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7)), 9),
            new AttachedFunction("getSubject", (BObjectType) $type$Message, new BFunctionType(new BType[]{}, null, BTypes.typeString), 9),
        });
    }

    /**
     * Producer holds one field, conn, and both initializers take a Connection. publish takes a
     * subject string, a data value from the union of byte array, boolean, string, int, float,
     * decimal, xml, json or the open $anonType$1 record, and a string, service or nil third
     * argument, and returns Error or nil. request takes the same first two and an int or nil, and
     * returns a Message or an Error; close returns Error or nil.
     */
    public static void $populate$type$Producer() {
        BObjectType type = ((BObjectType) $type$Producer);
        Map<String, BField> fields = new LinkedHashMap<>();
        // conn accepts nil as well as a Connection.
        fields.put("conn", new BField(new BUnionType(new BType[]{$type$Connection, BTypes.typeNull}, 1), "conn", 1024));
        type.setFields(fields);
        type.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$Producer, new BFunctionType(new BType[]{$type$Connection}, null, BTypes.typeNull), 9));
        type.setInitializer(new AttachedFunction("__init", (BObjectType) $type$Producer, new BFunctionType(new BType[]{$type$Connection}, null, BTypes.typeNull), 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction("publish", (BObjectType) $type$Producer, new BFunctionType(new BType[]{BTypes.typeString, new BUnionType(new BType[]{new BArrayType(BTypes.typeByte, -1), BTypes.typeBoolean, BTypes.typeString, BTypes.typeInt, BTypes.typeFloat, BTypes.typeDecimal, BTypes.typeXML, BTypes.typeJSON, $type$$anonType$1}, 7), new BUnionType(new BType[]{BTypes.typeString, BTypes.typeAnyService, BTypes.typeNull}, 1)}, null, new BUnionType(new BType[]{$type$Error, BTypes.typeNull}, 5)), 65545),
            new AttachedFunction("request", (BObjectType) $type$Producer, new BFunctionType(new BType[]{BTypes.typeString, new BUnionType(new BType[]{new BArrayType(BTypes.typeByte, -1), BTypes.typeBoolean, BTypes.typeString, BTypes.typeInt, BTypes.typeFloat, BTypes.typeDecimal, BTypes.typeXML, BTypes.typeJSON, $type$$anonType$1}, 7), new BUnionType(new BType[]{BTypes.typeInt, BTypes.typeNull}, 7)}, null, new BUnionType(new BType[]{$type$Message, $type$Error}, 0)), 65545),
            new AttachedFunction("close", (BObjectType) $type$Producer, new BFunctionType(new BType[]{}, null, new BUnionType(new BType[]{$type$Error, BTypes.typeNull}, 5)), 9),
        });
    }

    /**
     * Listener has the listener lifecycle set: __attach takes a service and a string or nil,
     * __detach takes a service, and __start, __gracefulStop and __immediateStop take nothing. All
     * five return the built-in error type or nil rather than this module's Error.
     */
    public static void $populate$type$Listener() {
        BObjectType type = ((BObjectType) $type$Listener);
        Map<String, BField> fields = new LinkedHashMap<>();
        // Unlike Producer's conn, this field's type does not admit nil.
        fields.put("conn", new BField($type$Connection, "conn", 1024));
        type.setFields(fields);
        type.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$Listener, new BFunctionType(new BType[]{$type$Connection}, null, BTypes.typeNull), 9));
        type.setInitializer(new AttachedFunction("__init", (BObjectType) $type$Listener, new BFunctionType(new BType[]{$type$Connection}, null, BTypes.typeNull), 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction("__attach", (BObjectType) $type$Listener, new BFunctionType(new BType[]{BTypes.typeAnyService, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7)}, null, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9),
            new AttachedFunction("__detach", (BObjectType) $type$Listener, new BFunctionType(new BType[]{BTypes.typeAnyService}, null, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9),
            new AttachedFunction("__start", (BObjectType) $type$Listener, new BFunctionType(new BType[]{}, null, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9),
            new AttachedFunction("__gracefulStop", (BObjectType) $type$Listener, new BFunctionType(new BType[]{}, null, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9),
            new AttachedFunction("__immediateStop", (BObjectType) $type$Listener, new BFunctionType(new BType[]{}, null, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9),
        });
    }

    /**
     * No declared fields and an anydata rest type, so a record whose entries are all anydata, such
     * as id 1 and tags ["a"], fits it; it is the record member of the data union that publish and
     * request accept.
     */
    public static void $populate$type$$anonType$1() {
        BRecordType type = ((BRecordType) $type$$anonType$1);
        Map<String, BField> fields = new LinkedHashMap<>();
        type.setFields(fields);
        type.restFieldType = BTypes.typeAnydata;
    }

    /**
     * Thirteen connection settings: name, reconnect count and wait, connection timeout, ping
     * interval and maximum pings out, username, password and token, inbox prefix, the noEcho and
     * enableErrorListener switches, and an optional SecureSocket. The three credential fields
     * carry a different flag value from the rest, the same value used for queueName and
     * pendingLimits.
     */
    public static void $populate$type$ConnectionConfig() {
        BRecordType type = ((BRecordType) $type$ConnectionConfig);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("connectionName", new BField(BTypes.typeString, "connectionName", 1));
        fields.put("maxReconnect", new BField(BTypes.typeInt, "maxReconnect", 1));
        fields.put("reconnectWaitInSeconds", new BField(BTypes.typeInt, "reconnectWaitInSeconds", 1));
        fields.put("connectionTimeoutInSeconds", new BField(BTypes.typeInt, "connectionTimeoutInSeconds", 1));
        fields.put("pingIntervalInMinutes", new BField(BTypes.typeInt, "pingIntervalInMinutes", 1));
        fields.put("maxPingsOut", new BField(BTypes.typeInt, "maxPingsOut", 1));
        fields.put("username", new BField(BTypes.typeString, "username", 8193));
        fields.put("password", new BField(BTypes.typeString, "password", 8193));
        fields.put("token", new BField(BTypes.typeString, "token", 8193));
        fields.put("inboxPrefix", new BField(BTypes.typeString, "inboxPrefix", 1));
        fields.put("noEcho", new BField(BTypes.typeBoolean, "noEcho", 1));
        fields.put("enableErrorListener", new BField(BTypes.typeBoolean, "enableErrorListener", 1));
        // Refers to $type$SecureSocket, which is populated right after this method; the union with
        // nil is built around the existing object.
        fields.put("secureSocket", new BField(new BUnionType(new BType[]{$type$SecureSocket, BTypes.typeNull}, 7), "secureSocket", 1));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * trustStore and keyStore take their types from the crypto module's static fields, each in a
     * union with nil; $moduleInit runs crypto's init before this module's own init, which is where
     * this method runs. protocol is a plain string.
     */
    public static void $populate$type$SecureSocket() {
        BRecordType type = ((BRecordType) $type$SecureSocket);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("trustStore", new BField(new BUnionType(new BType[]{ballerina.crypto.___init.$type$TrustStore, BTypes.typeNull}, 7), "trustStore", 1));
        fields.put("keyStore", new BField(new BUnionType(new BType[]{ballerina.crypto.___init.$type$KeyStore, BTypes.typeNull}, 7), "keyStore", 1));
        fields.put("protocol", new BField(BTypes.typeString, "protocol", 1));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Connection keeps the config record and a string array of server urls. Its initializers take
     * the url array first and a ConnectionConfig or nil second, and close takes one boolean and
     * returns Error or nil.
     */
    public static void $populate$type$Connection() {
        BObjectType type = ((BObjectType) $type$Connection);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("config", new BField($type$ConnectionConfig, "config", 1024));
        fields.put("url", new BField(new BArrayType(BTypes.typeString, -1), "url", 1024));
        type.setFields(fields);
        type.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$Connection, new BFunctionType(new BType[]{new BArrayType(BTypes.typeString, -1), new BUnionType(new BType[]{$type$ConnectionConfig, BTypes.typeNull}, 7)}, null, BTypes.typeNull), 9));
        type.setInitializer(new AttachedFunction("__init", (BObjectType) $type$Connection, new BFunctionType(new BType[]{new BArrayType(BTypes.typeString, -1), new BUnionType(new BType[]{$type$ConnectionConfig, BTypes.typeNull}, 7)}, null, BTypes.typeNull), 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction("close", (BObjectType) $type$Connection, new BFunctionType(new BType[]{BTypes.typeBoolean}, null, new BUnionType(new BType[]{$type$Error, BTypes.typeNull}, 5)), 9),
        });
    }

    /**
     * The error detail record: a string message, an error cause, and an anydata rest type, so
     * extra anydata entries can be carried along with an error.
     */
    public static void $populate$type$Detail() {
        BRecordType type = ((BRecordType) $type$Detail);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("message", new BField(BTypes.typeString, "message", 257));
        fields.put("cause", new BField(BTypes.typeError, "cause", 8193));
        type.setFields(fields);
        type.restFieldType = BTypes.typeAnydata;
    }

    /**
     * Links Error to Detail; only the two objects need to exist for this, though Detail is
     * populated just before it anyway.
     */
    public static void $populate$type$Error() {
        ((BErrorType) $type$Error).setDetailType($type$Detail);
    }

    /**
     * Adds durableName, maxInFlight, ackWaitInSeconds, subscriptionTimeoutInSeconds, manualAck and
     * startPosition to the subject and queueName pair. startPosition is a union of five members:
     * the single-value types "NEW_ONLY", "LAST_RECEIVED" and "FIRST", and two-element tuples
     * pairing "TIME_DELTA_START" or "SEQUENCE_NUMBER" with an int.
     */
    public static void $populate$type$StreamingSubscriptionConfigData() {
        BRecordType type = ((BRecordType) $type$StreamingSubscriptionConfigData);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("subject", new BField(BTypes.typeString, "subject", 257));
        fields.put("queueName", new BField(BTypes.typeString, "queueName", 8193));
        fields.put("durableName", new BField(BTypes.typeString, "durableName", 8193));
        fields.put("maxInFlight", new BField(BTypes.typeInt, "maxInFlight", 1));
        fields.put("ackWaitInSeconds", new BField(BTypes.typeInt, "ackWaitInSeconds", 1));
        fields.put("subscriptionTimeoutInSeconds", new BField(BTypes.typeInt, "subscriptionTimeoutInSeconds", 1));
        fields.put("manualAck", new BField(BTypes.typeBoolean, "manualAck", 1));
        // Worked example: ["SEQUENCE_NUMBER", 42] matches the fourth member, a tuple whose first
        // element admits only that string and whose second is an int; "FIRST" alone matches the
        // last member, while ["FIRST", 1] matches none.
        fields.put("startPosition", new BField(new BUnionType(new BType[]{
                new BFiniteType("$anonType$3", new LinkedHashSet<Object>() {{  add("NEW_ONLY"); }}, 6),
                new BFiniteType("$anonType$4", new LinkedHashSet<Object>() {{  add("LAST_RECEIVED"); }}, 6),
                new BTupleType(new ArrayList<BType>() {{
                    add(new BFiniteType("$anonType$6", new LinkedHashSet<Object>() {{  add("TIME_DELTA_START"); }}, 6));
                    add(BTypes.typeInt);
                }}, null, 6),
                new BTupleType(new ArrayList<BType>() {{
                    add(new BFiniteType("$anonType$7", new LinkedHashSet<Object>() {{  add("SEQUENCE_NUMBER"); }}, 6));
                    add(BTypes.typeInt);
                }}, null, 6),
                new BFiniteType("$anonType$5", new LinkedHashSet<Object>() {{  add("FIRST"); }}, 6),
            }, 6), "startPosition", 1));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * Four streaming client settings: int values for ack timeout, connection timeout and publish
     * acks in flight, and the string discoverPrefix.
     */
    public static void $populate$type$StreamingConfig() {
        BRecordType type = ((BRecordType) $type$StreamingConfig);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("ackTimeoutInSeconds", new BField(BTypes.typeInt, "ackTimeoutInSeconds", 1));
        fields.put("connectionTimeoutInSeconds", new BField(BTypes.typeInt, "connectionTimeoutInSeconds", 1));
        fields.put("maxPubAcksInFlight", new BField(BTypes.typeInt, "maxPubAcksInFlight", 1));
        fields.put("discoverPrefix", new BField(BTypes.typeString, "discoverPrefix", 1));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * The fields hold the Connection, the cluster id string, a string or nil client id and a
     * StreamingConfig or nil. The initializers take Connection, then a string or nil, then a
     * string, then a StreamingConfig or nil, an order unlike the fields, so "$__init$" args must
     * follow the parameter order. Besides the five lifecycle methods shared with Listener there is
     * close; all six return the built-in error or nil.
     */
    public static void $populate$type$StreamingListener() {
        BObjectType type = ((BObjectType) $type$StreamingListener);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("connection", new BField($type$Connection, "connection", 1024));
        fields.put("clusterId", new BField(BTypes.typeString, "clusterId", 1024));
        fields.put("clientId", new BField(new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7), "clientId", 1024));
        fields.put("streamingConfig", new BField(new BUnionType(new BType[]{$type$StreamingConfig, BTypes.typeNull}, 7), "streamingConfig", 1024));
        type.setFields(fields);
        type.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$StreamingListener, new BFunctionType(new BType[]{$type$Connection, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7), BTypes.typeString, new BUnionType(new BType[]{$type$StreamingConfig, BTypes.typeNull}, 7)}, null, BTypes.typeNull), 9));
        type.setInitializer(new AttachedFunction("__init", (BObjectType) $type$StreamingListener, new BFunctionType(new BType[]{$type$Connection, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7), BTypes.typeString, new BUnionType(new BType[]{$type$StreamingConfig, BTypes.typeNull}, 7)}, null, BTypes.typeNull), 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction("__attach", (BObjectType) $type$StreamingListener, new BFunctionType(new BType[]{BTypes.typeAnyService, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7)}, null, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9),
            new AttachedFunction("__detach", (BObjectType) $type$StreamingListener, new BFunctionType(new BType[]{BTypes.typeAnyService}, null, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9),
            new AttachedFunction("__start", (BObjectType) $type$StreamingListener, new BFunctionType(new BType[]{}, null, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9),
            new AttachedFunction("__gracefulStop", (BObjectType) $type$StreamingListener, new BFunctionType(new BType[]{}, null, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9),
            new AttachedFunction("__immediateStop", (BObjectType) $type$StreamingListener, new BFunctionType(new BType[]{}, null, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9),
            new AttachedFunction("close", (BObjectType) $type$StreamingListener, new BFunctionType(new BType[]{}, null, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 8),
        });
    }

    /**
     * Fields content and subject; the initializers take a string first and a byte array second.
     * getData and getSubject return those types, and ack returns this module's Error or nil.
     */
    public static void $populate$type$StreamingMessage() {
        BObjectType type = ((BObjectType) $type$StreamingMessage);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("content", new BField(new BArrayType(BTypes.typeByte, -1), "content", 1024));
        fields.put("subject", new BField(BTypes.typeString, "subject", 1024));
        type.setFields(fields);
        type.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$StreamingMessage, new BFunctionType(new BType[]{BTypes.typeString, new BArrayType(BTypes.typeByte, -1)}, null, BTypes.typeNull), 9));
        type.setInitializer(new AttachedFunction("__init", (BObjectType) $type$StreamingMessage, new BFunctionType(new BType[]{BTypes.typeString, new BArrayType(BTypes.typeByte, -1)}, null, BTypes.typeNull), 8));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction("getData", (BObjectType) $type$StreamingMessage, new BFunctionType(new BType[]{}, null, new BArrayType(BTypes.typeByte, -1)), 9),
            new AttachedFunction("getSubject", (BObjectType) $type$StreamingMessage, new BFunctionType(new BType[]{}, null, BTypes.typeString), 9),
            new AttachedFunction("ack", (BObjectType) $type$StreamingMessage, new BFunctionType(new BType[]{}, null, new BUnionType(new BType[]{$type$Error, BTypes.typeNull}, 5)), 65545),
        });
    }

    /**
     * The only field is conn, a Connection or nil, while the initializers take the same four
     * parameters as StreamingListener's. publish takes a subject string and a value from the same
     * data union as Producer.publish and returns a string or an Error; close returns the built-in
     * error or nil.
     */
    public static void $populate$type$StreamingProducer() {
        BObjectType type = ((BObjectType) $type$StreamingProducer);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("conn", new BField(new BUnionType(new BType[]{$type$Connection, BTypes.typeNull}, 1), "conn", 1024));
        type.setFields(fields);
        type.setGeneratedInitializer(new AttachedFunction("$__init$", (BObjectType) $type$StreamingProducer, new BFunctionType(new BType[]{$type$Connection, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7), BTypes.typeString, new BUnionType(new BType[]{$type$StreamingConfig, BTypes.typeNull}, 7)}, null, BTypes.typeNull), 9));
        type.setInitializer(new AttachedFunction("__init", (BObjectType) $type$StreamingProducer, new BFunctionType(new BType[]{$type$Connection, new BUnionType(new BType[]{BTypes.typeString, BTypes.typeNull}, 7), BTypes.typeString, new BUnionType(new BType[]{$type$StreamingConfig, BTypes.typeNull}, 7)}, null, BTypes.typeNull), 9));
        type.setAttachedFunctions(new AttachedFunction[] {
            new AttachedFunction("publish", (BObjectType) $type$StreamingProducer, new BFunctionType(new BType[]{BTypes.typeString, new BUnionType(new BType[]{new BArrayType(BTypes.typeByte, -1), BTypes.typeBoolean, BTypes.typeString, BTypes.typeInt, BTypes.typeFloat, BTypes.typeDecimal, BTypes.typeXML, BTypes.typeJSON, $type$$anonType$1}, 7)}, null, new BUnionType(new BType[]{BTypes.typeString, $type$Error}, 4)), 65545),
            new AttachedFunction("close", (BObjectType) $type$StreamingProducer, new BFunctionType(new BType[]{}, null, new BUnionType(new BType[]{BTypes.typeError, BTypes.typeNull}, 5)), 9),
        });
    }

    /**
     * Runs the two passes in order. The populate calls may come in any order among themselves
     * because each refers to other types only through objects that already exist, but all must
     * follow $createTypeInstances: otherwise the casts yield null and setFields or setDetailType
     * throws NullPointerException.
     */
    public static void $createTypes() {
        // Create type instances.
        $createTypeInstances();
        // Populate field types of each type.
        $populate$type$SubscriptionConfigData();
        $populate$type$PendingLimits();
        $populate$type$Message();
        $populate$type$Producer();
        $populate$type$Listener();
        $populate$type$$anonType$1();
        $populate$type$ConnectionConfig();
        $populate$type$SecureSocket();
        $populate$type$Connection();
        $populate$type$Detail();
        $populate$type$Error();
        $populate$type$StreamingSubscriptionConfigData();
        $populate$type$StreamingConfig();
        $populate$type$StreamingListener();
        $populate$type$StreamingMessage();
        $populate$type$StreamingProducer();
    }

    /**
     * Builds every type and only then registers this class as the value creator for
     * ballerina/nats, so lookups for this module reach createRecordValue and createObjectValue
     * only after the statics they read are set. Each call registers a new instance and rebuilds
     * every type. Returns null.
     */
    public static Object $currentModuleInit(Strand strand) {

        $createTypes();
        ValueCreator.addValueCreator("ballerina", "nats", "", new ___init());

        return null;
    }

    /**
     * Stops modules one at a time on a single new Scheduler: this module first, then crypto, time,
     * log, java and the lang modules, ending with lang annotations, the reverse of the init order
     * in $moduleInit. A panic from one stop step goes to silentlyLogBadSad and the next step still
     * runs, so one failing module does not keep the rest from stopping. No step's result is
     * inspected and nothing is returned.
     */
    public static void $moduleStop() {
        Scheduler scheduler = new Scheduler(1, false);

        // Every step has the same shape: schedule the stop function with result type nil, give its
        // strand 100 frame slots, start the scheduler, then read panic.
        FutureValue future1 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina_nats__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future1.strand.frames = new Object[100];
        future1.strand.scheduler.start();
        Throwable t = future1.panic;

        if (t != null) {
            // The panic is logged instead of rethrown, so the steps below run whatever happened
            // here.
            RuntimeUtils.silentlyLogBadSad(t);
        }

        // crypto stops right after this module, the reverse of its place as the last dependency
        // initialized before nats.
        FutureValue future2 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.crypto.___init.ballerina_crypto__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future2.strand.frames = new Object[100];
        future2.strand.scheduler.start();
        t = future2.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future3 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.time.___init.ballerina_time__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future3.strand.frames = new Object[100];
        future3.strand.scheduler.start();
        t = future3.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future4 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.log.___init.ballerina_log__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future4.strand.frames = new Object[100];
        future4.strand.scheduler.start();
        t = future4.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future5 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.java.___init.ballerina_java__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future5.strand.frames = new Object[100];
        future5.strand.scheduler.start();
        t = future5.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future6 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.lang_boolean.___init.ballerina_lang_boolean__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future6.strand.frames = new Object[100];
        future6.strand.scheduler.start();
        t = future6.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future7 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.lang_typedesc.___init.ballerina_lang_typedesc__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future7.strand.frames = new Object[100];
        future7.strand.scheduler.start();
        t = future7.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future8 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.lang_xml.___init.ballerina_lang_xml__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future8.strand.frames = new Object[100];
        future8.strand.scheduler.start();
        t = future8.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future9 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.lang_value.___init.ballerina_lang_value__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future9.strand.frames = new Object[100];
        future9.strand.scheduler.start();
        t = future9.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future10 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.lang_table.___init.ballerina_lang_table__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future10.strand.frames = new Object[100];
        future10.strand.scheduler.start();
        t = future10.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future11 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.lang_string.___init.ballerina_lang_string__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future11.strand.frames = new Object[100];
        future11.strand.scheduler.start();
        t = future11.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future12 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.lang_stream.___init.ballerina_lang_stream__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future12.strand.frames = new Object[100];
        future12.strand.scheduler.start();
        t = future12.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future13 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.lang_object.___init.ballerina_lang_object__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future13.strand.frames = new Object[100];
        future13.strand.scheduler.start();
        t = future13.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future14 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.lang_map.___init.ballerina_lang_map__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future14.strand.frames = new Object[100];
        future14.strand.scheduler.start();
        t = future14.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future15 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.lang_int.___init.ballerina_lang_int__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future15.strand.frames = new Object[100];
        future15.strand.scheduler.start();
        t = future15.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future16 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.lang_future.___init.ballerina_lang_future__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future16.strand.frames = new Object[100];
        future16.strand.scheduler.start();
        t = future16.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future17 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.lang_float.___init.ballerina_lang_float__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future17.strand.frames = new Object[100];
        future17.strand.scheduler.start();
        t = future17.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future18 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.lang_error.___init.ballerina_lang_error__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future18.strand.frames = new Object[100];
        future18.strand.scheduler.start();
        t = future18.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future19 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.lang_decimal.___init.ballerina_lang_decimal__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future19.strand.frames = new Object[100];
        future19.strand.scheduler.start();
        t = future19.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future20 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.lang_array.___init.ballerina_lang_array__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future20.strand.frames = new Object[100];
        future20.strand.scheduler.start();
        t = future20.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future21 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            return ballerina.lang___internal.___init.ballerina_lang___internal__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future21.strand.frames = new Object[100];
        future21.strand.scheduler.start();
        t = future21.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

        FutureValue future22 = scheduler.scheduleFunction(new Object[1], new FPValue<>((Object[] args) -> {
            // lang annotations, the first module $moduleInit initializes, is the last to stop.
            return ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) args[0]);
        }, null, false), null, BTypes.typeNull);

        future22.strand.frames = new Object[100];
        future22.strand.scheduler.start();
        t = future22.panic;

        if (t != null) {
            RuntimeUtils.silentlyLogBadSad(t);
        }

    }

    /**
     * Runs this module's own init as a resumable state machine: build and register the types,
     * create $annotation_data, store the annotation values for Producer.publish, Producer.request
     * and StreamingProducer.publish, then process annotations against each of the module's types.
     * Before each call that can yield, state is set to that step, so a yield breaks out of block
     * l1 with the step to repeat recorded and the locals saved into a ballerina_nats__init_Frame.
     * Returns result, which is null.
     */
    public static Object ballerina_nats__init_(Strand strand) {
        // A cancelled strand throws before any local is restored or any frame is popped, so a
        // saved frame stays on the stack.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotationMap = null;
        Object publishAnnotation = null;
        MapValue publishAnnotationMap = null;
        String publishKey = null;
        Object requestAnnotation = null;
        MapValue requestAnnotationMap = null;
        String requestKey = null;
        Object streamingPublishAnnotation = null;
        MapValue streamingPublishAnnotationMap = null;
        String streamingPublishKey = null;
        Object result = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            // Popping decrements resumeIndex first, matching the post-increment used when frames
            // are pushed, so the most recently pushed frame is restored first.
            ballerina_nats__init_Frame frame = (ballerina_nats__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotationMap = frame._1;
            publishAnnotation = frame._4;
            publishAnnotationMap = frame._5;
            publishKey = frame._7;
            requestAnnotation = frame._8;
            requestAnnotationMap = frame._9;
            requestKey = frame._11;
            streamingPublishAnnotation = frame._12;
            streamingPublishAnnotationMap = frame._13;
            streamingPublishKey = frame._15;
            state = frame.state;
        }
        // Block l1 splits the finishing path, which returns from inside it, from the yield path,
        // which leaves it through break l1 and reaches the frame-saving code below.
        l1:
        {
            switch (state) {
                case 0:
                // A fresh call with state 0 falls into step 1. Each case falls through to the
                // next, so one call runs every remaining step unless one of them yields.
                case 1: {
                    state = 1;
                    $currentModuleInit(strand);
                    if (strand.isYielded()) {
                        break l1;
                    }
                }
                // This case does not set state, so a later yield records 3, 4 or 5 and a resume
                // skips it; the map built here lives on in the static $annotation_data, not only
                // in the saved annotationMap.
                case 2: {
                    annotationMap = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    $annotation_data = annotationMap;
                }
                case 3: {
                    state = 3;
                    // Worked example: if this call yields, state stays 3, the frame is saved, and
                    // the next call jumps back to case 3 and repeats $annot_func$1; nothing has
                    // been stored under "Producer.publish" yet, so the store still happens once.
                    publishAnnotationMap = producer.$annot_func$1(strand);
                    if (strand.isYielded()) {
                        break l1;
                    }
                    publishAnnotation = publishAnnotationMap;
                    publishKey = "Producer.publish";
                    // Keys are the object type name and method name joined by a dot.
                    MapUtils.handleMapStore($annotation_data, publishKey, publishAnnotation);
                }
                case 4: {
                    state = 4;
                    // A yield here leaves "Producer.publish" already stored; resuming at case 4
                    // repeats only the request lookup.
                    requestAnnotationMap = producer.$annot_func$3(strand);
                    if (strand.isYielded()) {
                        break l1;
                    }
                    requestAnnotation = requestAnnotationMap;
                    requestKey = "Producer.request";
                    MapUtils.handleMapStore($annotation_data, requestKey, requestAnnotation);
                }
                case 5: {
                    state = 5;
                    streamingPublishAnnotationMap = ballerina.nats.streaming.producer.$annot_func$5(strand);
                    if (strand.isYielded()) {
                        break l1;
                    }
                    streamingPublishAnnotation = streamingPublishAnnotationMap;
                    streamingPublishKey = "StreamingProducer.publish";
                    MapUtils.handleMapStore($annotation_data, streamingPublishKey, streamingPublishAnnotation);
                    // result stays null; this module's init has no value of its own to hand back.
                    result = null;
                }
                // No step of this method sets states 6 to 8; restoring one of them jumps straight
                // to annotation processing. Any other unknown state leaves block l1 through the
                // default and pushes a frame again.
                case 6:
                case 7:
                case 8:
                    break;
                default:
                    break l1;
            }
            // Each type is processed only after all three entries are stored, and only on the call
            // that gets here without a yield.
            AnnotationUtils.processAnnotations($annotation_data, $type$SubscriptionConfigData);
            AnnotationUtils.processAnnotations($annotation_data, $type$PendingLimits);
            AnnotationUtils.processAnnotations($annotation_data, $type$Message);
            AnnotationUtils.processAnnotations($annotation_data, $type$Producer);
            AnnotationUtils.processAnnotations($annotation_data, $type$Listener);
            AnnotationUtils.processAnnotations($annotation_data, $type$$anonType$1);
            // This union is the data parameter type of publish and request; it is built anew here,
            // so the object passed is a different instance from those held in the attached
            // function types.
            AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{new BArrayType(BTypes.typeByte, -1), BTypes.typeBoolean, BTypes.typeString, BTypes.typeInt, BTypes.typeFloat, BTypes.typeDecimal, BTypes.typeXML, BTypes.typeJSON, $type$$anonType$1}, 7));
            AnnotationUtils.processAnnotations($annotation_data, $type$ConnectionConfig);
            AnnotationUtils.processAnnotations($annotation_data, $type$SecureSocket);
            AnnotationUtils.processAnnotations($annotation_data, $type$Connection);
            AnnotationUtils.processAnnotations($annotation_data, $type$Detail);
            AnnotationUtils.processAnnotations($annotation_data, $type$Error);
            AnnotationUtils.processAnnotations($annotation_data, $type$StreamingSubscriptionConfigData);
            // The two tuples and the five-member union repeat the startPosition type shapes with
            // newly built objects, separate from the instance stored on
            // StreamingSubscriptionConfigData's field.
            AnnotationUtils.processAnnotations($annotation_data, new BTupleType(new ArrayList<BType>() {
                {
                    add(new BFiniteType("$anonType$6", new LinkedHashSet<Object>() {
                        {
                            add("TIME_DELTA_START");
                        }
                    }, 6));
                    add(BTypes.typeInt);
                }
            }, null, 6));
            AnnotationUtils.processAnnotations($annotation_data, new BTupleType(new ArrayList<BType>() {
                {
                    add(new BFiniteType("$anonType$7", new LinkedHashSet<Object>() {
                        {
                            add("SEQUENCE_NUMBER");
                        }
                    }, 6));
                    add(BTypes.typeInt);
                }
            }, null, 6));
            AnnotationUtils.processAnnotations($annotation_data, new BUnionType(new BType[]{
                new BFiniteType("$anonType$3", new LinkedHashSet<Object>() {
                    { add("NEW_ONLY"); }
                }, 6),
                new BFiniteType("$anonType$4", new LinkedHashSet<Object>() {
                    { add("LAST_RECEIVED"); }
                }, 6),
                new BTupleType(new ArrayList<BType>() {
                    {
                        add(new BFiniteType("$anonType$6", new LinkedHashSet<Object>() {
                            {
                                add("TIME_DELTA_START");
                            }
                        }, 6));
                        add(BTypes.typeInt);
                    }
                }, null, 6),
                new BTupleType(new ArrayList<BType>() {
                    {
                        add(new BFiniteType("$anonType$7", new LinkedHashSet<Object>() {
                            {
                                add("SEQUENCE_NUMBER");
                            }
                        }, 6));
                        add(BTypes.typeInt);
                    }
                }, null, 6),
                new BFiniteType("$anonType$5", new LinkedHashSet<Object>() {
                    { add("FIRST"); }
                }, 6),
            }, 6));
            AnnotationUtils.processAnnotations($annotation_data, $type$StreamingConfig);
            AnnotationUtils.processAnnotations($annotation_data, $type$StreamingListener);
            AnnotationUtils.processAnnotations($annotation_data, $type$StreamingMessage);
            AnnotationUtils.processAnnotations($annotation_data, $type$StreamingProducer);
            return result;
        }
        // The strand yielded: save the state so the call can be resumed.
        ballerina_nats__init_Frame frame = new ballerina_nats__init_Frame();
        frame._0 = result;
        frame._1 = annotationMap;
        frame._4 = publishAnnotation;
        frame._5 = publishAnnotationMap;
        frame._7 = publishKey;
        frame._8 = requestAnnotation;
        frame._9 = requestAnnotationMap;
        frame._11 = requestKey;
        frame._12 = streamingPublishAnnotation;
        frame._13 = streamingPublishAnnotationMap;
        frame._15 = streamingPublishKey;
        frame.state = state;
        // The frame goes in at resumeIndex, which is then incremented; if the caller also yields
        // it pushes its own frame above this one, and that frame is popped first on resume.
        strand.frames[strand.resumeIndex++] = frame;
        // Callers must check strand.isYielded() rather than this value to know whether init
        // finished.
        return result;
    }

    /**
     * Start step for this module, with no work to do: a fresh call returns null. Only a restored
     * state outside 0 to 3 takes the default branch, which pushes a frame holding that state and
     * the unchanged result.
     */
    public static Object ballerina_nats__start_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_nats__start_Frame frame = (ballerina_nats__start_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Case 0 clears result and falls into the break shared with states 1 to 3.
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default: {
                ballerina_nats__start_Frame frame = new ballerina_nats__start_Frame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    /**
     * Same shape as ballerina_nats__start_: nothing to stop, so a fresh call returns null, and
     * only a restored state outside 0 to 3 pushes a frame.
     */
    public static Object ballerina_nats__stop_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_nats__stop_Frame frame = (ballerina_nats__stop_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default: {
                ballerina_nats__stop_Frame frame = new ballerina_nats__stop_Frame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    /**
     * Initializes the dependency modules and then this module on one strand. State is stored
     * before each call, so a yield breaks out of the switch and saves a $moduleInitFrame; the next
     * call restores it and repeats the interrupted call. The first result of the built-in error
     * type is returned at once and no later module is initialized.
     */
    public static Object $moduleInit(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // isError carries the last tested result into the next case through fall-through, and
        // across a resume through the saved frame.
        boolean isError = false;
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // On resume, the saved error flag, last return value and state are restored; the saved
            // state is always a call state, so that call is repeated.
            $moduleInitFrame frame = (($moduleInitFrame) strand.frames[--strand.resumeIndex]);
            returnValue = frame._ret;
            isError = frame._0;
            state = frame.state;
        }
        // Initializes the dependencies in order, stopping at the first one that returns an error.
        switch (state) {
            case 0:
            // The lang annotations init result is not kept, so no error test follows this call and
            // the step goes straight on to state 2.
            case 1: {
                state = 1;
                ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
            }
            // State numbering: lang __internal is called at state 2 and tested at 3, lang array at
            // 6 and 7, lang decimal at 10 and 11, and so on in steps of four for the 21 modules
            // after annotations, up to this module at 82 and 83, with 86 as the end.
            case 2: {
                state = 2;
                returnValue = ballerina.lang___internal.___init.ballerina_lang___internal__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                // Only a value of the built-in error type stops the sequence; nil or any other
                // value lets the next module initialize.
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            // The error check follows the call by fall-through.
            case 3: {
                if (isError) {
                    // An error returned here skips every later module, this one included, and
                    // pushes no frame, so the error goes straight back to the caller.
                    return returnValue;
                }
            }
            case 6: {
                state = 6;
                returnValue = ballerina.lang_array.___init.ballerina_lang_array__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 7: {
                if (isError) {
                    return returnValue;
                }
            }
            case 10: {
                state = 10;
                returnValue = ballerina.lang_decimal.___init.ballerina_lang_decimal__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 11: {
                if (isError) {
                    return returnValue;
                }
            }
            case 14: {
                state = 14;
                returnValue = ballerina.lang_error.___init.ballerina_lang_error__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 15: {
                if (isError) {
                    return returnValue;
                }
            }
            case 18: {
                state = 18;
                returnValue = ballerina.lang_float.___init.ballerina_lang_float__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 19: {
                if (isError) {
                    return returnValue;
                }
            }
            case 22: {
                state = 22;
                returnValue = ballerina.lang_future.___init.ballerina_lang_future__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 23: {
                if (isError) {
                    return returnValue;
                }
            }
            case 26: {
                state = 26;
                returnValue = ballerina.lang_int.___init.ballerina_lang_int__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 27: {
                if (isError) {
                    return returnValue;
                }
            }
            case 30: {
                state = 30;
                returnValue = ballerina.lang_map.___init.ballerina_lang_map__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 31: {
                if (isError) {
                    return returnValue;
                }
            }
            case 34: {
                state = 34;
                returnValue = ballerina.lang_object.___init.ballerina_lang_object__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 35: {
                if (isError) {
                    return returnValue;
                }
            }
            case 38: {
                state = 38;
                returnValue = ballerina.lang_stream.___init.ballerina_lang_stream__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 39: {
                if (isError) {
                    return returnValue;
                }
            }
            case 42: {
                state = 42;
                returnValue = ballerina.lang_string.___init.ballerina_lang_string__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 43: {
                if (isError) {
                    return returnValue;
                }
            }
            case 46: {
                state = 46;
                returnValue = ballerina.lang_table.___init.ballerina_lang_table__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 47: {
                if (isError) {
                    return returnValue;
                }
            }
            case 50: {
                state = 50;
                returnValue = ballerina.lang_value.___init.ballerina_lang_value__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 51: {
                if (isError) {
                    return returnValue;
                }
            }
            case 54: {
                state = 54;
                returnValue = ballerina.lang_xml.___init.ballerina_lang_xml__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 55: {
                if (isError) {
                    return returnValue;
                }
            }
            case 58: {
                state = 58;
                returnValue = ballerina.lang_typedesc.___init.ballerina_lang_typedesc__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 59: {
                if (isError) {
                    return returnValue;
                }
            }
            case 62: {
                state = 62;
                returnValue = ballerina.lang_boolean.___init.ballerina_lang_boolean__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 63: {
                if (isError) {
                    return returnValue;
                }
            }
            case 66: {
                state = 66;
                returnValue = ballerina.java.___init.ballerina_java__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 67: {
                if (isError) {
                    return returnValue;
                }
            }
            case 70: {
                state = 70;
                returnValue = ballerina.log.___init.ballerina_log__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 71: {
                if (isError) {
                    return returnValue;
                }
            }
            case 74: {
                state = 74;
                returnValue = ballerina.time.___init.ballerina_time__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 75: {
                if (isError) {
                    return returnValue;
                }
            }
            case 78: {
                state = 78;
                // crypto's init runs before this module's own init, which is where SecureSocket's
                // field types read crypto's type statics.
                returnValue = ballerina.crypto.___init.ballerina_crypto__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 79: {
                if (isError) {
                    return returnValue;
                }
            }
            case 82: {
                state = 82;
                // This module's own init comes last, after every module before it has finished
                // without an error result.
                returnValue = ballerina_nats__init_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 83: {
                if (isError) {
                    return returnValue;
                }
            }
            // Reached by fall-through once this module's own init returned something other than an
            // error; that value is the result.
            case 86: {
                return returnValue;
            }
            // No step of this method sets these states. Resuming in one of them returns the saved
            // value without running any step.
            case 4: case 5: case 8: case 9: case 12: case 13: case 16: case 17: case 20: case 21:
            case 24: case 25: case 28: case 29: case 32: case 33: case 36: case 37: case 40: case 41:
            case 44: case 45: case 48: case 49: case 52: case 53: case 56: case 57: case 60: case 61:
            case 64: case 65: case 68: case 69: case 72: case 73: case 76: case 77: case 80: case 81:
            case 84: case 85:
                return returnValue;
            // An unknown state, like the break from a yielding call, leads to saving a frame.
            default:
                break;
        }
        // The saved frame holds the return value, error flag and state.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = returnValue;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // The value held so far is returned with the frame pushed, so the caller has to notice the
        // yield and call again to continue.
        return returnValue;
    }

    /**
     * Same sequence as $moduleInit, using each module's start function: the same module order,
     * state numbers 1 to 86, stop at the first error result, and a $moduleStartFrame saved when a
     * call yields. main runs it only after $moduleInit finished without a panic.
     */
    public static Object $moduleStart(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isError = false;
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            // The restored state is a call state, so the interrupted module's start function is
            // called again; that function pops its own frame if it left one.
            $moduleStartFrame frame = (($moduleStartFrame) strand.frames[--strand.resumeIndex]);
            returnValue = frame._ret;
            isError = frame._0;
            state = frame.state;
        }
        // Starts the dependencies in order, stopping at the first one that returns an error.
        switch (state) {
            case 0:
            // As in $moduleInit, the lang annotations start result is not kept or tested.
            case 1: {
                state = 1;
                ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
            }
            case 2: {
                state = 2;
                returnValue = ballerina.lang___internal.___init.ballerina_lang___internal__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                // Only a value of the built-in error type ends the sequence early; nil or any
                // other value moves on to the next module.
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 3: {
                // An error return pushes no frame, so the start steps of later modules, this
                // module's included, do not run on this strand.
                if (isError) {
                    return returnValue;
                }
            }
            case 6: {
                state = 6;
                returnValue = ballerina.lang_array.___init.ballerina_lang_array__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 7: {
                if (isError) {
                    return returnValue;
                }
            }
            case 10: {
                state = 10;
                returnValue = ballerina.lang_decimal.___init.ballerina_lang_decimal__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 11: {
                if (isError) {
                    return returnValue;
                }
            }
            case 14: {
                state = 14;
                returnValue = ballerina.lang_error.___init.ballerina_lang_error__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 15: {
                if (isError) {
                    return returnValue;
                }
            }
            case 18: {
                state = 18;
                returnValue = ballerina.lang_float.___init.ballerina_lang_float__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 19: {
                if (isError) {
                    return returnValue;
                }
            }
            case 22: {
                state = 22;
                returnValue = ballerina.lang_future.___init.ballerina_lang_future__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 23: {
                if (isError) {
                    return returnValue;
                }
            }
            case 26: {
                state = 26;
                returnValue = ballerina.lang_int.___init.ballerina_lang_int__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 27: {
                if (isError) {
                    return returnValue;
                }
            }
            case 30: {
                state = 30;
                returnValue = ballerina.lang_map.___init.ballerina_lang_map__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 31: {
                if (isError) {
                    return returnValue;
                }
            }
            case 34: {
                state = 34;
                returnValue = ballerina.lang_object.___init.ballerina_lang_object__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 35: {
                if (isError) {
                    return returnValue;
                }
            }
            case 38: {
                state = 38;
                returnValue = ballerina.lang_stream.___init.ballerina_lang_stream__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 39: {
                if (isError) {
                    return returnValue;
                }
            }
            case 42: {
                state = 42;
                returnValue = ballerina.lang_string.___init.ballerina_lang_string__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 43: {
                if (isError) {
                    return returnValue;
                }
            }
            case 46: {
                state = 46;
                returnValue = ballerina.lang_table.___init.ballerina_lang_table__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 47: {
                if (isError) {
                    return returnValue;
                }
            }
            case 50: {
                state = 50;
                returnValue = ballerina.lang_value.___init.ballerina_lang_value__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 51: {
                if (isError) {
                    return returnValue;
                }
            }
            case 54: {
                state = 54;
                returnValue = ballerina.lang_xml.___init.ballerina_lang_xml__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 55: {
                if (isError) {
                    return returnValue;
                }
            }
            case 58: {
                state = 58;
                returnValue = ballerina.lang_typedesc.___init.ballerina_lang_typedesc__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 59: {
                if (isError) {
                    return returnValue;
                }
            }
            case 62: {
                state = 62;
                returnValue = ballerina.lang_boolean.___init.ballerina_lang_boolean__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 63: {
                if (isError) {
                    return returnValue;
                }
            }
            case 66: {
                state = 66;
                returnValue = ballerina.java.___init.ballerina_java__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 67: {
                if (isError) {
                    return returnValue;
                }
            }
            case 70: {
                state = 70;
                returnValue = ballerina.log.___init.ballerina_log__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 71: {
                if (isError) {
                    return returnValue;
                }
            }
            case 74: {
                state = 74;
                returnValue = ballerina.time.___init.ballerina_time__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 75: {
                if (isError) {
                    return returnValue;
                }
            }
            case 78: {
                state = 78;
                // crypto starts after every lang module, java, log and time, and just before this
                // module.
                returnValue = ballerina.crypto.___init.ballerina_crypto__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 79: {
                if (isError) {
                    return returnValue;
                }
            }
            case 82: {
                state = 82;
                // A fresh call of this module's start step returns null, which passes the error
                // test that follows.
                returnValue = ballerina_nats__start_(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
            }
            case 83: {
                if (isError) {
                    return returnValue;
                }
            }
            // Normal end: the value of the last start call is returned.
            case 86: {
                return returnValue;
            }
            // Between-call states that no step here ever sets; resuming in one returns the
            // restored value without calling anything.
            case 4: case 5: case 8: case 9: case 12: case 13: case 16: case 17: case 20: case 21:
            case 24: case 25: case 28: case 29: case 32: case 33: case 36: case 37: case 40: case 41:
            case 44: case 45: case 48: case 49: case 52: case 53: case 56: case 57: case 60: case 61:
            case 64: case 65: case 68: case 69: case 72: case 73: case 76: case 77: case 80: case 81:
            case 84: case 85:
                return returnValue;
            // Unknown states break out of the switch just as a yielding call does, and both reach
            // the frame save below.
            default:
                break;
        }
        // The frame records the state of the call that yielded, its last result and the error
        // flag, so the resume repeats that one call and keeps the flag from the previous test.
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = returnValue;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returnValue;
    }
}
