/*
 * Wraps the NATS connection's init and close native calls so they can run on a Ballerina strand
 * that may suspend and resume. Each method first refuses a cancelled strand. It then either starts
 * fresh or pops its saved frame from the strand, restoring its locals and the step it stopped at.
 * The switch falls through from that step. The native call is skipped when the strand reports it
 * is blocked on an extern. A yield after the call breaks out so the locals are pushed back as a
 * new frame. Frames are popped and pushed at strand.resumeIndex, so a suspended call and its
 * resumption share that stack position.
 */
package ballerina.nats.connection;

import ballerina.nats.___init;
import ballerina.nats.externCloseFrame;
import ballerina.nats.externInitFrame;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.nats.connection.Close;
import org.ballerinalang.nats.connection.Init;

/**
 * Resumable wrappers for the connection's extern functions.
 */

public class connection {
    /**
     * Calls Init.externInit with the connection object, the url array cast to ArrayValueImpl and
     * the config map. The result slot is never set from the native call, so the method returns
     * whatever that slot holds, which is null on a fresh call.
     */
    public static Object externInit(Strand __strand, ObjectValue conn, boolean connFlag, ArrayValue url, boolean urlFlag, MapValue config,
            boolean configFlag) {
        // Checked before any frame is popped, so a cancelled strand throws without consuming its
        // saved frame or reaching the native code.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue $_param_jobject_var_0 = null;
        ArrayValueImpl $_param_jobject_var_1 = null;
        MapValue $_param_jobject_var_2 = null;
        Object $ret_jobject_var = null;
        int $state = 0;
        
            // A positive resumeIndex means this call is being resumed. The index is decremented
            // before reading, so with resumeIndex 1 the frame at frames[0] is taken and the index
            // drops to 0.
            if (__strand.resumeIndex > 0) {
                externInitFrame frame = ((externInitFrame)__strand.frames[--__strand.resumeIndex]);
                $ret_jobject_var = frame._0;
                conn = frame._1;
                connFlag = frame._syn0;
                url = frame._2;
                urlFlag = frame._syn1;
                config = frame._3;
                configFlag = frame._syn2;
                $_param_jobject_var_0 = frame.$_param_jobject_var0_$;
                $_param_jobject_var_1 = frame.$_param_jobject_var1_$;
                $_param_jobject_var_2 = frame.$_param_jobject_var2_$;
                
                $state = frame.state;
            }
            
            // No case ends in break except after a yield, so execution falls through from the
            // restored state down to the return; a fresh call starts at case 0.
            switch ($state) {
            case 0:
                $_param_jobject_var_0 = conn;
                // The cast requires url to be an ArrayValueImpl at runtime; any other ArrayValue
                // implementation throws ClassCastException here.
                $_param_jobject_var_1 = (ArrayValueImpl)url;
                $_param_jobject_var_2 = config;
                
            case 1:
                $state = 1;
                
                // A strand still marked as blocked means the native call already ran before the
                // suspension, so the flag is cleared and the call is not repeated.
                if (__strand.isBlockedOnExtern()) {
                    __strand.blockedOnExtern = false;
                } else {
                    Init.externInit($_param_jobject_var_0, $_param_jobject_var_1, $_param_jobject_var_2);
                }
                
                // Breaking here leaves $state at 1, so the saved frame re-enters this same case.
                if (__strand.isYielded()) {
                    break;
                }
                
            case 2:
                $state = 2;
                
            case 3:
                $state = 3;
                
                return $ret_jobject_var;
                
            }
            
            
            // Reached only through a yield. The frame is stored at resumeIndex and the index is
            // incremented, so in the example above it goes back into frames[0] with the index at
            // 1.
            externInitFrame frame = new externInitFrame();
            frame._0 = $ret_jobject_var;
            frame._1 = conn;
            frame._syn0 = connFlag;
            frame._2 = url;
            frame._syn1 = urlFlag;
            frame._3 = config;
            frame._syn2 = configFlag;
            frame.$_param_jobject_var0_$ = $_param_jobject_var_0;
            frame.$_param_jobject_var1_$ = $_param_jobject_var_1;
            frame.$_param_jobject_var2_$ = $_param_jobject_var_2;
            
            frame.state = $state;
            __strand.frames[__strand.resumeIndex++] = frame;
            
            return $ret_jobject_var;
            
        
    }


/**
 * Extern function externClose.
 */

