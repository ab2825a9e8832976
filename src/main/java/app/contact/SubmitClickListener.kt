/*
 * Checks the contact form when submit is pressed and, once the name, subject and message are all
 * filled in, sends it. It runs in the fragment's scope: it reads the inputs from the binding and
 * uses the ContactGetInTouchViewModel's presenter repository, stored preferences and tracker.
 * Checking stops at the first blank field. A send moves the state to LoadingState, then either to
 * SuccessState or back to IdleState with a FailureEvent.
 */
package app.contact

import hu.jalbenex.core.R
import android.view.View
import app.ext.getLocalizedString
import app.ext.hideKeyboard
import app.remote.PostCustomerCare
import app.remote.ServiceResult
import app.ui.binding.ContactGetInTouchBinding
import hu.jalbenex.core.data.network.model.customercare.Subject
import hu.jalbenex.core.ui.contactgetintouch.ContactGetInTouchFragment
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

/**
 * Handle the presses of the "submit" button.
 */
class SubmitClickListener(private val fragment: ContactGetInTouchFragment) : View.OnClickListener {

    @Suppress("DEPRECATION")
    override fun onClick(view: View?) {
        with(fragment) {

            // The keyboard is hidden before any check, so it goes away on the error paths as well
            // as the send path.
            hideKeyboard()
            val binding = requireBinding<ContactGetInTouchBinding>()

            // Fields are checked in the order name, subject, message, and only the first blank one
            // gets a toast and an error state. If the name and message are both empty, only the
            // name is flagged. Text of only whitespace counts as blank.
            if (binding.run { content.nameInput.text.isNullOrBlank() }) {
                binding.run { content.toast.show(R.string.error_name_missing, null, null) }
                binding.run { content.nameInput.setCoreErrorState(false) }
            } else {
                // A field that passes has its error cleared, which removes a mark left by an
                // earlier press.
                binding.run { content.nameInput.resetError() }
                if (binding.run { content.subjectInput.text.isNullOrBlank() }) {
                    binding.run { content.toast.show(R.string.error_subject_missing, null, null) }
                    binding.run { content.subjectInput.setCoreErrorState(false) }
                } else {
                    binding.run { content.subjectInput.resetError() }
                    if (binding.run { content.messageInput.text.isNullOrBlank() }) {
                        binding.run { content.toast.show(R.string.error_message_missing, null, null) }
                        binding.run { content.messageInput.setCoreErrorState(false) }
                    } else {
                        binding.run { content.messageInput.resetError() }
                        viewModel<ContactGetInTouchViewModel>().run {
                            // Send message, and update state accordingly.
                            val email = binding.content.emailInput.text.toString()
                            // All values are read from the views before the coroutine starts, so
                            // the request carries the text as it was at the press. The name and
                            // body are trimmed.
                            val name = binding.content.nameInput.text.toString().trim()
                            // Throws an exception if the user selected something that is not an available option.
                            val subject = Subject.values().first {
                                // The match is exact string equality against each Subject's
                                // localized text, so the field text must equal that string
                                // exactly.
                                binding.content.subjectInput.text.toString() == getLocalizedString(
                                    it.stringResource,
                                    false
                                )
                            }
                            val body = binding.content.messageInput.text.toString().trim()
                            launchExclusive {
                                setState(LoadingState)
                                // With no stored customer the contact key is null, and it is
                                // passed on as null.
                                val contactKey = persistentDataSource.customer?.contactKey
                                val response = withContext(IoDispatcher) {
                                    contactGetInTouchPresenter.customerCareInteractor.callService(true) {
                                        PostCustomerCare(
                                            contactGetInTouchPresenter.customerCareInteractor,
                                            email,
                                            body,
                                            name,
                                            subject,
                                            contactKey
                                        ).execute()
                                    }
                                }
                                // Any result other than Success goes back to IdleState and emits
                                // FailureEvent.
                                if (response is ServiceResult.Success<*>) {
                                    analyticsManager.sendEvent("message_sent", null)
                                    setState(SuccessState)
                                } else {
                                    setState(IdleState)
                                    emitEvent(ContactGetInTouchViewModel.FailureEvent)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
