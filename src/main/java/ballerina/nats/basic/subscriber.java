/*
 * Wraps six operations from org.ballerinalang.nats.basic.consumer so a Ballerina strand can call
 * them, yield inside the call and later resume. Each method first rejects a cancelled strand;
 * then, if strand.resumeIndex is above zero, it pops its own frame type from strand.frames and
 * restores its locals and state. A state switch then prepares the extern arguments, makes the
 * extern call, or jumps to the return. After a yield, every local goes into a new frame pushed on
 * strand.frames with state 1, so the next entry resumes at the call, which is skipped while the
 * strand is blocked on the extern.
 */
package ballerina.nats.basic;

import ballerina.nats.basicDetachFrame;
import ballerina.nats.basicGracefulStopFrame;
import ballerina.nats.basicImmediateStopFrame;
import ballerina.nats.basicRegisterFrame;
import ballerina.nats.basicStartFrame;
import ballerina.nats.consumerInitFrame;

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
import org.ballerinalang.nats.basic.consumer.Detach;
import org.ballerinalang.nats.basic.consumer.GracefulStop;
import org.ballerinalang.nats.basic.consumer.ImmediateStop;
import org.ballerinalang.nats.basic.consumer.Init;
import org.ballerinalang.nats.basic.consumer.Register;
import org.ballerinalang.nats.basic.consumer.Start;

/**
 * The class has no fields; everything that must survive a yield travels in the per-method frame
 * objects held by the strand.
 */
public class subscriber {

