// Stand-in for the AppDynamics Android agent (com.appdynamics:appdynamics-runtime), not served here: the agent's log.
package eumlog;

import android.util.Log;

public final class AgentLog {
    /** Lines at this level and above are written (1 verbose, 2 info, 3 warn, 4 error). */
    public static volatile int level = 3;

    private AgentLog() {
    }

    public static boolean isLoggable(int lineLevel) {
        return lineLevel >= level;
    }

    public static void info(String message) {
        if (isLoggable(2)) {
            Log.i("AppDynamics", message);
        }
    }

    public static void verbose(String message) {
        if (isLoggable(1)) {
            Log.v("AppDynamics", message);
        }
    }
}
