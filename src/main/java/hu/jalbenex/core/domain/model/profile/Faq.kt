/*
 * Profile block singleton with the FAQ icon, FAQ title and FAQ navigation id.
 */
package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.R

object Faq : BaseProfileBlockData(
    icon = R.drawable.ic_faq,
    title = R.string.faq_title,
    menuId = R.id.navigation_faq
)
