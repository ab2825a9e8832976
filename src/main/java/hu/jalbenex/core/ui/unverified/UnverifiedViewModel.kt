/*
 * Holds the unverified screen's state, starting at Idle. It exposes context, presenter and
 * preferences so the coroutine classes and fragment can use them. The nested UiEvent types are the
 * signals the fragment handles.
 */
package hu.jalbenex.core.ui.unverified

import Rg.Idle
import Rg.UnverifiedPresenter
import Rg.UnverifiedViewState
import android.annotation.SuppressLint
import android.content.Context
import app.data.AppPreferences
import mvi.BaseViewModel
import mvi.UiEvent

@SuppressLint("StaticFieldLeak")
class UnverifiedViewModel(
    val appContext: Context,
    val unverifiedPresenter: UnverifiedPresenter,
    val persistentDataSource: AppPreferences
) : BaseViewModel<UnverifiedViewState>(Idle) {

    data class UserVerification(val verified: Boolean) : UiEvent

    object NavigateNext : UiEvent
    object VerificationFailed : UiEvent
    object ResendFailed : UiEvent
    object ResendSucceeded : UiEvent

}
