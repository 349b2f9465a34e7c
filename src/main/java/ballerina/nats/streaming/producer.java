/*
 * Connects three NATS Streaming producer operations (init, close and publish) to the Java Init,
 * Close and Publish classes, and adds two functions that build annotation maps. Each method is a
 * resumable state machine on a Strand. It checks for cancellation, then restores its locals from a
 * frame popped off strand.frames when resumeIndex is above zero, then falls through numbered
 * switch cases. If a call leaves the strand yielded, the switch breaks and the method pushes a
 * frame holding every local and the current state, so the next invocation resumes at that case.
 * Close and publish wrap plain Java results in a HandleValue, cast them to a union type, rethrow
 * ErrorValue and turn any other Throwable into an interop error.
 */
package ballerina.nats.streaming;

import ballerina.nats.$annot_func$4Frame;
import ballerina.nats.$annot_func$5Frame;
import ballerina.nats.___init;
import ballerina.nats.externStreamingPublishFrame;
import ballerina.nats.streamingProducerCloseFrame;
import ballerina.nats.streamingProducerInitFrame;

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
import org.ballerinalang.nats.streaming.producer.Close;
import org.ballerinalang.nats.streaming.producer.Init;
import org.ballerinalang.nats.streaming.producer.Publish;

/**
 * Only static methods and no fields, so all state kept between suspensions lives in the frames
 * stored on the strand.
 */
public class producer {
    /**
     * Unwraps the cluster id handle into a String and passes it, with the other four arguments, to
     * Init.streamingProducerInit. Each Flag parameter is carried through the frame unchanged and
     * is not otherwise read here.
     */
    public static Object streamingProducerInit(Strand strand, ObjectValue selfJValue, boolean selfJValueFlag, ObjectValue connectionJObject, boolean connectionJObjectFlag, HandleValue clusterId$jvalue$, boolean clusterId$jvalue$Flag, Object clientId, boolean clientIdFlag, Object natsStreamingConfig, boolean natsStreamingConfigFlag) {
            // Cancellation is checked before any frame is popped, so a cancelled strand throws
            // with its saved frames left in place.
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }

    		ObjectValue $_param_jobject_var0_$ = null;
    		ObjectValue $_param_jobject_var1_$ = null;
    		String $_param_jobject_var2_$ = null;
    		Object $_param_jobject_var3_$ = null;
    		Object $_param_jobject_var4_$ = null;
    		Object $_ret_jobject_var_$ = null;
    		int $_curr_state_$ = 0;
            // A resumeIndex above zero marks this call as a resumption, and the top frame must be
            // a streamingProducerInitFrame or the cast throws ClassCastException.
            if (strand.resumeIndex > 0) {

                 streamingProducerInitFrame $_frame_obj$ = (streamingProducerInitFrame)
                        strand.frames[--strand.resumeIndex];
                 $_ret_jobject_var_$ = $_frame_obj$._0;
                 selfJValue = $_frame_obj$._1;
                 selfJValueFlag = $_frame_obj$._syn0;
                 connectionJObject = $_frame_obj$._2;
                 connectionJObjectFlag = $_frame_obj$._syn1;
                 clusterId$jvalue$ = $_frame_obj$._3;
                 clusterId$jvalue$Flag = $_frame_obj$._syn2;
                 clientId = $_frame_obj$._4;
                 clientIdFlag = $_frame_obj$._syn3;
                 natsStreamingConfig = $_frame_obj$._5;
                 natsStreamingConfigFlag = $_frame_obj$._syn4;
                 $_param_jobject_var0_$ = $_frame_obj$.$_param_jobject_var0_$;
                 $_param_jobject_var1_$ = $_frame_obj$.$_param_jobject_var1_$;
                 $_param_jobject_var2_$ = $_frame_obj$.$_param_jobject_var2_$;
                 $_param_jobject_var3_$ = $_frame_obj$.$_param_jobject_var3_$;
                 $_param_jobject_var4_$ = $_frame_obj$.$_param_jobject_var4_$;
                 $_curr_state_$ = $_frame_obj$.state;
            }
            
            
			// No case ends in a break, so a fresh call at state 0 runs every step in order while a
			// resumed call jumps to its saved case. A resume saved at state 1 skips the argument
			// copying and reuses the parameters restored from the frame.
			switch ($_curr_state_$) {
				case 0:
					$_curr_state_$ = 0;
					$_param_jobject_var0_$ = selfJValue;
        			$_param_jobject_var1_$ = connectionJObject;
        			// The handle must wrap a String or this cast throws ClassCastException, and a
        			// null handle throws NullPointerException. Both escape directly because this
        			// method has no try block.
        			$_param_jobject_var2_$ = (String) clusterId$jvalue$.getValue();
        			$_param_jobject_var3_$ = clientId;
        			$_param_jobject_var4_$ = natsStreamingConfig;					
				case 1:
					$_curr_state_$ = 1;
					// After an extern block the flag is cleared and the Java call is not repeated;
					// this method does not read strand.returnValue.
					if(strand.isBlockedOnExtern()){
						strand.blockedOnExtern = false;
					} else {
					Init.streamingProducerInit($_param_jobject_var0_$, $_param_jobject_var1_$, $_param_jobject_var2_$, $_param_jobject_var3_$, $_param_jobject_var4_$);
					}
					// A yield leaves the state at 1, so the frame pushed below sends the next call
					// back into case 1.
					if ( strand.isYielded() ) {
						break;
					}					
				case 2:	     
					$_curr_state_$ = 2;
				case 3:
					$_curr_state_$ = 3;	
					// The Init call's result is never assigned, so the value returned here is the
					// null set at entry or the null restored from a frame.
					return $_ret_jobject_var_$;
			}
            