    /**
     * Passes lis, serviceType and name to Register.basicRegister and returns the result as error
     * or nil. Labelled blocks send control to the call, past it, or to the frame push, and every
     * stage wraps non-Ballerina throwables as interop errors. The three boolean flags are not read
     * here; they are only saved to and restored from the frame.
     */
    @SuppressWarnings("unchecked")
    public static Object basicRegister(Strand $ballerina_strand_0, ObjectValue lis, boolean lisFlag,
            ObjectValue serviceType, boolean serviceTypeFlag, Object name, boolean nameFlag) {
        // Abort if the strand has been cancelled.
        if ($ballerina_strand_0.cancel) {
            // The check runs before the frame pop, so a cancelled strand throws while its saved
            // frame stays on strand.frames and resumeIndex is unchanged.
            throw BallerinaErrors.createCancelledFutureError();
        }

        // The three param locals hold the arguments handed to the extern and are saved in the
        // frame, so a resume at the call uses the values captured before the yield;
        // $_ret_jobject_var_$ holds the raw extern result and $ballerina_locXVal0 the checked one.
        ObjectValue $_param_jobject_var0_$ = null;
        ObjectValue $_param_jobject_var1_$ = null;
        Object $_param_jobject_var2_$ = null;
        Object $_ret_jobject_var_$ = null;
        Object $ballerina_locXVal0 = null;
        // State 0 is a fresh call, 1 the extern call, 2 the return after the call, 3 an immediate
        // return; any other value goes straight to the frame push.
        int $ballerina_originState0 = 0;
        // Restore the saved state when resuming a yielded strand.
        if ($ballerina_strand_0.resumeIndex > 0) {
            // resumeIndex is pre-decremented here and post-incremented on push, so strand.frames
            // works as a stack; the top entry must be a basicRegisterFrame, or this cast throws a
            // ClassCastException outside any catch.
            basicRegisterFrame $ballerina_resume_frame = ((basicRegisterFrame) $ballerina_strand_0.frames[--$ballerina_strand_0.resumeIndex]);
            $ballerina_locXVal0 = $ballerina_resume_frame._0;
            lis = $ballerina_resume_frame._1;
            lisFlag = $ballerina_resume_frame._syn0;
            serviceType = $ballerina_resume_frame._2;
            serviceTypeFlag = $ballerina_resume_frame._syn1;
            name = $ballerina_resume_frame._3;
            nameFlag = $ballerina_resume_frame._syn2;
            $_param_jobject_var0_$ = $ballerina_resume_frame.$_param_jobject_var0_$;
            $_param_jobject_var1_$ = $ballerina_resume_frame.$_param_jobject_var1_$;
            $_param_jobject_var2_$ = $ballerina_resume_frame.$_param_jobject_var2_$;
            $_ret_jobject_var_$ = $ballerina_resume_frame.$_ret_jobject_var_$;
            // The restored state decides where the switch below re-enters.
            $ballerina_originState0 = $ballerina_resume_frame.state;
        }
// Breaking out of pushFrame skips both the call and the return and lands on the frame push;
// breaking out of callDone skips only the extern call.
pushFrame:{
callDone:{
            // Example: a fresh call has state 0 and copies the arguments; a resume saved at a
            // yield has state 1, skips the copies and goes straight to the call; state 2 breaks
            // out of callDone to the return block.
            switch ($ballerina_originState0) {
            case 0: 
                try {
                    {
                    int $stmtRes0 = 0;
                    $_param_jobject_var0_$ = lis;
                    $_param_jobject_var1_$ = serviceType;
                    $_param_jobject_var2_$ = name;
                    // This break leaves the switch, not the try, so case 0 never falls into case 1
                    // and control moves on to the call block after the switch.
                    break;}
                } catch (ErrorValue $ballerina_error_6) {
                    {
                    // Ballerina errors pass through unchanged, while any other throwable during
                    // the copy is wrapped by createInteropError.
                    throw $ballerina_error_6;}
                } catch (Throwable $ballerina_error_6) {
                    {
                    throw BallerinaErrors.createInteropError($ballerina_error_6);}
                }
            case 1: 
                break;
            case 2: 
                break callDone;
            case 3:
                {
                    int $currBreakTo0 = 3;
                    {
                        return $ballerina_locXVal0;
                    }
                }
            default: 
                // An unknown state saves the current locals back as a new frame without calling
                // anything.
                break pushFrame;
            }
            try {
                // The state is set to 1 before the call, so a yield inside the extern saves a
                // frame that resumes exactly here.
                $ballerina_originState0 = 1;
                // When the strand is blocked on the extern the call is not repeated; the result is
                // read from strand.returnValue and the flag is cleared so later calls on this
                // strand reach the extern again.
                if ($ballerina_strand_0.isBlockedOnExtern()) {
                    $ballerina_strand_0.blockedOnExtern = false;
                    $_ret_jobject_var_$ = $ballerina_strand_0.returnValue;
                } else {
                    $_ret_jobject_var_$ = Register.basicRegister($_param_jobject_var0_$, $_param_jobject_var1_$, $_param_jobject_var2_$);
                }
                // After a yield the raw result is not checked; control goes to the frame push with
                // state 1 and $_ret_jobject_var_$ is saved with it.
                if ($ballerina_strand_0.isYielded()) {
                    break pushFrame;
                }
                Object $casteJObjectRet0 = $_ret_jobject_var_$;
                // Ballerina values and null pass through as they are; any other Java object, for
                // example a java.util.ArrayList, is wrapped in a HandleValue before the cast.
                if (!($casteJObjectRet0 instanceof ErrorValue || $casteJObjectRet0 instanceof Number || $casteJObjectRet0 instanceof Boolean || $casteJObjectRet0 instanceof SimpleValue || $casteJObjectRet0 == null || $casteJObjectRet0 instanceof RefValue)) {
                    $casteJObjectRet0 = new HandleValue($_ret_jobject_var_$);
                }
                // The result must be error or nil; any other value makes checkCast fail, and that
                // failure is an ErrorValue, which the first catch below rethrows unchanged.
                $ballerina_locXVal0 = TypeChecker.checkCast($casteJObjectRet0, new BUnionType(
                    new BType[] { BTypes.typeError, BTypes.typeNull }, 5));
            } catch (ErrorValue $ballerina_error_7) {
                {
                throw $ballerina_error_7;}
            } catch (Throwable $ballerina_error_7) {
                {
                throw BallerinaErrors.createInteropError($ballerina_error_7);}
            }
}
            // Reached after a successful call, or directly on a resume at state 2, where
            // $ballerina_locXVal0 holds the value restored from the frame.
            try {
                {
                    int $stmtRes0 = 2;
                    int $currBreakTo0 = 3;
                    {
                        return $ballerina_locXVal0;
                    }
                }
            } catch (ErrorValue $ballerina_error_8) {
                {
                throw $ballerina_error_8;}
            } catch (Throwable $ballerina_error_8) {
                {
                throw BallerinaErrors.createInteropError($ballerina_error_8);}
            }
        }
        // push frame
        basicRegisterFrame $ballerina_resume_frame = new basicRegisterFrame();
        // Every local, the three flags and the state go into a new frame so the restore block
        // above can rebuild this call; the push post-increments resumeIndex, matching the
        // pre-decrement on the pop.
        $ballerina_resume_frame._0 = $ballerina_locXVal0;
        $ballerina_resume_frame._1 = lis;
        $ballerina_resume_frame._syn0 = lisFlag;
        $ballerina_resume_frame._2 = serviceType;
        $ballerina_resume_frame._syn1 = serviceTypeFlag;
        $ballerina_resume_frame._3 = name;
        $ballerina_resume_frame._syn2 = nameFlag;
        $ballerina_resume_frame.$_param_jobject_var0_$ = $_param_jobject_var0_$;
        $ballerina_resume_frame.$_param_jobject_var1_$ = $_param_jobject_var1_$;
        $ballerina_resume_frame.$_param_jobject_var2_$ = $_param_jobject_var2_$;
        $ballerina_resume_frame.$_ret_jobject_var_$ = $_ret_jobject_var_$;
        $ballerina_resume_frame.state = $ballerina_originState0;
        $ballerina_strand_0.frames[$ballerina_strand_0.resumeIndex++] = $ballerina_resume_frame;

        // On a yield this returns whatever $ballerina_locXVal0 holds at that moment, which on a
        // first pass is still null.
        return $ballerina_locXVal0;
    }

