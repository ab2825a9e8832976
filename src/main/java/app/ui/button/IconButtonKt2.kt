/*
 * Draws an icon button in the theme's full shape, whose background, icon tint, border and shadow
 * depend on the IconButtonType and on whether a shared interaction source reports hover or press.
 * IconButton first builds change flags from changed and changed1 and skips its body when they show
 * nothing new. Otherwise it picks colours from ColorTheme, chains shadow, size, background, clip,
 * border, click handling and padding into one modifier, and emits two nested layout nodes with a
 * tinted icon in the inner one. isPressed and isHovered read the Boolean out of the states that
 * drive these colour choices. Before returning, IconButton registers a lambda that calls it again
 * with the resolved modifier.
 */
package app.ui.button

import C.l_2
import C.q_2
import S.s0_2
import S.z1_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.r_2
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import f0.g_2
import hu.jalbenex.core.ui.compose.component.common.button.IconButtonSizeConfig
import hu.jalbenex.core.ui.compose.component.common.button.IconButtonType
import kotlin.NoWhenBranchMatchedException
import m0.C_2
import m0.H0_2
import m0.P_2
import m0.V_2
import m0.c0_2
import m0.e0_2
import util.MapLookupKt
import app.theme.ColorTheme
import theme.ThemeShapes
import theme.ThemeLocals
import z.Y_2
import app.ui.effects.ShadowModifierKt
import ui.callbacks.DimensionUtil

/**
 * changed and changed1 carry per-argument flags from the caller. Hover is checked before press in
 * every state branch, so a button that is both hovered and pressed takes its hovered colours.
 */
