/*
 * Sets each icon button size's size and padding; for example, LARGE is 48 dp with 12 dp.
 */
package hu.jalbenex.core.ui.compose.component.common.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class IconButtonSizeConfig(val size: Dp, val padding: Dp) {
    SMALL(32.dp, 6.dp),
    MEDIUM(40.dp, 8.dp),
    LARGE(48.dp, 12.dp),
}
