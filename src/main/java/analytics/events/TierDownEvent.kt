/*
 * Builds the "tier_down" visibility event. The tier and tier step given by the caller are sent
 * unchanged as its two parameters.
 */
package analytics.events

import app.analytics2.VisibilityEvent
import hu.jalbenex.core.util.analytics.AnalyticsEnum.Tier

class TierDownEvent(
    val tier: Tier,
    val tierStep: Int,
) : VisibilityEvent(
    eventName = "tier_down"
) {

    override fun getParameters(): Map<String, Any?> {
            return mapOf(
                "tier" to tier,
                "tier_step" to tierStep,
            )
        }
}
