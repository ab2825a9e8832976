/*
 * Looks up each view of the unverified-e-mail layout by id once, at construction, holds it with
 * its concrete type, and returns the given view as the binding's root.
 */
package Rg

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.RemoteTextView

// View binding of fragment_unverified.xml.
class UnverifiedBinding(private val rootView: View) : ViewBinding {
    /**
     * Every lookup runs in the constructor, so the root must already contain each id; a missing id
     * yields null, which fails against these non-null property types.
     */
    val loadingView: View = rootView.findViewById(R.id.loadingView)
    val continueButton: CoreButton = rootView.findViewById(R.id.continueButton)
    val resendButton: CoreButton = rootView.findViewById(R.id.resendButton)
    val changeEmailButton: CoreButton = rootView.findViewById(R.id.changeEmailButton)
    val openEmailAppButton: CoreButton = rootView.findViewById(R.id.openEmailAppButton)
    val closeButton: ImageView = rootView.findViewById(R.id.closeButton)
    val greetingText: RemoteTextView = rootView.findViewById(R.id.greetingText)
    val emailText: RemoteTextView = rootView.findViewById(R.id.emailText)
    val errorToast: CoreToast = rootView.findViewById(R.id.errorToast)
    val successToast: CoreToast = rootView.findViewById(R.id.successToast)

    override fun getRoot(): View = rootView
}
