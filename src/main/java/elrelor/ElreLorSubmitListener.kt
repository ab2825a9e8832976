package elrelor

import analytics.events.TransactionEventTwo
import android.view.View
import android.widget.RadioButton
import hu.jalbenex.core.databinding.DialogRateMyShoppingBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.elrelor.RMSAnswerItem
import hu.jalbenex.core.ui.elrelor.ElreLorDialogFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ElreLorSubmitListener constructor(elreLorDialogFragment: ElreLorDialogFragment, state: FuelPriceViewModel) : View.OnClickListener {
    val fragment = elreLorDialogFragment
    val state = state

    override fun onClick(v: View?) {
        val successText = (state as CouponHeaderItem).data.thankYouTextKey
        val fragment0 = fragment
        val answers = ArrayList<RMSAnswerItem>()
        val selectedPendingAmount = fragment0.pendingSelectedCount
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
                    ElreLorDialogFragment.getReasonTag(((fragment0.binding!!) as DialogRateMyShoppingBinding).content.reasonTitle),
                    ElreLorDialogFragment.getReasonTag(rb),
                    null,
                    null
                )
            )
        }
        var additionalText = ((fragment0.binding!!) as DialogRateMyShoppingBinding).content.additionalInputEditText.text
        if (additionalText != null && additionalText.isNotEmpty()) {
            answers.add(
                RMSAnswerItem(
                    ElreLorDialogFragment.getReasonTag(((fragment0.binding!!) as DialogRateMyShoppingBinding).content.reasonTitle),
                    fragment0.resources.getResourceEntryName(R.string.rate_my_shopping_free_text_option),
                    additionalText.toString(),
                    ElreLorDialogFragment.getReasonTag(((fragment0.binding!!) as DialogRateMyShoppingBinding).content.additionalInputEditText)
                )
            )
        }
        val viewModel_SubmitResultSuccess = (fragment0.viewModel) as CouponAdapterHolder
        val transactionId = fragment0.navArgs.transactionId
        viewModel_SubmitResultSuccess.state = BannerItemFactory(successText)
        GlobalScope.launch {
            viewModel_SubmitResultSuccess.interactor.submitAnswers(answers, transactionId)
        }
        (fragment0.viewModel as CouponAdapterHolder).analyticsTracker.trackEvent(TransactionEventTwo("rate_my_shopping_submit", fragment0.navArgs.transactionId))
    }
}
