/*
 * Connects Ballerina calls on a NATS producer object to the native Java handlers Init,
 * CloseConnection, Request and Publish, with each call written as a resumable function on a
 * Strand. Each function first throws a cancelled-future error if the strand is cancelled. If
 * resumeIndex is above zero, it then pops its saved frame from strand.frames and restores its
 * locals and state. The switch falls through from that state, and when the strand yields, the
 * locals are pushed back as a new frame so a later call on the same strand picks up where it
 * stopped. externRequest and externPublish also replace an omitted optional argument with nil and
 * cast the native result to a fixed union. The annotation functions build maps that set
 * "ballerina/lang.annotations:untainted" to true, and two of them nest that map under
 * "$param$.data".
 */
package ballerina.nats.basic;

import ballerina.nats.$annot_func$0Frame;
import ballerina.nats.$annot_func$1Frame;
import ballerina.nats.$annot_func$2Frame;
import ballerina.nats.$annot_func$3Frame;
import ballerina.nats.___init;
import ballerina.nats.closeConnectionFrame;
import ballerina.nats.externPublishFrame;
import ballerina.nats.externRequestFrame;
import ballerina.nats.producerInitFrame;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.nats.basic.producer.CloseConnection;
import org.ballerinalang.nats.basic.producer.Init;
import org.ballerinalang.nats.basic.producer.Publish;
import org.ballerinalang.nats.basic.producer.Request;

/**
 * Holds only static functions and no fields, so all state that must survive a yield lives in
 * frames pushed onto the Strand passed in.
 */
public class producer {

