/*
 * Lists the style variants of a button, as names only.
 */
package hu.jalbenex.core.ui.compose.component.common.button

enum class ButtonType {
    PRIMARY,
    SECONDARY,
    PRIMARY_CONTRAST,
    SECONDARY_CONTRAST,
    SUBTLE,
    DESTRUCTIVE,
}
