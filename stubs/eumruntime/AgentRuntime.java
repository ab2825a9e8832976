// Stand-in for the AppDynamics Android agent (com.appdynamics:appdynamics-runtime), not served here: the running agent.
package eumruntime;

import eumagent.AgentConfig;

public final class AgentRuntime {
    public final AgentStorage storage;
    public final AgentConfig config;
    public final AgentState state;
    public String buildId;

    public AgentRuntime(AgentStorage storage, AgentConfig config, AgentState state) {
        this.storage = storage;
        this.config = config;
        this.state = state;
    }

    public void start(String buildId) {
        this.buildId = buildId;
        state.started = true;
    }
}
