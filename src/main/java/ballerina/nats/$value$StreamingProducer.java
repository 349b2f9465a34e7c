/*
 * Publishes messages to NATS Streaming and closes that link, through the connection object kept in
 * conn. Each method runs as a resumable state machine. When a call it makes yields the strand, the
 * method saves its locals and current state in a frame pushed on __strand.frames and returns. On
 * re-entry it pops that frame and falls through the switch from the saved case. $__init$ fills
 * argument defaults and reaches __init by name through call, and __init stores the connection, so
 * publish and close can later read it back through get.
 */
package ballerina.nats;

import ballerina.java.ballerina_values_to_Java;
import ballerina.nats.streaming.producer;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.observability.ObserveUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object that publishes to NATS Streaming through the Connection held in conn. Every method is a
 * resumable state machine, as in $value$Producer.
 */
public class $value$StreamingProducer extends AbstractObjectValue implements ObjectValue {

     /**
      * Set by __init and cleared by close; in this class it is read and written only by name
      * through get and set, and it is nil until __init runs.
      */
     Object conn;
     public final BLock $lockconn = new BLock();

    /**
     * Publishes data to the subject and returns the message's GUID, or the module Error. A
     * data-conversion failure is returned as an Error and is not thrown.
     */
    public Object publish(Strand __strand, String subject, boolean subject$p, Object data, boolean data$p) {
        ErrorValue thrownError;
        try {
            try {
                // Checked on every entry, resumes included, so a cancelled strand throws before
                // any saved state is restored.
                if (__strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object data$2 = null;
                boolean data$is_err$1 = false;
                HandleValue subject2$1 = null;
                Object result$1 = null;
                boolean result$is_handle$1 = false;
                Object return$ = null;
                int state = 0;
                // A positive resumeIndex means this call is being re-entered after a yield; the
                // top frame is the one this method pushed, and popping it restores the locals and
                // the case to continue from.
                if (__strand.resumeIndex > 0) {
                    StreamingProducer_publishFrame frame = (StreamingProducer_publishFrame)__strand.frames[--__strand.resumeIndex];
                    return$ = frame._1;
                    subject = frame._2;
                    subject$p = frame._syn0;
                    data = frame._3;
                    data$p = frame._syn1;
                    data$2 = frame._4;
                    data$is_err$1 = frame._5;
                    subject2$1 = frame._6;
                    result$1 = frame._7;
                    result$is_handle$1 = frame._8;
                    state = frame.state;
                }
                // Cases fall through on purpose: a fresh call starts at 0 and runs to the end,
                // while a resume enters at the saved state and repeats the step that yielded.
                // Example: if the native publish yielded, state is 4, so the resume skips
                // conversion and subject handling and calls it again with the saved subject2$1 and
                // data$2.
                switch (state) {
                    case 0:
                        // Only a fresh call enters at case 0, so observation is started once per
                        // call and not again on a resume.
                        ObserveUtils.startCallableObservation(__strand, "ballerina/nats/StreamingProducer", "publish");
                    case 1:
                        state = 1;
                        // The converter returns a failure as an error value instead of throwing,
                        // which is why the result is type-checked before use.
                        data$2 = (commons.convertData(__strand, data, true));
                        // Breaking leaves state at 1, so the frame saved after the switch brings
                        // the resume back to this conversion.
                        if (__strand.isYielded()) {
                            break;
                        }
                        data$is_err$1 = TypeChecker.checkIsType(data$2, BTypes.typeError);
                    case 2:
                        // Unconvertible data becomes the cause of the module Error returned to the
                        // caller, and nothing is published.
                        if (data$is_err$1) {
                            state = 2;
                            return$ = error.prepareError(__strand, "Error in data conversion", true, data$2, true);
                            if (__strand.isYielded()) {
                                break;
                            }
                            ObserveUtils.stopObservation(__strand);
                            return return$;
                        }
                    case 3:
                        state = 3;
                        // The subject string is turned into a Java handle, the form the native
                        // publish takes.
                        subject2$1 = ballerina_values_to_Java.fromString(__strand, subject, true);
                        if (__strand.isYielded()) {
                            break;
                        }
                    case 4:
                        state = 4;
                        // conn is read by name when this step runs, so a resume reads it again
                        // rather than using a saved copy.
                        result$1 = producer.externStreamingPublish(__strand, this, true, subject2$1, true, data$2, true, (ObjectValue) this.get("conn"), true);
                        if (__strand.isYielded()) {
                            break;
                        }
                        // A handle result carries the GUID and is turned back into a string in
                        // case 5; any other result, such as an Error, is returned unchanged.
                        result$is_handle$1 = TypeChecker.checkIsType(result$1, BTypes.typeHandle);
                    case 5:
                        state = 5;
                        // The GUID comes back in a handle; an Error is returned as it is.
                        return$ = result$is_handle$1 ? ballerina_values_to_Java.toString(__strand, result$1, true) : result$1;
                        if (__strand.isYielded()) {
                            break;
                        }
                        ObserveUtils.stopObservation(__strand);
                        return return$;
                    default:
                        break;
                }
                // Reached only by a break on yield: every local and the state at which the call
                // yielded are saved, and the frame is pushed so the next entry pops it; return$
                // here is whatever was assigned so far, not a finished result.
                StreamingProducer_publishFrame frame = new StreamingProducer_publishFrame();
                frame._1 = return$;
                frame._2 = subject;
                frame._syn0 = subject$p;
                frame._3 = data;
                frame._syn1 = data$p;
                frame._4 = data$2;
                frame._5 = data$is_err$1;
                frame._6 = subject2$1;
                frame._7 = result$1;
                frame._8 = result$is_handle$1;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return return$;
            } catch (ErrorValue caught) {
                // Ballerina errors are reported to observability here and rethrown below only
                // after the observation is stopped.
                thrownError = caught;
                ObserveUtils.reportError(__strand, thrownError);
            }
        } catch (Throwable e) {
            // Other throwables also stop the observation before propagating, so it is not left
            // open on any exit.
            ObserveUtils.stopObservation(__strand);
            throw e;
        }
        ObserveUtils.stopObservation(__strand);
        throw thrownError;
    }

    /**
     * Closes the streaming connection, then clears conn. Returns the close result.
     */
    public Object close(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object return$ = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            StreamingProducer_closeFrame frame = (StreamingProducer_closeFrame)__strand.frames[--__strand.resumeIndex];
            return$ = frame._1;
            state = frame.state;
        }
        // States 0 and 1 run the same step; a yield keeps state 1, so the resume calls the native
        // close again before conn is touched.
        switch (state) {
            case 0:
            case 1:
                state = 1;
                return$ = producer.streamingProducerClose(__strand, this, true, (ObjectValue) this.get("conn"), true);
                if (__strand.isYielded()) {
                    break;
                }
                // conn is cleared only after the native close returned without yielding, so a
                // yielded close still finds the connection on its resume.
                this.set("conn", null);
            case 2:
                return return$;
            default:
                break;
        }
        StreamingProducer_closeFrame frame = new StreamingProducer_closeFrame();
        frame._1 = return$;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return return$;
    }

