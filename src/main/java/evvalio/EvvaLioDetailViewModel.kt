/*
 * Detail view model that starts in InitialState and holds the presenter and the analytics tracker.
 */
package evvalio

import app.analytics2.HitBoxTracker
import mvi.BaseViewModel

class EvvaLioDetailViewModel(
    val evvaLioDetailsPresenter: EvvaLioDetailPresenter,
    val analyticsManager: HitBoxTracker
) : BaseViewModel<EvvaLioState>(InitialState)
