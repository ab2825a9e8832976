package hu.jalbenex.core.domain.model

/** The placeholder item shown while the tier benefits load. */
object RewardsTierBenefitsShimmerLoadingView