    /**
     * Field initializer. It sets conn to nil, applies the defaults of the omitted arguments and
     * then delegates to __init.
     */
    public Object $__init$(Strand __strand, ObjectValue connection, boolean connection$p, Object clientId, boolean clientId$p,
            String clusterId, boolean clusterId$p, Object streamingConfig, boolean streamingConfig$p) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue $self = this;
        Object return$ = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            StreamingProducer_$__init$Frame frame = (StreamingProducer_$__init$Frame)__strand.frames[--__strand.resumeIndex];
            return$ = frame._1;
            connection = frame._2;
            connection$p = frame._syn0;
            clientId = frame._3;
            clientId$p = frame._syn1;
            clusterId = frame._4;
            clusterId$p = frame._syn2;
            streamingConfig = frame._5;
            streamingConfig$p = frame._syn3;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // conn starts as nil; __init assigns the real connection.
                $self.set("conn", null);
                // Each $p flag tells whether the caller supplied that argument; omitted ones take
                // defaults: nil for clientId and streamingConfig, "test-cluster" for clusterId.
                if (!clientId$p) {
                    clientId = null;
                }
                if (!clusterId$p) {
                    clusterId = "test-cluster";
                }
                if (!streamingConfig$p) {
                    streamingConfig = null;
                }
            case 1:
                state = 1;
                // Goes through call by name, which runs __init with the now-filled arguments and
                // returns null, so return$ ends as null.
                return$ = $self.call(__strand, "__init", new Object[] { connection, true, clientId, true, clusterId, true, streamingConfig, true });
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
                return return$;
            default:
                break;
        }
        StreamingProducer_$__init$Frame frame = new StreamingProducer_$__init$Frame();
        frame._1 = return$;
        frame._2 = connection;
        frame._syn0 = connection$p;
        frame._3 = clientId;
        frame._syn1 = clientId$p;
        frame._4 = clusterId;
        frame._syn2 = clusterId$p;
        frame._5 = streamingConfig;
        frame._syn3 = streamingConfig$p;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return return$;
    }

    /**
     * Stores the connection, then runs the native streaming producer setup.
     */
    public Object __init(Strand __strand, ObjectValue connection, boolean connection$p, Object clientId, boolean clientId$p,
            String clusterId, boolean clusterId$p, Object streamingConfig, boolean streamingConfig$p) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        HandleValue clusterId2$1 = null;
        Object $a$1 = null;
        Object return$ = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            StreamingProducer___initFrame frame = (StreamingProducer___initFrame)__strand.frames[--__strand.resumeIndex];
            return$ = frame._1;
            connection = frame._2;
            connection$p = frame._syn0;
            clientId = frame._3;
            clientId$p = frame._syn1;
            clusterId = frame._4;
            clusterId$p = frame._syn2;
            streamingConfig = frame._5;
            streamingConfig$p = frame._syn3;
            clusterId2$1 = frame._6;
            $a$1 = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // conn is stored before the native setup, so it already holds the connection if
                // that setup yields or throws.
                this.set("conn", connection);
            case 1:
                state = 1;
                clusterId2$1 = ballerina_values_to_Java.fromString(__strand, clusterId, true);
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                // The setup result is kept in $a$1 only so a frame can carry it; __init itself
                // returns nil.
                $a$1 = producer.streamingProducerInit(__strand, this, true, connection, true, clusterId2$1, true, clientId, true, streamingConfig, true);
                if (__strand.isYielded()) {
                    break;
                }
                return$ = null;
            case 3:
                return return$;
            default:
                break;
        }
        StreamingProducer___initFrame frame = new StreamingProducer___initFrame();
        frame._1 = return$;
        frame._2 = connection;
        frame._syn0 = connection$p;
        frame._3 = clientId;
        frame._syn1 = clientId$p;
        frame._4 = clusterId;
        frame._syn2 = clusterId$p;
        frame._5 = streamingConfig;
        frame._syn3 = streamingConfig$p;
        frame._6 = clusterId2$1;
        frame._7 = $a$1;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return return$;
    }

    public $value$StreamingProducer(BObjectType type){
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Arguments arrive in declaration order, each value followed by its supplied flag; for
        // example publish receives {subject, true, data, true}, and the two init methods always
        // answer null.
        switch (name) {
            case "__init":
                __init(strand, (ObjectValue)args[0], (boolean) args[1], args[2], (boolean) args[3], (String) args[4], (boolean) args[5], args[6], (boolean) args[7]);
                return null;
            case "$__init$":
                $__init$(strand, (ObjectValue)args[0], (boolean) args[1], args[2], (boolean) args[3], (String) args[4], (boolean) args[5], args[6], (boolean) args[7]);
                return null;
            case "publish":
                return publish(strand, (String) args[0], (boolean) args[1], args[2], (boolean) args[3]);
            case "close":
                return close(strand);
        }
        // Unknown names throw instead of returning nil.
        throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(name).toString());
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "conn":
                return this.conn;
        }
        throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(fieldName).toString());
    }

    @Override
    public void set(String fieldName, Object value) {
        // The update check runs before the name is matched, so every set goes through it, even one
        // that then fails as unknown.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "conn":
                this.conn = value;
                return;
        }
        throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(fieldName).toString());
    }

}
