/*
 * Supplies punchcard state to the fragment. `loadPunchcard` sets Loading, fetches through the
 * repository, and publishes Ready with the body on success. On any other result it emits
 * `ErrorEvent` and leaves the state at Loading. The preferences are public so the fragment can
 * read the customer id for its stamp seed, and they also hold the animated-stamp counts.
 */
package hu.jalbenex.core.ui.challenges.punchcard

import app.data.AppPreferences
import mvi.BaseViewModel
import mvi.UiEvent
import app.punchcard.PunchcardLoading
import app.punchcard.PunchcardReady
import app.punchcard.PunchcardRepository
import app.punchcard.PunchcardState
import app.punchcard.getPunchcard
import app.remote.ServiceResult

class PunchcardViewModel(
    val punchcardPresenter: PunchcardRepository,
    val persistentDataSource: AppPreferences
) : BaseViewModel<PunchcardState>(initialState = PunchcardLoading) {

    fun loadPunchcard(challengeId: String) {
        launchExclusive {
            setState(PunchcardLoading)
            val result = punchcardPresenter.getPunchcard(challengeId)
            if (result is ServiceResult.Success) {
                setState(PunchcardReady(result.body))
            } else {
                emitEvent(ErrorEvent)
            }
        }
    }

    /** Remembers that [alreadyAnimated] stamps of the punchcard were animated, so they are not animated again. */
    fun saveAlreadyAnimatedStampsForPunchcard(punchcardId: String, alreadyAnimated: Int) {
        // Reads the stored data, updates it in place with apply, then assigns it back so the
        // property's setter receives the updated value.
        persistentDataSource.punchcardStampData = persistentDataSource.punchcardStampData.apply {
            saveAlreadyAnimatedStampsForPunchcard(punchcardId, alreadyAnimated)
        }
    }

    object ErrorEvent : UiEvent
}
