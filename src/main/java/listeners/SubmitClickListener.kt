/*
 * Reads the two reconsent checkboxes from DornenoActivity when tapped and runs PatchConsentsAction
 * with them through the activity's view model.
 */
package listeners

import android.view.View
import hu.jalbenex.core.controller.dorneno.DornenoActivity
import hu.jalbenex.core.controller.dorneno.PatchConsentsAction

/** Sends the consents the customer ticked on the reconsenting screen. */
class SubmitClickListener(private val activity: DornenoActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = activity.viewModel
        // The checkbox values are read now, at the tap, and fixed in the action, so changes made
        // after this tap do not reach this request.
        val action = PatchConsentsAction(
            viewModel,
            activity.vb.choiceGeneralTermsCheckBox.isChecked,
            activity.vb.choiceDataProtectionCheckBox.isChecked
        )
        // The action runs inside launchExclusive on the view model rather than directly in the
        // click handler.
        viewModel.launchExclusive { action.run() }
    }
}
