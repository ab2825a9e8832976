/*
 * Click handler for the text of the consent request.
 */
package consentdialog

import android.app.Dialog
import android.view.View
import hu.jalbenex.core.ui.consent.request.ConsentRequestDialogFragment

// Gives the requested consent and closes the dialog.
class TextClickListener(
    private val fragment: ConsentRequestDialogFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Reports the acceptance to the fragment first, then dismisses the dialog.
        fragment.sendResult(true)
        dialog.dismiss()
    }
}
