package app.subscription

import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment

class EditSubscriptionFragmentObserver(
    private val fragment: EditSubscriptionFragment
) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        with(fragment.viewModel) {
            launch(UpdateStoredCardJob(this, list))
        }
    }
}
