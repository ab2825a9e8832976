/*
 * Profile block singleton for contact and support, with its icon, title and action id.
 */
package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.R

object ContactAndSupport : BaseProfileBlockData(
    icon = R.drawable.ic_contact,
    title = R.string.contact_support_title,
    menuId = R.id.action_contact_and_support
)