    public static Object externClose(Strand __strand, ObjectValue conn, boolean connFlag, boolean forceful, boolean forcefulFlag) {
        // Closes the connection through Close.externClose, passing forceful, and returns the
        // native result checked as an error-or-nil union.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue $_param_jobject_var_0 = null;
        Object $_ret_jobject_var = null;
        Object $ret_jobject_var = null;
        int $state = 0;
        
            if (__strand.resumeIndex > 0) {
                externCloseFrame frame = ((externCloseFrame)__strand.frames[--__strand.resumeIndex]);
                $ret_jobject_var = frame._0;
                conn = frame._1;
                connFlag = frame._syn0;
                forceful = frame._2;
                forcefulFlag = frame._syn1;
                $_param_jobject_var_0 = frame.$_param_jobject_var0_$;
                $_ret_jobject_var = frame.$_ret_jobject_var_$;
                
                $state = frame.state;
            }
            
            switch ($state) {
            case 0:
                // Inverted only on a fresh call. The inverted value is what goes into the frame,
                // so a resumed call does not flip it a second time.
                forcefulFlag = !forcefulFlag;
                
            case 1:
                $state = 1;
                
                // without the flag, forceful defaults to false
                if (forcefulFlag) {
                    forceful = false;
                }
                
            case 2:
                $state = 2;
                
            case 3:
                $state = 3;
                
                $_param_jobject_var_0 = conn;
                
            case 4:
                $state = 4;
                
                try {
                    if (__strand.isBlockedOnExtern()) {
                        __strand.blockedOnExtern = false;
                        // The native result was handed back through the strand while it was
                        // blocked, so it is read from returnValue instead of calling again.
                        $_ret_jobject_var = __strand.returnValue;
                    } else {
                        $_ret_jobject_var = Close.externClose($_param_jobject_var_0, forceful);
                    }
                    
                    if (__strand.isYielded()) {
                        break;
                    }
                    
                    Object result6660 = $_ret_jobject_var;
                // A non-null value that is not an error, number, boolean, simple value or
                // reference value is a plain Java object. It is wrapped in a HandleValue so the
                // type check below can handle it.
                if (!(result6660 instanceof ErrorValue) && !(result6660 instanceof Number) && !(result6660 instanceof Boolean) && !(result6660 instanceof SimpleValue) && result6660 != null && !(result6660 instanceof RefValue)) {
                result6660 = new HandleValue(result6660);
                }
                BType[] members6660 = new BType[2];
                members6660[0] = ___init.$type$Error;
                members6660[1] = BTypes.typeNull;
                // The target is the union of this module's error type and nil, so a result of any
                // other type fails the cast.
                $ret_jobject_var = TypeChecker.checkCast(result6660, new BUnionType(members6660, 5));
                } catch (ErrorValue e) {
                    throw e;
                } catch (Throwable e) {
                    throw BallerinaErrors.createInteropError(e);
                }
                
            case 5:
                $state = 5;
                
                $state = 6;
                
                return $ret_jobject_var;
                
            case 6:
                $state = 6;
                
                return $ret_jobject_var;
                
            }
            
            
            externCloseFrame frame = new externCloseFrame();
            frame._0 = $ret_jobject_var;
            frame._1 = conn;
            frame._syn0 = connFlag;
            frame._2 = forceful;
            frame._syn1 = forcefulFlag;
            frame.$_param_jobject_var0_$ = $_param_jobject_var_0;
            frame.$_ret_jobject_var_$ = $_ret_jobject_var;
            
            frame.state = $state;
            __strand.frames[__strand.resumeIndex++] = frame;
            
            return $ret_jobject_var;
            
        
    }


}
