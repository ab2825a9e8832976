/*
 * Handles a tap on the view-type toggle: it logs an analytics event naming the toggled mode, then
 * runs a refresh lambda on the fragment's view model.
 */
package app.miletor;

import android.view.View;

import hu.jalbenex.core.ui.miletor.MileTorFragment;
import hu.jalbenex.core.ui.miletor.MileTorViewModel;
import hu.jalbenex.core.util.analytics.event.ViewTypeChangeEvent;

import mvi.BaseViewModel;

public final class ViewTypeToggleClickListener implements View.OnClickListener {
    public final MileTorFragment fragment;

    public ViewTypeToggleClickListener(final MileTorFragment mileTorFragment) {
        this.fragment = mileTorFragment;
    }

    @Override
    public final void onClick(final View view) {
        MileTorViewModel viewModel = this.fragment.getViewModel();
        // The event carries the name of mode.toggle() computed from the current state, read before
        // the refresh lambda runs.
        this.fragment.getAnalyticsManager().logEvent(new ViewTypeChangeEvent(viewModel.getState().mode.toggle().name()));
        new RefreshStateLambda(viewModel).invoke();
    }
}
