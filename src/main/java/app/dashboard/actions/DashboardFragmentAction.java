/*
 * Runs one of two callbacks chosen by kind: kind 0 clears the fraud level on a DashboardFragment,
 * and any other kind makes an AgencyGameDetailsFragment's root view visible.
 */
package app.dashboard.actions;

import androidx.fragment.app.Fragment;

import hu.jalbenex.core.ui.agency.details.AgencyGameDetailsFragment;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardFragmentAction implements Function0 {
    
    public final Fragment fragment;
    public final int kind;
    
    public DashboardFragmentAction(Fragment fragment, int kind) { this.fragment = fragment; this.kind = kind; }

    @Override
    public final Object invoke() {
        // The fragment must match the kind because each branch casts it; a mismatch throws
        // ClassCastException.
        switch (kind) {
            case 0:
                var f1 = (DashboardFragment) fragment;
                f1.setFraudLevel(null);
                return Unit.INSTANCE;
            default:
                var f2 = (AgencyGameDetailsFragment) fragment;
                var binding = f2.get_binding();
                // Does nothing when the binding or its root is null; 0 is View.VISIBLE.
                if (binding != null) {
                    var rootView = binding.getRoot();
                    if (rootView != null) {
                        rootView.setVisibility(0);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
