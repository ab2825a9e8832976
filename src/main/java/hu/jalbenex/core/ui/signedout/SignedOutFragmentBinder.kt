/*
 * Binds the signed-out layout into a CancelButtonBinding. It requires the cancel button, the
 * Lottie image and the title and message texts to exist, keeps only the root and the cancel
 * button, and throws, naming the first missing ID, when any lookup fails.
 */
package hu.jalbenex.core.ui.signedout

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import app.ui.binding.CancelButtonBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.RemoteTextView

class SignedOutFragmentBinder : (View) -> CancelButtonBinding {

    override fun invoke(v: View): CancelButtonBinding {
        var id: Int = R.id.cancel_button
        val cancelButton: CoreButton? = ViewBindings.findChildViewById(v, id)
        if (cancelButton != null) {
            // lottieImage, titleText and messageText are checked for presence only. A layout
            // missing any of them fails to bind.
            id = R.id.lottieImage
            val lottieImage: LottieAnimationView? = ViewBindings.findChildViewById(v, id)
            if (lottieImage != null) {
                id = R.id.titleText
                val titleText: RemoteTextView? = ViewBindings.findChildViewById(v, id)
                if (titleText != null) {
                    id = R.id.messageText
                    val messageText: RemoteTextView? = ViewBindings.findChildViewById(v, id)
                    if (messageText != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return CancelButtonBinding(v as ConstraintLayout, cancelButton)
                    }
                }
            }
        }
        // id still holds the ID whose lookup returned null, so the message names that view.
        val missingId = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    companion object {
        val BINDER: SignedOutFragmentBinder = SignedOutFragmentBinder()
    }
}
