/*
 * Serializable holder of optional rewards identifiers plus a toast resource id; every field has a
 * default.
 */
package hu.jalbenex.core.ui.rewards

import java.io.Serializable

data class RewardsData(
    val rewardId: String? = null,
    val tierBenefitId: String? = null,
    val subscriptionId: String? = null,
    val startDestination: String? = null,
    val oneTimeToastMessageResId: Int = -1,
) : Serializable
