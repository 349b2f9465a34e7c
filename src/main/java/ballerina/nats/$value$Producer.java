/*
 * Implements a producer object that keeps a connection in its conn field and offers publish,
 * request and close on top of it. Each method is resumable. On entry it pops its saved frame when
 * the strand's resumeIndex is positive, then runs a switch from the saved state whose cases fall
 * through. When a callee yields, it breaks out, pushes a frame holding every local and the state,
 * and returns so the scheduler can call it again. publish and request convert the payload with
 * commons.convertData, turn a conversion error into a returned error through prepareError, and
 * otherwise pass a Java handle of the subject to the external producer functions. $__init$ clears
 * conn and then runs __init by name, which stores the connection and calls producerInit.
 */
package ballerina.nats;

import ballerina.java.ballerina_values_to_Java;
import ballerina.log.natives;
import ballerina.nats.basic.producer;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.observability.ObserveUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$Producer extends AbstractObjectValue implements ObjectValue {
    
     /**
      * Set by __init to the given connection and reset to nil by $__init$ and close; it is read
      * and written by name through get and set.
      */
     Object conn;
     public final BLock $lockconn = new BLock();
    
    
    /**
     * Each argument is followed by a presence flag. The method returns the external publish
     * result, or an error value when data conversion fails. A thrown ErrorValue is reported to
     * observation, and then observation is stopped and the error rethrown.
     */
    public Object publish(Strand __strand, String subject, boolean subject$p, Object data, boolean data$p, Object replyTo, boolean replyTo$p) {
        ErrorValue thrownError;
        try {
            try {
                if (__strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object replyTo$2 = null;
                Object data$2 = null;
                boolean data$is_err$1 = false;
                String errMsg$0 = null;
                ErrorValue data$err$1 = null;
                HandleValue subject2$1 = null;
                Object data2$1 = null;
                Object return$ = null;
                // A first call starts at state 0; a resumed call takes the state stored in its
                // frame.
                int state = 0;
                // The restored locals include the parameters, so a resume ignores the arguments
                // passed on that call.
                if (__strand.resumeIndex > 0) {
                    Producer_publishFrame frame = (Producer_publishFrame)__strand.frames[--__strand.resumeIndex];
                    return$ = frame._1;
                    subject = frame._2;
                    subject$p = frame._syn0;
                    data = frame._3;
                    data$p = frame._syn1;
                    replyTo = frame._4;
                    replyTo$p = frame._syn2;
                    replyTo$2 = frame._6;
                    data$2 = frame._7;
                    data$is_err$1 = frame._10;
                    errMsg$0 = frame._12;
                    data$err$1 = frame._13;
                    subject2$1 = frame._18;
                    data2$1 = frame._19;
                    state = frame.state;
                }
                // the status is the point to continue from after the strand yielded
                switch (state) {
                    case 0:
                        // Observation starts only in state 0, so a resumed call does not open a
                        // second observation.
                        ObserveUtils.startCallableObservation(__strand, "ballerina/nats/Producer", "publish");
                        // After this flip, true means the caller omitted replyTo, which the next
                        // case turns into nil.
                        replyTo$p = !replyTo$p;
                    case 1:
                        // an omitted reply subject becomes nil
                        if (replyTo$p) {
                            replyTo$2 = null;
                            replyTo = replyTo$2;
                        }
                    case 2:
                    case 3:
                    case 4:
                        // The state is stored before each call that can yield, so a resume
                        // re-enters this case and calls again, letting the callee pop its own
                        // saved frame.
                        state = 4;
                        data$2 = (commons.convertData(__strand, data, true));
                        // If the callee yielded, data$2 is not a result yet; the break skips to
                        // saving the frame.
                        if (__strand.isYielded()) {
                            break;
                        }
                        // A conversion failure comes back as an error value, not as an exception,
                        // so the path is chosen by this type test.
                        data$is_err$1 = TypeChecker.checkIsType(data$2, BTypes.typeError);
                    case 5:
                        if (data$is_err$1) {
                            // The fixed message and the conversion error are kept for prepareError
                            // in case 6.
                            errMsg$0 = "Error in data conversion";
                            data$err$1 = (ErrorValue) data$2;
                        }
                    // On the success path, fromString turns the subject string into a handle for
                    // the external call.
                    case 9:
                        if (!data$is_err$1) {
                            state = 9;
                            subject2$1 = ballerina_values_to_Java.fromString(__strand, subject, true);
                            if (__strand.isYielded()) {
                                break;
                            }
                            data2$1 = data$2;
                        }
                    case 10:
                        if (!data$is_err$1) {
                            state = 10;
                            // Passes the producer itself together with the subject handle, the
                            // converted data and the possibly nil replyTo; the external result
                            // becomes the return value.
                            return$ = producer.externPublish(__strand, this, true, subject2$1, true, data2$1, true, replyTo, true);
                            if (__strand.isYielded()) {
                                break;
                            }
                        }
                    // On the error path, prepareError's result is returned as the value, not
                    // thrown.
                    case 6:
                        if (data$is_err$1) {
                            state = 6;
                            return$ = error.prepareError(__strand, errMsg$0, true, data$err$1, true);
                            if (__strand.isYielded()) {
                                break;
                            }
                        }
                    // Terminal states stop observation and return the result held so far.
                    case 7:
                    case 11:
                    case 13:
                    case 14:
                    case 15:
                        ObserveUtils.stopObservation(__strand);
                        return return$;
                    case 8:
                    case 12:
                        // States 8 and 12 return nil instead of a stored result.
                        return$ = null;
                        ObserveUtils.stopObservation(__strand);
                        return return$;
                    default:
                        break;
                }
                // Reached only by a break, which happens on a yield or an unknown state; every
                // local and the state are pushed for the next resume.
                Producer_publishFrame frame = new Producer_publishFrame();
                frame._1 = return$;
                frame._2 = subject;
                frame._syn0 = subject$p;
                frame._3 = data;
                frame._syn1 = data$p;
                frame._4 = replyTo;
                frame._syn2 = replyTo$p;
                frame._6 = replyTo$2;
                frame._7 = data$2;
                frame._10 = data$is_err$1;
                frame._12 = errMsg$0;
                frame._13 = data$err$1;
                frame._18 = subject2$1;
                frame._19 = data2$1;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return return$;
            } catch (ErrorValue caught) {
                thrownError = caught;
                ObserveUtils.reportError(__strand, thrownError);
            }
        } catch (Throwable e) {
            // Non-ErrorValue throwables still stop observation before propagating.
            ObserveUtils.stopObservation(__strand);
            throw e;
        }
        ObserveUtils.stopObservation(__strand);
        throw thrownError;
    }
    
    /**
     * Has the same resumable shape as publish, with an optional duration in place of the reply
     * subject. It returns externRequest's result, or the error built from a failed data
     * conversion.
     */
    public Object request(Strand __strand, String subject, boolean subject$p, Object data, boolean data$p, Object duration, boolean duration$p) {
        ErrorValue thrownError;
        try {
            try {
                if (__strand.cancel) {
                    throw BallerinaErrors.createCancelledFutureError();
                }
                Object duration$2 = null;
                Object data$2 = null;
                boolean data$is_err$1 = false;
                String errMsg$0 = null;
                ErrorValue data$err$1 = null;
                HandleValue subject2$1 = null;
                Object data2$1 = null;
                Object return$ = null;
                int state = 0;
                if (__strand.resumeIndex > 0) {
                    Producer_requestFrame frame = (Producer_requestFrame)__strand.frames[--__strand.resumeIndex];
                    return$ = frame._1;
                    subject = frame._2;
                    subject$p = frame._syn0;
                    data = frame._3;
                    data$p = frame._syn1;
                    duration = frame._4;
                    duration$p = frame._syn2;
                    duration$2 = frame._6;
                    data$2 = frame._7;
                    data$is_err$1 = frame._10;
                    errMsg$0 = frame._12;
                    data$err$1 = frame._13;
                    subject2$1 = frame._18;
                    data2$1 = frame._19;
                    state = frame.state;
                }
                // the status is the point to continue from after the strand yielded
                switch (state) {
                    case 0:
                        ObserveUtils.startCallableObservation(__strand, "ballerina/nats/Producer", "request");
                        // After the flip, true means the duration was omitted, and it is replaced
                        // by nil below.
                        duration$p = !duration$p;
                    case 1:
                        // an omitted duration becomes nil
                        if (duration$p) {
                            duration$2 = null;
                            duration = duration$2;
                        }
                    case 2:
                    case 3:
                    case 4:
                        state = 4;
                        data$2 = (commons.convertData(__strand, data, true));
                        if (__strand.isYielded()) {
                            break;
                        }
                        data$is_err$1 = TypeChecker.checkIsType(data$2, BTypes.typeError);
                    case 5:
                        if (data$is_err$1) {
                            errMsg$0 = "Error in data conversion";
                            data$err$1 = (ErrorValue) data$2;
                        }
                    case 9:
                        if (!data$is_err$1) {
                            state = 9;
                            subject2$1 = ballerina_values_to_Java.fromString(__strand, subject, true);
                            if (__strand.isYielded()) {
                                break;
                            }
                            data2$1 = data$2;
                        }
                    case 10:
                        if (!data$is_err$1) {
                            state = 10;
                            // A nil duration is passed through as is when the caller gave none.
                            return$ = producer.externRequest(__strand, this, true, subject2$1, true, data2$1, true, duration, true);
                            if (__strand.isYielded()) {
                                break;
                            }
                        }
                    case 6:
                        if (data$is_err$1) {
                            state = 6;
                            return$ = error.prepareError(__strand, errMsg$0, true, data$err$1, true);
                            if (__strand.isYielded()) {
                                break;
                            }
                        }
                    // Unlike publish, no state here resets the result to nil; states 7 to 14 stop
                    // observation and return the stored result.
                    case 7:
                    case 8:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        ObserveUtils.stopObservation(__strand);
                        return return$;
                    default:
                        break;
                }
                Producer_requestFrame frame = new Producer_requestFrame();
                frame._1 = return$;
                frame._2 = subject;
                frame._syn0 = subject$p;
                frame._3 = data;
                frame._syn1 = data$p;
                frame._4 = duration;
                frame._syn2 = duration$p;
                frame._6 = duration$2;
                frame._7 = data$2;
                frame._10 = data$is_err$1;
                frame._12 = errMsg$0;
                frame._13 = data$err$1;
                frame._18 = subject2$1;
                frame._19 = data2$1;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return return$;
            } catch (ErrorValue caught) {
                thrownError = caught;
                ObserveUtils.reportError(__strand, thrownError);
            }
        } catch (Throwable e) {
            ObserveUtils.stopObservation(__strand);
            throw e;
        }
        ObserveUtils.stopObservation(__strand);
        throw thrownError;
    }
    
    /**
     * Runs producer.closeConnection, then detaches conn and logs an info message only when conn
     * holds a Connection. It returns nil on completion and starts no observation.
     */
    public Object close(Strand __strand) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object $a$1 = null;
        ObjectValue self = this;
        boolean conn$is_connection$1 = false;
        Object $t$1 = null;
        String field$0 = null;
        Object $a$2 = null;
        Object $t$2 = null;
        String field$1 = null;
        Object $a$3 = null;
        String $t$3 = null;
        Object $a$4 = null;
        Object return$ = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            Producer_closeFrame frame = (Producer_closeFrame)__strand.frames[--__strand.resumeIndex];
            return$ = frame._1;
            $a$1 = frame._3;
            conn$is_connection$1 = frame._4;
            $t$1 = frame._5;
            field$0 = frame._7;
            $a$2 = frame._8;
            $t$2 = frame._9;
            field$1 = frame._11;
            $a$3 = frame._12;
            $t$3 = frame._13;
            $a$4 = frame._14;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // closeConnection is called before conn is inspected, so it runs even when no
                // connection is held.
                $a$1 = (producer.closeConnection(__strand, this, true));
                if (__strand.isYielded()) {
                    break;
                }
                field$0 = "conn";
                $t$1 = self.get(field$0);
                // The type test against the module's Connection type decides whether detaching and
                // logging happen.
                conn$is_connection$1 = TypeChecker.checkIsType($t$1, ___init.$type$Connection);
            case 2:
                // nothing to detach when no connection is held
                if (!conn$is_connection$1) {
                    return$ = null;
                    return return$;
                }
                $t$2 = null;
                $a$2 = $t$2;
                field$1 = "conn";
                // Sets conn to nil through set, so checkFieldUpdate sees the write.
                self.set(field$1, $a$2);
                $t$3 = "Close the logical connection between producer and connection.";
                // The message is cast to the union of string and a no-argument function returning
                // string before it is passed to printInfo.
                $a$3 = TypeChecker.checkCast($t$3, new BUnionType(new BType[] { BTypes.typeString, new BFunctionType(new BType[] {  }, null, BTypes.typeString) }, 0));
            case 3:
                state = 3;
                // State 3 is stored first so a resume repeats only the logging step, not the
                // close.
                $a$4 = natives.printInfo(__strand, $a$3, true);
                if (__strand.isYielded()) {
                    break;
                }
            case 4:
                return$ = null;
                return return$;
            case 5:
            case 6:
            case 7:
                // States 5 to 7 return the stored result without doing further work.
                return return$;
            default:
                break;
        }
        Producer_closeFrame frame = new Producer_closeFrame();
        frame._1 = return$;
        frame._3 = $a$1;
        frame._4 = conn$is_connection$1;
        frame._5 = $t$1;
        frame._7 = field$0;
        frame._8 = $a$2;
        frame._9 = $t$2;
        frame._11 = field$1;
        frame._12 = $a$3;
        frame._13 = $t$3;
        frame._14 = $a$4;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return return$;
    }

    /**
     * Sets conn to nil, then runs __init by name through call. The result comes from call, which
     * is always nil for __init.
     */
    public Object $__init$(Strand __strand, ObjectValue connection, boolean connection$p) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue $self = this;
        Object conn$0 = null;
        Object $t$1 = null;
        String field$0 = null;
        Object return$ = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            Producer_$__init$Frame frame = (Producer_$__init$Frame)__strand.frames[--__strand.resumeIndex];
            return$ = frame._1;
            connection = frame._2;
            connection$p = frame._syn0;
            conn$0 = frame._3;
            $t$1 = frame._4;
            field$0 = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                $t$1 = null;
                conn$0 = $t$1;
                field$0 = "conn";
                $self.set(field$0, conn$0);
            case 1:
                state = 1;
                // The connection is passed with a presence flag of true whatever connection$p was.
                return$ = $self.call(__strand, "__init", new Object[] { connection, true });
                if (__strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
            case 4:
                return return$;
            default:
                break;
        }
        Producer_$__init$Frame frame = new Producer_$__init$Frame();
        frame._1 = return$;
        frame._2 = connection;
        frame._syn0 = connection$p;
        frame._3 = conn$0;
        frame._4 = $t$1;
        frame._6 = field$0;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return return$;
    }

    /**
     * Stores the connection in conn before producerInit runs, so conn is already set if
     * producerInit yields. producerInit's result goes into $a$1 and is not returned; the method
     * returns nil.
     */
    public Object __init(Strand __strand, ObjectValue connection, boolean connection$p) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object conn$0 = null;
        ObjectValue $self = this;
        String field$0 = null;
        Object $a$1 = null;
        Object return$ = null;
        int state = 0;
        if (__strand.resumeIndex > 0) {
            Producer___initFrame frame = (Producer___initFrame)__strand.frames[--__strand.resumeIndex];
            return$ = frame._1;
            connection = frame._2;
            connection$p = frame._syn0;
            conn$0 = frame._3;
            field$0 = frame._6;
            $a$1 = frame._8;
            state = frame.state;
        }
        switch (state) {
            case 0:
                conn$0 = connection;
                field$0 = "conn";
                $self.set(field$0, conn$0);
            case 1:
                state = 1;
                $a$1 = (producer.producerInit(__strand, connection, true));
                if (__strand.isYielded()) {
                    break;
                }
                // The result is set only after producerInit has completed without yielding.
                return$ = null;
            case 2:
            case 3:
            case 4:
                return return$;
            default:
                break;
        }
        Producer___initFrame frame = new Producer___initFrame();
        frame._1 = return$;
        frame._2 = connection;
        frame._syn0 = connection$p;
        frame._3 = conn$0;
        frame._6 = field$0;
        frame._8 = $a$1;
        frame.state = state;
        __strand.frames[__strand.resumeIndex++] = frame;
        return return$;
    }
    

    public $value$Producer(BObjectType type){
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                    __init(strand, (ObjectValue)args[0], (boolean) args[1]);
                return null;
            case "$__init$":
                    $__init$(strand, (ObjectValue)args[0], (boolean) args[1]);
                return null;
            case "publish":
                // args[1], args[3] and args[5] are unboxed to boolean, so a null flag throws
                // NullPointerException.
                return publish(strand, (String) args[0], (boolean) args[1], args[2], (boolean) args[3], args[4], (boolean) args[5]);
            case "close":
                return close(strand);
            case "request":
                return request(strand, (String) args[0], (boolean) args[1], args[2], (boolean) args[3], args[4], (boolean) args[5]);
        }
        throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(name).toString());
    }

    @Override
    public Object get(String fieldName) {
        // conn is the only field this object exposes by name.
        switch (fieldName) {
            case "conn":
                return this.conn;
        }
        throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(fieldName).toString());
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate sees every write before the name is matched, including writes to
        // unknown names.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "conn":
                this.conn = value;
                return;
        }
        throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(fieldName).toString());
    }

}
