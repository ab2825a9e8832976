/*
 * When a splash dialog is dismissed, marks the splash activity ready to navigate and then calls
 * navigateNext. The flag is set before navigateNext runs.
 */
package splash.ui;

import android.content.DialogInterface;

import hu.jalbenex.core.controller.splash.SplashActivity;

public final class SplashDismissListener implements DialogInterface.OnDismissListener {

    public final SplashActivity activity;

    public SplashDismissListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.setReadyToNavigate(true);
        activity.navigateNext();
    }
}
