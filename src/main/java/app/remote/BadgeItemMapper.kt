/*
 * Turns a generic response envelope into badge items, converting each badge entry through
 * BadgeItem.fromBadgeItemResponse.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.loyalty.badges.BadgeResponse
import hu.jalbenex.core.domain.model.loyalty.BadgeItem

class BadgeItemMapper : Function1<BaseResponse<*>, List<BadgeItem>?> {
    override fun invoke(input: BaseResponse<*>): List<BadgeItem>? {
        // A null response or a null badge list gives null, not an empty list.
        return (input.response as BadgeResponse?)?.let { it.loyaltyBadges?.map { BadgeItem.fromBadgeItemResponse(it) } }
    }
}
