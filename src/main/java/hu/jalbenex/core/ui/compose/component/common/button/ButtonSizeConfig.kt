/*
 * Sets each button size's height and its horizontal and vertical padding; for example, MEDIUM is
 * 48 dp with 16 dp and 12 dp.
 */
package hu.jalbenex.core.ui.compose.component.common.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ButtonSizeConfig(val height: Dp, val horizontalPadding: Dp, val verticalPadding: Dp) {
    SMALL(32.dp, 12.dp, 6.dp),
    MEDIUM(48.dp, 16.dp, 12.dp),
    LARGE(56.dp, 24.dp, 16.dp),
}