    /**
     * Runs Init.producerInit on the connection object at most once per logical call, even when the
     * strand blocks and resumes. connectionFlag is only carried through the frame. result is never
     * assigned anything but null, so every path returns null.
     */
    public static Object producerInit(Strand strand, ObjectValue connection, boolean connectionFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        ObjectValue connectionObject = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the top frame, which must be the one this function pushed
            // when it last yielded. Frames are stacked in the order functions yield and are popped
            // in reverse.
            producerInitFrame frame = (producerInitFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            connection = frame._1;
            connectionFlag = frame._syn0;
            connectionObject = frame.$_param_jobject_var0_$;
            state = frame.state;
        }
        // No case ends in break except the yield check, so control falls through from the restored
        // state down to the return. A fresh call starts at 0.
        switch (state) {
            case 0:
                int step = 0;
                connectionObject = connection;
            case 1:
                // state is set before the native call, so a frame saved on yield resumes here and
                // not at case 0.
                state = 1;
                // When the strand resumes after blocking, the native call has already run.
                // Clearing the flag and skipping the call keeps Init.producerInit from running
                // twice for one call.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    Init.producerInit(connectionObject);
                }

                // Leaving the switch skips the return and reaches the frame save below, with state
                // still 1.
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                step = 2;
            case 3:
                step = 3;
                return result;
        }
        // This point is reached only through the yield break. resumeIndex is post-incremented
        // here, which matches the pre-decrement on restore, so the stack depth stays balanced
        // across one yield and resume.
        producerInitFrame frame = new producerInitFrame();
        frame._0 = result;
        frame._1 = connection;
        frame._syn0 = connectionFlag;
        frame.$_param_jobject_var0_$ = connectionObject;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // The caller gets null on a yield. The call's outcome comes from the later resumed call.
        return result;
    }

    /**
     * Same resumable pattern as producerInit, but it passes the producer object to
     * CloseConnection.closeConnection. producerObjFlag is only saved and restored, never read, and
     * the result stays null on every path.
     */
    public static Object closeConnection(Strand strand, ObjectValue producerObj, boolean producerObjFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        ObjectValue producerObject = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            closeConnectionFrame frame = (closeConnectionFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            producerObj = frame._1;
            producerObjFlag = frame._syn0;
            producerObject = frame.$_param_jobject_var0_$;
            state = frame.state;
        }
        switch (state) {
            case 0:
                int step = 0;
                producerObject = producerObj;
            case 1:
                state = 1;
                // On resume the close has already been issued, so the flag is cleared instead of
                // closing a second time.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                } else {
                    CloseConnection.closeConnection(producerObject);
                }

                if (strand.isYielded()) {
                    break;
                }
            case 2:
                step = 2;
            case 3:
                step = 3;
                return result;
        }
        // Saves state 1 along with the object, so a resumed call goes straight to the
        // blocked-on-extern check without repeating case 0.
        closeConnectionFrame frame = new closeConnectionFrame();
        frame._0 = result;
        frame._1 = producerObj;
        frame._syn0 = producerObjFlag;
        frame.$_param_jobject_var0_$ = producerObject;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Each argument is followed by a boolean flag. durationFlag reports whether a duration was
     * supplied. The result is cast to a union built from the ___init types (Message|Error).
     */
    public static Object externRequest(Strand strand, ObjectValue producerObj,
                                       boolean producerObjFlag,
                                       HandleValue subjectHandle,
                                       boolean subjectHandleFlag,
                                       Object data,
                                       boolean dataFlag,
                                       Object duration,
                                       boolean durationFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // These locals hold the converted arguments and the raw native result. All of them are
        // saved on yield so that a resume at case 4 finds them already set.
        Object defaultDuration = null;
        ObjectValue producerObject = null;
        String subject = null;
        Object msgData = null;
        Object timeoutVal = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            externRequestFrame frame = (externRequestFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            producerObj = frame._1;
            producerObjFlag = frame._syn0;
            subjectHandle = frame._2;
            subjectHandleFlag = frame._syn1;
            data = frame._3;
            dataFlag = frame._syn2;
            duration = frame._4;
            durationFlag = frame._syn3;
            defaultDuration = frame._6;
            producerObject = frame.$_param_jobject_var0_$;
            subject = frame.$_param_jobject_var1_$;
            msgData = frame.$_param_jobject_var2_$;
            timeoutVal = frame.$_param_jobject_var3_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        int step = 0;
        // The loop only gives the yield path somewhere to exit to. The break after the switch
        // always leaves it on the first pass.
        for (; ; ) {
            switch (state) {
                case 0:
                    // Inverting the flag makes true mean "argument omitted". For example, a caller
                    // passing durationFlag=false reaches case 1 with true, and duration becomes
                    // nil. The flip runs only from state 0, and a resume starts at state 4, so the
                    // saved, already-inverted flag is never flipped back.
                    durationFlag = !durationFlag;
                case 1:
                    step = 1;
                    // Use nil as the duration when the argument was not supplied.
                    if (durationFlag) {
                        defaultDuration = null;
                        duration = defaultDuration;
                    }
                case 2:
                    step = 2;

                case 3:
                    step = 3;
                    try {
                        producerObject = producerObj;
                        // subjectHandle must wrap a String. Any other value throws
                        // ClassCastException, and a null handle throws NullPointerException. The
                        // Throwable catch turns both into an interop error.
                        subject = (String) subjectHandle.getValue();
                        msgData = data;
                        timeoutVal = duration;
                    } catch (ErrorValue e) {
                        throw e;
                    } catch (Throwable e) {
                        throw BallerinaErrors.createInteropError(e);
                    }

                case 4:
                    // Recording state 4 before the native call means a yield inside
                    // Request.externRequest resumes here with the converted arguments restored
                    // from the frame.
                    state = 4;
                    try {
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            // After a block, the native call's outcome has been placed in
                            // strand.returnValue, so it is read from there instead of sending the
                            // request again.
                            externResult = strand.returnValue;
                        } else {
                            externResult = Request.externRequest(producerObject, subject, msgData, timeoutVal);
                        }

                        // On a yield the saved externResult is not used: the resumed call reads
                        // the value from strand.returnValue.
                        if (strand.isYielded()) {
                            break;
                        }
                        result = externResult;
                        // Wrap plain Java objects so they can be checked as Ballerina values.
                        if (!(result instanceof ErrorValue)) {
                            // Numbers, booleans, SimpleValue and RefValue pass through unchanged,
                            // and an ErrorValue skips this check entirely. Anything else goes to
                            // the HandleValue branch, including null, because null matches none of
                            // these instanceof tests.
                            if (result instanceof Number || result instanceof Boolean || result instanceof SimpleValue
                                    || result instanceof RefValue) {
                            } else {
                                result = new HandleValue(result);
                            }
                        }
                        // The value must belong to the Message|Error union, or checkCast raises an
                        // error that the ErrorValue catch rethrows. A valid result then falls
                        // through cases 5 and 6 to the return.
                        result = TypeChecker.checkCast(result,
                                new BUnionType(new BType[]{___init.$type$Message, ___init.$type$Error}, 0));
                    } catch (ErrorValue e) {
                        throw e;
                    } catch (Throwable e) {
                        throw BallerinaErrors.createInteropError(e);
                    }

                case 5:
                    step = 5;
                case 6:
                    step = 6;
                    return result;
            }
            // Reached only after the yield break inside case 4. Every non-yield path has already
            // returned from within the switch.
            break;
        }
        // Saves the original arguments, the inverted flag, the filled-in default, the converted
        // values, externResult and state 4, so the resumed call restarts at case 4 with everything
        // it reads already in place.
        externRequestFrame frame = new externRequestFrame();
        frame._0 = result;
        frame._1 = producerObj;
        frame._syn0 = producerObjFlag;
        frame._2 = subjectHandle;
        frame._syn1 = subjectHandleFlag;
        frame._3 = data;
        frame._syn2 = dataFlag;
        frame._4 = duration;
        frame._syn3 = durationFlag;
        frame._6 = defaultDuration;
        frame.$_param_jobject_var0_$ = producerObject;
        frame.$_param_jobject_var1_$ = subject;
        frame.$_param_jobject_var2_$ = msgData;
        frame.$_param_jobject_var3_$ = timeoutVal;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Publishes through Publish.externPublish. replyToArgFlag reports whether replyToArg was supplied,
     * and the result must be an Error or nil.
     */
    public static Object externPublish(Strand strand, ObjectValue producerObj, boolean producerObjFlag, HandleValue subjectHandle, boolean subjectHandleFlag, Object data, boolean dataFlag, Object replyToArg, boolean replyToArgFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // These locals mirror externRequest's, with replyTo in place of the timeout. All of them
        // are saved on yield for a resume at case 4.
        Object defaultReplyTo = null;
        ObjectValue producerObject = null;
        String subject = null;
        Object msgData = null;
        Object replyTo = null;
        Object externResult = null;
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            externPublishFrame frame = (externPublishFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            producerObj = frame._1;
            producerObjFlag = frame._syn0;
            subjectHandle = frame._2;
            subjectHandleFlag = frame._syn1;
            data = frame._3;
            dataFlag = frame._syn2;
            replyToArg = frame._4;
            replyToArgFlag = frame._syn3;
            defaultReplyTo = frame._6;
            producerObject = frame.$_param_jobject_var0_$;
            subject = frame.$_param_jobject_var1_$;
            msgData = frame.$_param_jobject_var2_$;
            replyTo = frame.$_param_jobject_var3_$;
            externResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        int step = 0;
        for (; ; ) {
            switch (state) {
                case 0:
                    // As in externRequest, the flip turns the "supplied" flag into an "omitted"
                    // flag. For example, replyToArgFlag=false becomes true, and replyToArg becomes
                    // nil. A resume starts at state 4, so the saved flag is not flipped again.
                    replyToArgFlag = !replyToArgFlag;
                case 1:
                    step = 1;
                    // Use nil as the reply subject when the argument was not supplied.
                    if (replyToArgFlag) {
                        defaultReplyTo = null;
                        replyToArg = defaultReplyTo;
                    }
                case 2:
                    step = 2;

                case 3:
                    step = 3;
                    try {
                        producerObject = producerObj;
                        // A subject that is not a String, or a null handle, throws here, and the
                        // Throwable catch reports it as an interop error.
                        subject = (String) subjectHandle.getValue();
                        msgData = data;
                        replyTo = replyToArg;
                    } catch (ErrorValue e) {
                        throw e;
                    } catch (Throwable e) {
                        throw BallerinaErrors.createInteropError(e);
                    }

                case 4:
                    state = 4;
                    try {
                        // On resume the publish has already happened, so the flag is cleared and
                        // the result is taken from strand.returnValue instead of publishing again.
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            externResult = strand.returnValue;
                        } else {
                            externResult = Publish.externPublish(producerObject, subject, msgData, replyTo);
                        }
                        if (strand.isYielded()) {
                            break;
                        }
                        result = externResult;
                        // Wrap plain Java objects so they can be checked as Ballerina values.
                        if (!(result instanceof ErrorValue)) {
                            // Unlike externRequest, null is in the pass-through list. A nil from
                            // Publish.externPublish therefore reaches the cast as nil and matches
                            // the typeNull member instead of being wrapped in a HandleValue.
                            if (result instanceof Number || result instanceof Boolean || result instanceof SimpleValue
                                    || result == null || result instanceof RefValue) {
                            } else {
                                result = new HandleValue(result);
                            }
                        }
                        // The cast accepts only an Error or nil, so a successful publish yields
                        // nil. Any other value makes checkCast raise an error, which is rethrown.
                        result = TypeChecker.checkCast(result,
                                new BUnionType(new BType[]{___init.$type$Error, BTypes.typeNull}, 5));
                    } catch (ErrorValue e) {
                        throw e;
                    } catch (Throwable e) {
                        throw BallerinaErrors.createInteropError(e);
                    }
                case 5:
                    step = 5;
                case 6:
                    step = 6;
                    return result;
            }
            break;
        }
        // Saved with state 4, so a resumed call skips the default and conversion steps and
        // re-enters the native step directly.
        externPublishFrame frame = new externPublishFrame();
        frame._0 = result;
        frame._1 = producerObj;
        frame._syn0 = producerObjFlag;
        frame._2 = subjectHandle;
        frame._syn1 = subjectHandleFlag;
        frame._3 = data;
        frame._syn2 = dataFlag;
        frame._4 = replyToArg;
        frame._syn3 = replyToArgFlag;
        frame._6 = defaultReplyTo;
        frame.$_param_jobject_var0_$ = producerObject;
        frame.$_param_jobject_var1_$ = subject;
        frame.$_param_jobject_var2_$ = msgData;
        frame.$_param_jobject_var3_$ = replyTo;
        frame.$_ret_jobject_var_$ = externResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Returns a new map of any whose only entry is the untainted annotation set to true. No case
     * breaks, so a fresh call always returns from inside the switch.
     */
    public static MapValue $annot_func$0(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue $_cp$_0_ = null;
        MapValue annotations;
        Object $_cp$_1_ = null;
        boolean $_cp$_2_ = false;
        String $_cp$_3_ = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$0Frame frame = ($annot_func$0Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            $_cp$_0_ = frame._1;
            $_cp$_1_ = frame._3;
            $_cp$_2_ = frame._4;
            $_cp$_3_ = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                int step = 0;
                // A new map is created on every call, so callers never share or modify one
                // another's annotation maps.
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:untainted", true);
                result = annotations;
            case 1:
                step = 1;
            case 2:
                step = 2;
            case 3:
                step = 3;
                return result;
        }
        $annot_func$0Frame frame = new $annot_func$0Frame();
        frame._0 = result;
        frame._1 = $_cp$_0_;
        frame._3 = $_cp$_1_;
        frame._4 = $_cp$_2_;
        frame._6 = $_cp$_3_;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Builds a map whose single key "$param$.data" holds the map returned by $annot_func$0, giving
     * {"$param$.data": {"ballerina/lang.annotations:untainted": true}}.
     */
    public static MapValue $annot_func$1(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue paramAnnotations = null;
        String annotKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$1Frame frame = ($annot_func$1Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            paramAnnotations = frame._3;
            annotKey = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                int step = 0;
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));

            case 1:
                // state 1 is recorded before the nested call. If that call yields, the outer map
                // is saved and the resumed call invokes $annot_func$0 again before storing the
                // entry.
                state = 1;
                paramAnnotations = $annot_func$0(strand);

                // On a yield the entry is not stored yet. The frame save below keeps the partly
                // built outer map for the resume.
                if (strand.isYielded()) {
                    break;
                }
                annotKey = "$param$.data";
                // handleMapStore puts the nested map under the fixed key. Each call stores one
                // entry into its own fresh map, so no key is ever overwritten.
                MapUtils.handleMapStore(annotations, annotKey, paramAnnotations);

                result = annotations;

            case 2:
                step = 2;

            case 3:
                step = 3;

            case 4:
                step = 4;
                return result;
        }
        // Reached only when $annot_func$0 yields. The outer map and state 1 are saved so the
        // resume continues with the nested call.
        $annot_func$1Frame frame = new $annot_func$1Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = paramAnnotations;
        frame._5 = annotKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Builds the same single-entry untainted map as $annot_func$0, as a separate instance on each
     * call.
     */
    public static MapValue $annot_func$2(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue $_cp$_0_ = null;
        MapValue annotations;
        Object $_cp$_1_ = null;
        boolean $_cp$_2_ = false;
        String $_cp$_3_ = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$2Frame frame = ($annot_func$2Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            $_cp$_0_ = frame._1;
            $_cp$_1_ = frame._3;
            $_cp$_2_ = frame._4;
            $_cp$_3_ = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                int step = 0;
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(annotations, "ballerina/lang.annotations:untainted", true);
                result = annotations;

            case 1:
                step = 1;

            case 2:
                step = 2;

            case 3:
                step = 3;
                return result;
        }
        $annot_func$2Frame frame = new $annot_func$2Frame();
        frame._0 = result;
        frame._1 = $_cp$_0_;
        frame._3 = $_cp$_1_;
        frame._4 = $_cp$_2_;
        frame._6 = $_cp$_3_;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Pairs with $annot_func$2 the way $annot_func$1 pairs with $annot_func$0: it stores the
     * nested untainted map under "$param$.data" in a new outer map.
     */
    public static MapValue $annot_func$3(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue paramAnnotations = null;
        String annotKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$3Frame frame = ($annot_func$3Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            paramAnnotations = frame._3;
            annotKey = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                int step = 0;
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                // Setting state 1 before calling $annot_func$2 lets a yield resume at the nested
                // call, with the outer map restored from the frame.
                state = 1;
                paramAnnotations = $annot_func$2(strand);

                if (strand.isYielded()) {
                    break;
                }
                annotKey = "$param$.data";
                // The entry is stored only after the nested call returns without yielding, so the
                // saved outer map stays empty until that point.
                MapUtils.handleMapStore(annotations, annotKey, paramAnnotations);
                result = annotations;
            case 2:
                step = 2;

            case 3:
                step = 3;

            case 4:
                step = 4;
                return result;
        }
        // Saves the outer map, the nested result and state 1 when $annot_func$2 yields. The next
        // call on this strand pops this frame before anything else.
        $annot_func$3Frame frame = new $annot_func$3Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = paramAnnotations;
        frame._5 = annotKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
