// Stand-in for the host language runtime: a function value wrapping a Java function.
package org.ballerinalang.jvm.values;

import java.util.function.Function;

import org.ballerinalang.jvm.types.BType;

public class FPValue<T, R> {
    private final Function<T, R> func;

    public FPValue(Function<T, R> func, BType type, boolean strand) {
        this.func = func;
    }

    public R apply(T t) {
        return func.apply(t);
    }
}
