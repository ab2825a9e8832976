/*
 * Benefit kinds, each tied to a string resource used as its invalid label. REWARD and
 * TIER_STATIC_REWARD share the same text.
 */
package hu.jalbenex.core.data.network.model.loyalty

import androidx.annotation.StringRes
import hu.jalbenex.core.R

enum class BenefitType(
    @StringRes val invalidLabelRes: Int,
) {
    REWARD(R.string.coupon_invalid_reward),
    COUPON(R.string.coupon_invalid_coupon),
    TIER_STATIC_REWARD(R.string.coupon_invalid_reward),
}
