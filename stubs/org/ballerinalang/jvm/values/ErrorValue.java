// Stand-in for the host language runtime: an error value (unchecked) with a type, a reason and a detail map.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

public class ErrorValue extends RuntimeException implements RefValue {
    private final BType type;
    private final String reason;
    private final MapValue details;

    public ErrorValue(BType type, String reason, MapValue details) {
        this.type = type;
        this.reason = reason;
        this.details = details;
    }

    public BType getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public MapValue getDetails() {
        return details;
    }

    @Override
    public String getMessage() {
        Object message = details == null ? null : details.get("message");
        return message == null ? reason : reason + " " + message;
    }

    @Override
    public Throwable getCause() {
        Object cause = details == null ? null : details.get("cause");
        return cause instanceof ErrorValue ? (ErrorValue) cause : null;
    }
}
