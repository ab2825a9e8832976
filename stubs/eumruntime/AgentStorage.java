// Stand-in for the AppDynamics Android agent (com.appdynamics:appdynamics-runtime), not served here: the agent's file storage.
package eumruntime;

import java.io.File;

public final class AgentStorage {
    public File directory;
}
