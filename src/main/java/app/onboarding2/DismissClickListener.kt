/*
 * Closes a dialog on click. Types 0 and 1 dismiss it; any other type casts it to CancelableDialog
 * and cancels it, and that cast throws for other dialog kinds.
 */
package app.onboarding2

import android.app.Dialog
import android.view.View
import app.dialog.CancelableDialog

class DismissClickListener(private val dialog: Dialog, private val type: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when(type) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            else -> (dialog as CancelableDialog).cancel()
        }
    }
}
