package results

import hu.jalbenex.core.domain.model.ToastMessage
import timber.log.Timber

// Takes the toast message another screen left for this one; the screen has no toast of its own to show it on.
class ResultListener : (ToastMessage) -> Unit {
    override fun invoke(toastMessage: ToastMessage) {
        Timber.i("Toast message left for the pay at pump onboarding: $toastMessage")
    }
}
