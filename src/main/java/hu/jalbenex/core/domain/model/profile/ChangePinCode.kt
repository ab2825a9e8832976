/*
 * Profile block for changing the PIN code; it is a data class because it also carries an isBlocked
 * flag.
 */
package hu.jalbenex.core.domain.model.profile

import hu.jalbenex.core.R

data class ChangePinCode(val isBlocked: Boolean) : BaseProfileBlockData(
    icon = R.drawable.ic_change_pin_code,
    title = R.string.change_pin_code_component_title,
    menuId = R.id.action_change_pin_code
)
