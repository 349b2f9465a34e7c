// Stand-in for the host language runtime: the outcome of a scheduled function (result or panic).
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;

public class FutureValue {
    public Strand strand;
    public Throwable panic;
    public Object result;
}
