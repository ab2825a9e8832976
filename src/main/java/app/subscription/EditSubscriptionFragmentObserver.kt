package app.subscription

import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard

import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment

class EditSubscriptionFragmentObserver(
    private val fragment: EditSubscriptionFragment
) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        with(fragment.viewModel as EditSubscriptionViewModel) {
            launch { updateStoredCardJob(list.filterIsInstance<StoredCard>()) }
        }
    }
}
