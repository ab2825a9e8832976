/*
 * Holds the presenter and encryption helper that the submitNewPassword extension uses. It starts
 * in Idle and declares the three one-shot events the fragment reacts to.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.newpassword

import app.di.EncryptionUtil
import mvi.BaseViewModel
import mvi.UiEvent
import newpassword.Idle
import newpassword.NewPasswordPresenter
import newpassword.NewPasswordViewState

class NewPasswordViewModel(
    val newPasswordPresenter: NewPasswordPresenter,
    val encryptionUtil: EncryptionUtil
) : BaseViewModel<NewPasswordViewState>(initialState = Idle) {

    object SuccessEvent : UiEvent
    object ExitEvent : UiEvent
    object ErrorEvent : UiEvent
}
