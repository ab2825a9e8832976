package profile

import app.ui.binding.ProfileFragmentBinding
import hu.jalbenex.core.domain.model.ErrorToastMessage
import hu.jalbenex.core.domain.model.SuccessToastMessage
import hu.jalbenex.core.domain.model.ToastMessage
import hu.jalbenex.core.ui.profile.ProfileFragment

/**
 * Shows a toast message by string resource id: error messages go to the error toast view and
 * success messages go to the success toast. Any other ToastMessage type throws
 * NoWhenBranchMatchedException. The binding must be non-null, so this must only be called while
 * the fragment's view exists.
 */
class ProfileToastHandler2(val fragment: ProfileFragment) : (ToastMessage) -> Unit {
    override fun invoke(message: ToastMessage): Unit {
        if (message is ErrorToastMessage) {
            val binding = fragment.binding!! as ProfileFragmentBinding
            val resId = message.resId
            binding.errorToast.showMessage(resId, null, null)
        } else if (message is SuccessToastMessage) {
            val binding = fragment.binding!! as ProfileFragmentBinding
            val resId = message.resId
            binding.successToast.showMessage(resId, null, null)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
