/*
 * Builds the error value for the ballerina/nats module from a message and an optional cause, as
 * one resumable state machine. The cause's default-parameter flag decides the detail record: with
 * an error cause the detail holds message and cause, otherwise message only. The detail is cloned
 * read-only before the ErrorValue is made. If that clone yields the strand, every local is saved
 * into a prepareErrorFrame and pushed on the strand, and the next call on that strand pops the
 * frame and continues from the saved state.
 */
package ballerina.nats;

import ballerina.lang_value.value;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BTypes;

public class error {

    /**
     * messageFlag and causeFlag report whether each argument was given; messageFlag is only saved
     * and restored here. Returns the finished error, or null while the strand is yielded.
     */
    public static org.ballerinalang.jvm.values.ErrorValue prepareError(org.ballerinalang.jvm.scheduling.Strand __strand, java.lang.String message, boolean messageFlag, java.lang.Object cause, boolean causeFlag) {
        // Checked before any saved frame is restored, so a cancelled strand fails without
        // resuming.
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        java.lang.Object defaultCause = null;
        org.ballerinalang.jvm.values.ErrorValue errorValue = null;
        int isError = 0;
        java.lang.String typeName = null;
        org.ballerinalang.jvm.values.MapValue mapValue = null;
        org.ballerinalang.jvm.values.MapValue causeDetail = null;
        java.lang.String message$1 = null;
        java.lang.Object message$2 = null;
        java.lang.String messageKey = null;
        java.lang.Object cause$1 = null;
        org.ballerinalang.jvm.values.ErrorValue cause$2 = null;
        java.lang.String causeKey = null;
        java.lang.Object clonedCauseDetail = null;
        java.lang.String typeName$1 = null;
        org.ballerinalang.jvm.values.MapValue mapValue$1 = null;
        org.ballerinalang.jvm.values.MapValue detail = null;
        java.lang.String message$3 = null;
        java.lang.Object message$4 = null;
        java.lang.String messageKey$1 = null;
        java.lang.Object clonedDetail = null;
        org.ballerinalang.jvm.values.ErrorValue return$0 = null;
        int state = 0;
        // A positive resumeIndex means an earlier run yielded: the top frame is popped and every
        // local, including state, is restored so the switch jumps back to the step that yielded.
        if (__strand.resumeIndex > 0) {
            prepareErrorFrame f = (prepareErrorFrame) __strand.frames[--__strand.resumeIndex];
            return$0 = f._0;
            message = f._1;
            messageFlag = f._syn0;
            cause = f._2;
            causeFlag = f._syn1;
            defaultCause = f._4;
            errorValue = f._5;
            isError = f._6 ? 1 : 0;
            typeName = f._9;
            mapValue = f._10;
            causeDetail = f._11;
            message$1 = f._13;
            message$2 = f._14;
            messageKey = f._17;
            cause$1 = f._18;
            cause$2 = f._19;
            causeKey = f._22;
            clonedCauseDetail = f._24;
            typeName$1 = f._26;
            mapValue$1 = f._27;
            detail = f._28;
            message$3 = f._30;
            message$4 = f._31;
            messageKey$1 = f._34;
            clonedDetail = f._36;
            state = f.state;
        }
        // Cases fall through in order, and continue re-enters the switch at the new state. A break
        // leaves the switch and then the loop, only to save a frame.
        while(true) {
            switch (state) {
                case 0:
                    // causeFlag is true afterwards when no cause was passed in
                    causeFlag = !causeFlag;
                case 1:
                    // Example: a call with cause someErr and causeFlag true arrives here with
                    // causeFlag false, tests the cause and jumps to case 4. A call without a cause
                    // falls through to the default.
                    if (!causeFlag) {
                        isError = TypeChecker.checkIsType(cause, BTypes.typeError) ? 1 : 0;
                        state = 4;
                        continue;
                    }
                    // The default cause is null, and it then goes through the same error-type
                    // check in case 3.
                    defaultCause = null;
                    cause = defaultCause;
                case 2:
                case 3:
                    isError = TypeChecker.checkIsType(cause, BTypes.typeError) ? 1 : 0;
                case 4:
                    // Both branches build a fresh Detail record, run its $init on the strand, and
                    // store the message under the key "message".
                    if (isError > 0) {
                        typeName = "{ballerina/nats}Error";
                        $value$Detail causeDetailRecord = new $value$Detail<>(___init.$type$Detail);
                        $value$Detail.$init(__strand, causeDetailRecord);
                        causeDetail = causeDetailRecord;
                        message$2 = message;
                        message$1 = (java.lang.String) message$2;
                        messageKey = "message";
                        MapUtils.handleMapStore(causeDetail, messageKey, message$1);
                        // Only reached when isError is set, so the cast to ErrorValue holds; the
                        // cause is stored under the key "cause".
                        cause$2 = (org.ballerinalang.jvm.values.ErrorValue) cause;
                        cause$1 = cause$2;
                        causeKey = "cause";
                        MapUtils.handleMapStore(causeDetail, causeKey, cause$1);
                        // Record building and cloning are separate states, so a resumed run
                        // repeats only the clone.
                        state = 5;
                    } else {
                        typeName$1 = "{ballerina/nats}Error";
                        $value$Detail detailRecord = new $value$Detail<>(___init.$type$Detail);
                        $value$Detail.$init(__strand, detailRecord);
                        detail = detailRecord;
                        message$4 = message;
                        message$3 = (java.lang.String) message$4;
                        messageKey$1 = "message";
                        MapUtils.handleMapStore(detail, messageKey$1, message$3);
                        state = 7;
                    }
                    continue;
                case 5:
                    // cloneReadOnly may yield the strand; the check leaves the switch with state
                    // still 5, so the clone runs again on resume.
                    clonedCauseDetail = value.cloneReadOnly(__strand, causeDetail, true);
                    if (__strand.isYielded()) break;
                    // The error is built from the read-only copy rather than from the record
                    // filled above.
                    errorValue = new org.ballerinalang.jvm.values.ErrorValue(___init.$type$Error, typeName, (org.ballerinalang.jvm.values.MapValue) clonedCauseDetail);
                case 6:
                    return$0 = errorValue;
                    return return$0;
                case 7:
                    // Same yield handling as state 5, with state left at 7.
                    clonedDetail = value.cloneReadOnly(__strand, detail, true);
                    if (__strand.isYielded()) break;
                    errorValue = new org.ballerinalang.jvm.values.ErrorValue(___init.$type$Error, typeName$1, (org.ballerinalang.jvm.values.MapValue) clonedDetail);
                case 8:
                    return errorValue;
                case 9:
                case 10:
                case 11:
                    return return$0;
                default:
                    break;
            }
            // Only yields reach here: the frame below records every local and the state, so a
            // resumed run restores them exactly.
            break;
        }
        prepareErrorFrame topFrame = new prepareErrorFrame();
        topFrame._0 = return$0;
        topFrame._1 = message;
        topFrame._syn0 = messageFlag;
        topFrame._2 = cause;
        topFrame._syn1 = causeFlag;
        topFrame._4 = defaultCause;
        topFrame._5 = errorValue;
        topFrame._6 = isError != 0;
        topFrame._9 = typeName;
        topFrame._10 = mapValue;
        topFrame._11 = causeDetail;
        topFrame._13 = message$1;
        topFrame._14 = message$2;
        topFrame._17 = messageKey;
        topFrame._18 = cause$1;
        topFrame._19 = cause$2;
        topFrame._22 = causeKey;
        topFrame._24 = clonedCauseDetail;
        topFrame._26 = typeName$1;
        topFrame._27 = mapValue$1;
        topFrame._28 = detail;
        topFrame._30 = message$3;
        topFrame._31 = message$4;
        topFrame._34 = messageKey$1;
        topFrame._36 = clonedDetail;
        topFrame.state = state;
        // Pushed at resumeIndex and then incremented, the reverse of the pre-decrement pop at
        // resume.
        __strand.frames[__strand.resumeIndex++] = topFrame;
        // return$0 is still null on both yield paths, so the caller gets null while the strand is
        // yielded.
        return return$0;
    }
}
