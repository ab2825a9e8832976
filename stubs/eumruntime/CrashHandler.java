// Stand-in for the AppDynamics Android agent (com.appdynamics:appdynamics-runtime), not served here: the uncaught-exception handler it installs.
package eumruntime;

import android.content.Context;
import android.util.Log;

public final class CrashHandler {
    public final Thread.UncaughtExceptionHandler exceptionHandler;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler previousHandler, AgentState state, CrashReportSink sink, AgentRuntime runtime) {
        this.exceptionHandler = (thread, throwable) -> {
            state.crashCount++;
            sink.add(thread.getName() + ": " + Log.getStackTraceString(throwable));
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
            }
        };
    }
}
