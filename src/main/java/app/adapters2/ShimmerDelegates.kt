/*
 * Builds the adapter delegate that pairs the item_shimmer layout with ShimmerLoadingFilter and a
 * new LottieShimmerBinder.
 */
package app.adapters2

import hu.jalbenex.core.R

object ShimmerDelegates {
    fun createShimmerDelegate(): fuelamount.adapter.ItemDelegate<*, *> =
        fuelamount.adapter.ItemDelegate(
            R.layout.item_shimmer,
            ShimmerLoadingFilter,
            LottieShimmerBinder()
        )
}
