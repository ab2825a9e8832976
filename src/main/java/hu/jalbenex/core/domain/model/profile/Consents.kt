/*
 * Profile block singleton with the articles icon, consents title and consents navigation id.
 */
package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.R

object Consents : BaseProfileBlockData(
    icon = R.drawable.ic_articles,
    title = R.string.consents,
    menuId = R.id.navigation_consents
)
