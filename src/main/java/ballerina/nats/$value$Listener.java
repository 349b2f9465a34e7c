/*
 * Holds a NATS listener's single connection field and turns the lifecycle calls into calls on the
 * subscriber class, passing the listener itself along: attach, detach, start, graceful stop,
 * immediate stop and init. Each lifecycle method follows one resumable pattern. It throws if the
 * strand is cancelled and pops its saved frame when the strand is resuming. It then switches on a
 * saved state, and if the delegate call yields it pushes a frame holding its locals. The caller's
 * frame is pushed after the delegate returns, so on resume the caller pops first and then calls
 * the delegate again. Name-based access goes through call, get and set, and __init stores the
 * connection through set before consumerInit runs.
 */
package ballerina.nats;

import ballerina.nats.basic.subscriber;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$Listener extends AbstractObjectValue implements ObjectValue {
    /**
     * Holds the connection passed to __init; outside this class it is read and written by name
     * only, through get and set with the key "conn".
     */
    ObjectValue conn;
    public final BLock $lockconn = new BLock();

    public  Object __attach(Strand strand, ObjectValue service, boolean serviceProvided, Object name,
            boolean nameProvided) {
        // A cancelled strand stops the call before any saved state is restored or changed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        Object name$2 = null;
        // A positive resumeIndex means the strand is resuming, so the top frame belongs to this
        // call and restores the arguments, the temporary name$2 and the state reached before
        // yielding.
        if (strand.resumeIndex > 0) {
            Listener___attachFrame frame = (Listener___attachFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            service = frame._2;
            serviceProvided = frame._syn0;
            name = frame._3;
            nameProvided = frame._syn1;
            name$2 = frame._5;
            state = frame.state;
        }
        // The labeled block lets the default case skip the register call and jump straight to
        // saving a frame; every other path that does not return reaches the register call.
        invoke: {
            switch (state) {
                case 0:
                    // from here on the flag is set when no name was given
                    nameProvided = !nameProvided;
                // Example: with nameProvided false, case 0 flips it to true, so case 1 falls
                // through and sets name to null before registering; with nameProvided true, it
                // flips to false and case 1 breaks, keeping the given name.
                case 1:
                    if (!nameProvided) {
                        break;
                    }
                    name$2 = null;
                    name = name$2;
                case 2:
                case 3:
                case 4:
                    break;
                // States 5 to 7 return the saved result without registering again.
                case 5:
                case 6:
                case 7:
                    return result;
                default:
                    break invoke;
            }
            // State 4 is recorded before the call, so a frame saved after a yield resumes into a
            // case that leads straight back to the register call and skips the name defaulting.
            state = 4;
            // Every provided flag is passed as true because a missing name has already been
            // replaced by null.
            result = subscriber.basicRegister(strand, this, true, service, true, name, true);
            if (!strand.isYielded()) {
                return result;
            }
        }
        // Reached after a yield or an unmatched state; the frame keeps result, arguments, flags,
        // name$2 and state for the resumed call.
        Listener___attachFrame frame = new Listener___attachFrame ();
        frame._1 = result;
        frame._2 = service;
        frame._syn0 = serviceProvided;
        frame._3 = name;
        frame._syn1 = nameProvided;
        frame._5 = name$2;
        frame.state = state;
        // Writes at resumeIndex and then increments it, the inverse of the pre-decrement pop at
        // the start of the method.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public  Object __detach(Strand strand, ObjectValue service, boolean serviceProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        if (strand.resumeIndex > 0) {
            Listener___detachFrame frame = (Listener___detachFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            service = frame._2;
            serviceProvided = frame._syn0;
            state = frame.state;
        }
        // States 0 and 1 both set state 1 and run basicDetach, so a resumed call repeats the
        // delegate call. When it does not yield, control falls into the return shared by cases 2
        // to 4.
        switch (state) {
            case 0:
            case 1:
                state = 1;
                result = subscriber.basicDetach(strand, this, true, service, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        // Only result, service, its flag and state are kept, since detach has no temporaries.
        Listener___detachFrame frame = new Listener___detachFrame ();
        frame._1 = result;
        frame._2 = service;
        frame._syn0 = serviceProvided;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public  Object __start(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        if (strand.resumeIndex > 0) {
            Listener___startFrame frame = (Listener___startFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        // Same shape as __detach, but with no arguments, so the frame holds only the result and
        // the state.
        switch (state) {
            case 0:
            case 1:
                state = 1;
                result = subscriber.basicStart(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        Listener___startFrame frame = new Listener___startFrame ();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public  Object __gracefulStop(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        if (strand.resumeIndex > 0) {
            Listener___gracefulStopFrame frame = (Listener___gracefulStopFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        // Delegates to basicGracefulStop with the same yield and resume handling as __start.
        switch (state) {
            case 0:
            case 1:
                state = 1;
                result = subscriber.basicGracefulStop(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        Listener___gracefulStopFrame frame = new Listener___gracefulStopFrame ();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public  Object __immediateStop(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        if (strand.resumeIndex > 0) {
            Listener___immediateStopFrame frame = (Listener___immediateStopFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        // Delegates to basicImmediateStop with the same yield and resume handling as __start.
        switch (state) {
            case 0:
            case 1:
                state = 1;
                result = subscriber.basicImmediateStop(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        Listener___immediateStopFrame frame = new Listener___immediateStopFrame ();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public  Object $__init$(Strand strand, ObjectValue connection, boolean connectionProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        if (strand.resumeIndex > 0) {
            Listener_$__init$Frame frame = (Listener_$__init$Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            connection = frame._2;
            connectionProvided = frame._syn0;
            state = frame.state;
        }
        // Packs the arguments into an array and goes through call by name. Because call drops the
        // result of __init and returns null, result is null whenever the call does not yield.
        switch (state) {
            case 0:
            case 1:
                {
                    state = 1;
                    Object[] args = new Object[2];
                    args[0] =  connection;
                    // The flag slot is set to true regardless of connectionProvided.
                    args[1] =  true;
                    result = this.call(strand, "__init" ,  args );
                    if (strand.isYielded()) {
                        break;
                    }
                }
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        Listener_$__init$Frame frame = new Listener_$__init$Frame ();
        frame._1 = result;
        frame._2 = connection;
        frame._syn0 = connectionProvided;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Stores connection in conn, then hands it to consumerInit. The value consumerInit returns is
     * kept only in initResult, and __init itself returns null.
     */
    public  Object __init(Strand strand, ObjectValue connection, boolean connectionProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        Object initResult = null;
        String field$0 = null;
        if (strand.resumeIndex > 0) {
            Listener___initFrame frame = (Listener___initFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            connection = frame._2;
            connectionProvided = frame._syn0;
            field$0 = frame._5;
            initResult = frame._8;
            state = frame.state;
        }
        // State 0 stores the connection first; a resume at state 1 skips the store and only
        // repeats the consumerInit call.
        switch (state) {
            case 0:
                field$0 = "conn";
                // Goes through set rather than assigning the field, so checkFieldUpdate sees the
                // connection.
                this.set(field$0 ,  connection );
            case 1:
                state = 1;
                initResult = subscriber.consumerInit(strand, this, true, connection, true);
                if (strand.isYielded()) {
                    break;
                }
                result = null;
            case 2:
            case 3:
            case 4:
                return result;
            default:
                break;
        }
        // Besides the arguments, the frame keeps field$0 and initResult, so a resumed call sees
        // the same field name and the earlier consumerInit value.
        Listener___initFrame frame = new Listener___initFrame ();
        frame._1 = result;
        frame._2 = connection;
        frame._syn0 = connectionProvided;
        frame._5 = field$0;
        frame._8 = initResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public $value$Listener (BObjectType type){
        super(type);
        }

    @Override
    public Object call(Strand strand, String name, Object[] args) { 
        // Dispatches by method name with positional arguments: values and their provided flags
        // alternate, and the arguments are cast without checks, so a wrong type raises
        // ClassCastException.
        switch(name){
            case "__init":
            {  
                // Both init methods run only for their effects; call returns null for them instead
                // of their result.
                this.__init(strand, (ObjectValue)args[0] , (boolean)args[1] );
                return null;
            }
            case "__attach":
            { 
                return this.__attach(strand, (ObjectValue)args[0] , (boolean)args[1] , args[2] , (boolean)args[3] );
            }
            case "__detach":
            { 
                return this.__detach(strand, (ObjectValue)args[0] , (boolean)args[1] );
            }
            case "$__init$":
            { 
                this.$__init$(strand, (ObjectValue)args[0] , (boolean)args[1] );
                return null;
            }
            case "__start":
            { 
                return this.__start(strand);
            }
            case "__immediateStop":
            { 
                return this.__immediateStop(strand);
            }
            case "__gracefulStop":
            { 
                return this.__gracefulStop(strand);
            }
        }
        // Any name not matched above ends in a runtime exception that includes the name.
        throw new BLangRuntimeException("No such field or method: " + name);    
    }


    @Override
    public Object get(String fieldName) { 
        // Only "conn" can be read by name; every other field name throws.
        switch(fieldName){
            case "conn":
            { 
                return this.conn ;
            }
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);    
    }

    @Override
    public void set(String fieldName , Object value) { 
        // checkFieldUpdate runs before the name is matched, so it sees every update, including
        // names that then throw.
        checkFieldUpdate(fieldName, value);
        switch(fieldName){
            case "conn":
            { 
                // The cast fails with ClassCastException if the value is not an ObjectValue; null
                // passes the cast.
                this.conn  = (ObjectValue) value;
                return;
            }
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);    
    }


}
