// Stand-in for the host language runtime: registry of each module's record and object factory.
package org.ballerinalang.jvm.values;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;

public abstract class ValueCreator {
    private static final Map<String, ValueCreator> CREATORS = new ConcurrentHashMap<>();

    public static void addValueCreator(String org, String module, String version, ValueCreator creator) {
        CREATORS.put(org + "/" + module + ":" + version, creator);
    }

    public static ValueCreator getValueCreator(String org, String module, String version) {
        ValueCreator creator = CREATORS.get(org + "/" + module + ":" + version);
        if (creator == null) {
            throw new BLangRuntimeException("no value creator for " + org + "/" + module + ":" + version);
        }
        return creator;
    }

    public abstract MapValue<String, Object> createRecordValue(String typeName);

    public abstract ObjectValue createObjectValue(String typeName, Scheduler scheduler, Strand parent,
                                                  Map<String, Object> globalProps, Object[] args);
}
