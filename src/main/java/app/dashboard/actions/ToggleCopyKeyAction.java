/*
 * Variant 0 flips the copy key display flag and restarts the app from the splash screen, and any
 * other variant runs a wrapped Function0. The flag is held both as the language manager's cached
 * bootstrap flag and in shared preferences under KEY_DISPLAY_COPY_KEY, and both are updated before
 * the restart.
 */
package app.dashboard.actions;

import android.content.Intent;
import android.content.SharedPreferences;

import app.data.AppPreferences;
import app.di.LanguageManager;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;
import hu.jalbenex.core.ui.dashboard.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleCopyKeyAction implements Function0 {
    public final int variant;
    public final Object $this_toggleCopySupportAndRestart;

    public ToggleCopyKeyAction(Object obj, int i) {
        this.variant = i;
        this.$this_toggleCopySupportAndRestart = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.$this_toggleCopySupportAndRestart;
        switch (i) {
            case 0:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) ((DashboardFragment) obj).getViewModel();
                AppPreferences persistentDataSource = dashboardViewModel.getPersistentDataSource();
                // Both preferences are set to false on every copy key toggle, before the flag
                // itself changes.
                persistentDataSource.setContinueOnRootedDevice(false);
                persistentDataSource.setFirstStart(false);
                LanguageManager languageManager = dashboardViewModel.getLanguageManager();
                Boolean cachedCopyKeyDisplayed = languageManager.getBootstrapFlag();
                // Lazy, so the shared preferences are obtained only when getValue is first called.
                kotlin.Lazy preferences = languageManager.getPreferences();
                // Falls back to the stored flag when nothing is cached yet
                boolean copyKeyDisplayed;
                if (cachedCopyKeyDisplayed != null) {
                    copyKeyDisplayed = cachedCopyKeyDisplayed;
                } else {
                    copyKeyDisplayed = ((SharedPreferences) preferences.getValue()).getBoolean("KEY_DISPLAY_COPY_KEY", false);
                    languageManager.setBootstrapFlag(copyKeyDisplayed);
                }
                // Example: with no cached value and false stored, copyKeyDisplayed is false, z is
                // true, and both the cache and the store become true.
                boolean z = !copyKeyDisplayed;
                languageManager.setBootstrapFlag(z);
                SharedPreferences.Editor edit = ((SharedPreferences) preferences.getValue()).edit();
                edit.putBoolean("KEY_DISPLAY_COPY_KEY", z);
                // commit writes synchronously, so the new value is saved before the splash
                // activity is started below.
                edit.commit();
                // Restart from the splash screen as a new task
                Intent splashIntent = dashboardViewModel.getSplashIntent();
                // Both flags have to be on the intent before startActivity is called.
                splashIntent.addFlags(67108864);
                splashIntent.addFlags(268435456);
                dashboardViewModel.getContext().startActivity(splashIntent);
                break;
            default:
                ((Function0) obj).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
