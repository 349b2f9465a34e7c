package ballerina.nats;

import ballerina.lang_value.value;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;

/**
 * convertData is what StreamingProducer.publish runs on its payload before sending.
 */
public class commons {

    /**
     * Converts a publish payload: byte[] and string are returned as they are, json and map values
     * give their JSON text, and any other value its string form. A value with no JSON form gives
     * the conversion error value, which is returned and not thrown.
     */
    public static Object convertData(Strand __strand, Object data, boolean dataFlag) {
        // A cancelled strand stops here, on a fresh call and on a resume alike.
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        boolean isSimple = false;
        boolean isJson = false;
        Object return$ = null;
        int state = 0;
        // A resume pops this call's frame. Case 0 never yields, so state 1 is the only state ever
        // saved.
        if (__strand.resumeIndex > 0) {
            convertDataFrame f = (convertDataFrame) __strand.frames[--__strand.resumeIndex];
            return$ = f._0;
            data = f._1;
            dataFlag = f._syn0;
            isSimple = f._2;
            isJson = f._3;
            state = f.state;
        }
        switch (state) {
            case 0:
                // byte[] and string values return unchanged in case 0, before any yield. The size
                // -1 gives a byte array type of any length.
                if (TypeChecker.checkIsType(data, new BArrayType(BTypes.typeByte, -1))
                        || TypeChecker.checkIsType(data, BTypes.typeString)) {
                    return$ = data;
                    return return$;
                }
                // Simple values take value.toString, so 3 gives "3" and true gives "true".
                isSimple = TypeChecker.checkIsType(data, new BUnionType(new BType[] { BTypes.typeBoolean,
                        BTypes.typeInt, BTypes.typeFloat, BTypes.typeDecimal }, 0));
                // json and map values that are not simple values: nil, maps and non-byte arrays
                isJson = !isSimple && TypeChecker.checkIsType(data, new BUnionType(new BType[] { BTypes.typeJSON,
                        new BMapType(BTypes.typeAnydata) }, 0));
            case 1:
                // A resume repeats the same conversion, which continues from its own frame.
                state = 1;
                // A map {"a": 1} takes toJsonString and yields its JSON text.
                return$ = isJson ? value.toJsonString(__strand, data, true) : value.toString(__strand, data, true);
                if (__strand.isYielded()) break;
            case 2:
                return return$;
            default:
                break;
        }
        // Reached only after a yield; the frame goes on top of strand.frames for the next resume.
        convertDataFrame f = new convertDataFrame();
        f._0 = return$;
        f._1 = data;
        f._syn0 = dataFlag;
        f._2 = isSimple;
        f._3 = isJson;
        f.state = state;
        __strand.frames[__strand.resumeIndex++] = f;
        return return$;
    }
}
