/*
 * Shows a neutral icon button with a fixed icon resource. When the defaults bits ask for them, it
 * fills in the companion modifier and the SMALL config. It passes a remembered ActivityAction,
 * built from the value read at V_2.b_5, as onPress to the other IconButton function.
 */
package app.ui.button

import F0.V_2
import Ge.ActivityAction
import S.k_2
import f0.g_2
import hu.jalbenex.core.ui.compose.component.common.button.IconButtonSizeConfig
import hu.jalbenex.core.ui.compose.component.common.button.IconButtonType

/**
 * Neutral icon button whose press action is bound to the activity of the current context.
 */
public fun IconButton(
    modifier: g_2?,
    config: IconButtonSizeConfig?,
    composer: k_2,
    changed: Int,
    defaults: Int
) {
    var modifier = modifier
    var config = config
    val composerImpl = composer.o(-1819923743)
    val defaultModifier = defaults and 1
    var dirty: Int
    if (defaultModifier != 0) {
        dirty = changed or 6
    } else if (changed and 6 == 0) {
        dirty = (if (composerImpl.I(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val defaultConfig = defaults and 2
    if (defaultConfig != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x30 == 0) {
        dirty = dirty or (if (composerImpl.I(config)) 32 else 16)
    }
    // 0x13 keeps bits 0, 1 and 4. Passing needs bits 1 and 4 set and bit 0 clear, which both
    // defaults supply: 6 | 0x30 = 0x36.
    if (dirty and 0x13 == 18 && composerImpl.s()) {
        composerImpl.w()
    } else {
        if (defaultModifier != 0) {
            modifier = g_2.a_2.b
        }
        if (defaultConfig != 0) {
            config = IconButtonSizeConfig.SMALL
        }
        val icon: Int = 2131231678
        val icon1 = composerImpl.q(V_2.b_5) as? d.k_2
        val type = IconButtonType.NEUTRAL

        // The press action is remembered per activity
        composerImpl.J(-954120391)
        val iconChanged = composerImpl.k(icon1)
        var activity = composerImpl.f()
        // icon1 is null whenever the value read is not a d.k_2.
        if (iconChanged || activity === k_2.a_2.a) {
            activity = ActivityAction(icon1, 2)
            composerImpl.B(activity)
        }
        val onPress = activity as () -> Unit
        composerImpl.T(false)

        // The shift moves modifier bits 1–2 to 4–5, and config bits 4–5 to 7–8. For example, dirty
        // = 0x36 gives 0x30 | 0xc00 | 0x180 = 0xdb0.
        val shifted = dirty shl 3
        IconButton(
            icon = icon,
            modifier = modifier,
            iconButtonSizeConfig = config,
            iconButtonType = type,
            isDisabled = false,
            onPress = onPress,
            composerImpl,
            shifted and 0x70 or 0xc00 or (shifted and 0x380),
            16
        )
    }
    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = IconButtonRecompose(modifier, config, changed, defaults)
    }
}
