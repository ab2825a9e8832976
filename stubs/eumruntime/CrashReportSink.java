// Stand-in for the AppDynamics Android agent (com.appdynamics:appdynamics-runtime), not served here: where crash reports are kept (in memory here).
package eumruntime;

import java.util.ArrayList;
import java.util.List;

public final class CrashReportSink {
    private final List<String> reports = new ArrayList<>();

    public synchronized void add(String report) {
        reports.add(report);
    }

    public synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }
}
