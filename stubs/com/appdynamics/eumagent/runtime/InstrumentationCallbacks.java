// Stand-in for AppDynamics' com.appdynamics.eumagent.runtime.InstrumentationCallbacks (network request tracking hooks; not served by Maven Central here)
package com.appdynamics.eumagent.runtime;

import java.io.IOException;
import java.net.URLConnection;

public final class InstrumentationCallbacks {
    private InstrumentationCallbacks() {
    }

    public static void requestAboutToBeSent(URLConnection connection) {
    }

    public static void requestHarvestable(URLConnection connection) {
    }

    public static void networkError(URLConnection connection, IOException error) {
    }
}
