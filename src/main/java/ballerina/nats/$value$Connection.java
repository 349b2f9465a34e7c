/*
 * Models a NATS connection object with a list of server URLs and a config map. $__init$ fills
 * argument defaults, seeds config with a default ConnectionConfig, and dispatches to __init
 * through call. __init turns a nil config into the default, stores both fields, reads them back
 * and hands them to connection.externInit. close forwards the forceful flag to
 * connection.externClose. Those three methods can suspend: on a yield they pack their locals and a
 * state number into a frame pushed on the strand, and a later re-entry pops that frame and jumps
 * back to the saved case.
 */
package ballerina.nats;

import ballerina.nats.connection.connection;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$Connection extends AbstractObjectValue implements ObjectValue {

    /**
     * Holds the resolved connection configuration; only set, through checkFieldUpdate, can replace
     * it by name.
     */
    MapValue config;

    /**
     * Lock object paired with the config field.
     */
    public final BLock $lockconfig = new BLock();

    ArrayValue url;

    public final BLock $lockurl = new BLock();

    /**
     * Closes through connection.externClose and returns its result; $forceful$present must say
     * whether forceful was given. Example: close(s, true, false) treats forceful as absent, resets
     * it to false and calls externClose with false.
     */
    public Object close(Strand $ballerinaStrand, boolean forceful, boolean $forceful$present) {
        // Cancellation is checked before any frame is restored, so a cancelled strand never
        // resumes the body.
        if ($ballerinaStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Function Variables
        Object $result$ = null;

        int $state$ = 0;
        // A positive resumeIndex means this call is a resumption. Frames come back in reverse push
        // order, so a caller's frame, pushed after its callee's, is popped first.
        if ($ballerinaStrand.resumeIndex > 0) {
            Connection_closeFrame $frame$ = (Connection_closeFrame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];

            $result$ = $frame$._1;
            forceful = $frame$._2;
            $forceful$present = $frame$._syn0;
            $state$ = $frame$.state;
        }

        // Function Body
        switch ($state$) {
            case 0:
                // from here on the flag is set when forceful was left out
                $forceful$present = !$forceful$present;
            // Cases fall through on purpose: a fresh call runs every step from case 0, while a
            // resumed call starts at its saved case and skips the earlier steps.
            case 1:
                if ($forceful$present) {
                    forceful = false;
                }
            case 2:
            case 3:
            case 4:
                // The state is stored before the extern call, so a yield inside it resumes at case
                // 4 and repeats that call.
                $state$ = 4;
                $result$ = connection.externClose($ballerinaStrand, this, true, forceful, true);
                // A yield leaves the switch so the code after it can save the frame instead of
                // returning a final result.
                if ($ballerinaStrand.isYielded()) {
                    break;
                }
            case 5:
            case 6:
            case 7:
                return $result$;
        }

        // Reached only after a yield; every local, both flags and the state go into the frame so
        // the restore block above can rebuild them exactly.
        Connection_closeFrame $frame$ = new Connection_closeFrame();
        $frame$._1 = $result$;
        $frame$._2 = forceful;
        $frame$._syn0 = $forceful$present;
        $frame$.state = $state$;
        $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = $frame$;
        return $result$;
    }

    /**
     * Outer initializer: applies argument defaults, sets config to a fresh default config, then
     * calls __init through call with every flag true; __init replaces a nil config with the default
     * ConnectionConfig.
     */
    public Object $__init$(Strand $ballerinaStrand, ArrayValue url, boolean $url$present, Object config,
                           boolean $config$present) {
        if ($ballerinaStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Function Variables
        Object $result$ = null;
        // Declared here so the frame can carry it across a suspension even when the url branch
        // below was skipped.
        long $_url$_0 = 0;
        String entry$0 = null;
        long index$0 = 0;
        Object $externalAssignment1 = null;
        MapValue $anonType$0 = null;
        String field$0 = null;
        int $state$ = 0;
        if ($ballerinaStrand.resumeIndex > 0) {
            Connection_$__init$Frame $frame$ = (Connection_$__init$Frame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];

            $result$ = $frame$._1;
            url = $frame$._2;
            $url$present = $frame$._syn0;
            config = $frame$._7;
            $config$present = $frame$._syn1;
            $_url$_0 = $frame$._4;
            entry$0 = $frame$._5;
            index$0 = $frame$._6;
            $externalAssignment1 = $frame$._9;
            $anonType$0 = $frame$._10;
            field$0 = $frame$._14;
            $state$ = $frame$.state;
        }

        // Function Body
        switch ($state$) {
            case 0:
                // from here on the flag is set when the url was left out
                $url$present = !$url$present;
            case 1:
                if ($url$present) {
                    $_url$_0 = -1;
                    url = new ArrayValueImpl(new BArrayType(BTypes.typeString, (int) $_url$_0), $_url$_0);
                    entry$0 = "nats://localhost:4222";
                    index$0 = 0;
                    url.add(index$0, entry$0);
                }
            case 2:
                // from here on the flag is set when the config was left out
                $config$present = !$config$present;
            case 3:
                if ($config$present) {
                    // With the config left out, config becomes nil; __init later swaps that nil
                    // for the default ConnectionConfig.
                    $externalAssignment1 = null;
                    config = $externalAssignment1;
                }
            case 4:
            case 5:
                // the config field starts out with the default configuration
                $value$ConnectionConfig $config$0 = new $value$ConnectionConfig<>(___init.$type$ConnectionConfig);
                $value$ConnectionConfig.$init($ballerinaStrand, $config$0);
                $anonType$0 = $config$0;
                field$0 = "config";
                // set runs checkFieldUpdate before the assignment, so a rejected update leaves the
                // field unchanged.
                this.set(field$0, $anonType$0);
            case 6:
                // Saved as 6 so that a resumption repeats the __init dispatch; __init then pops
                // its own frame, which was pushed before this one.
                $state$ = 6;
                // Call self.__init method
                $result$ = this.call($ballerinaStrand, "__init", new Object[]{url, true, config, true});
                if ($ballerinaStrand.isYielded()) {
                    break;
                }
            case 7:
            case 8:
            case 9:
                // The result is always null here, because call discards what __init returns and
                // returns null.
                return $result$;
        }

        Connection_$__init$Frame $frame$ = new Connection_$__init$Frame();
        $frame$._1 = $result$;
        $frame$._2 = url;
        $frame$._syn0 = $url$present;
        $frame$._7 = config;
        $frame$._syn1 = $config$present;
        $frame$._4 = $_url$_0;
        $frame$._5 = entry$0;
        $frame$._6 = index$0;
        $frame$._9 = $externalAssignment1;
        $frame$._10 = $anonType$0;
        $frame$._14 = field$0;
        $frame$.state = $state$;
        $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = $frame$;
        return $result$;
    }

    /**
     * Resolves the url and config, stores them in the fields and passes the stored values to
     * connection.externInit; it returns null once that call finishes. Example: a nil config is
     * replaced by a fresh default ConnectionConfig before being stored.
     */
    public Object __init(Strand $ballerinaStrand, ArrayValue url, boolean $url$present, Object config,
                         boolean $config$present) {
        if ($ballerinaStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Function Variables
        Object $result$ = null;
        long $_url$_0 = 0;
        String entry$0 = null;
        long index$0 = 0;
        Object $externalAssignment1 = null;
        MapValue $anonType$0 = null;
        Object $anonType$1 = null;
        Object $nil$0 = null;
        int $boolean$0 = 0;
        MapValue $anonType$2 = null;
        int $boolean$1 = 0;
        MapValue $anonType$3 = null;
        String field$0 = null;
        String field$2 = null;
        ArrayValue url$3 = null;
        String field$3 = null;
        MapValue config$4 = null;
        String field$1 = null;
        Object $externalAssignment2 = null;
        int $state$ = 0;
        if ($ballerinaStrand.resumeIndex > 0) {
            Connection___initFrame $frame$ = (Connection___initFrame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];

            $result$ = $frame$._1;
            url = $frame$._2;
            $url$present = $frame$._syn0;
            config = $frame$._7;
            $config$present = $frame$._syn1;
            $_url$_0 = $frame$._4;
            entry$0 = $frame$._5;
            index$0 = $frame$._6;
            $externalAssignment1 = $frame$._9;
            $anonType$0 = $frame$._10;
            $anonType$1 = $frame$._11;
            $nil$0 = $frame$._14;
            $boolean$0 = $frame$._15 ? 1 : 0;
            $anonType$2 = $frame$._16;
            $boolean$1 = $frame$._19 ? 1 : 0;
            $anonType$3 = $frame$._21;
            field$0 = $frame$._27;
            field$2 = $frame$._30;
            url$3 = $frame$._32;
            field$3 = $frame$._34;
            config$4 = $frame$._35;
            field$1 = $frame$._37;
            $externalAssignment2 = $frame$._38;
            $state$ = $frame$.state;
        }

        // Function Body
        switch ($state$) {
            case 0:
                // from here on the flag is set when the url was left out
                $url$present = !$url$present;
            case 1:
                if ($url$present) {
                    $_url$_0 = -1;
                    url = new ArrayValueImpl(new BArrayType(BTypes.typeString, (int) $_url$_0), $_url$_0);
                    entry$0 = "nats://localhost:4222";
                    index$0 = 0;
                    url.add(index$0, entry$0);
                }
            case 2:
                // from here on the flag is set when the config was left out
                $config$present = !$config$present;
            case 3:
                if ($config$present) {
                    $externalAssignment1 = null;
                    config = $externalAssignment1;
                }
            case 4:
            case 5:
                $anonType$1 = config;
                $nil$0 = null;
                // Compares config with nil using Ballerina equality; the outcome is kept as 0 or 1
                // so the frame can save it as a boolean.
                $boolean$0 = TypeChecker.isEqual($anonType$1, $nil$0) ? 1 : 0;
            case 6:
                // a nil config gets the default configuration
                if ($boolean$0 > 0) {
                    $value$ConnectionConfig $config$0 = new $value$ConnectionConfig<>(___init.$type$ConnectionConfig);
                    $value$ConnectionConfig.$init($ballerinaStrand, $config$0);
                    $anonType$2 = $config$0;
                    $anonType$0 = $anonType$2;
                } else {
                    // A non-nil config is kept only when it checks as a ConnectionConfig; if not,
                    // $anonType$0 keeps its earlier value, null on a fresh call.
                    $boolean$1 = TypeChecker.checkIsType($anonType$1,
                            ___init.$type$ConnectionConfig) ? 1 : 0;
                    if ($boolean$1 > 0) {
                        $anonType$3 = (MapValue) $anonType$1;
                        $anonType$0 = $anonType$3;
                    }
                }
            case 7:
            case 8:
            case 9:
            case 10:
                // The values are written and then read back through get, so externInit receives
                // exactly what the fields hold after checkFieldUpdate.
                field$0 = "config";
                this.set(field$0, $anonType$0);
                field$2 = "url";
                this.set(field$2, url);
                field$3 = "url";
                url$3 = (ArrayValue) this.get(field$3);
                field$1 = "config";
                config$4 = (MapValue) this.get(field$1);
            case 11:
                // A yield inside externInit resumes at case 11 and repeats the call, but case 10's
                // field writes are not repeated.
                $state$ = 11;
                $externalAssignment2 = connection.externInit($ballerinaStrand, this, true, url$3, true,
                        config$4, true);
                if ($ballerinaStrand.isYielded()) {
                    break;
                }
                // The extern's return value is kept only in $externalAssignment2; __init itself
                // always returns null.
                $result$ = null;
            case 12:
            case 13:
            case 14:
                return $result$;
        }

        Connection___initFrame $frame$ = new Connection___initFrame();
        $frame$._1 = $result$;
        $frame$._2 = url;
        $frame$._syn0 = $url$present;
        $frame$._7 = config;
        $frame$._syn1 = $config$present;
        $frame$._4 = $_url$_0;
        $frame$._5 = entry$0;
        $frame$._6 = index$0;
        $frame$._9 = $externalAssignment1;
        $frame$._10 = $anonType$0;
        $frame$._11 = $anonType$1;
        $frame$._14 = $nil$0;
        $frame$._15 = $boolean$0 != 0;
        $frame$._16 = $anonType$2;
        $frame$._19 = $boolean$1 != 0;
        $frame$._21 = $anonType$3;
        $frame$._27 = field$0;
        $frame$._30 = field$2;
        $frame$._32 = url$3;
        $frame$._34 = field$3;
        $frame$._35 = config$4;
        $frame$._37 = field$1;
        $frame$._38 = $externalAssignment2;
        $frame$.state = $state$;
        $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = $frame$;
        return $result$;
    }

    public $value$Connection(BObjectType type) {
        super(type);

    }

    /**
     * Dispatches a method by name. The __init and $__init$ results are dropped and null is
     * returned, while close returns its own result. Example: call(s, "close", {true, true}) closes
     * with forceful true. Any other name throws BLangRuntimeException.
     */
    @Override public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                // The argument order must be url, url presence flag, config, config presence flag;
                // any other types fail the casts here.
                this.__init(strand, (ArrayValue) args[0],
                        (boolean) args[1], args[2], (boolean) args[3]);
                return null;
            case "$__init$":
                this.$__init$(strand, (ArrayValue) args[0],
                        (boolean) args[1], args[2], (boolean) args[3]);
                return null;
            case "close":
                return this.close(strand, (boolean) args[0], (boolean) args[1]);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * Returns the raw field for config or url, null if it was never set, and throws for any other
     * name.
     */
    @Override public Object get(String fieldName) {
        switch (fieldName) {
            case "config":
                return this.config;
            case "url":
                return this.url;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @Override public void set(String fieldName, Object value) {
        // Runs before the switch, so even a known field name is validated before it is assigned.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "config":
                // The cast requires a map; any other non-null value throws ClassCastException
                // here.
                this.config = (MapValue) value;
                return;
            case "url":
                this.url = (ArrayValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);

        }
    }
}
