/*
 * Wraps the streaming message's ack native so it can suspend and resume on a strand. A fresh call
 * copies msg into a slot and calls Ack.externAck. A call resumed while blocked on the extern takes
 * the result from strand.returnValue instead. The raw result is wrapped in a HandleValue if it is
 * a plain Java object, then checked against the module's error type or nil. A yield instead pushes
 * a frame with the locals and step.
 */
package ballerina.nats.streaming;

import ballerina.nats.___init;
import ballerina.nats.externAckFrame;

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
import org.ballerinalang.nats.streaming.message.Ack;

/**
 * Resumable wrapper for the streaming message's ack extern function.
 */

public class message {
    /**
     * Returns the ack's result checked as the module error type or nil.
     */
    public static Object externAck(Strand __strand, ObjectValue msg, boolean msgFlag) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue $_param_jobject_var_0 = null;
        Object $_ret_jobject_var = null;
        Object $ret_jobject_var = null;
        int $state = 0;
        
            // A resumed call pops its frame at resumeIndex minus one and restores msg, the slot,
            // the raw result and the step.
            if (__strand.resumeIndex > 0) {
                externAckFrame frame = ((externAckFrame)__strand.frames[--__strand.resumeIndex]);
                $ret_jobject_var = frame._0;
                msg = frame._1;
                msgFlag = frame._syn0;
                $_param_jobject_var_0 = frame.$_param_jobject_var0_$;
                $_ret_jobject_var = frame.$_ret_jobject_var_$;
                
                $state = frame.state;
            }
            
            switch ($state) {
            case 0:
                $_param_jobject_var_0 = msg;
                
            case 1:
                $state = 1;
                
                try {
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        $_ret_jobject_var = __strand.returnValue;
                    } else {
                        $_ret_jobject_var = Ack.externAck($_param_jobject_var_0);
                    }
                    
                    // A yield exits before the cast. The raw result is saved with the other locals; a
                    // resumed call reads the value again.
                    if (__strand.isYielded()) {
                        break;
                    }
                    
                    Object result6680 = $_ret_jobject_var;
                if (!(result6680 instanceof ErrorValue) && !(result6680 instanceof Number) && !(result6680 instanceof Boolean) && !(result6680 instanceof SimpleValue) && result6680 != null && !(result6680 instanceof RefValue)) {
                result6680 = new HandleValue(result6680);
                }
                BType[] members6680 = new BType[2];
                members6680[0] = ___init.$type$Error;
                members6680[1] = BTypes.typeNull;
                $ret_jobject_var = TypeChecker.checkCast(result6680, new BUnionType(members6680, 5));
                } catch (ErrorValue e) {
                    throw e;
                } catch (Throwable e) {
                    throw BallerinaErrors.createInteropError(e);
                }
                
            case 2:
                $state = 2;
                
            case 3:
                $state = 3;
                
                return $ret_jobject_var;
                
            }
            
            
            // Reached only after a yield with $state 1. The frame is pushed at resumeIndex, which
            // is then incremented.
            externAckFrame frame = new externAckFrame();
            frame._0 = $ret_jobject_var;
            frame._1 = msg;
            frame._syn0 = msgFlag;
            frame.$_param_jobject_var0_$ = $_param_jobject_var_0;
            frame.$_ret_jobject_var_$ = $_ret_jobject_var;
            
            frame.state = $state;
            __strand.frames[__strand.resumeIndex++] = frame;
            
            return $ret_jobject_var;
            
        
    }


}
