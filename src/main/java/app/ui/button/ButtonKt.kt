/*
 * Draws a text-only button whose shape, background, text colour and text style are chosen from the
 * ordinal of the size config, the ordinal of the button type, the enabled flag and the live
 * hovered and pressed states. One remembered interaction source feeds both the hover and press
 * states read here and the click chain, so the colours follow the same source that is handed,
 * together with onPress, to ClickableKt.b. The content is built as three nested node blocks, each
 * given a policy, locals, a hash and a modifier. When the body finishes, a ButtonRecompose holding
 * the arguments is attached to the scope from X().
 */
package app.ui.button

import C.i_2
import C.l_2
import C.q_2
import Nc.clipShape
import S.k_2
import S.s0_2
import S.z1_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.s_2
import f0.g_2
import hu.jalbenex.core.ui.compose.component.common.button.ButtonSizeConfig
import hu.jalbenex.core.ui.compose.component.common.button.ButtonType
import m0.E0_2
import m0.c0_2
import app.ui.Text
import theme.LocalColors
import theme.LocalShapes
import theme.LocalTypography
import app.theme.AppColors
import app.theme.AppShapes
import app.theme.AppTypography

/**
 * A customizable button component that displays text with support for hover, press, and disabled states.
 */
public fun Button(
    text: String,
    modifier: g_2?,
    startIcon: Int?,
    endIcon: Int?,
    config: ButtonSizeConfig?,
    type: ButtonType?,
    isEnabled: Boolean,
    hasIconSupingStyle: Boolean,
    onPress: () -> Unit,
    composer: k_2,
    changed: Int
) {
    val composerImpl = composer.o(-1661332769)
    val dirty = if (changed and 6 == 0) changed or (if (composerImpl.I(text)) 4 else 2) else changed
    // Bits 4 and 5 track modifier in the same way, using 32 or 16. The constant 0x36d80 then sets
    // bits 7, 8, 10, 11, 13, 14, 16 and 17 without any comparison, so startIcon, endIcon, config
    // and type are never compared before the skip test.
    var dirty1 = (if (changed and 0x30 == 0) dirty or (if (composerImpl.I(modifier)) 32 else 16) else dirty) or 0x36d80
    if (changed and 0x180000 == 0) {
        // Bits 19 and 20 track isEnabled: 1048576 sets bit 20 and 524288 sets bit 19. They are
        // added only when changed leaves both bits clear.
        dirty1 = dirty1 or (if (composerImpl.c(isEnabled)) 1048576 else 524288)
    }
    if (changed and 0xc00000 == 0) {
        // Bits 22 and 23 track hasIconSupingStyle in the same way: 8388608 sets bit 23 and 4194304
        // sets bit 22.
        dirty1 = dirty1 or (if (composerImpl.c(hasIconSupingStyle)) 8388608 else 4194304)
    }
    if (changed and 0x6000000 == 0) {
        dirty1 = dirty1 or (if (composerImpl.k(onPress)) 67108864 else 33554432)
    }
    // These are declared before the branch so that both the skip path and the full path assign
    // them before ButtonRecompose reads them at the end.
    val startIcon1: Int?
    val endIcon1: Int?
    val config1: ButtonSizeConfig?
    val type1: ButtonType?
    if (0x2492493 and dirty1 == 38347922 && composerImpl.s()) {
        composerImpl.w()
        // On the skip path the raw arguments are kept, so a null config or type is handed to
        // ButtonRecompose still null.
        startIcon1 = startIcon
        endIcon1 = endIcon
        config1 = config
        type1 = type
    } else {
        // MEDIUM and PRIMARY are used when no size or type is given.
        config1 = config ?: ButtonSizeConfig.MEDIUM
        type1 = type ?: ButtonType.PRIMARY

        composerImpl.J(-829558738)
        // When f() returns the sentinel k_2.a_2.a, a new l_2 is created and passed to B. Otherwise
        // the object f() returned is reused, so the press and hover states below and the click
        // chain all share one source.
        var interactionSourceValue = composerImpl.f()
        if (interactionSourceValue === k_2.a_2.a) {
            interactionSourceValue = l_2()
            composerImpl.B(interactionSourceValue)
        }
        val interactionSource = interactionSourceValue as C.k_2
        composerImpl.T(false)
        // Both states are read only through isPressed and isHovered, which cast the state value to
        // Boolean.
        val isPressedState = i_2.a(interactionSource, composerImpl)
        val isHoveredState = q_2.a(interactionSource, composerImpl)

        val shape: E0_2
        val sizeOrdinal = config1.ordinal
        // Ordinals 0 and 1 share shapes.button, and ordinal 2 takes shapes.buttonLarge. Any other
        // ordinal throws NoWhenBranchMatchedException.
        if (sizeOrdinal != 0 && sizeOrdinal != 1) {
            if (sizeOrdinal != 2) {
                composerImpl.J(-829552644)
                composerImpl.T(false)
                throw NoWhenBranchMatchedException()
            }
            composerImpl.J(-829548372)
            composerImpl.J(-302570845)
            val shapes = composerImpl.q(LocalShapes) as AppShapes
            composerImpl.T(false)
            shape = shapes.buttonLarge
            composerImpl.T(false)
        } else {
            composerImpl.J(-829550067)
            composerImpl.J(-302570845)
            val shapes = composerImpl.q(LocalShapes) as AppShapes
            composerImpl.T(false)
            shape = shapes.button
            composerImpl.T(false)
        }

        val background: Long
        // For enabled buttons, type ordinals 0, 2, 3 and 4 each pick from three colours in the
        // same order: hover-and-not-pressed first, then pressed, then the resting colour. A
        // disabled button ignores type and interaction altogether.
        if (isEnabled) {
            composerImpl.J(53882273)
            when (type1.ordinal) {
                0 -> {
                    composerImpl.J(-829545348)
                    // The not-pressed test gives press priority over hover. With hovered = true
                    // and pressed = true, this test fails and the next one picks
                    // buttonPrimaryPressed.
                    if (isHovered(isHoveredState) && !isPressed(isPressedState)) {
                        composerImpl.J(-829544154)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        background = colors.buttonPrimaryHover
                        composerImpl.T(false)
                    } else if (isPressed(isPressedState)) {
                        composerImpl.J(-829541980)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        background = colors.buttonPrimaryPressed
                        composerImpl.T(false)
                    } else {
                        composerImpl.J(-829540026)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        background = colors.buttonPrimary
                        composerImpl.T(false)
                    }
                    composerImpl.T(false)
                }
                1 -> {
                    composerImpl.J(-829537454)
                    composerImpl.T(false)
                    c0_2.g
                    // Type ordinal 1 takes the fixed value c0_2.e without reading LocalColors, so
                    // its background does not change with hover or press.
                    background = c0_2.e
                }
                2 -> {
                    composerImpl.J(-829535768)
                    if (isHovered(isHoveredState) && !isPressed(isPressedState)) {
                        composerImpl.J(-829534582)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        background = colors.buttonSuccessHover
                        composerImpl.T(false)
                    } else if (isPressed(isPressedState)) {
                        composerImpl.J(-829532280)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        background = colors.buttonSuccessPressed
                        composerImpl.T(false)
                    } else {
                        composerImpl.J(-829530198)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        background = colors.buttonSuccess
                        composerImpl.T(false)
                    }
                    composerImpl.T(false)
                }
                // Ordinal 3 follows the same three-way order with the tertiary colours.
                3 -> {
                    composerImpl.J(-829527244)
                    if (isHovered(isHoveredState) && !isPressed(isPressedState)) {
                        composerImpl.J(-829526066)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        background = colors.buttonTertiaryHover
                        composerImpl.T(false)
                    } else if (isPressed(isPressedState)) {
                        composerImpl.J(-829523636)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        background = colors.buttonTertiaryPressed
                        composerImpl.T(false)
                    } else {
                        composerImpl.J(-829521426)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        background = colors.buttonTertiary
                        composerImpl.T(false)
                    }
                    composerImpl.T(false)
                }
                // Ordinal 4 follows the same three-way order with the secondary colours.
                4 -> {
                    composerImpl.J(-829518302)
                    if (isHovered(isHoveredState) && !isPressed(isPressedState)) {
                        composerImpl.J(-829517112)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        background = colors.buttonSecondaryHover
                        composerImpl.T(false)
                    } else if (isPressed(isPressedState)) {
                        composerImpl.J(-829514874)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        background = colors.buttonSecondaryPressed
                        composerImpl.T(false)
                    } else {
                        composerImpl.J(-829512856)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        background = colors.buttonSecondary
                        composerImpl.T(false)
                    }
                    composerImpl.T(false)
                }
                else -> {
                    composerImpl.J(-829545855)
                    composerImpl.T(false)
                    throw NoWhenBranchMatchedException()
                }
            }
            composerImpl.T(false)
        } else {
            // Every disabled button gets buttonDisabled, whatever its type ordinal and whatever
            // its hover or press state.
            composerImpl.J(-829510622)
            composerImpl.J(-1111901238)
            val colors = composerImpl.q(LocalColors) as AppColors
            composerImpl.T(false)
            background = colors.buttonDisabled
            composerImpl.T(false)
        }

        val textColor: Long
        // Text colour groups the type ordinals differently from background: 0 and 2 share one set,
        // 1 and 3 share another, and 4 has its own.
        if (isEnabled) {
            composerImpl.J(55056181)
            when (type1.ordinal) {
                // Ordinals 0 and 2 use buttonTextOnFilled in every interaction state, so hover and
                // press do not change their text.
                0, 2 -> {
                    composerImpl.J(-829505800)
                    composerImpl.J(-1111901238)
                    val colors = composerImpl.q(LocalColors) as AppColors
                    composerImpl.T(false)
                    textColor = colors.buttonTextOnFilled
                    composerImpl.T(false)
                }
                // Ordinals 1 and 3 use the same press-over-hover order as the background. For
                // example, hovered and not pressed gives buttonTextHover.
                1, 3 -> {
                    composerImpl.J(-829502809)
                    if (isHovered(isHoveredState) && !isPressed(isPressedState)) {
                        composerImpl.J(-829501601)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        textColor = colors.buttonTextHover
                        composerImpl.T(false)
                    } else if (isPressed(isPressedState)) {
                        composerImpl.J(-829499651)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        textColor = colors.buttonTextPressed
                        composerImpl.T(false)
                    } else {
                        composerImpl.J(-829497921)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        textColor = colors.buttonText
                        composerImpl.T(false)
                    }
                    composerImpl.T(false)
                }
                // Ordinal 4 uses the secondary text colours with the same press-over-hover order.
                4 -> {
                    composerImpl.J(-829495283)
                    if (isHovered(isHoveredState) && !isPressed(isPressedState)) {
                        composerImpl.J(-829494079)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        textColor = colors.buttonSecondaryTextHover
                        composerImpl.T(false)
                    } else if (isPressed(isPressedState)) {
                        composerImpl.J(-829492065)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        textColor = colors.buttonSecondaryTextPressed
                        composerImpl.T(false)
                    } else {
                        composerImpl.J(-829490271)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        textColor = colors.buttonSecondaryText
                        composerImpl.T(false)
                    }
                    composerImpl.T(false)
                }
                else -> {
                    composerImpl.J(-829507987)
                    composerImpl.T(false)
                    throw NoWhenBranchMatchedException()
                }
            }
            composerImpl.T(false)
        } else {
            // Every disabled button gets buttonTextDisabled, whatever its type and interaction
            // state.
            composerImpl.J(-829488263)
            composerImpl.J(-1111901238)
            val colors = composerImpl.q(LocalColors) as AppColors
            composerImpl.T(false)
            textColor = colors.buttonTextDisabled
            composerImpl.T(false)
        }

        // Icon colors are read but not used, as no icon is drawn
        if (isEnabled) {
            composerImpl.J(55742955)
            when (type1.ordinal) {
                0, 2 -> {
                    composerImpl.J(-829483628)
                    composerImpl.J(-1111901238)
                    val colors = composerImpl.q(LocalColors) as AppColors
                    composerImpl.T(false)
                    colors.buttonIconOnFilled
                    composerImpl.T(false)
                }
                1, 3 -> {
                    composerImpl.J(-829480779)
                    if (isHovered(isHoveredState)) {
                        composerImpl.J(-829479559)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        colors.buttonIconHover
                        composerImpl.T(false)
                    } else if (isPressed(isPressedState)) {
                        composerImpl.J(-829477801)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        colors.buttonIconPressed
                        composerImpl.T(false)
                    } else {
                        composerImpl.J(-829476263)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        colors.buttonIcon
                        composerImpl.T(false)
                    }
                    composerImpl.T(false)
                }
                4 -> {
                    composerImpl.J(-829473811)
                    if (isHovered(isHoveredState)) {
                        composerImpl.J(-829472607)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        colors.buttonSecondaryIconHover
                        composerImpl.T(false)
                    } else if (isPressed(isPressedState)) {
                        composerImpl.J(-829470593)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        colors.buttonSecondaryIconPressed
                        composerImpl.T(false)
                    } else {
                        composerImpl.J(-829468799)
                        composerImpl.J(-1111901238)
                        val colors = composerImpl.q(LocalColors) as AppColors
                        composerImpl.T(false)
                        colors.buttonSecondaryIcon
                        composerImpl.T(false)
                    }
                    composerImpl.T(false)
                }
                else -> {
                    composerImpl.J(-829485833)
                    composerImpl.T(false)
                    throw NoWhenBranchMatchedException()
                }
            }
            composerImpl.T(false)
        } else {
            composerImpl.J(-829466797)
            composerImpl.J(-1111901238)
            val colors = composerImpl.q(LocalColors) as AppColors
            composerImpl.T(false)
            colors.buttonIconDisabled
            composerImpl.T(false)
        }

        // Outer box
        val modifierCompanion = g_2.a_2.b
        val boxPolicy = D.e_2.e(f0.b_2.a_2.a)
        val hash = composerImpl.C()
        val locals = composerImpl.P()
        val boxModifier = f0.f_2.c(composerImpl, modifier)
        val constructor = E0.e_2.a_2.b_5
        val applier = composerImpl.a
        // The applier must be an S.f_2. Otherwise S.i_2.a() is called and a NullPointerException
        // is thrown. The same check repeats before each of the three blocks.
        if (applier !is S.f_2) {
            S.i_2.a()
            throw NullPointerException()
        }
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.u(constructor)
        } else {
            composerImpl.z()
        }
        // The four setters and the constructor captured for the first block are reused unchanged
        // by the second and third blocks.
        val setMeasurePolicy = E0.e_2.a_2.f
        z1_2.a(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = E0.e_2.a_2.e_4
        z1_2.a(composerImpl, locals, setLocals)
        val setHash = E0.e_2.a_2.g
        // The hash setter runs only when O is true or the value from f() differs from hash.
        if (composerImpl.O || composerImpl.f() != hash) {
            K2.a_2.c(hash, composerImpl, hash, setHash)
        }
        val setModifier = E0.e_2.a_2.d_4
        z1_2.a(composerImpl, boxModifier, setModifier)

        val center = f0.b_2.a_2.e
        composerImpl.J(1989051818)
        // The height comes from config1.height. When hasIconSupingStyle is true, SizeKt.a is
        // chained on through c before the background is applied.
        val sized = SizeKt.a(modifierCompanion, config1.height)
        // The same shape value is passed both to BackgroundKt.b, with the chosen background, and
        // to clipShape.
        val filled = clipShape(BackgroundKt.b(if (hasIconSupingStyle) sized.c(SizeKt.a) else sized, background, shape), shape)
        composerImpl.J(1989052606)
        ButtonType.PRIMARY
        composerImpl.T(false)
        composerImpl.T(false)
        // interactionSource and isEnabled go to both ClickableKt.b and
        // androidx.compose.foundation.a_2.a, while onPress goes only to ClickableKt.b. The
        // horizontal and vertical values from config1 wrap the whole chain last.
        val clickable = r_2.d(
            androidx.compose.foundation.a_2.a(ClickableKt.b(filled, interactionSource, isEnabled, onPress, 24), interactionSource, isEnabled),
            config1.horizontalPadding,
            config1.verticalPadding
        )

        // Inner clickable box
        val contentPolicy = D.e_2.e(center)
        val hash2 = composerImpl.C()
        val locals2 = composerImpl.P()
        // The second block gets the full chain built above, so the sizing, fill and click handling
        // all sit on it.
        val contentModifier = f0.f_2.c(composerImpl, clickable)
        if (applier !is S.f_2) {
            S.i_2.a()
            throw NullPointerException()
        }
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.u(constructor)
        } else {
            composerImpl.z()
        }
        z1_2.a(composerImpl, contentPolicy, setMeasurePolicy)
        z1_2.a(composerImpl, locals2, setLocals)
        if (composerImpl.O || composerImpl.f() != hash2) {
            K2.a_2.c(hash2, composerImpl, hash2, setHash)
        }
        z1_2.a(composerImpl, contentModifier, setModifier)

        // Row holding the label
        val rowPolicy = s_2.b(androidx.compose.foundation.layout.a_2.g(8f), f0.b_2.a_2.k, composerImpl, 54)
        val hash3 = composerImpl.C()
        val locals3 = composerImpl.P()
        val rowModifier = f0.f_2.c(composerImpl, modifierCompanion)
        if (applier !is S.f_2) {
            S.i_2.a()
            throw NullPointerException()
        }
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.u(constructor)
        } else {
            composerImpl.z()
        }
        z1_2.a(composerImpl, rowPolicy, setMeasurePolicy)
        z1_2.a(composerImpl, locals3, setLocals)
        if (composerImpl.O || composerImpl.f() != hash3) {
            K2.a_2.c(hash3, composerImpl, hash3, setHash)
        }
        z1_2.a(composerImpl, rowModifier, setModifier)
        composerImpl.J(-1498411735)
        composerImpl.T(false)
        val textAlign = V0.g_2(3)
        val textStyle: L0.G_2
        // Typography gives all three ordinals their own style: 0 is buttonSmall, 1 is buttonMedium
        // and 2 is buttonLarge. Shape, by contrast, groups 0 and 1 together. Any other ordinal
        // throws.
        val styleOrdinal = config1.ordinal
        if (styleOrdinal != 0) {
            if (styleOrdinal != 1) {
                if (styleOrdinal != 2) {
                    composerImpl.J(-1498394550)
                    composerImpl.T(false)
                    throw NoWhenBranchMatchedException()
                }
                composerImpl.J(-1498387535)
                composerImpl.J(644497469)
                val typography = composerImpl.q(LocalTypography) as AppTypography
                composerImpl.T(false)
                textStyle = typography.buttonLarge
                composerImpl.T(false)
            } else {
                composerImpl.J(-1498389966)
                composerImpl.J(644497469)
                val typography = composerImpl.q(LocalTypography) as AppTypography
                composerImpl.T(false)
                textStyle = typography.buttonMedium
                composerImpl.T(false)
            }
        } else {
            composerImpl.J(-1498392399)
            composerImpl.J(644497469)
            val typography = composerImpl.q(LocalTypography) as AppTypography
            composerImpl.T(false)
            textStyle = typography.buttonSmall
            composerImpl.T(false)
        }
        // Masking dirty1 with 0xe passes on only bits 1 to 3, which are the bits set from text.
        // For example, dirty1 = 38497682 gives 2.
        Text(text, null, textColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle, composerImpl, dirty1 and 0xe, 0)
        composerImpl.J(-1498384516)
        composerImpl.T(false)
        // The three T(true) calls match the three blocks opened above with r().
        composerImpl.T(true)
        composerImpl.T(true)
        composerImpl.T(true)
        // The icon arguments are copied through unchanged, only so that ButtonRecompose receives
        // them.
        startIcon1 = startIcon
        endIcon1 = endIcon
    }
    val scope = composerImpl.X()
    // On the full path, ButtonRecompose gets config1 and type1 after the defaults were applied, so
    // a repeated call sees MEDIUM or PRIMARY instead of null. It also gets the original changed,
    // not dirty1.
    if (scope != null) {
        scope.d = ButtonRecompose(text, modifier, startIcon1, endIcon1, config1, type1, isEnabled, hasIconSupingStyle, onPress, changed)
    }
}

/**
 * Throws ClassCastException if the state holds anything other than a Boolean.
 */
public fun isPressed(state: s0_2): Boolean {
    return state.value as Boolean
}

/**
 * The body is identical to isPressed, so which flag it returns depends only on the state passed
 * in.
 */
public fun isHovered(state: s0_2): Boolean {
    return state.value as Boolean
}
