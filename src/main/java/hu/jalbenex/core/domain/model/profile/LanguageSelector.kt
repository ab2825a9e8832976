/*
 * Profile block singleton for language selection, and the only block among these that sets
 * withArrow to false.
 */
package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.R

object LanguageSelector : BaseProfileBlockData(
    icon = R.drawable.ic_language_selector,
    title = R.string.profile_language_selector,
    menuId = R.id.action_languageSelector,
    withArrow = false
)
