/*
 * When a Play services task fails, ignores the exception and launches the splash activity's main
 * intent, so startup moves on past the failure.
 */
package splash.ui;

import hu.jalbenex.core.controller.splash.SplashActivity;

import com.google.android.gms.tasks.OnFailureListener;

public final class SplashFailureListener implements OnFailureListener {

    public final SplashActivity activity;

    public SplashFailureListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onFailure(Exception exception) {
        SplashActivity splashActivity = (SplashActivity) activity;
        splashActivity.launchIntent(splashActivity.getMainIntent());
    }
}
