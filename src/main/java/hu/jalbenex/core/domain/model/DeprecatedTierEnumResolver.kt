/*
 * Maps legacy tier names to TierLevel, for example "GOLD" to Tier_Level_3; any other name yields
 * null.
 */
package hu.jalbenex.core.domain.model

class DeprecatedTierEnumResolver {
    fun resolveDeprecatedEnumName(deprecatedName: String): TierLevel? =
        when (deprecatedName) {
            "GOLD" -> TierLevel.Tier_Level_3
            "SILVER" -> TierLevel.Tier_Level_2
            "BLUE" -> TierLevel.Tier_Level_1
            "VIP" -> TierLevel.Tier_Level_4
            else -> null
        }
}
