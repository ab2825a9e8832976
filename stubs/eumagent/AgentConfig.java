// Stand-in for the AppDynamics Android agent (com.appdynamics:appdynamics-runtime), not served here: AgentConfiguration.
package eumagent;

import android.content.Context;

import eumconfig.AgentOptions;

/**
 * Holds the agent's start-up settings in public final fields set once by the constructor.
 */
public final class AgentConfig {
    public final String appKey;
    public final Context context;
    public final String collectorUrl;
    public final String screenshotUrl;
    public final AgentOptions options;

    public AgentConfig(String appKey, Context context, String collectorUrl, String screenshotUrl, AgentOptions options) {
        this.appKey = appKey;
        this.context = context;
        this.collectorUrl = collectorUrl;
        this.screenshotUrl = screenshotUrl;
        this.options = options;
    }

    @Override
    public String toString() {
        return "AgentConfig{appKey=" + appKey + ", collectorUrl=" + collectorUrl + ", screenshotUrl=" + screenshotUrl + ", options=" + options + "}";
    }
}
