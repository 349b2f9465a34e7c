// Stand-in for the host language runtime: ballerina/log's printInfo, printing to stdout.
package ballerina.log;

import org.ballerinalang.jvm.scheduling.Strand;

public class natives {
    /**
     * The module name is fixed here, not taken from the caller.
     */
    public static Object printInfo(Strand strand, Object msg, boolean msgProvided) {
        System.out.println("INFO  [ballerina/nats] - " + msg);
        return null;
    }
}
