/*
 * Adapts the streaming listener's init, subscribe, attach, detach and close natives to a strand
 * that can suspend. Each method checks for cancellation and, when resuming, restores its locals
 * and step from a frame popped at strand.resumeIndex. On a fresh start it copies its arguments
 * into call slots. It then runs the native call unless the strand says it is already blocked on an
 * extern. If the strand yields after that, the method pushes a frame holding every parameter, flag
 * and slot plus the current step, then returns. Only close reads a native result and checks it as
 * error-or-nil; the other four return their result slot without assigning it from the native call.
 */
package ballerina.nats.streaming;

import ballerina.nats.streamingAttachFrame;
import ballerina.nats.streamingDetachFrame;
import ballerina.nats.streamingListenerCloseFrame;
import ballerina.nats.streamingListenerInitFrame;
import ballerina.nats.streamingSubscribeFrame;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.nats.streaming.consumer.Attach;
import org.ballerinalang.nats.streaming.consumer.Close;
import org.ballerinalang.nats.streaming.consumer.Detach;
import org.ballerinalang.nats.streaming.consumer.Init;
import org.ballerinalang.nats.streaming.consumer.Subscribe;

/**
 * Resumable wrappers for the streaming listener's extern functions.
 */

public class listener {
    /**
     * Starts the listener through Init.streamingListenerInit. The native call's result is not
     * kept, so the value returned is the result slot, null on a fresh call.
     */
    public static Object streamingListenerInit(Strand __strand, ObjectValue lis, boolean lisFlag) {
        // Cancellation is checked before resumeIndex is touched, so a pending frame stays on the
        // strand.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue $_param_jobject_var_0 = null;
        Object $ret_jobject_var = null;
        int $state = 0;
        
            // Popping decrements resumeIndex first: a strand resumed with resumeIndex 2 reads
            // frames[1] and leaves the index at 1.
            if (__strand.resumeIndex > 0) {
                streamingListenerInitFrame frame = ((streamingListenerInitFrame)__strand.frames[--__strand.resumeIndex]);
                $ret_jobject_var = frame._0;
                lis = frame._1;
                lisFlag = frame._syn0;
                $_param_jobject_var_0 = frame.$_param_jobject_var0_$;
                
                $state = frame.state;
            }
            
            // Case 0 runs only on a fresh call; a resumed call jumps to its saved case and falls
            // through the ones after it.
            switch ($state) {
            case 0:
                $_param_jobject_var_0 = lis;
                
            case 1:
                $state = 1;
                
                // A strand still marked as blocked on an extern means the native call was made
                // before the suspension. Clearing the flag and skipping the call keeps the
                // listener from being initialised twice.
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                } else {
                    Init.streamingListenerInit($_param_jobject_var_0);
                }
                
                // Breaking with $state 1 saves a frame that re-enters at the blocked-on-extern
                // check.
                if (__strand.isYielded()) {
                    break;
                }
                
            case 2:
                $state = 2;
                
            case 3:
                $state = 3;
                
                return $ret_jobject_var;
                
            }
            
            
            // The frame records lis, its flag, the call slot and the step; these are exactly the
            // fields read back when resuming.
            streamingListenerInitFrame frame = new streamingListenerInitFrame();
            frame._0 = $ret_jobject_var;
            frame._1 = lis;
            frame._syn0 = lisFlag;
            frame.$_param_jobject_var0_$ = $_param_jobject_var_0;
            
            frame.state = $state;
            __strand.frames[__strand.resumeIndex++] = frame;
            
            return $ret_jobject_var;
            
        
    }


