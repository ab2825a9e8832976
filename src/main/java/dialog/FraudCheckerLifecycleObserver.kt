package dialog

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import hu.jalbenex.core.data.network.model.customer.FraudLevel
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment

// Keeps the personal offers away from a customer flagged as fraudulent: whenever the dialog comes back to the
// foreground with the red fraud level set, it closes.
class FraudCheckerLifecycleObserver(
    private val fragment: PersonalOffersDialogFragment,
) : DefaultLifecycleObserver {

    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (fragment.imageLoader.currentFraudLevel() == FraudLevel.Red) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
