package extensions

import androidx.transition.TransitionInflater
import android.view.View
import databinding.FragmentSubscriptionDetailBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailFragment

/**
 * Prepares the subscription detail screen's views: the picture takes the shared element's transition name
 * (the list item's picture moves into it) and the loading view starts hidden.
 */
fun SubscriptionDetailFragment.initView(view: View) {
    val binding = FragmentSubscriptionDetailBinding.bind(view)
    binding.image.transitionName = getString(R.string.transition_subscription_detail)
    sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    binding.loadingView.root.visibility = View.GONE
}
