/*
 * Bundles a group name, its badge list and a consent kind that may be null.
 */
package hu.jalbenex.core.domain.model.loyalty

import app.di.AutoLoginModel

data class BadgeGroup(
    val groupName: String,
    val badgeList: List<BadgeItem>,
    val consent: BadgeConsentNeeded?,
) : AutoLoginModel
