package hu.jalbenex.core.ui.subscription.subscriptionDetail

import android.view.View
import databinding.FragmentSubscriptionDetailBinding

// Binds the subscription detail layout to its generated view binding.
object Binder : (View) -> FragmentSubscriptionDetailBinding {

    override fun invoke(view: View): FragmentSubscriptionDetailBinding {
        return FragmentSubscriptionDetailBinding.bind(view)
    }
}
