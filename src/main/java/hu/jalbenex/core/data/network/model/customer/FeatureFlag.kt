/*
 * Pairs one Feature with whether it is enabled, and both properties are required.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeatureFlag(
    val feature: Feature,
    val isEnabled: Boolean,
)
