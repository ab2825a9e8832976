/*
 * Starts the tier overview state as Loading and exposes its presenter and error event.
 */
package hu.jalbenex.core.ui.tier.overview

import mvi.BaseViewModel
import mvi.UiEvent

class TierOverviewViewModel(
    val tierOverviewPresenter: TierOverviewPresenter,
) : BaseViewModel<TierOverviewState>(Loading) {
    object ShowErrorEvent : UiEvent
}
