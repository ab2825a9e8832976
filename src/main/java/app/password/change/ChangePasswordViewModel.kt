/*
 * Change-password view model that starts Idle and exposes the presenter, encryption helper and
 * tracker; SubmitPasswordChangeWithKeyCoroutine ends each run by emitting one of the three nested
 * events.
 */
package app.password.change

import app.analytics2.HitBoxTracker
import app.di.EncryptionUtil
import mvi.BaseViewModel
import mvi.UiEvent

class ChangePasswordViewModel internal constructor(
    internal val changePasswordPresenter: ChangePasswordPresenter,
    internal val encryptionUtil: EncryptionUtil,
    internal val analyticsManager: HitBoxTracker,
) : BaseViewModel<ChangePasswordState>(ChangePasswordStateIdle) {

    object ChangePasswordSuccessAction : UiEvent
    object ChangePasswordInvalidCredentialsAction : UiEvent
    object ChangePasswordErrorAction : UiEvent
}
