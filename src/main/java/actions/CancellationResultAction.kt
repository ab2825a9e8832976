package actions

import android.os.Bundle
import app.subscription.fetchSubscriptionJob
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment

/**
 * Result of the cancel dialog on the edit subscription screen: the customer confirmed, so the subscription's
 * instance is cancelled ([mode] tells which screen's request it answers; 1 is the edit screen's).
 */
class CancellationResultAction(
    private val fragment: EditSubscriptionFragment,
    private val mode: Int
) : (Bundle) -> Unit {

    override fun invoke(result: Bundle) {
        val viewModel = fragment.viewModel
        val instance = viewModel.subscription.subscriptionInstance ?: return
        viewModel.launchExclusive {
            viewModel.fetchSubscriptionJob(viewModel.subscription.id, instance.id)
        }
    }
}
