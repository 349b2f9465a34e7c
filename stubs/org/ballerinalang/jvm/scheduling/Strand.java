// Stand-in for the host language runtime: a strand (never yields; frames kept for the generated resume code).
package org.ballerinalang.jvm.scheduling;

import java.util.Map;

public class Strand {
    public boolean cancel;
    public int resumeIndex;
    public Object[] frames = new Object[100];
    public boolean blockedOnExtern;
    public Object returnValue;
    public Scheduler scheduler;

    public Strand(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public Strand(Scheduler scheduler, Strand parent, Map<String, Object> globalProps) {
        this.scheduler = scheduler;
    }

    /**
     * Always false here, unlike the runtime, where a strand can yield.
     */
    public boolean isYielded() {
        return false;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
