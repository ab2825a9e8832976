package splash.ui;

import hu.jalbenex.core.controller.splash.SplashActivity;

import tasks.FailureCallback;

public final class SplashFailureListener implements FailureCallback {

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
