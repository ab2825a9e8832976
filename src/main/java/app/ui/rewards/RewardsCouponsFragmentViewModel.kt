package app.ui.rewards

import hu.jalbenex.core.ui.rewards.coupons.RewardsCouponsFragment

/** The coupons tab's view model, as the tab's composable content and click handlers fetch it. */
internal fun RewardsCouponsFragment.getViewModel() = viewModel
