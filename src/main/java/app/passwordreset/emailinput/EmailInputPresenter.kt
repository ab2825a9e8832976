/*
 * Drives the email step of password reset. submitEmail shows SubmittingState, converts the locale
 * tag and calls PasswordResetRepository, then returns to InitialState before emitting
 * SuccessEffect or ErrorEffect.
 */
package app.passwordreset.emailinput

import app.di.LanguageManager
import app.remote.ServiceResult
import mvi.BaseViewModel
import mvi.UiEvent

class EmailInputPresenter(
    private val emailInputPresenter: PasswordResetRepository,
    private val languageManager: LanguageManager
) : BaseViewModel<EmailInputState>(initialState = InitialState) {

    object SuccessEffect : UiEvent
    object ErrorEffect : UiEvent

    suspend fun submitEmail(email: String) {
        setState(SubmittingState)

        val currentLocale = languageManager.getLocaleTag()
        // Swap the two parts of the language code: second part lower-cased, then first part upper-cased
        val language =
            currentLocale.split('_').also {
                // A tag without exactly one underscore throws here, after SubmittingState is set
                // and before any request; "en_US" passes and becomes "us_EN".
                if (it.size != 2) {
                    throw RuntimeException("Unsupported language: $currentLocale")
                }
            }.let {
                "${it[1].lowercase()}_${it[0].uppercase()}"
            }

        val service = emailInputPresenter.initPasswordReset(language, email)

        // Any result other than ServiceResult.Success maps to ErrorEffect.
        when (service) {
            is ServiceResult.Success -> {
                setState(InitialState)
                emitEvent(SuccessEffect)
            }

            else -> {
                setState(InitialState)
                emitEvent(ErrorEffect)
            }
        }
    }
}
