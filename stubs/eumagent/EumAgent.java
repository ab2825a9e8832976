// Stand-in for the AppDynamics Android agent (com.appdynamics:appdynamics-runtime), not served here: the agent's static state and its start-up task.
package eumagent;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

import eumruntime.AgentRuntime;
import eumruntime.AgentState;
import eumruntime.CrashHandler;

/**
 * Keeps the agent's static state; StartupTask starts the given runtime with its build id before
 * publishing it in instance, and every thread from AgentThreadFactory is a daemon sharing the one
 * given name.
 */
public final class EumAgent {
    public static volatile AgentRuntime instance;
    public static volatile boolean initializationStarted;
    public static final AgentState agentState = new AgentState();
    public static CrashHandler crashHandler;
    public static ScheduledThreadPoolExecutor executor;

    private EumAgent() {
    }

    /** The build id the agent reports: the app's package and version code. */
    public static String resolveBuildId(AgentConfig config) {
        try {
            android.content.pm.PackageInfo info = config.context.getPackageManager().getPackageInfo(config.context.getPackageName(), 0);
            return config.context.getPackageName() + ":" + info.versionCode;
        } catch (Exception e) {
            return config.context.getPackageName();
        }
    }

    public static final class AgentThreadFactory implements ThreadFactory {
        private final String name;

        public AgentThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        }
    }

    /** Marks the agent started; nothing is sent to a collector here. */
    public static final class StartupTask implements Runnable {
        private final AgentConfig config;
        private final AgentRuntime runtime;
        private final String buildId;
        private final ScheduledThreadPoolExecutor executor;

        public StartupTask(AgentConfig config, AgentRuntime runtime, String buildId, ScheduledThreadPoolExecutor executor) {
            this.config = config;
            this.runtime = runtime;
            this.buildId = buildId;
            this.executor = executor;
        }

        @Override
        public void run() {
            runtime.start(buildId);
            instance = runtime;
            eumlog.AgentLog.info("Agent started for " + config.appKey + " (" + buildId + ")");
        }
    }
}
