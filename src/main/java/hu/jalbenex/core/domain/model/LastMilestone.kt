/*
 * Pairs a required tier level with an optional last reached milestone tier.
 */
package hu.jalbenex.core.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LastMilestone(val lastTierLevel: TierLevel, val lastReachedTierMilestone: TierLevel?)