fun IconButton(
    icon: Int,
    modifier: g_2,
    config: IconButtonSizeConfig,
    type: IconButtonType,
    enabled: Boolean,
    onPress: () -> Unit,
    composer: S.k_2,
    changed: Int,
    changed1: Int
) {
    // Kept in a var so the restart lambda at the end reads the value set at 369; on both paths it
    // equals enabled.
    var enabledValue = enabled
    val composerImpl = composer.o(132311725)
    // Collect which parameters changed since the last composition
    var dirty: Int
    // When both bits in 6 are clear, the caller gave no change information for icon, so h(icon)
    // decides: 4 if it returns true, 2 otherwise. Modifier, config, type and onPress follow the
    // same pattern with masks 0x30, 0x180, 0xc00 and 0x30000. They use I, or k for onPress, giving
    // 32/16, 256/128, 2048/1024 and 131072/65536.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(icon)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // A nonzero bit 2 in changed1 means modifier was left to its default. Its slot is then marked
    // with 0x30 without any comparison, and the value is replaced by g_2.a_2.b at 77.
    val modifierDefaulted = changed1 and 2
    var modifierValue: g_2
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
        modifierValue = modifier
    } else if ((changed and 0x30) == 0) {
        modifierValue = modifier
        dirty = dirty or if (composerImpl.I(modifier)) 32 else 16
    } else {
        modifierValue = modifier
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.I(config)) 256 else 128
    }
    // 0x6000 is always OR'd in, so the slot it covers never comes from a comparison.
    var dirtyFlags = (if ((changed and 0xc00) == 0) dirty or (if (composerImpl.I(type)) 2048 else 1024) else dirty) or 0x6000
    if ((0x30000 and changed) == 0) {
        dirtyFlags = dirtyFlags or if (composerImpl.k(onPress)) 131072 else 65536
    }
    // Nothing changed and skipping is allowed
    if ((0x12493 and dirtyFlags) == 74898 && composerImpl.s()) {
        composerImpl.w()
    } else {
        val companion = g_2.a_2.b
        if (modifierDefaulted != 0) {
            modifierValue = companion
        }
        composerImpl.J(1459967783)
        // The interaction source is made by l_2() only when f() returns S.k_2.a_2.a, and is then
        // passed to B. The one instance is shared by pressedState, hoveredState and the clickable
        // at 332, so clicks and hover on this button feed back into the colour choices below.
        var remembered = composerImpl.f()
        if (remembered == S.k_2.a_2.a) {
            remembered = l_2()
            composerImpl.B(remembered)
        }
        val interactionSource = remembered as C.k_2
        composerImpl.T(false)
        val pressedState = C.i_2.a(interactionSource, composerImpl)
        val hoveredState = q_2.a(interactionSource, composerImpl)
        composerImpl.J(-302570845)
        val shapes = composerImpl.q(ThemeLocals.shapes) as ThemeShapes
        composerImpl.T(false)
        // The same shape is used for the shadow, background, clip and border, so all of them
        // follow shapes.full.
        val shape = shapes.full
        composerImpl.J(-1985373032)
        // Background by ordinal: 0 uses theme entries 62, 60 and 61 for hovered, pressed and idle;
        // 1 is always c0_2.e; 2 uses 72, 70 and 71; 3 uses backgroundHovered, backgroundPressed
        // and entry 67; 4 uses backgroundHovered, backgroundPressed and c0_2.e. Any other ordinal
        // throws NoWhenBranchMatchedException.
        val ordinal = type.ordinal
        val background: Long
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            composerImpl.J(1459976362)
                            composerImpl.T(false)
                            throw NoWhenBranchMatchedException()
                        }
                        composerImpl.J(1460003884)
                        if (isHovered(hoveredState)) {
                            composerImpl.J(1460005095)
                            composerImpl.J(-1111901238)
                            val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
                            composerImpl.T(false)
                            background = colors.backgroundHovered()
                            composerImpl.T(false)
                        } else if (isPressed(pressedState)) {
                            composerImpl.J(1460007525)
                            composerImpl.J(-1111901238)
                            val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
                            composerImpl.T(false)
                            background = colors.backgroundPressed()
                            composerImpl.T(false)
                        } else {
                            composerImpl.J(1460009547)
                            composerImpl.T(false)
                            background = c0_2.e
                        }
                        composerImpl.T(false)
                    } else {
                        composerImpl.J(1459995213)
                        if (isHovered(hoveredState)) {
                            composerImpl.J(1459996391)
                            composerImpl.J(-1111901238)
                            val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
                            composerImpl.T(false)
                            background = colors.backgroundHovered()
                            composerImpl.T(false)
                        } else if (isPressed(pressedState)) {
                            composerImpl.J(1459998821)
                            composerImpl.J(-1111901238)
                            val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
                            composerImpl.T(false)
                            background = colors.backgroundPressed()
                            composerImpl.T(false)
                        } else {
                            composerImpl.J(1460001031)
                            composerImpl.J(-1111901238)
                            val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
                            composerImpl.T(false)
                            // Entries are looked up in colors.values by the name of
                            // ColorTheme.properties at the given index, and the result is cast to
                            // c0_2. A result that is not a c0_2 makes the cast throw.
                            background = (MapLookupKt.lookup(ColorTheme.properties[67].name, colors.values) as c0_2).a
                            composerImpl.T(false)
                        }
                        composerImpl.T(false)
                    }
                } else {
                    composerImpl.J(1459986849)
                    if (isHovered(hoveredState)) {
                        composerImpl.J(1459988035)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
                        composerImpl.T(false)
                        background = (MapLookupKt.lookup(ColorTheme.properties[72].name, colors.values) as c0_2).a
                        composerImpl.T(false)
                    } else if (isPressed(pressedState)) {
                        composerImpl.J(1459990337)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
                        composerImpl.T(false)
                        background = (MapLookupKt.lookup(ColorTheme.properties[70].name, colors.values) as c0_2).a
                        composerImpl.T(false)
                    } else {
                        composerImpl.J(1459992419)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
                        composerImpl.T(false)
                        background = (MapLookupKt.lookup(ColorTheme.properties[71].name, colors.values) as c0_2).a
                        composerImpl.T(false)
                    }
                    composerImpl.T(false)
                }
            } else {
                composerImpl.J(1459985035)
                composerImpl.T(false)
                background = c0_2.e
            }
        } else {
            composerImpl.J(1459977013)
            if (isHovered(hoveredState)) {
                composerImpl.J(1459978207)
                composerImpl.J(-1111901238)
                val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
                composerImpl.T(false)
                background = (MapLookupKt.lookup(ColorTheme.properties[62].name, colors.values) as c0_2).a
                composerImpl.T(false)
            } else if (isPressed(pressedState)) {
                composerImpl.J(1459980381)
                composerImpl.J(-1111901238)
                val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
                composerImpl.T(false)
                background = (MapLookupKt.lookup(ColorTheme.properties[60].name, colors.values) as c0_2).a
                composerImpl.T(false)
            } else {
                composerImpl.J(1459982335)
                composerImpl.J(-1111901238)
                val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
                composerImpl.T(false)
                background = (MapLookupKt.lookup(ColorTheme.properties[61].name, colors.values) as c0_2).a
                composerImpl.T(false)
            }
            composerImpl.T(false)
        }
        composerImpl.T(false)
        composerImpl.J(-1984218499)
        // Icon tint: ordinals 0 and 2 always use iconOnFill. Ordinals 1, 3 and 4 use entry 257
        // when hovered, 255 when pressed and iconDefault otherwise. Any other ordinal throws
        // before a colour is chosen.
        val ordinal1 = type.ordinal
        val iconColor: Long
        if (ordinal1 == 0 || ordinal1 == 2) {
            composerImpl.J(1460016269)
            composerImpl.J(-1111901238)
            val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
            composerImpl.T(false)
            iconColor = colors.iconOnFill()
            composerImpl.T(false)
        } else {
            if (ordinal1 != 1 && ordinal1 != 3 && ordinal1 != 4) {
                composerImpl.J(1460013605)
                composerImpl.T(false)
                throw NoWhenBranchMatchedException()
            }
            composerImpl.J(1460020078)
            if (isHovered(hoveredState)) {
                composerImpl.J(1460021298)
                composerImpl.J(-1111901238)
                val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
                composerImpl.T(false)
                iconColor = (MapLookupKt.lookup(ColorTheme.properties[257].name, colors.values) as c0_2).a
                composerImpl.T(false)
            } else if (isPressed(pressedState)) {
                composerImpl.J(1460023056)
                composerImpl.J(-1111901238)
                val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
                composerImpl.T(false)
                iconColor = (MapLookupKt.lookup(ColorTheme.properties[255].name, colors.values) as c0_2).a
                composerImpl.T(false)
            } else {
                composerImpl.J(1460024594)
                composerImpl.J(-1111901238)
                val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
                composerImpl.T(false)
                iconColor = colors.iconDefault()
                composerImpl.T(false)
            }
            composerImpl.T(false)
        }
        composerImpl.T(false)
        // The outer node gets a measure policy from alignment, the composition-local map and the
        // caller's modifier. Nothing in it depends on type or interaction state; all of that goes
        // into the inner node's modifier.
        val alignment = f0.b_2.a_2.a
        val boxPolicy = D.e_2.e(alignment)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.P()
        val outerModifier = f0.f_2.c(composerImpl, modifierValue)
        val nodeFactory = E0.e_2.a_2.b_5
        val applier = composerImpl.a
        // S.i_2.a() runs when the applier is not an S.f_2, before any node is emitted; the inner
        // node at 343 repeats this check.
        if (applier !is S.f_2<*>) {
            S.i_2.a()
        }
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.u(nodeFactory)
        } else {
            composerImpl.z()
        }
        val setMeasurePolicy = E0.e_2.a_2.f
        z1_2.a(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocalMap = E0.e_2.a_2.e_4
        z1_2.a(composerImpl, localMap, setLocalMap)
        val setKeyHash = E0.e_2.a_2.g
        // The key hash setter runs only when O is true or f() no longer matches compositeKeyHash,
        // so an unchanged hash is not set again.
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            K2.a_2.c(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        val setModifier = E0.e_2.a_2.d_4
        z1_2.a(composerImpl, outerModifier, setModifier)
        composerImpl.J(-1843805401)
        composerImpl.J(-1843826878)
        composerImpl.J(-1843826090)
        val shadowed: g_2
        // A shadow is added only for NEUTRAL, and for SUBTLE while pressed or hovered; every other
        // case starts the chain from the plain companion. The shadow colour is theme entry 29
        // passed through c0_2.b with 0.24f, and 24f and 8f go to shadow together with the shape.
        if (type != IconButtonType.NEUTRAL && (type != IconButtonType.SUBTLE || !isPressed(pressedState) && !isHovered(hoveredState))) {
            shadowed = companion
        } else {
            composerImpl.J(-1111901238)
            val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
            composerImpl.T(false)
            shadowed = ShadowModifierKt.shadow(
                companion, shape,
                c0_2.b((MapLookupKt.lookup(ColorTheme.properties[29].name, colors.values) as c0_2).a, 0.24f, 0.0f, 0.0f, 0.0f, 14),
                24f, 8f, 0.0f, 48
            )
        }
        composerImpl.T(false)
        composerImpl.T(false)
        // Chain order: shadow, then size from config.size, then background in the shape, then clip
        // to the same shape. The SECONDARY border is appended after the clip, and click handling
        // and padding are added last at 332.
        var bg = DimensionUtil.clip(
            BackgroundKt.b(SizeKt.b(shadowed, config.size), background, shape),
            shape
        )
        composerImpl.J(-1843804613)
        // Only SECONDARY gets a 1-unit border. It is coloured by entry 2 when hovered, entry 0
        // when pressed and borderDefault otherwise, and is drawn through an H0_2 brush in the same
        // shape.
        if (type == IconButtonType.SECONDARY) {
            val borderWidth = 1f
            val border: Long
            if (isHovered(hoveredState)) {
                composerImpl.J(1090976351)
                composerImpl.J(-1111901238)
                val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
                composerImpl.T(false)
                border = (MapLookupKt.lookup(ColorTheme.properties[2].name, colors.values) as c0_2).a
                composerImpl.T(false)
            } else if (isPressed(pressedState)) {
                composerImpl.J(1090979229)
                composerImpl.J(-1111901238)
                val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
                composerImpl.T(false)
                border = (MapLookupKt.lookup(ColorTheme.properties[0].name, colors.values) as c0_2).a
                composerImpl.T(false)
            } else {
                composerImpl.J(1090981887)
                composerImpl.J(-1111901238)
                val colors = composerImpl.q(ThemeLocals.colors) as ColorTheme
                composerImpl.T(false)
                border = colors.borderDefault()
                composerImpl.T(false)
            }
            val brush = H0_2(border)
            bg = bg.c(BorderModifierNodeElement(borderWidth, brush, shape))
        }
        composerImpl.T(false)
        composerImpl.T(false)
        // ClickableKt.b receives the shared interaction source, enabledValue and onPress. Its
        // result is wrapped by a_2.a with the same source and flag, and config.padding is passed
        // to r_2.c as the final step.
        val clickable = r_2.c(
            androidx.compose.foundation.a_2.a(
                ClickableKt.b(bg, interactionSource, enabledValue, onPress, 24),
                interactionSource, enabledValue
            ),
            config.padding
        )
        // The inner node repeats the outer node's emission steps with the same alignment, factory
        // and setters, but takes the styled, clickable modifier.
        val innerPolicy = D.e_2.e(alignment)
        val innerKeyHash = composerImpl.P
        val innerLocalMap = composerImpl.P()
        val innerModifier = f0.f_2.c(composerImpl, clickable)
        if (applier !is S.f_2<*>) {
            S.i_2.a()
        }
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.u(nodeFactory)
        } else {
            composerImpl.z()
        }
        z1_2.a(composerImpl, innerPolicy, setMeasurePolicy)
        z1_2.a(composerImpl, innerLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.f() != innerKeyHash) {
            K2.a_2.c(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
        }
        z1_2.a(composerImpl, innerModifier, setModifier)
        // dirtyFlags and 0xe keeps only the icon slot's flags for I0.b_2.a, which receives the
        // icon id.
        val iconPainter = I0.b_2.a(icon, composerImpl, dirtyFlags and 0xe)
        val filter: ColorFilter
        // Both paths tint with iconColor and the same mode value 5. On API 29 and up the filter
        // comes from V_2.a.a. Below that it is a PorterDuffColorFilter built from
        // e0_2.e(iconColor) and C_2.b(5).
        if (Build.VERSION.SDK_INT >= 29) {
            filter = V_2.a.a(iconColor, 5)
        } else {
            val argb = e0_2.e(iconColor)
            val mode = C_2.b(5)
            filter = PorterDuffColorFilter(argb, mode)
        }
        val painter = P_2(iconColor, 5, filter)
        // The icon's size is fixed at 24f from companion, not from config.size, so config changes
        // the button's size and padding but not the icon's.
        Y_2.a(iconPainter, "buttonIcon", SizeKt.b(companion, 24f), null, null, 0.0f, painter, composerImpl, 432, 56)
        enabledValue = enabled
        composerImpl.T(true)
        composerImpl.T(true)
    }
    // When X() returns a scope, its d is set to a lambda that calls IconButton again with the same
    // icon, config, type, onPress and flags. The lambda also passes modifierValue, which already
    // holds g_2.a_2.b if the modifier was defaulted, and enabledValue.
    composerImpl.X()?.let { scope ->
        scope.d = { comp, _ ->
            IconButton(icon, modifierValue, config, type, enabledValue, onPress, comp, changed, changed1)
        }
    }
}

/**
 * Both helpers perform the same cast of state.value to Boolean and differ only in the state passed
 * in. A value that is not a Boolean makes the cast throw, so the states from C.i_2.a and q_2.a
 * must hold Booleans.
 */
fun isPressed(state: s0_2<*>): Boolean = state.value as Boolean
fun isHovered(state: s0_2<*>): Boolean = state.value as Boolean