            // This code is reached only through the break after a yield. The push writes at
            // resumeIndex and then advances it, the reverse of the pre-decrement pop at entry.
            streamingProducerInitFrame $_frame_obj$ = new streamingProducerInitFrame();
            $_frame_obj$._0 = $_ret_jobject_var_$;
            $_frame_obj$._1 = selfJValue;
            $_frame_obj$._syn0 = selfJValueFlag;
            $_frame_obj$._2 = connectionJObject;
            $_frame_obj$._syn1 = connectionJObjectFlag;
            $_frame_obj$._3 = clusterId$jvalue$;
            $_frame_obj$._syn2 = clusterId$jvalue$Flag;
            $_frame_obj$._4 = clientId;
            $_frame_obj$._syn3 = clientIdFlag;
            $_frame_obj$._5 = natsStreamingConfig;
            $_frame_obj$._syn4 = natsStreamingConfigFlag;
            $_frame_obj$.$_param_jobject_var0_$ = $_param_jobject_var0_$;
        	$_frame_obj$.$_param_jobject_var1_$ = $_param_jobject_var1_$;
        	$_frame_obj$.$_param_jobject_var2_$ = $_param_jobject_var2_$;
        	$_frame_obj$.$_param_jobject_var3_$ = $_param_jobject_var3_$;
        	$_frame_obj$.$_param_jobject_var4_$ = $_param_jobject_var4_$;
            $_frame_obj$.state = $_curr_state_$;
            strand.frames[strand.resumeIndex++] = $_frame_obj$;
            return $_ret_jobject_var_$;
    }


    /**
     * Calls Close.streamingProducerClose and accepts only an error or nil from it as the result.
     */
    public static Object streamingProducerClose (Strand strand, ObjectValue selfJValue, boolean selfJValueFlag, ObjectValue connectionJObject, boolean connectionJObjectFlag) {
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
    		ObjectValue $_param_jobject_var0_$ = null;
    		ObjectValue $_param_jobject_var1_$ = null;
    		Object $_ret_jobject_var_$ = null;
    		// The result is kept apart from the raw return so that only the checked value is
    		// returned; the frame saves both.
    		Object $_result_$ = null;
    		int $_curr_state_$ = 0;
            if (strand.resumeIndex > 0) {

                 streamingProducerCloseFrame $_frame_obj$ = (streamingProducerCloseFrame)
                        strand.frames[--strand.resumeIndex];
                 $_result_$ = $_frame_obj$._0;
                 selfJValue = $_frame_obj$._1;
                 selfJValueFlag = $_frame_obj$._syn0;
                 connectionJObject = $_frame_obj$._2;
                 connectionJObjectFlag = $_frame_obj$._syn1;
                 $_param_jobject_var0_$ = $_frame_obj$.$_param_jobject_var0_$;
                 $_param_jobject_var1_$ = $_frame_obj$.$_param_jobject_var1_$;
                 $_ret_jobject_var_$ = $_frame_obj$.$_ret_jobject_var_$;
                 $_curr_state_$ = $_frame_obj$.state;
            }

        try {
			
			switch ($_curr_state_$) {
				case 0:
					$_curr_state_$ = 0;
					$_param_jobject_var0_$ = selfJValue;
        			$_param_jobject_var1_$ = connectionJObject;					
				case 1:
					$_curr_state_$ = 1;
					// After an extern block the result is taken from strand.returnValue instead of
					// calling Close a second time.
					if(strand.isBlockedOnExtern()){
						strand.blockedOnExtern = false;
						$_ret_jobject_var_$ = strand.returnValue;
					} else {
					$_ret_jobject_var_$ = Close.streamingProducerClose($_param_jobject_var0_$, $_param_jobject_var1_$);
					}
					if ( strand.isYielded() ) {
						break;
					}
					Object $_temp_var$ = $_ret_jobject_var_$;

	                // Plain Java results are wrapped in a handle before the type check
	                if ( !($_temp_var$ instanceof ErrorValue || $_temp_var$ instanceof Number || $_temp_var$ instanceof Boolean || $_temp_var$ instanceof SimpleValue || $_temp_var$ == null || $_temp_var$ instanceof RefValue)) {
	                    $_temp_var$ = new HandleValue($_ret_jobject_var_$);
	                }
                    // Null passes the test above unwrapped and is cast as nil. A wrapped Java
                    // object matches neither error nor nil, so checkCast fails for it.
                    $_result_$ = TypeChecker.checkCast($_temp_var$,
                    new BUnionType(new BType[] { BTypes.typeError,
                            BTypes.typeNull }, 5));
					
				case 2:	     
					$_curr_state_$ = 2;
				case 3:
					$_curr_state_$ = 3;
					return $_result_$;
			}
            
        } catch (ErrorValue e) {
            // Ballerina errors, including any raised by checkCast, pass through unchanged.
            throw e;
        } catch(Throwable t) {
            // Any other Throwable raised inside the try, such as a ClassCastException from a cast,
            // is wrapped as an interop error.
            throw BallerinaErrors.createInteropError(t);
        }
            
            // The frame stores the checked value in _0, which is what entry restores into
            // $_result_$ on resume.
            streamingProducerCloseFrame $_frame_obj$ = new streamingProducerCloseFrame();
            $_frame_obj$._0 = $_result_$;
            $_frame_obj$._1 = selfJValue;
            $_frame_obj$._syn0 = selfJValueFlag;
            $_frame_obj$._2 = connectionJObject;
            $_frame_obj$._syn1 = connectionJObjectFlag;
            $_frame_obj$.$_param_jobject_var0_$ = $_param_jobject_var0_$;
        	$_frame_obj$.$_param_jobject_var1_$ = $_param_jobject_var1_$;
        	$_frame_obj$.$_ret_jobject_var_$ = $_ret_jobject_var_$;
            $_frame_obj$.state = $_curr_state_$;
            strand.frames[strand.resumeIndex++] = $_frame_obj$;
            return $_result_$;
    }

    /**
     * Unwraps the subject handle to a String and forwards it, with the data and connection, to
     * Publish.externStreamingPublish. The result must be a handle or the module's Error type.
     */
    public static Object externStreamingPublish (Strand strand, ObjectValue selfJValue, boolean selfJValueFlag, HandleValue subject$jvalue$, boolean subject$jvalue$Flag, Object dataJvalue, boolean dataJvalueFlag, ObjectValue connJObject, boolean connJObjectFlag) {
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
			// Variable declaration
    		ObjectValue $_param_jobject_var0_$ = null;
    		String $_param_jobject_var1_$ = null;
    		Object $_param_jobject_var2_$ = null;
    		ObjectValue $_param_jobject_var3_$ = null;
    		Object $_ret_jobject_var_$ = null;
    		Object $_result_$ = null;
    		int $_curr_state_$ = 0;
            if (strand.resumeIndex > 0) {
                 externStreamingPublishFrame $_frame_obj$ = (externStreamingPublishFrame)
                        strand.frames[--strand.resumeIndex];
                 $_result_$ = $_frame_obj$._0;
                 selfJValue = $_frame_obj$._1;
                 selfJValueFlag = $_frame_obj$._syn0;
                 subject$jvalue$ = $_frame_obj$._2;
                 subject$jvalue$Flag = $_frame_obj$._syn1;
                 dataJvalue = $_frame_obj$._3;
                 dataJvalueFlag = $_frame_obj$._syn2;
                 connJObject = $_frame_obj$._4;
                 connJObjectFlag = $_frame_obj$._syn3;
                 $_param_jobject_var0_$ = $_frame_obj$.$_param_jobject_var0_$;
                 $_param_jobject_var1_$ = $_frame_obj$.$_param_jobject_var1_$;
                 $_param_jobject_var2_$ = $_frame_obj$.$_param_jobject_var2_$;
                 $_param_jobject_var3_$ = $_frame_obj$.$_param_jobject_var3_$;
                 $_ret_jobject_var_$ = $_frame_obj$.$_ret_jobject_var_$;
                 $_curr_state_$ = $_frame_obj$.state;
            }
        	
        	try {
			
			switch ($_curr_state_$) {
				case 0:
					$_curr_state_$ = 0;
					$_param_jobject_var0_$ = selfJValue;
					// This String cast sits inside the try, so a subject that is not a String
					// surfaces as an interop error rather than a bare ClassCastException.
					$_param_jobject_var1_$ = (String) subject$jvalue$.getValue();
					$_param_jobject_var2_$ = dataJvalue;
					$_param_jobject_var3_$ = connJObject;
				case 1:
					$_curr_state_$ = 1;
					if(strand.isBlockedOnExtern()){
						strand.blockedOnExtern = false;
						// When the strand was blocked on the extern, returnValue supplies the Java
						// call's result and Publish is not called again.
						$_ret_jobject_var_$ = strand.returnValue;
					} else {
					$_ret_jobject_var_$ = Publish.externStreamingPublish($_param_jobject_var0_$, $_param_jobject_var1_$, $_param_jobject_var2_$, $_param_jobject_var3_$);
					}
					if ( strand.isYielded() ) {
						break;
					}
					Object $_temp_var$ = $_ret_jobject_var_$;
				
	                // Plain Java results (including null) are wrapped in a handle before the type check
	                if ( !($_temp_var$ instanceof ErrorValue || $_temp_var$ instanceof Number || $_temp_var$ instanceof Boolean || $_temp_var$ instanceof SimpleValue || $_temp_var$ instanceof RefValue)) {
	                    $_temp_var$ = new HandleValue($_ret_jobject_var_$);
	                }
				
	                    // A wrapped result is a HandleValue and matches the handle member. An
	                    // unwrapped ErrorValue must match the module Error type, and a Number,
	                    // Boolean or other runtime value fails the cast.
	                    $_result_$ = TypeChecker.checkCast($_temp_var$,
	                    new BUnionType(new BType[] { BTypes.typeHandle,
	                            ___init.$type$Error }, 0));
					
				case 2:	     
					$_curr_state_$ = 2;
				case 3:
					$_curr_state_$ = 3;
					return $_result_$;
					
			}
            
        } catch (ErrorValue e) {
            throw e;
        } catch(Throwable t) {
            throw BallerinaErrors.createInteropError(t);
        }
 
			               
            externStreamingPublishFrame $_frame_obj$ = new externStreamingPublishFrame();
            $_frame_obj$._0 = $_result_$;
            $_frame_obj$._1 = selfJValue;
            $_frame_obj$._syn0 = selfJValueFlag;
            $_frame_obj$._2 = subject$jvalue$;
            $_frame_obj$._syn1 = subject$jvalue$Flag;
            $_frame_obj$._3 = dataJvalue;
            $_frame_obj$._syn2 = dataJvalueFlag;
            $_frame_obj$._4 = connJObject;
            $_frame_obj$._syn3 = connJObjectFlag;
            $_frame_obj$.$_param_jobject_var0_$ = $_param_jobject_var0_$;
        	$_frame_obj$.$_param_jobject_var1_$ = $_param_jobject_var1_$;
        	$_frame_obj$.$_param_jobject_var2_$ = $_param_jobject_var2_$;
        	$_frame_obj$.$_param_jobject_var3_$ = $_param_jobject_var3_$;
        	// The raw return is saved with the other locals; a resumed call reads the value again.
        	$_frame_obj$.$_ret_jobject_var_$ = $_ret_jobject_var_$;
            $_frame_obj$.state = $_curr_state_$;
            strand.frames[strand.resumeIndex++] = $_frame_obj$;
            return $_result_$;	
    
    }
    
    /**
     * Builds a map of any values with a single key, the untainted annotation, set to true. Nothing
     * here can yield, so a fresh call always returns from case 3.
     */
    public static MapValue<String, Object> $annot_func$4(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue<String, Object> $_cp$_0_ = null;
        Object $_cp$_1_ = null;
        boolean $_cp$_2_ = false;
        String $_cp$_3_ = null;
        MapValue<String, Object> ret = null;
        int state = 0;
        // Frame fields _1, _3, _4 and _6 are restored into locals that the switch never reads;
        // only ret and state decide the result.
        if (strand.resumeIndex > 0) {
            $annot_func$4Frame frame = ($annot_func$4Frame) strand.frames[
                    --strand.resumeIndex];
            ret = frame._0;
            $_cp$_0_ = frame._1;
            $_cp$_1_ = frame._3;
            $_cp$_2_ = frame._4;
            $_cp$_3_ = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                state = 0;
                // Each fresh call creates a new map, so callers do not share one annotation map.
                MapValue<String, Object> annotations = new MapValueImpl<String, Object>(
                        new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(annotations,
                        "ballerina/lang.annotations:untainted",
                        true);
                ret = annotations;
            case 1:
                state = 1;
            case 2:
                state = 2;
            case 3:
                state = 3;
                return ret;
        }
        $annot_func$4Frame frame = new $annot_func$4Frame();
        frame._0 = ret;
        frame._1 = $_cp$_0_;
        frame._3 = $_cp$_1_;
        frame._4 = $_cp$_2_;
        frame._6 = $_cp$_3_;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return ret;
    }
    
    /**
     * Builds a map that holds the result of $annot_func$4 under the key $param$.data, and calls it
     * on the same strand.
     */
    public static MapValue<String, Object > $annot_func$5(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue<String, Object > $_cp$_0_ = null;
        MapValue<String, Object > $_cp$_1_ = null;
        String $_cp$_2_ = null;
        MapValue<String, Object > ret = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$5Frame frame = ($annot_func$5Frame) strand.frames[
                    --strand.resumeIndex];
            ret = frame._0;
            $_cp$_0_ = frame._1;
            $_cp$_1_ = frame._3;
            $_cp$_2_ = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                $_cp$_0_ = new MapValueImpl<String, Object >(
                        new BMapType(BTypes.typeAny));
            case 1:
                state = 1;
                // The nested call shares strand.frames. If it yields, it pushes its frame first
                // and this method pushes its own on top. On resume this frame is popped first, and
                // case 1 calls $annot_func$4 again, which pops the frame beneath. For example,
                // resumeIndex goes from 0 to 1 on the nested push and to 2 on this push; on resume
                // it drops to 1 and then to 0.
                $_cp$_1_ = $annot_func$4(strand);
                if ( strand.isYielded() ) {
                    break;
                }
                // The store runs only after the nested call has finished without yielding, so the
                // outer map never holds a value from an unfinished call.
                MapUtils.handleMapStore($_cp$_0_, "$param$.data",
                        $_cp$_1_);
                ret = $_cp$_0_;
            // Cases 2 to 4 only return the saved ret, so a resume into them skips the nested call.
            case 2:
            case 3:
            case 4:
                return ret;
        }
        // This code is reached only after the nested call yields. The state stays at 1, so the
        // call is retried on resume.
        $annot_func$5Frame frame = new $annot_func$5Frame();
        frame._0 = ret;
        frame._1 = $_cp$_0_;
        frame._3 = $_cp$_1_;
        frame._5 = $_cp$_2_;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;

        return ret;
    }
}