    /**
     * Passes lis and serviceType to Detach.basicDetach, following the same labelled state protocol
     * as basicRegister with two arguments instead of three, and again returns the result as error
     * or nil. No name is saved in its frame.
     */
    @SuppressWarnings("unchecked")
    public static Object basicDetach(Strand $ballerina_strand_1, ObjectValue lis, boolean lisFlag,
            ObjectValue serviceType, boolean serviceTypeFlag) {
        // Abort if the strand has been cancelled.
        if ($ballerina_strand_1.cancel) {
            // As in every method here, cancellation throws before the frame is popped.
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue $_param_jobject_var0_$ = null;
        ObjectValue $_param_jobject_var1_$ = null;
        Object $_ret_jobject_var_$ = null;
        Object $ballerina_locXVal1 = null;
        int $ballerina_originState1 = 0;
        // Restore the saved state when resuming a yielded strand.
        if ($ballerina_strand_1.resumeIndex > 0) {
            // The top frame must be a basicDetachFrame; a frame pushed by another method would
            // fail this cast.
            basicDetachFrame $ballerina_resume_frame = ((basicDetachFrame) $ballerina_strand_1.frames[--$ballerina_strand_1.resumeIndex]);
            $ballerina_locXVal1 = $ballerina_resume_frame._0;
            lis = $ballerina_resume_frame._1;
            lisFlag = $ballerina_resume_frame._syn0;
            serviceType = $ballerina_resume_frame._2;
            serviceTypeFlag = $ballerina_resume_frame._syn1;
            $_param_jobject_var0_$ = $ballerina_resume_frame.$_param_jobject_var0_$;
            $_param_jobject_var1_$ = $ballerina_resume_frame.$_param_jobject_var1_$;
            $_ret_jobject_var_$ = $ballerina_resume_frame.$_ret_jobject_var_$;
            $ballerina_originState1 = $ballerina_resume_frame.state;
        }
pushFrame:{
callDone:{
            // Entry points match basicRegister: 0 copies lis and serviceType, 1 goes to the call,
            // 2 to the return, 3 returns at once, and anything else pushes a frame.
            switch ($ballerina_originState1) {
            case 0: 
                try {
                    {
                    int $stmtRes1 = 0;
                    $_param_jobject_var0_$ = lis;
                    $_param_jobject_var1_$ = serviceType;
                    break;}
                } catch (ErrorValue $ballerina_error_9) {
                    {
                    throw $ballerina_error_9;}
                } catch (Throwable $ballerina_error_9) {
                    {
                    throw BallerinaErrors.createInteropError($ballerina_error_9);}
                }
            case 1: 
                break;
            case 2: 
                break callDone;
            case 3:
                {
                    int $currBreakTo1 = 3;
                    {
                        return $ballerina_locXVal1;
                    }
                }
            default: 
                break pushFrame;
            }
            try {
                // Marks the call step before the extern runs, so the frame saved on a yield points
                // back here.
                $ballerina_originState1 = 1;
                // A blocked strand takes its result from strand.returnValue instead of calling
                // Detach.basicDetach a second time.
                if ($ballerina_strand_1.isBlockedOnExtern()) {
                    $ballerina_strand_1.blockedOnExtern = false;
                    $_ret_jobject_var_$ = $ballerina_strand_1.returnValue;
                } else {
                    $_ret_jobject_var_$ = Detach.basicDetach($_param_jobject_var0_$, $_param_jobject_var1_$);
                }
                if ($ballerina_strand_1.isYielded()) {
                    // Leaves with state 1; the raw result is stored in the frame without the cast.
                    break pushFrame;
                }
                Object $casteJObjectRet1 = $_ret_jobject_var_$;
                // Only values that are neither Ballerina values nor null get wrapped, so an
                // ErrorValue returned by Detach.basicDetach reaches the cast unchanged and is
                // returned as a value, not thrown.
                if (!($casteJObjectRet1 instanceof ErrorValue || $casteJObjectRet1 instanceof Number || $casteJObjectRet1 instanceof Boolean || $casteJObjectRet1 instanceof SimpleValue || $casteJObjectRet1 == null || $casteJObjectRet1 instanceof RefValue)) {
                    $casteJObjectRet1 = new HandleValue($_ret_jobject_var_$);
                }
                $ballerina_locXVal1 = TypeChecker.checkCast($casteJObjectRet1, new BUnionType(
                    new BType[] { BTypes.typeError, BTypes.typeNull }, 5));
            } catch (ErrorValue $ballerina_error_10) {
                {
                throw $ballerina_error_10;}
            } catch (Throwable $ballerina_error_10) {
                {
                throw BallerinaErrors.createInteropError($ballerina_error_10);}
            }
}
            // Returns the checked result after the call, or the restored one when resumed at state
            // 2.
            try {
                {
                    int $stmtRes1 = 2;
                    int $currBreakTo1 = 3;
                    {
                        return $ballerina_locXVal1;
                    }
                }
            } catch (ErrorValue $ballerina_error_11) {
                {
                throw $ballerina_error_11;}
            } catch (Throwable $ballerina_error_11) {
                {
                throw BallerinaErrors.createInteropError($ballerina_error_11);}
            }
        }
        // push frame
        basicDetachFrame $ballerina_resume_frame = new basicDetachFrame();
        // The frame keeps both arguments, their flags, the raw result and the state, mirroring the
        // restore block field for field.
        $ballerina_resume_frame._0 = $ballerina_locXVal1;
        $ballerina_resume_frame._1 = lis;
        $ballerina_resume_frame._syn0 = lisFlag;
        $ballerina_resume_frame._2 = serviceType;
        $ballerina_resume_frame._syn1 = serviceTypeFlag;
        $ballerina_resume_frame.$_param_jobject_var0_$ = $_param_jobject_var0_$;
        $ballerina_resume_frame.$_param_jobject_var1_$ = $_param_jobject_var1_$;
        $ballerina_resume_frame.$_ret_jobject_var_$ = $_ret_jobject_var_$;
        $ballerina_resume_frame.state = $ballerina_originState1;
        $ballerina_strand_1.frames[$ballerina_strand_1.resumeIndex++] = $ballerina_resume_frame;

        return $ballerina_locXVal1;
    }

    /**
     * Passes lis to Start.basicStart using a flat switch whose cases fall through from the
     * argument copy to the call and then to the return. The extern result is ignored, and
     * $ballerina_locXVal2 is only copied to and from the frame, so it stays null and every return
     * yields null. There is no try block, so anything Start.basicStart throws leaves this method
     * unwrapped.
     */
    @SuppressWarnings("unchecked")
    public static Object basicStart(Strand $ballerina_strand_2, ObjectValue lis, boolean lisFlag) {
        // Abort if the strand has been cancelled.
        if ($ballerina_strand_2.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue $_param_jobject_var0_$ = null;
        Object $ballerina_locXVal2 = null;
        int $ballerina_originState2 = 0;
        // Restore the saved state when resuming a yielded strand.
        if ($ballerina_strand_2.resumeIndex > 0) {
            // Pops the top frame, which must be a basicStartFrame.
            basicStartFrame $ballerina_resume_frame = ((basicStartFrame) $ballerina_strand_2.frames[--$ballerina_strand_2.resumeIndex]);
            $ballerina_locXVal2 = $ballerina_resume_frame._0;
            lis = $ballerina_resume_frame._1;
            lisFlag = $ballerina_resume_frame._syn0;
            $_param_jobject_var0_$ = $ballerina_resume_frame.$_param_jobject_var0_$;
            $ballerina_originState2 = $ballerina_resume_frame.state;
        }
        // Without labels, the cases rely on fall-through: state 0 copies lis and drops into 1,
        // which calls and drops into 2 and then 3, the return.
        switch ($ballerina_originState2) {
        case 0: 
            {
            int $stmtRes2 = 0;
            $_param_jobject_var0_$ = lis;}
        case 1:
            {
            $ballerina_originState2 = 1;
            // When blocked on the extern, the call is skipped and only the flag is cleared; no
            // return value is read, since the result is not used.
            if ($ballerina_strand_2.isBlockedOnExtern()) {
                $ballerina_strand_2.blockedOnExtern = false;
            } else {
                Start.basicStart($_param_jobject_var0_$);
            }
            if ($ballerina_strand_2.isYielded()) {
                // This break leaves the switch, not a loop, and lands on the frame push with state
                // 1.
                break;
            }}
        case 2: 
            {
            // Case 2 does no work of its own and falls into case 3, which returns the null result.
            int $stmtRes2 = 2;}
        case 3:
            {
                int $currBreakTo2 = 3;
                {
                    return $ballerina_locXVal2;
                }
            }
        }
        // push frame
        basicStartFrame $ballerina_resume_frame = new basicStartFrame();
        // Saves lis, its flag, the copied argument and the state, which is 1 after a yield, so the
        // resume re-enters at the call, where blockedOnExtern decides whether Start.basicStart
        // runs again.
        $ballerina_resume_frame._0 = $ballerina_locXVal2;
        $ballerina_resume_frame._1 = lis;
        $ballerina_resume_frame._syn0 = lisFlag;
        $ballerina_resume_frame.$_param_jobject_var0_$ = $_param_jobject_var0_$;
        $ballerina_resume_frame.state = $ballerina_originState2;
        $ballerina_strand_2.frames[$ballerina_strand_2.resumeIndex++] = $ballerina_resume_frame;

        return $ballerina_locXVal2;
    }

    /**
     * Passes lis to GracefulStop.basicGracefulStop with the same flat fall-through switch as
     * basicStart: nothing from the extern is kept, the result slot stays null, and throwables
     * propagate as they are.
     */
    @SuppressWarnings("unchecked")
    public static Object basicGracefulStop(Strand $ballerina_strand_3, ObjectValue lis, boolean lisFlag) {
        // Abort if the strand has been cancelled.
        if ($ballerina_strand_3.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue $_param_jobject_var0_$ = null;
        Object $ballerina_locXVal3 = null;
        int $ballerina_originState3 = 0;
        // Restore the saved state when resuming a yielded strand.
        if ($ballerina_strand_3.resumeIndex > 0) {
            // The top frame must be a basicGracefulStopFrame pushed by an earlier yield of this
            // method.
            basicGracefulStopFrame $ballerina_resume_frame = ((basicGracefulStopFrame) $ballerina_strand_3.frames[--$ballerina_strand_3.resumeIndex]);
            $ballerina_locXVal3 = $ballerina_resume_frame._0;
            lis = $ballerina_resume_frame._1;
            lisFlag = $ballerina_resume_frame._syn0;
            $_param_jobject_var0_$ = $ballerina_resume_frame.$_param_jobject_var0_$;
            $ballerina_originState3 = $ballerina_resume_frame.state;
        }
        // A restored state outside 0 to 3 matches no case and falls out of the switch to the frame
        // push, so a frame with the same contents is pushed again.
        switch ($ballerina_originState3) {
        case 0: 
            {
            int $stmtRes3 = 0;
            $_param_jobject_var0_$ = lis;}
        case 1:
            {
            $ballerina_originState3 = 1;
            // If the strand is blocked on the extern, the stop is not issued a second time;
            // clearing the flag lets the next call on this strand reach the extern.
            if ($ballerina_strand_3.isBlockedOnExtern()) {
                $ballerina_strand_3.blockedOnExtern = false;
            } else {
                GracefulStop.basicGracefulStop($_param_jobject_var0_$);
            }
            if ($ballerina_strand_3.isYielded()) {
                // A yield sends control to the frame push with state 1.
                break;
            }}
        case 2: 
            {
            int $stmtRes3 = 2;}
        case 3:
            {
                int $currBreakTo3 = 3;
                {
                    return $ballerina_locXVal3;
                }
            }
        }
        // push frame
        basicGracefulStopFrame $ballerina_resume_frame = new basicGracefulStopFrame();
        // Fields mirror the restore block; the state saved here is 1 on the yield path.
        $ballerina_resume_frame._0 = $ballerina_locXVal3;
        $ballerina_resume_frame._1 = lis;
        $ballerina_resume_frame._syn0 = lisFlag;
        $ballerina_resume_frame.$_param_jobject_var0_$ = $_param_jobject_var0_$;
        $ballerina_resume_frame.state = $ballerina_originState3;
        $ballerina_strand_3.frames[$ballerina_strand_3.resumeIndex++] = $ballerina_resume_frame;

        return $ballerina_locXVal3;
    }

    /**
     * Passes lis to ImmediateStop.basicImmediateStop, built like basicGracefulStop: argument copy,
     * call unless blocked on the extern, return of a null result, and a frame push on yield.
     */
    @SuppressWarnings("unchecked")
    public static Object basicImmediateStop(Strand $ballerina_strand_4, ObjectValue lis,
            boolean lisFlag) {
        // Abort if the strand has been cancelled.
        if ($ballerina_strand_4.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue $_param_jobject_var0_$ = null;
        Object $ballerina_locXVal4 = null;
        int $ballerina_originState4 = 0;
        // Restore the saved state when resuming a yielded strand.
        if ($ballerina_strand_4.resumeIndex > 0) {
            // The top frame must be a basicImmediateStopFrame.
            basicImmediateStopFrame $ballerina_resume_frame = ((basicImmediateStopFrame) $ballerina_strand_4.frames[--$ballerina_strand_4.resumeIndex]);
            $ballerina_locXVal4 = $ballerina_resume_frame._0;
            lis = $ballerina_resume_frame._1;
            lisFlag = $ballerina_resume_frame._syn0;
            $_param_jobject_var0_$ = $ballerina_resume_frame.$_param_jobject_var0_$;
            $ballerina_originState4 = $ballerina_resume_frame.state;
        }
        // Fresh calls enter at 0 and fall through to the return; a resume enters at 1, so lis is
        // not copied again and $_param_jobject_var0_$ comes from the frame.
        switch ($ballerina_originState4) {
        case 0: 
            {
            int $stmtRes4 = 0;
            $_param_jobject_var0_$ = lis;}
        case 1:
            {
            $ballerina_originState4 = 1;
            // A blocked strand clears the flag and skips the stop call.
            if ($ballerina_strand_4.isBlockedOnExtern()) {
                $ballerina_strand_4.blockedOnExtern = false;
            } else {
                ImmediateStop.basicImmediateStop($_param_jobject_var0_$);
            }
            if ($ballerina_strand_4.isYielded()) {
                // Breaking leaves the switch with state 1, skipping the return in case 3.
                break;
            }}
        case 2: 
            {
            int $stmtRes4 = 2;}
        case 3:
            {
                int $currBreakTo4 = 3;
                {
                    return $ballerina_locXVal4;
                }
            }
        }
        // push frame
        basicImmediateStopFrame $ballerina_resume_frame = new basicImmediateStopFrame();
        // Saves the same four values that the restore block reads back.
        $ballerina_resume_frame._0 = $ballerina_locXVal4;
        $ballerina_resume_frame._1 = lis;
        $ballerina_resume_frame._syn0 = lisFlag;
        $ballerina_resume_frame.$_param_jobject_var0_$ = $_param_jobject_var0_$;
        $ballerina_resume_frame.state = $ballerina_originState4;
        $ballerina_strand_4.frames[$ballerina_strand_4.resumeIndex++] = $ballerina_resume_frame;

        return $ballerina_locXVal4;
    }

    /**
     * Passes lis and consumer to Init.consumerInit using the flat fall-through switch of
     * basicStart, with two arguments and both flags carried in the frame; it returns null on every
     * path and catches nothing.
     */
    @SuppressWarnings("unchecked")
    public static Object consumerInit(Strand $ballerina_strand_5, ObjectValue lis, boolean lisFlag,
            ObjectValue consumer, boolean consumerFlag) {
        // Abort if the strand has been cancelled.
        if ($ballerina_strand_5.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        ObjectValue $_param_jobject_var0_$ = null;
        ObjectValue $_param_jobject_var1_$ = null;
        Object $ballerina_locXVal5 = null;
        int $ballerina_originState5 = 0;
        // Restore the saved state when resuming a yielded strand.
        if ($ballerina_strand_5.resumeIndex > 0) {
            // The top frame must be a consumerInitFrame.
            consumerInitFrame $ballerina_resume_frame = ((consumerInitFrame) $ballerina_strand_5.frames[--$ballerina_strand_5.resumeIndex]);
            $ballerina_locXVal5 = $ballerina_resume_frame._0;
            lis = $ballerina_resume_frame._1;
            lisFlag = $ballerina_resume_frame._syn0;
            consumer = $ballerina_resume_frame._2;
            consumerFlag = $ballerina_resume_frame._syn1;
            $_param_jobject_var0_$ = $ballerina_resume_frame.$_param_jobject_var0_$;
            $_param_jobject_var1_$ = $ballerina_resume_frame.$_param_jobject_var1_$;
            $ballerina_originState5 = $ballerina_resume_frame.state;
        }
        // The cases fall through in order; a resume at state 1 does not redo the copies of lis and
        // consumer.
        switch ($ballerina_originState5) {
        case 0: 
            {
            int $stmtRes5 = 0;
            $_param_jobject_var0_$ = lis;
            $_param_jobject_var1_$ = consumer;}
        case 1:
            {
            $ballerina_originState5 = 1;
            // A blocked strand skips the call and only clears the flag.
            if ($ballerina_strand_5.isBlockedOnExtern()) {
                $ballerina_strand_5.blockedOnExtern = false;
            } else {
                Init.consumerInit($_param_jobject_var0_$, $_param_jobject_var1_$);
            }
            if ($ballerina_strand_5.isYielded()) {
                // A yield leaves the switch with state 1 and goes to the frame push.
                break;
            }}
        case 2: 
            {
            int $stmtRes5 = 2;}
        case 3:
            {
                int $currBreakTo5 = 3;
                {
                    return $ballerina_locXVal5;
                }
            }
        }
        // push frame
        consumerInitFrame $ballerina_resume_frame = new consumerInitFrame();
        // Both arguments, both flags and both copied extern arguments are saved, so the resume can
        // call Init.consumerInit with the same objects.
        $ballerina_resume_frame._0 = $ballerina_locXVal5;
        $ballerina_resume_frame._1 = lis;
        $ballerina_resume_frame._syn0 = lisFlag;
        $ballerina_resume_frame._2 = consumer;
        $ballerina_resume_frame._syn1 = consumerFlag;
        $ballerina_resume_frame.$_param_jobject_var0_$ = $_param_jobject_var0_$;
        $ballerina_resume_frame.$_param_jobject_var1_$ = $_param_jobject_var1_$;
        $ballerina_resume_frame.state = $ballerina_originState5;
        // No extern return slot is saved, because Init.consumerInit returns void.
        $ballerina_strand_5.frames[$ballerina_strand_5.resumeIndex++] = $ballerina_resume_frame;

        // Returns null here too, since the result slot is only moved between the locals and the
        // frame.
        return $ballerina_locXVal5;
    }

}
