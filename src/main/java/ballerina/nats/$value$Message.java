/*
 * Holds a NATS message: a subject string, a content array and a reply-to value of any type, each
 * set by __init and read back by its getter. $__init$ defaults a missing reply-to to null and
 * forwards all six arguments by name through call to __init. __init repeats that defaulting and
 * stores the three fields through set. The getters and both init methods use the same strand
 * protocol as the listener: a cancel check, a frame pop when resuming, a switch on a stored state,
 * and a frame push when the state is not handled. Name-based access to methods and fields goes
 * through call, get and set.
 */
package ballerina.nats;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class $value$Message extends AbstractObjectValue implements ObjectValue {
    /**
     * Typed as ArrayValue; set casts any value stored here to that type.
     */
    ArrayValue content;
    public final BLock $lockcontent = new BLock();
    /**
     * Typed as Object, so set stores any value, including null, without a cast.
     */
    Object replyTo;
    public final BLock $lockreplyTo = new BLock();
    String subject;
    public final BLock $locksubject = new BLock();

    public  ArrayValue getData(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        ArrayValue result = null;
        String field$0 = null;
        if (strand.resumeIndex > 0) {
            Message_getDataFrame frame = (Message_getDataFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            field$0 = frame._4;
            state = frame.state;
        }
        // One call walks the states from 0 to 3: state 0 reads content by name, states 1 and 2
        // only advance, and state 2 returns after setting 3. A resumed call in state 3 returns the
        // saved result directly.
        while (true) {
            switch (state) {
                case 0:
                    // Reads through get, which throws BLangRuntimeException on unknown names, and
                    // casts the value to ArrayValue.
                    result = (ArrayValue)this.get("content" );
                    state = 1;
                    continue;
                case 1:
                    state = 2;
                    continue;
                case 2:
                    state = 3;
                    return result;
                case 3:
                    return result;
            }
            // Reached only for a state outside 0 to 3; it saves a frame and returns the current
            // result.
            Message_getDataFrame frame = new Message_getDataFrame ();
            frame._1 = result;
            frame._4 = field$0;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
    }

    public  Object getReplyTo(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        String field$0 = null;
        if (strand.resumeIndex > 0) {
            Message_getReplyToFrame frame = (Message_getReplyToFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            field$0 = frame._4;
            state = frame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                    // No cast here because replyTo is stored as Object, so null or any other value
                    // comes back as is.
                    result = this.get("replyTo" );
                    state = 1;
                    continue;
                case 1:
                    state = 2;
                    continue;
                case 2:
                    state = 3;
                    return result;
                case 3:
                    return result;
            }
            Message_getReplyToFrame frame = new Message_getReplyToFrame ();
            frame._1 = result;
            frame._4 = field$0;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
    }

    public  String getSubject(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        String result = null;
        String field$0 = null;
        if (strand.resumeIndex > 0) {
            Message_getSubjectFrame frame = (Message_getSubjectFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            field$0 = frame._4;
            state = frame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                    // Cast to String; a subject that was never set comes back as null.
                    result = (String)this.get("subject" );
                    state = 1;
                    continue;
                case 1:
                    state = 2;
                    continue;
                case 2:
                    state = 3;
                    return result;
                case 3:
                    return result;
            }
            Message_getSubjectFrame frame = new Message_getSubjectFrame ();
            frame._1 = result;
            frame._4 = field$0;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
    }

    public  Object $__init$(Strand strand, String subject, boolean subjectProvided,
            ArrayValue content, boolean contentProvided, Object replyTo, boolean replyToProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        Object replyTo$2 = null;
        if (strand.resumeIndex > 0) {
            Message_$__init$Frame frame = (Message_$__init$Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            subject = frame._2;
            subjectProvided = frame._syn0;
            content = frame._3;
            contentProvided = frame._syn1;
            replyTo = frame._4;
            replyToProvided = frame._syn2;
            replyTo$2 = frame._6;
            state = frame.state;
        }
        // Same shape as the listener's attach: the default state jumps to frame saving, states 0
        // to 4 end at the __init call, and states 5 to 7 return the saved result.
        invoke: {
            switch (state) {
                case 0:
                    // from here on the flag is set when no reply subject was given
                    replyToProvided = !replyToProvided;
                // Example: with replyToProvided false, case 0 flips it to true and case 1 clears
                // replyTo to null; when a reply subject was given, the flip makes it false and
                // case 1 breaks with replyTo unchanged.
                case 1:
                    if (!replyToProvided) {
                        break;
                    }
                    replyTo$2 = null;
                    replyTo = replyTo$2;
                case 2:
                case 3:
                case 4:
                    break;
                case 5:
                case 6:
                case 7:
                    return result;
                default:
                    break invoke;
            }
            // Each provided flag sent to __init is true, since replyTo already holds its default
            // and subject and content are forwarded as received.
            state = 4;
            Object[] args = new Object[6];
            args[0] =  subject;
            args[1] =  true;
            args[2] =  content;
            args[3] =  true;
            args[4] =  replyTo;
            args[5] =  true;
            // Going through call drops the __init result, so result is null unless the strand
            // yields.
            result = this.call(strand, "__init" ,  args );
            if (!strand.isYielded()) {
                return result;
            }
        }
        Message_$__init$Frame frame = new Message_$__init$Frame ();
        frame._1 = result;
        frame._2 = subject;
        frame._syn0 = subjectProvided;
        frame._3 = content;
        frame._syn1 = contentProvided;
        frame._4 = replyTo;
        frame._syn2 = replyToProvided;
        frame._6 = replyTo$2;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public  Object __init(Strand strand, String subject, boolean subjectProvided,
            ArrayValue content, boolean contentProvided, Object replyTo, boolean replyToProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        Object replyTo$2 = null;
        String field$0 = null;
        String field$1 = null;
        String field$2 = null;
        if (strand.resumeIndex > 0) {
            Message___initFrame frame = (Message___initFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            subject = frame._2;
            subjectProvided = frame._syn0;
            content = frame._3;
            contentProvided = frame._syn1;
            replyTo = frame._4;
            replyToProvided = frame._syn2;
            replyTo$2 = frame._6;
            field$0 = frame._9;
            field$1 = frame._12;
            field$2 = frame._15;
            state = frame.state;
        }
        // The same defaulting as in $__init$ runs again here, so a direct call with
        // replyToProvided false also stores null; states 0 to 3 then break out to the field
        // stores.
        switch (state) {
            case 0:
                // from here on the flag is set when no reply subject was given
                replyToProvided = !replyToProvided;
            case 1:
                if (!replyToProvided) {
                    break;
                }
                replyTo = null;
            case 2:
            case 3:
                break;
            // States 4 to 6 return the saved result without storing the fields again.
            case 4:
            case 5:
            case 6:
                return result;
            // Any other state saves every local, including field$0 to field$2, and returns without
            // storing anything.
            default:
                {
                    Message___initFrame frame = new Message___initFrame ();
                    frame._1 = result;
                    frame._2 = subject;
                    frame._syn0 = subjectProvided;
                    frame._3 = content;
                    frame._syn1 = contentProvided;
                    frame._4 = replyTo;
                    frame._syn2 = replyToProvided;
                    frame._6 = replyTo$2;
                    frame._9 = field$0;
                    frame._12 = field$1;
                    frame._15 = field$2;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        // Writes content, subject and then replyTo, each through set so checkFieldUpdate sees the
        // value. Nothing on this path checks for a yield, so no frame is saved after these writes.
        this.set("content" ,  content );
        this.set("subject" ,  subject );
        this.set("replyTo" ,  replyTo );
        result = null;
        return result;
    }

    public $value$Message (BObjectType type){
        super(type);
        }

    @Override
    public Object call(Strand strand, String name, Object[] args) { 
        // The init methods take six positional arguments in which values alternate with their
        // provided flags; the getters take none.
        switch(name){
            case "__init":
            {  
                // The results of both init methods are dropped and null is returned.
                this.__init(strand, (String)args[0] , (boolean)args[1] , (ArrayValue)args[2]
            , (boolean)args[3] , args[4] , (boolean)args[5] );
                return null;
            }
            case "getSubject":
            { 
                return this.getSubject(strand);
            }
            case "$__init$":
            { 
                this.$__init$(strand, (String)args[0] , (boolean)args[1] , (ArrayValue)args[2]
            , (boolean)args[3] , args[4] , (boolean)args[5] );
                return null;
            }
            case "getData":
            { 
                return this.getData(strand);
            }
            case "getReplyTo":
            { 
                return this.getReplyTo(strand);
            }
        }
        throw new BLangRuntimeException("No such field or method: " + name);    
    }


    @Override
    public Object get(String fieldName) { 
        // Only subject, content and replyTo can be read by name; any other name throws.
        switch(fieldName){
            case "subject":
            { 
                return this.subject ;
            }
            case "content":
            { 
                return this.content ;
            }
            case "replyTo":
            { 
                return this.replyTo ;
            }
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);    
    }

    @Override
    public void set(String fieldName , Object value) { 
        // An unknown name still passes through checkFieldUpdate before the exception below is
        // thrown.
        checkFieldUpdate(fieldName, value);
        switch(fieldName){
            case "subject":
            { 
                // A non-String value fails the cast with ClassCastException; null is accepted.
                this.subject  = (String) value;
                return;
            }
            case "content":
            { 
                this.content  = (ArrayValue) value;
                return;
            }
            case "replyTo":
            { 
                this.replyTo  = value;
                return;
            }
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);    
    }


}
