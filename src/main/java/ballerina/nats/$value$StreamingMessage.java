/*
 * Wraps a message's subject and byte content so that service code can read them back and
 * acknowledge the message. $__init$ forwards to __init through call(), and __init stores both
 * fields through set(). getData and getSubject later read those fields back through get(). ack is
 * the one method that calls out of this class, to externAck, and it saves a frame if the strand
 * yields. The getters and __init have no yield check and finish in a single pass.
 */
package ballerina.nats;

import ballerina.nats.streaming.message;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Streaming message holding subject and content. ack() acknowledges it through
 * streaming/message. Frames are pushed and popped as in $value$Message.
 */
public class $value$StreamingMessage extends AbstractObjectValue implements ObjectValue {
    /**
     * Assigned only through set(), normally from __init. It stays null until then, so getData on
     * an uninitialised message returns null.
     */
    ArrayValue content;
    public final BLock $lockcontent = new BLock();
    String subject;
    public final BLock $locksubject = new BLock();

    /**
     * Returns content as read through get().
     */
    public  ArrayValue getData(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        ArrayValue result = null;
        if (strand.resumeIndex > 0) {
            StreamingMessage_getDataFrame frame = (StreamingMessage_getDataFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        // There is no yield point, so state stays 0. Case 0 reads the field and falls into the
        // return. The frame push after the switch runs only if a restored frame carries a state
        // other than 0 or 1.
        switch (state) {
            case 0:
                result = (ArrayValue)this.get("content" );
            case 1:
                return result;
            default:
                break;
        }
        StreamingMessage_getDataFrame frame = new StreamingMessage_getDataFrame ();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns subject as read through get().
     */
    public  String getSubject(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        String result = null;
        if (strand.resumeIndex > 0) {
            StreamingMessage_getSubjectFrame frame = (StreamingMessage_getSubjectFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Read through get(), so it is exactly the value __init stored through set().
                result = (String)this.get("subject" );
            case 1:
                return result;
            default:
                break;
        }
        StreamingMessage_getSubjectFrame frame = new StreamingMessage_getSubjectFrame ();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Acknowledges the message through externAck and returns its result, the module Error or nil.
     */
    public  Object ack(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        if (strand.resumeIndex > 0) {
            StreamingMessage_ackFrame frame = (StreamingMessage_ackFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // A yield inside externAck breaks to the frame push with state 1. Resuming calls
                // externAck again, and it picks up its own frame.
                result = message.externAck(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        StreamingMessage_ackFrame frame = new StreamingMessage_ackFrame ();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * No argument has a default; calls __init through call() with every flag true.
     */
    public  Object $__init$(Strand strand, String subject, boolean subjectProvided,
            ArrayValue content, boolean contentProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        if (strand.resumeIndex > 0) {
            StreamingMessage_$__init$Frame frame = (StreamingMessage_$__init$Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            subject = frame._2;
            subjectProvided = frame._syn0;
            content = frame._3;
            contentProvided = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            // There are no defaults to apply, so case 0 falls straight into the call. Both flags
            // go out as true whatever was passed in.
            case 0:
            case 1:
                state = 1;
                // call() returns null for __init, so result is null after a return without a
                // yield.
                result = this.call(strand, "__init" , new Object[] { subject, true, content, true });
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        StreamingMessage_$__init$Frame frame = new StreamingMessage_$__init$Frame ();
        frame._1 = result;
        frame._2 = subject;
        frame._syn0 = subjectProvided;
        frame._3 = content;
        frame._syn1 = contentProvided;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Stores content and subject through set(). It has no yield point.
     */
    public  Object __init(Strand strand, String subject, boolean subjectProvided,
            ArrayValue content, boolean contentProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        if (strand.resumeIndex > 0) {
            StreamingMessage___initFrame frame = (StreamingMessage___initFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            subject = frame._2;
            subjectProvided = frame._syn0;
            content = frame._3;
            contentProvided = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // content is stored before subject. Each value passes checkFieldUpdate and then
                // the cast in set(), so a wrong type stops __init before both fields are written.
                this.set("content" ,  content );
                this.set("subject" ,  subject );
                result = null;
            case 1:
                return result;
            default:
                break;
        }
        StreamingMessage___initFrame frame = new StreamingMessage___initFrame ();
        frame._1 = result;
        frame._2 = subject;
        frame._syn0 = subjectProvided;
        frame._3 = content;
        frame._syn1 = contentProvided;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public $value$StreamingMessage (BObjectType type){
        super(type);
        }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch(name){
            case "__init":
            {
                this.__init(strand, (String)args[0] , (boolean)args[1] , (ArrayValue)args[2] , (boolean)args[3] );
                return null;
            }
            case "$__init$":
            {
                this.$__init$(strand, (String)args[0] , (boolean)args[1] , (ArrayValue)args[2] , (boolean)args[3] );
                return null;
            }
            case "getData":
            {
                return this.getData(strand);
            }
            case "getSubject":
            {
                return this.getSubject(strand);
            }
            case "ack":
            {
                return this.ack(strand);
            }
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        // Only subject and content can be read, and any other name throws.
        switch(fieldName){
            case "subject":
            {
                return this.subject ;
            }
            case "content":
            {
                return this.content ;
            }
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName , Object value) {
        // checkFieldUpdate runs before the name is matched, so it sees unknown names as well.
        checkFieldUpdate(fieldName, value);
        switch(fieldName){
            case "subject":
            {
                this.subject  = (String) value;
                return;
            }
            case "content":
            {
                this.content  = (ArrayValue) value;
                return;
            }
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

}
