/*
 * Profile block singleton for changing the password, with its icon, title and action id.
 */
package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.R

object ChangePassword : BaseProfileBlockData(
    icon = R.drawable.ic_change_password,
    title = R.string.change_password_component_title,
    menuId = R.id.action_change_password
)