/**
 * Extern function streamingSubscribe.
 */

    public static Object streamingSubscribe(Strand __strand, ObjectValue lis, boolean lisFlag, ObjectValue conn,
            boolean connFlag, HandleValue clusterId, boolean clusterIdFlag, Object clientId, boolean clientIdFlag,
            Object streamingConfig, boolean streamingConfigFlag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Five call slots hold the arguments for Subscribe.streamingSubscribe. They are filled
        // once in case 0 and restored from the frame on resume.
        ObjectValue $_param_jobject_var_0 = null;
        ObjectValue $_param_jobject_var_1 = null;
        String $_param_jobject_var_2 = null;
        Object $_param_jobject_var_3 = null;
        Object $_param_jobject_var_4 = null;
        Object $ret_jobject_var = null;
        int $state = 0;
        
            if (__strand.resumeIndex > 0) {
                streamingSubscribeFrame frame = ((streamingSubscribeFrame)__strand.frames[--__strand.resumeIndex]);
                $ret_jobject_var = frame._0;
                lis = frame._1;
                lisFlag = frame._syn0;
                conn = frame._2;
                connFlag = frame._syn1;
                clusterId = frame._3;
                clusterIdFlag = frame._syn2;
                clientId = frame._4;
                clientIdFlag = frame._syn3;
                streamingConfig = frame._5;
                streamingConfigFlag = frame._syn4;
                $_param_jobject_var_0 = frame.$_param_jobject_var0_$;
                $_param_jobject_var_1 = frame.$_param_jobject_var1_$;
                $_param_jobject_var_2 = frame.$_param_jobject_var2_$;
                $_param_jobject_var_3 = frame.$_param_jobject_var3_$;
                $_param_jobject_var_4 = frame.$_param_jobject_var4_$;
                
                $state = frame.state;
            }
            
            switch ($state) {
            case 0:
                $_param_jobject_var_0 = lis;
                $_param_jobject_var_1 = conn;
                // clusterId must be non-null and wrap a String, or this line throws. Because the
                // String is kept in a slot, a resumed call takes it from the frame and does not
                // unwrap the handle again.
                $_param_jobject_var_2 = (String)clusterId.getValue();
                // clientId and streamingConfig are passed on as plain Objects without any
                // conversion.
                $_param_jobject_var_3 = clientId;
                $_param_jobject_var_4 = streamingConfig;
                
            case 1:
                $state = 1;
                
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                } else {
                    // The native call's result is discarded; the method returns its result slot
                    // unchanged.
                    Subscribe.streamingSubscribe($_param_jobject_var_0, $_param_jobject_var_1, $_param_jobject_var_2, $_param_jobject_var_3, $_param_jobject_var_4);
                }
                
                // A yield here leaves $state at 1, so resumption goes straight back to the
                // blocked-on-extern check without redoing the unwrap in case 0.
                if (__strand.isYielded()) {
                    break;
                }
                
            case 2:
                $state = 2;
                
            case 3:
                $state = 3;
                
                return $ret_jobject_var;
                
            }
            
            
            // Saves all five parameters with their flags, the five slots and the step, so a
            // resumed call can skip case 0.
            streamingSubscribeFrame frame = new streamingSubscribeFrame();
            frame._0 = $ret_jobject_var;
            frame._1 = lis;
            frame._syn0 = lisFlag;
            frame._2 = conn;
            frame._syn1 = connFlag;
            frame._3 = clusterId;
            frame._syn2 = clusterIdFlag;
            frame._4 = clientId;
            frame._syn3 = clientIdFlag;
            frame._5 = streamingConfig;
            frame._syn4 = streamingConfigFlag;
            frame.$_param_jobject_var0_$ = $_param_jobject_var_0;
            frame.$_param_jobject_var1_$ = $_param_jobject_var_1;
            frame.$_param_jobject_var2_$ = $_param_jobject_var_2;
            frame.$_param_jobject_var3_$ = $_param_jobject_var_3;
            frame.$_param_jobject_var4_$ = $_param_jobject_var_4;
            
            frame.state = $state;
            __strand.frames[__strand.resumeIndex++] = frame;
            
            return $ret_jobject_var;
            
        
    }


