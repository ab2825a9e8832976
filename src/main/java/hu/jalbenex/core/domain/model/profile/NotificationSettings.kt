/*
 * Singleton profile block using the chevron view id, with showBadge passed explicitly as false.
 */
package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.R

object NotificationSettings : BaseProfileBlockData(
    icon = R.drawable.ic_notification,
    title = R.string.profile_notification_settings,
    showMoreInfoText = R.id.profileBlockMoreInfoChevronIv,
    showBadge = false
)
