/*
 * Builds the answer list from the dialog's current inputs, switches the view model to Submitted,
 * posts the answers in the background and logs an analytics event. Answers are added in this
 * order: an optional pending-count entry, one entry per selected radio button keyed by the reason
 * title's tag, and a free-text entry when the input is non-empty. The state passed in must be
 * ElreLorViewState.Loaded, or the cast on click throws ClassCastException.
 */
package elrelor

import analytics.events.TransactionEventTwo
import android.view.View
import android.widget.RadioButton
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.elrelor.RMSAnswerItem
import hu.jalbenex.core.ui.elrelor.ElreLorDialogFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ElreLorSubmitListener constructor(elreLorDialogFragment: ElreLorDialogFragment, state: ElreLorViewState) : View.OnClickListener {
    val fragment = elreLorDialogFragment
    val state = state

    override fun onClick(v: View?) {
        val successText = (state as ElreLorViewState.Loaded).data.thankYouTextKey
        val fragment0 = fragment
        val answers = ArrayList<RMSAnswerItem>()
        val selectedPendingAmount = fragment0.pendingSelectedCount
        // No pending-count entry is added when pendingSelectedCount is null; a count of 2 becomes
        // the answer value "2".
        if (selectedPendingAmount != null) {
            answers.add(
                RMSAnswerItem(
                    fragment0.resources.getResourceEntryName(R.string.common_cancelled),
                    "${selectedPendingAmount}",
                    null,
                    null
                )
            )
        }
        fragment0.radioButtons.forEach {
            rb: RadioButton ->
            answers.add(
                RMSAnswerItem(
                    ElreLorDialogFragment.getReasonTag(fragment0.binding.includedRate.reasonTitle),
                    ElreLorDialogFragment.getReasonTag(rb),
                    null,
                    null
                )
            )
        }
        var additionalText = fragment0.binding.includedRate.additionalInputEditText.text
        if (additionalText != null && additionalText.isNotEmpty()) {
            answers.add(
                RMSAnswerItem(
                    ElreLorDialogFragment.getReasonTag(fragment0.binding.includedRate.reasonTitle),
                    fragment0.resources.getResourceEntryName(R.string.rate_my_shopping_free_text_option),
                    additionalText.toString(),
                    ElreLorDialogFragment.getReasonTag(fragment0.binding.includedRate.additionalInputEditText)
                )
            )
        }
        val viewModel_SubmitResultSuccess = fragment0.viewModel
        val transactionId = fragment0.navArgs.transactionId
        // The state changes before the post starts and the post's result is never read, so the
        // thank-you view does not wait for it.
        viewModel_SubmitResultSuccess.setState(ElreLorViewState.Submitted(successText))
        // GlobalScope is not tied to the dialog, so the post keeps running if the dialog closes.
        GlobalScope.launch {
            viewModel_SubmitResultSuccess.interactor.submitAnswers(answers, transactionId)
        }
        fragment0.viewModel.analyticsManager.logEvent(TransactionEventTwo("rate_my_shopping_submit", fragment0.navArgs.transactionId))
    }
}
