// Stand-in for the host language runtime: queues functions and runs them to their end on the thread calling start().
package org.ballerinalang.jvm.scheduling;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;

/**
 * Runs queued functions one after another on the thread that calls start(), ignoring the worker
 * count and the immortal flag, unlike the real multi-threaded scheduler.
 */
public class Scheduler {
    private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public Scheduler(boolean immortal) {
    }

    public Scheduler(int workers, boolean immortal) {
    }

    public FutureValue scheduleFunction(Object[] params, FPValue<Object[], Object> fp, Strand parent,
                                        BType returnType) {
        FutureValue future = new FutureValue();
        future.strand = new Strand(this);
        params[0] = future.strand;
        queue.add(() -> {
            try {
                future.result = fp.apply(params);
            } catch (Throwable t) {
                future.panic = t;
            }
        });
        return future;
    }

    public void start() {
        Runnable next;
        while ((next = queue.poll()) != null) {
            next.run();
        }
    }
}
