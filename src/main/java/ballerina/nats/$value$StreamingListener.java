/*
 * Holds a connection, a cluster id, a client id and a streaming config, and runs a streaming
 * listener's init, attach, detach, start and stop steps through functions in streaming/listener.
 * Construction goes through $__init$, which fills in defaults and dispatches __init through
 * call(). __init stores the fields that later calls read back through get(). Each method can be
 * suspended when the strand yields. It saves its locals and resume state in a frame on
 * strand.frames, and when it is re-entered with resumeIndex above zero it pops that frame and goes
 * back to the step that yielded. call(), get() and set() dispatch by name and throw
 * BLangRuntimeException for names they do not know.
 */
package ballerina.nats;

import ballerina.java.ballerina_values_to_Java;
import ballerina.nats.streaming.listener;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Streaming listener whose lifecycle methods each forward to a function in streaming/listener,
 * passing itself and true for every "provided" flag. Frames are pushed and popped as in
 * $value$Listener.
 */
public class $value$StreamingListener extends AbstractObjectValue implements ObjectValue {
    /**
     * Read through get() by __attach, __start and close. clusterId is read only by __start, which
     * also passes clientId and streamingConfig on unchanged.
     */
    ObjectValue connection;
    public final BLock $lockconnection = new BLock();
    String clusterId;
    public final BLock $lockclusterId = new BLock();
    Object clientId;
    public final BLock $lockclientId = new BLock();
    Object streamingConfig;
    public final BLock $lockstreamingConfig = new BLock();

