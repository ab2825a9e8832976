/*
 * Shows a three-entry debug menu for the dashboard fragment that toggles copy key display, the
 * dark mode selector shortcut and the console button.
 */
package app.dashboard.actions;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebugKeyOptionsMenu implements Function0 {
    public final DashboardFragment $this_debugKeyOptionsMenuFun;

    public DebugKeyOptionsMenu(DashboardFragment dashboardFragment) {
        this.$this_debugKeyOptionsMenuFun = dashboardFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Pair[] pairs = new Pair[3];
        DashboardFragment dashboardFragment = this.$this_debugKeyOptionsMenuFun;
        // Variant 0 selects ToggleCopyKeyAction's branch that flips the copy key flag and restarts
        // from the splash screen.
        pairs[0] = new Pair<>("Toggle copy key display", new ToggleCopyKeyAction(dashboardFragment, 0));
        pairs[1] = new Pair<>("Toggle dark mode selector shortcut", new ThemeSelectorShortcutAction(dashboardFragment));
        pairs[2] = new Pair<>("Toggle console button", new ConsoleToggleAction(dashboardFragment, 0));
        dashboardFragment.showDebugMenu(kotlin.collections.MapsKt.mapOf(pairs));
        return Unit.INSTANCE;
    }
}
