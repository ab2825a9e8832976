// Stand-in for the AppDynamics Android agent (com.appdynamics:appdynamics-runtime), not served here: the agent's optional settings (defaults only).
package eumconfig;

public final class AgentOptions {
    public boolean crashReportingEnabled = true;

    @Override
    public String toString() {
        return "AgentOptions{crashReportingEnabled=" + crashReportingEnabled + "}";
    }
}
