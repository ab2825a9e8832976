/*
 * Reacts to a boolean loaded result: true launches a consent check through the dashboard view
 * model, and false turns the fragment's loading state off.
 */
package app.dashboard.actions;

import hu.jalbenex.core.ui.dashboard.ConsentCheckLambda;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashboardLoadingHandler implements Function1 {
    
    public final DashboardFragment fragment;
    
    public DashboardLoadingHandler(DashboardFragment fragment) { this.fragment = fragment; }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; null would fail on unboxing.
        boolean loaded = ((Boolean) obj).booleanValue();
        var f = fragment;
        if (loaded) {
            var viewModel = f.getViewModel();
            viewModel.launch(new ConsentCheckLambda(viewModel));
        } else {
            f.setLoadingState(false, false);
        }
        return Unit.INSTANCE;
    }
}
