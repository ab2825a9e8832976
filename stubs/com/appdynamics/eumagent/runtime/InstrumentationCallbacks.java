// Stand-in for AppDynamics' com.appdynamics.eumagent.runtime.InstrumentationCallbacks (network request, lifecycle and click tracking hooks; not served by Maven Central here)
package com.appdynamics.eumagent.runtime;

import android.view.View;
import java.io.IOException;
import java.net.URLConnection;

/**
 * Every hook except setOnClickListenerCalled has an empty body, so nothing is reported, unlike
 * with the AppDynamics agent.
 */
public final class InstrumentationCallbacks {
    private InstrumentationCallbacks() {
    }

    public static void requestAboutToBeSent(URLConnection connection) {
    }

    public static void requestHarvestable(URLConnection connection) {
    }

    public static void networkError(URLConnection connection, IOException error) {
    }

    public static void onStartCalled(Object component) {
    }

    public static void onStopCalled(Object component) {
    }

    public static void onPauseCalled(Object component) {
    }

    public static void onResumeCalled(Object component) {
    }

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
