/*
 * Looks up the views of the sign-up success layout once, in the constructor, and keeps them as
 * fields for the screen to use.
 */
package signup

import android.view.View
import androidx.viewbinding.ViewBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.RemoteTextView

// View binding of fragment_signup_success.xml; the migrated header and footer exist only in some layouts.
class SignupSuccessBinding(private val rootView: View) : ViewBinding {
    /**
     * Each lookup runs once, when the binding is built; the fields are not updated if the view
     * tree changes afterwards.
     */
    val actionButton: CoreButton = rootView.findViewById(R.id.actionButton)
    val secondaryButton: CoreButton = rootView.findViewById(R.id.secondaryButton)
    val standardBlock: View = rootView.findViewById(R.id.standardBlock)
    /**
     * Nullable because findViewById gives null when the inflated layout has no view with this id.
     */
    val migratedHeader: View? = rootView.findViewById(R.id.migratedHeader)
    val migratedTitle: RemoteTextView = rootView.findViewById(R.id.migratedTitle)
    val migratedDetails: View = rootView.findViewById(R.id.migratedDetails)
    val migratedDescription: RemoteTextView = rootView.findViewById(R.id.migratedDescription)
    /**
     * Nullable for the same reason as migratedHeader; callers have to check it before use.
     */
    val migratedFooter: RemoteTextView? = rootView.findViewById(R.id.migratedFooter)
    val loadingView: View = rootView.findViewById(R.id.loadingView)
    val toast: CoreToast = rootView.findViewById(R.id.toast)

    override fun getRoot(): View = rootView
}
