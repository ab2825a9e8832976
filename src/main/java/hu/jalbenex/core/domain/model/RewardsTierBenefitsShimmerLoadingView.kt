package hu.jalbenex.core.domain.model

import hu.jalbenex.core.R

/** The placeholder item shown while the tier benefits load: the rewards tab's shimmer. */
object RewardsTierBenefitsShimmerLoadingView : ShimmerLoadingView(R.raw.datasource_progress_shimmer_bcm_rewardstab, R.string.itemsContainerLayout)
