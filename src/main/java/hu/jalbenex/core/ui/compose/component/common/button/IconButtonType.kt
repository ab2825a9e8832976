/*
 * Lists the icon button variants, with DISABLED as a variant of its own.
 */
package hu.jalbenex.core.ui.compose.component.common.button

enum class IconButtonType {
    PRIMARY,
    SECONDARY,
    NEUTRAL,
    SUBTLE,
    CONTRAST,
    DISABLED,
}
