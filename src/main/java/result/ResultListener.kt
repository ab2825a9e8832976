package result

import hu.jalbenex.core.domain.model.ToastMessage
import timber.log.Timber

/** Takes the toast message another screen left for this one (Fragment.addResultListener); it is logged, the screen shows its own toasts. */
class ResultListener : (ToastMessage) -> Unit {
    override fun invoke(message: ToastMessage) {
        Timber.d("Toast message left for the screen: %s", message)
    }
}