/**
 * Extern function streamingAttach.
 */

    public static Object streamingAttach(Strand __strand, ObjectValue lis, boolean lisFlag, ObjectValue serviceType, boolean serviceTypeFlag,
            ObjectValue conn, boolean connFlag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Three slots carry the listener, the service object and the connection to
        // Attach.streamingAttach, in that order.
        ObjectValue $_param_jobject_var_0 = null;
        ObjectValue $_param_jobject_var_1 = null;
        ObjectValue $_param_jobject_var_2 = null;
        Object $ret_jobject_var = null;
        int $state = 0;
        
            if (__strand.resumeIndex > 0) {
                streamingAttachFrame frame = ((streamingAttachFrame)__strand.frames[--__strand.resumeIndex]);
                $ret_jobject_var = frame._0;
                lis = frame._1;
                lisFlag = frame._syn0;
                serviceType = frame._2;
                serviceTypeFlag = frame._syn1;
                conn = frame._3;
                connFlag = frame._syn2;
                $_param_jobject_var_0 = frame.$_param_jobject_var0_$;
                $_param_jobject_var_1 = frame.$_param_jobject_var1_$;
                $_param_jobject_var_2 = frame.$_param_jobject_var2_$;
                
                $state = frame.state;
            }
            
            switch ($state) {
            case 0:
                $_param_jobject_var_0 = lis;
                $_param_jobject_var_1 = serviceType;
                $_param_jobject_var_2 = conn;
                
            case 1:
                $state = 1;
                
                // Skipping the native call on a strand that is blocked on an extern keeps the same
                // service from being attached twice when the call resumes.
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                } else {
                    Attach.streamingAttach($_param_jobject_var_0, $_param_jobject_var_1, $_param_jobject_var_2);
                }
                
                // The yield leaves $state at 1; the frame built below is what lets the next call
                // find this step.
                if (__strand.isYielded()) {
                    break;
                }
                
            case 2:
                $state = 2;
                
            case 3:
                $state = 3;
                
                return $ret_jobject_var;
                
            }
            
            
            // Every parameter, its flag and the three slots are stored, matching the fields
            // restored at the top of the method.
            streamingAttachFrame frame = new streamingAttachFrame();
            frame._0 = $ret_jobject_var;
            frame._1 = lis;
            frame._syn0 = lisFlag;
            frame._2 = serviceType;
            frame._syn1 = serviceTypeFlag;
            frame._3 = conn;
            frame._syn2 = connFlag;
            frame.$_param_jobject_var0_$ = $_param_jobject_var_0;
            frame.$_param_jobject_var1_$ = $_param_jobject_var_1;
            frame.$_param_jobject_var2_$ = $_param_jobject_var_2;
            
            frame.state = $state;
            __strand.frames[__strand.resumeIndex++] = frame;
            
            return $ret_jobject_var;
            
        
    }


/**
 * Extern function streamingDetach.
 */

    public static Object streamingDetach(Strand __strand, ObjectValue lis, boolean lisFlag, ObjectValue serviceType,
            boolean serviceTypeFlag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Two slots carry the listener and the service object to Detach.streamingDetach. The
        // method has no raw-result slot, and the value returned is the result slot as initialised
        // or restored.
        ObjectValue $_param_jobject_var_0 = null;
        ObjectValue $_param_jobject_var_1 = null;
        Object $ret_jobject_var = null;
        int $state = 0;
        
            if (__strand.resumeIndex > 0) {
                streamingDetachFrame frame = ((streamingDetachFrame)__strand.frames[--__strand.resumeIndex]);
                $ret_jobject_var = frame._0;
                lis = frame._1;
                lisFlag = frame._syn0;
                serviceType = frame._2;
                serviceTypeFlag = frame._syn1;
                $_param_jobject_var_0 = frame.$_param_jobject_var0_$;
                $_param_jobject_var_1 = frame.$_param_jobject_var1_$;
                
                $state = frame.state;
            }
            
            switch ($state) {
            case 0:
                $_param_jobject_var_0 = lis;
                $_param_jobject_var_1 = serviceType;
                
            case 1:
                $state = 1;
                
                // As in the other wrappers, a resumed call that finds the strand blocked on an
                // extern clears the flag rather than detaching again.
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                } else {
                    Detach.streamingDetach($_param_jobject_var_0, $_param_jobject_var_1);
                }
                
                if (__strand.isYielded()) {
                    break;
                }
                
            case 2:
                $state = 2;
                
            case 3:
                $state = 3;
                
                return $ret_jobject_var;
                
            }
            
            
            // The frame stores both parameters with their flags, the two slots and the step.
            streamingDetachFrame frame = new streamingDetachFrame();
            frame._0 = $ret_jobject_var;
            frame._1 = lis;
            frame._syn0 = lisFlag;
            frame._2 = serviceType;
            frame._syn1 = serviceTypeFlag;
            frame.$_param_jobject_var0_$ = $_param_jobject_var_0;
            frame.$_param_jobject_var1_$ = $_param_jobject_var_1;
            
            frame.state = $state;
            __strand.frames[__strand.resumeIndex++] = frame;
            
            return $ret_jobject_var;
            
        
    }


