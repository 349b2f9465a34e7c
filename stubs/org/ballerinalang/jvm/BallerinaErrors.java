// Stand-in for the host language runtime: builds runtime error values (reason plus a detail "message").
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public final class BallerinaErrors {
    public static ErrorValue createError(String reason, String message) {
        MapValueImpl<String, Object> details = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
        details.put("message", message);
        return new ErrorValue(BTypes.typeError, reason, details);
    }

    public static ErrorValue createCancelledFutureError() {
        return createError("{ballerina}FutureCancelled", "future is cancelled");
    }

    public static ErrorValue createInteropError(Throwable t) {
        return createError("{ballerina/java}JavaError", t.getMessage() != null ? t.getMessage() : t.getClass().getName());
    }
}