    /**
     * Attaches the service through streamingAttach over the held connection. The name is not
     * used.
     */
    public  Object __attach(Strand strand, ObjectValue service, boolean serviceProvided, Object name,
            boolean nameProvided) {
        // Cancellation is checked on every entry, including a resume, before any frame is popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        // A positive resumeIndex means this call is re-entered after a yield. Frames come off in
        // the reverse order they were pushed: the delegated function pushed its frame before this
        // method pushed its own. So this method pops its frame first, and the repeated delegated
        // call then finds its own frame on top.
        if (strand.resumeIndex > 0) {
            StreamingListener___attachFrame frame = (StreamingListener___attachFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            service = frame._2;
            serviceProvided = frame._syn0;
            name = frame._3;
            nameProvided = frame._syn1;
            state = frame.state;
        }
        // States 0 and 1 share the delegated call, so a restored state 1 runs streamingAttach
        // again and it resumes from its own frame. No step sets state 2, and any other value goes
        // straight to pushing a frame again.
        switch (state) {
            case 0:
            case 1:
                state = 1;
                result = listener.streamingAttach(strand, this, true, service, true, (ObjectValue) this.get("connection"), true);
                // On a yield, break leaves the switch and goes to the frame push instead of
                // returning the partial result.
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        // Reached only after a yield or an unknown state. The frame records state 1 so that the
        // next entry repeats the delegated call, and resumeIndex is left one past this frame.
        StreamingListener___attachFrame frame = new StreamingListener___attachFrame ();
        frame._1 = result;
        frame._2 = service;
        frame._syn0 = serviceProvided;
        frame._3 = name;
        frame._syn1 = nameProvided;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Detaches the service through streamingDetach.
     */
    public  Object __detach(Strand strand, ObjectValue service, boolean serviceProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        if (strand.resumeIndex > 0) {
            StreamingListener___detachFrame frame = (StreamingListener___detachFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            service = frame._2;
            serviceProvided = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // Same suspend and resume shape as __attach, with only the service and its flag to
                // save.
                result = listener.streamingDetach(strand, this, true, service, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        StreamingListener___detachFrame frame = new StreamingListener___detachFrame ();
        frame._1 = result;
        frame._2 = service;
        frame._syn0 = serviceProvided;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Subscribes the attached services through streamingSubscribe, with the cluster id passed as a
     * handle.
     */
    public  Object __start(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        // Kept in the frame so that a yield during streamingSubscribe resumes at state 2 with the
        // same handle instead of converting clusterId again.
        HandleValue clusterIdHandle = null;
        if (strand.resumeIndex > 0) {
            StreamingListener___startFrame frame = (StreamingListener___startFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            clusterIdHandle = frame._2;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // First yield point. If fromString yields, state 1 is saved and the conversion
                // runs again on resume.
                clusterIdHandle = ballerina_values_to_Java.fromString(strand, (String) this.get("clusterId"), true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                // Second yield point, reached by falling through from case 1 or by resuming at
                // state 2. The connection is read again through get() on each run.
                result = listener.streamingSubscribe(strand, this, true, (ObjectValue) this.get("connection"), true,
                        clusterIdHandle, true, this.get("clientId"), true, this.get("streamingConfig"), true);
                if (strand.isYielded()) {
                    break;
                }
            case 3:
                return result;
            default:
                break;
        }
        StreamingListener___startFrame frame = new StreamingListener___startFrame ();
        frame._1 = result;
        frame._2 = clusterIdHandle;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Stops by closing the listener.
     */
    public  Object __gracefulStop(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        if (strand.resumeIndex > 0) {
            StreamingListener___gracefulStopFrame frame = (StreamingListener___gracefulStopFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // Stopping goes through close() on the same strand. A yield inside close leaves
                // close's frame below this method's, and resume re-enters close through state 1.
                result = this.close(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        StreamingListener___gracefulStopFrame frame = new StreamingListener___gracefulStopFrame ();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Same shape as __gracefulStop.
     */
    public  Object __immediateStop(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        if (strand.resumeIndex > 0) {
            StreamingListener___immediateStopFrame frame = (StreamingListener___immediateStopFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // Same delegation to close() as __gracefulStop, with its own frame class.
                result = this.close(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        StreamingListener___immediateStopFrame frame = new StreamingListener___immediateStopFrame ();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Closes the listener through streamingListenerClose and returns its result.
     */
    public  Object close(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        if (strand.resumeIndex > 0) {
            StreamingListener_closeFrame frame = (StreamingListener_closeFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // The connection is read at call time, so it is whatever __init last stored, or
                // null if __init has not run.
                result = listener.streamingListenerClose(strand, this, true, (ObjectValue) this.get("connection"), true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            default:
                break;
        }
        StreamingListener_closeFrame frame = new StreamingListener_closeFrame ();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Applies the defaults of the omitted arguments, then runs __init through call() with every
     * flag true.
     */
    public  Object $__init$(Strand strand, ObjectValue connection, boolean connectionProvided, Object clientId,
            boolean clientIdProvided, String clusterId, boolean clusterIdProvided, Object streamingConfig,
            boolean streamingConfigProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        if (strand.resumeIndex > 0) {
            StreamingListener_$__init$Frame frame = (StreamingListener_$__init$Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            connection = frame._2;
            connectionProvided = frame._syn0;
            clientId = frame._3;
            clientIdProvided = frame._syn1;
            clusterId = frame._4;
            clusterIdProvided = frame._syn2;
            streamingConfig = frame._5;
            streamingConfigProvided = frame._syn3;
            state = frame.state;
        }
        switch (state) {
            // Defaults apply only in state 0, so a resumed call keeps the values restored from its
            // frame. connection has no default. With all three other flags false, the call goes on
            // with clientId null, clusterId "test-cluster" and streamingConfig null.
            case 0:
                if (!clientIdProvided) {
                    clientId = null;
                }
                if (!clusterIdProvided) {
                    clusterId = "test-cluster";
                }
                if (!streamingConfigProvided) {
                    streamingConfig = null;
                }
            case 1:
                {
                    state = 1;
                    // Every flag goes out as true because the defaults are already resolved here.
                    Object[] args = new Object[] { connection, true, clientId, true, clusterId, true, streamingConfig, true };
                    // Dispatching through call() drops __init's return value, so result is null
                    // whenever this returns without a yield.
                    result = this.call(strand, "__init" ,  args );
                    if (strand.isYielded()) {
                        break;
                    }
                }
            case 2:
                return result;
            default:
                break;
        }
        StreamingListener_$__init$Frame frame = new StreamingListener_$__init$Frame ();
        frame._1 = result;
        frame._2 = connection;
        frame._syn0 = connectionProvided;
        frame._3 = clientId;
        frame._syn1 = clientIdProvided;
        frame._4 = clusterId;
        frame._syn2 = clusterIdProvided;
        frame._5 = streamingConfig;
        frame._syn3 = streamingConfigProvided;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Stores the four fields, then runs streamingListenerInit. __init itself returns null.
     */
    public  Object __init(Strand strand, ObjectValue connection, boolean connectionProvided, Object clientId,
            boolean clientIdProvided, String clusterId, boolean clusterIdProvided, Object streamingConfig,
            boolean streamingConfigProvided) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        Object initResult = null;
        if (strand.resumeIndex > 0) {
            StreamingListener___initFrame frame = (StreamingListener___initFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            connection = frame._2;
            connectionProvided = frame._syn0;
            clientId = frame._3;
            clientIdProvided = frame._syn1;
            clusterId = frame._4;
            clusterIdProvided = frame._syn2;
            streamingConfig = frame._5;
            streamingConfigProvided = frame._syn3;
            initResult = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The fields are stored before streamingListenerInit runs, so it can read them
                // from this. Each set() runs checkFieldUpdate before assigning.
                this.set("connection" ,  connection );
                this.set("clusterId" ,  clusterId );
                this.set("clientId" ,  clientId );
                this.set("streamingConfig" ,  streamingConfig );
            case 1:
                state = 1;
                // The value from streamingListenerInit is kept in the frame across a yield but is
                // not returned.
                initResult = listener.streamingListenerInit(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
                result = null;
            case 2:
                return result;
            default:
                break;
        }
        StreamingListener___initFrame frame = new StreamingListener___initFrame ();
        frame._1 = result;
        frame._2 = connection;
        frame._syn0 = connectionProvided;
        frame._3 = clientId;
        frame._syn1 = clientIdProvided;
        frame._4 = clusterId;
        frame._syn2 = clusterIdProvided;
        frame._5 = streamingConfig;
        frame._syn3 = streamingConfigProvided;
        frame._6 = initResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * All four fields stay null until __init stores them.
     */
    public $value$StreamingListener (BObjectType type){
        super(type);
        }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Arguments arrive as value/flag pairs in declaration order and are cast by position. A
        // wrong type fails with ClassCastException, and a null flag fails on unboxing.
        switch(name){
            // The results of __init and $__init$ are dropped and null is returned. Every other
            // method returns its own result.
            case "__init":
            {
                this.__init(strand, (ObjectValue)args[0] , (boolean)args[1] , args[2] , (boolean)args[3]
            , (String)args[4] , (boolean)args[5] , args[6] , (boolean)args[7] );
                return null;
            }
            case "$__init$":
            {
                this.$__init$(strand, (ObjectValue)args[0] , (boolean)args[1] , args[2] , (boolean)args[3]
            , (String)args[4] , (boolean)args[5] , args[6] , (boolean)args[7] );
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
            case "__start":
            {
                return this.__start(strand);
            }
            case "__gracefulStop":
            {
                return this.__gracefulStop(strand);
            }
            case "__immediateStop":
            {
                return this.__immediateStop(strand);
            }
            case "close":
            {
                return this.close(strand);
            }
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        // Only the four stored fields can be read, and any other name throws.
        switch(fieldName){
            case "connection":
            {
                return this.connection ;
            }
            case "clusterId":
            {
                return this.clusterId ;
            }
            case "clientId":
            {
                return this.clientId ;
            }
            case "streamingConfig":
            {
                return this.streamingConfig ;
            }
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName , Object value) {
        // checkFieldUpdate sees every name before it is matched, unknown ones included. connection
        // and clusterId are cast, while clientId and streamingConfig are stored as plain Object.
        checkFieldUpdate(fieldName, value);
        switch(fieldName){
            case "connection":
            {
                this.connection  = (ObjectValue) value;
                return;
            }
            case "clusterId":
            {
                this.clusterId  = (String) value;
                return;
            }
            case "clientId":
            {
                this.clientId  = value;
                return;
            }
            case "streamingConfig":
            {
                this.streamingConfig  = value;
                return;
            }
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

}