/**
 * Extern function streamingListenerClose.
 */

    public static Object streamingListenerClose(Strand __strand, ObjectValue lis, boolean lisFlag, ObjectValue conn,
            boolean connFlag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Unlike the other wrappers in this class, it keeps a raw-result slot as well as the
        // checked result, and both are saved in the frame.
        ObjectValue $_param_jobject_var_0 = null;
        ObjectValue $_param_jobject_var_1 = null;
        Object $_ret_jobject_var = null;
        Object $ret_jobject_var = null;
        int $state = 0;
        
            if (__strand.resumeIndex > 0) {
                streamingListenerCloseFrame frame = ((streamingListenerCloseFrame)__strand.frames[--__strand.resumeIndex]);
                $ret_jobject_var = frame._0;
                lis = frame._1;
                lisFlag = frame._syn0;
                conn = frame._2;
                connFlag = frame._syn1;
                $_param_jobject_var_0 = frame.$_param_jobject_var0_$;
                $_param_jobject_var_1 = frame.$_param_jobject_var1_$;
                $_ret_jobject_var = frame.$_ret_jobject_var_$;
                
                $state = frame.state;
            }
            
            switch ($state) {
            case 0:
                $_param_jobject_var_0 = lis;
                $_param_jobject_var_1 = conn;
                
            case 1:
                $state = 1;
                
                try {
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        // On resume, the result the native call produced while the strand was
                        // blocked is read from returnValue.
                        $_ret_jobject_var = __strand.returnValue;
                    } else {
                        $_ret_jobject_var = Close.streamingListenerClose($_param_jobject_var_0, $_param_jobject_var_1);
                    }
                    
                    if (__strand.isYielded()) {
                        break;
                    }
                    
                    Object result6669 = $_ret_jobject_var;
                // Plain Java objects are wrapped in a HandleValue; errors, numbers, booleans,
                // simple values, reference values and null are checked as they are.
                if (!(result6669 instanceof ErrorValue) && !(result6669 instanceof Number) && !(result6669 instanceof Boolean) && !(result6669 instanceof SimpleValue) && result6669 != null && !(result6669 instanceof RefValue)) {
                result6669 = new HandleValue(result6669);
                }
                BType[] members6669 = new BType[2];
                members6669[0] = BTypes.typeError;
                members6669[1] = BTypes.typeNull;
                // Checked against the union of the built-in error type from BTypes and nil, so any
                // other value fails the cast.
                $ret_jobject_var = TypeChecker.checkCast(result6669, new BUnionType(members6669, 5));
                } catch (ErrorValue e) {
                    throw e;
                } catch (Throwable e) {
                    throw BallerinaErrors.createInteropError(e);
                }
                
            case 2:
                $state = 2;
                
                $state = 3;
                
            case 3:
                $state = 3;
                
                return $ret_jobject_var;
                
            }
            
            
            // The raw result slot is saved too, although a yield leaves before the cast, so the
            // checked result is not yet set at this point.
            streamingListenerCloseFrame frame = new streamingListenerCloseFrame();
            frame._0 = $ret_jobject_var;
            frame._1 = lis;
            frame._syn0 = lisFlag;
            frame._2 = conn;
            frame._syn1 = connFlag;
            frame.$_param_jobject_var0_$ = $_param_jobject_var_0;
            frame.$_param_jobject_var1_$ = $_param_jobject_var_1;
            frame.$_ret_jobject_var_$ = $_ret_jobject_var;
            
            frame.state = $state;
            __strand.frames[__strand.resumeIndex++] = frame;
            
            return $ret_jobject_var;
            
        
    }


}
