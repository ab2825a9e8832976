/*
 * Singleton shimmer placeholder built from a raw resource and a string resource.
 */
package hu.jalbenex.core.domain.model

import hu.jalbenex.core.R

object RewardsBcmShimmerLoadingView : ShimmerLoadingView(
    R.raw.datasource_progress_shimmer_bcm_rewardstab,
    R.string.itemsContainerLayout
)
