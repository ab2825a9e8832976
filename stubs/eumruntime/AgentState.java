// Stand-in for the AppDynamics Android agent (com.appdynamics:appdynamics-runtime), not served here: the agent's shared state.
package eumruntime;

public final class AgentState {
    public volatile boolean started;
    public volatile int crashCount;
}
