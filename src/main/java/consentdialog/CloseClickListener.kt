/*
 * Click handler for the close control of the consent request.
 */
package consentdialog

import android.app.Dialog
import android.view.View
import hu.jalbenex.core.ui.consent.request.ConsentRequestDialogFragment

// Closes the consent request without giving the consent.
class CloseClickListener(
    private val fragment: ConsentRequestDialogFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The result reaches the fragment before the dialog is dismissed.
        fragment.sendResult(false)
        dialog.dismiss()
    }
}
