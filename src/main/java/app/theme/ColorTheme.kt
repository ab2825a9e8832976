/*
 * Looks Compose colours up by name in the one map passed at construction. Every named property is
 * a getter that does a fresh lookup on each read, so nothing is cached and the theme has no other
 * state. The first block reads semantic keys straight through get, which gives Color.Unspecified
 * for an absent key and never throws. The block that starts with textDefaultPrimary holds older
 * names. Most of them read their own key first and use a semantic key only when the map lacks it.
 * The rest read their own key alone, so a theme with only semantic keys leaves them Unspecified.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The semantic colours of the app's Compose screens, by name ([colors]: designsystem.lightColorTheme / darkColorTheme
 * make them from the DesignTokens palette). Older names read the semantic colour that took their place.
 */
class ColorTheme(val colors: Map<String, Color>) {

    /** The colour named [name]; Color.Unspecified when the theme has none of that name. */
    operator fun get(name: String): Color = colors[name] ?: Color.Unspecified

    /**
     * Each interaction state (Hover, Default, Pressed) is its own key. A theme without the Hover
     * entry does not borrow Default, and gets Unspecified instead.
     */
    val surfaceStrokeButtonPrimaryHover: Color get() = this["surfaceStrokeButtonPrimaryHover"]

    val surfaceStrokeButtonPrimaryDefault: Color get() = this["surfaceStrokeButtonPrimaryDefault"]

    val surfaceStrokeButtonPrimaryPressed: Color get() = this["surfaceStrokeButtonPrimaryPressed"]

    /**
     * The secondary button outline has the same three separate state keys as the primary one.
     */
    val surfaceStrokeButtonSecondaryHover: Color get() = this["surfaceStrokeButtonSecondaryHover"]

    val surfaceStrokeButtonSecondaryDefault: Color get() = this["surfaceStrokeButtonSecondaryDefault"]

    val surfaceStrokeButtonSecondaryPressed: Color get() = this["surfaceStrokeButtonSecondaryPressed"]

    /**
     * The focus outline is a single key with no hover or pressed variants.
     */
    val surfaceStrokeFocused: Color get() = this["surfaceStrokeFocused"]

    /**
     * The primary control outline's three states are read independently, like the button outlines.
     */
    val surfaceStrokeControlsPrimaryHover: Color get() = this["surfaceStrokeControlsPrimaryHover"]

    val surfaceStrokeControlsPrimaryDefault: Color get() = this["surfaceStrokeControlsPrimaryDefault"]

    val surfaceStrokeControlsPrimaryPressed: Color get() = this["surfaceStrokeControlsPrimaryPressed"]

    /**
     * Keys are matched exactly as spelled, so only this one has the Default suffix. An entry named
     * surfaceStrokeControlsDisabled01 would not be read.
     */
    val surfaceStrokeControlsDisabled01Default: Color get() = this["surfaceStrokeControlsDisabled01Default"]

    val surfaceStrokeControlsDisabled02: Color get() = this["surfaceStrokeControlsDisabled02"]

    val surfaceStrokeControlsDestructive: Color get() = this["surfaceStrokeControlsDestructive"]

    /**
     * The story stroke colour is a single key. It is not a fallback for any older name.
     */
    val surfaceStrokeStoryStroke: Color get() = this["surfaceStrokeStoryStroke"]

    /**
     * The tierometer outline keys begin here. None of them falls back to another, so each one a
     * theme leaves out reads as Unspecified.
     */
    val surfaceStrokeTierometerBase: Color get() = this["surfaceStrokeTierometerBase"]

    val surfaceStrokeTierometerMainStroke: Color get() = this["surfaceStrokeTierometerMainStroke"]

    val surfaceStrokeTierometerIncrementStroke: Color get() = this["surfaceStrokeTierometerIncrementStroke"]

    val surfaceStrokeTierometerProgressLine: Color get() = this["surfaceStrokeTierometerProgressLine"]

    val surfaceStrokeTierometerBubbleLightEffect: Color get() = this["surfaceStrokeTierometerBubbleLightEffect"]

    /**
     * There are four separate tier bubble keys. Nothing here maps a tier number to a key: callers
     * pick the property for the tier they draw.
     */
    val surfaceStrokeTierometerBubbleTier01: Color get() = this["surfaceStrokeTierometerBubbleTier01"]

    val surfaceStrokeTierometerBubbleTier02: Color get() = this["surfaceStrokeTierometerBubbleTier02"]

    val surfaceStrokeTierometerBubbleTier03: Color get() = this["surfaceStrokeTierometerBubbleTier03"]

    val surfaceStrokeTierometerBubbleTier04: Color get() = this["surfaceStrokeTierometerBubbleTier04"]

    val surfaceStrokeTierometerPointerBase: Color get() = this["surfaceStrokeTierometerPointerBase"]

    val surfaceStrokeTierometerPointerBg: Color get() = this["surfaceStrokeTierometerPointerBg"]

    /**
     * The input outline states are read independently. surfaceStrokeInputDefault is also the
     * fallback for the older borderDefault.
     */
    val surfaceStrokeInputFocused: Color get() = this["surfaceStrokeInputFocused"]

    val surfaceStrokeInputDisabled: Color get() = this["surfaceStrokeInputDisabled"]

    val surfaceStrokeInputError: Color get() = this["surfaceStrokeInputError"]

    val surfaceStrokeInputDefault: Color get() = this["surfaceStrokeInputDefault"]

    /**
     * surfaceFillContainerShadowNeutral is the fallback for both shadow and shadowPrimary, so
     * setting it alone colours all three names.
     */
    val surfaceFillContainerShadowNeutral: Color get() = this["surfaceFillContainerShadowNeutral"]

    val surfaceFillContainerShadowNeutral02: Color get() = this["surfaceFillContainerShadowNeutral02"]

    val surfaceFillContainerShadowWarning: Color get() = this["surfaceFillContainerShadowWarning"]

    val surfaceFillContainerShadowError: Color get() = this["surfaceFillContainerShadowError"]

    /**
     * The container backgrounds 01 to 04 are fallbacks for older names. 01 serves
     * backgroundPrimary and containerBackground, 02 serves backgroundSecondary and
     * backgroundElevation1, 03 serves backgroundHovered and skeletonBackground, and 04 serves
     * backgroundPressed.
     */
    val surfaceFillContainerBackgroundMain01: Color get() = this["surfaceFillContainerBackgroundMain01"]

    val surfaceFillContainerBackgroundMain02: Color get() = this["surfaceFillContainerBackgroundMain02"]

    val surfaceFillContainerBackgroundMain03: Color get() = this["surfaceFillContainerBackgroundMain03"]

    val surfaceFillContainerBackgroundMain04: Color get() = this["surfaceFillContainerBackgroundMain04"]

    /**
     * This is the fallback for textDangerBackgroundSecondary, even though the older name starts
     * with text.
     */
    val surfaceFillContainerBackgroundError01: Color get() = this["surfaceFillContainerBackgroundError01"]

    /**
     * The primary container fill keeps separate Hover, Default and Pressed keys.
     */
    val surfaceFillContainerPrimaryHover: Color get() = this["surfaceFillContainerPrimaryHover"]

    val surfaceFillContainerPrimaryDefault: Color get() = this["surfaceFillContainerPrimaryDefault"]

    val surfaceFillContainerPrimaryPressed: Color get() = this["surfaceFillContainerPrimaryPressed"]

    /**
     * The fortune wheel keys are all independent. The gradient top and bottom are two separate
     * colours, and neither is derived from the light or dark background.
     */
    val surfaceFillContainerMiniGamesFortuneWheelBgPointer: Color get() = this["surfaceFillContainerMiniGamesFortuneWheelBgPointer"]

    val surfaceFillContainerMiniGamesFortuneWheelBgLight: Color get() = this["surfaceFillContainerMiniGamesFortuneWheelBgLight"]

    val surfaceFillContainerMiniGamesFortuneWheelBgDark: Color get() = this["surfaceFillContainerMiniGamesFortuneWheelBgDark"]

    val surfaceFillContainerMiniGamesFortuneWheelBgGradientTop: Color get() = this["surfaceFillContainerMiniGamesFortuneWheelBgGradientTop"]

    val surfaceFillContainerMiniGamesFortuneWheelBgGradientBottom: Color get() = this["surfaceFillContainerMiniGamesFortuneWheelBgGradientBottom"]

    val surfaceFillContainerMiniGamesFortuneWheelShadow: Color get() = this["surfaceFillContainerMiniGamesFortuneWheelShadow"]

    /**
     * This is its own key. The getter does not compute it from the sparkle colour, so the theme
     * must store it.
     */
    val surfaceFillContainerMiniGamesFortuneWheelPrizeSparkleAlpha0: Color get() = this["surfaceFillContainerMiniGamesFortuneWheelPrizeSparkleAlpha0"]

    val surfaceFillContainerMiniGamesFortuneWheelPrizeSparkle: Color get() = this["surfaceFillContainerMiniGamesFortuneWheelPrizeSparkle"]

    val surfaceFillContainerMiniGamesFortuneWheelDecorSphere: Color get() = this["surfaceFillContainerMiniGamesFortuneWheelDecorSphere"]

    /**
     * The secondary container fill has the same three state keys as the primary one.
     */
    val surfaceFillContainerSecondaryHover: Color get() = this["surfaceFillContainerSecondaryHover"]

    val surfaceFillContainerSecondaryDefault: Color get() = this["surfaceFillContainerSecondaryDefault"]

    val surfaceFillContainerSecondaryPressed: Color get() = this["surfaceFillContainerSecondaryPressed"]

    /**
     * The stack fills 01 and 02 are separate keys.
     */
    val surfaceFillContainerStack01: Color get() = this["surfaceFillContainerStack01"]

    val surfaceFillContainerStack02: Color get() = this["surfaceFillContainerStack02"]

    /**
     * The partner container colours 01 to 04 each need their own entry, and none falls back to
     * surfaceFillContainerOther01.
     */
    val surfaceFillContainerOther01: Color get() = this["surfaceFillContainerOther01"]

    val surfaceFillContainerOtherPartner01: Color get() = this["surfaceFillContainerOtherPartner01"]

    val surfaceFillContainerOtherPartner02: Color get() = this["surfaceFillContainerOtherPartner02"]

    val surfaceFillContainerOtherPartner03: Color get() = this["surfaceFillContainerOtherPartner03"]

    val surfaceFillContainerOtherPartner04: Color get() = this["surfaceFillContainerOtherPartner04"]

    /**
     * The primary button fill trio is the fallback for buttonPrimaryHover, buttonPrimary and
     * buttonPrimaryPressed, one state each.
     */
    val surfaceFillButtonPrimaryHover: Color get() = this["surfaceFillButtonPrimaryHover"]

    val surfaceFillButtonPrimaryDefault: Color get() = this["surfaceFillButtonPrimaryDefault"]

    val surfaceFillButtonPrimaryPressed: Color get() = this["surfaceFillButtonPrimaryPressed"]

    /**
     * The secondary button fill trio is the fallback for buttonSecondaryHover, buttonSecondary and
     * buttonSecondaryPressed.
     */
    val surfaceFillButtonSecondaryHover: Color get() = this["surfaceFillButtonSecondaryHover"]

    val surfaceFillButtonSecondaryDefault: Color get() = this["surfaceFillButtonSecondaryDefault"]

    val surfaceFillButtonSecondaryPressed: Color get() = this["surfaceFillButtonSecondaryPressed"]

    /**
     * The contrast button fill trio is the fallback for the older tertiary names:
     * buttonTertiaryHover, buttonTertiary and buttonTertiaryPressed.
     */
    val surfaceFillButtonPrimaryContrastHover: Color get() = this["surfaceFillButtonPrimaryContrastHover"]

    val surfaceFillButtonPrimaryContrastDefault: Color get() = this["surfaceFillButtonPrimaryContrastDefault"]

    val surfaceFillButtonPrimaryContrastPressed: Color get() = this["surfaceFillButtonPrimaryContrastPressed"]

    /**
     * This is the fallback for buttonDisabled.
     */
    val surfaceFillButtonDisabled01: Color get() = this["surfaceFillButtonDisabled01"]

    /**
     * The destructive button's Default key is also the fallback for colorToastErrorBg.
     */
    val surfaceFillButtonDestructiveHover: Color get() = this["surfaceFillButtonDestructiveHover"]

    val surfaceFillButtonDestructiveDefault: Color get() = this["surfaceFillButtonDestructiveDefault"]

    val surfaceFillButtonDestructivePressed: Color get() = this["surfaceFillButtonDestructivePressed"]

    /**
     * The control fills are independent keys. The toggle's off state and the pressed fill do not
     * fall back to surfaceFillControlsFill.
     */
    val surfaceFillControlsDefault: Color get() = this["surfaceFillControlsDefault"]

    val surfaceFillControlsFill: Color get() = this["surfaceFillControlsFill"]

    val surfaceFillControlsToggleFillOff: Color get() = this["surfaceFillControlsToggleFillOff"]

    val surfaceFillControlsFillPressed: Color get() = this["surfaceFillControlsFillPressed"]

    val surfaceFillControlsDisabled: Color get() = this["surfaceFillControlsDisabled"]

    val surfaceFillControlsDisabled02: Color get() = this["surfaceFillControlsDisabled02"]

    /**
     * The step indicator's inactive and active colours are two keys with no fallback between them.
     */
    val surfaceFillStepIndicatorInactive: Color get() = this["surfaceFillStepIndicatorInactive"]

    val surfaceFillStepIndicatorActive: Color get() = this["surfaceFillStepIndicatorActive"]

    /**
     * These are the filter pill surfaces. The matching text colours are the textFilterPill keys
     * further down, read separately.
     */
    val surfaceFillFilterPillInactiveDefault: Color get() = this["surfaceFillFilterPillInactiveDefault"]

    val surfaceFillFilterPillInactivePressed: Color get() = this["surfaceFillFilterPillInactivePressed"]

    val surfaceFillFilterPillActiveDefault: Color get() = this["surfaceFillFilterPillActiveDefault"]

    val surfaceFillFilterPillActivePressed: Color get() = this["surfaceFillFilterPillActivePressed"]

    /**
     * The bottom navigation background is a single key with no fallback.
     */
    val surfaceFillBottomNavigationBackground: Color get() = this["surfaceFillBottomNavigationBackground"]

    val surfaceFillTabBarBackgroundMain: Color get() = this["surfaceFillTabBarBackgroundMain"]

    /**
     * The tab bar gradient's two points are separate keys. The getters only supply the colours,
     * and the gradient is built wherever they are used.
     */
    val surfaceFillTabBarBackgroundGradientPoint1: Color get() = this["surfaceFillTabBarBackgroundGradientPoint1"]

    val surfaceFillTabBarBackgroundGradientPoint2: Color get() = this["surfaceFillTabBarBackgroundGradientPoint2"]

    /**
     * Each badge family has 01, 02Default and 03, and only the middle one carries the Default
     * suffix. So the key to store is surfaceFillBadgePrimary02Default, not
     * surfaceFillBadgePrimary02.
     */
    val surfaceFillBadgePrimary01: Color get() = this["surfaceFillBadgePrimary01"]

    val surfaceFillBadgePrimary02Default: Color get() = this["surfaceFillBadgePrimary02Default"]

    val surfaceFillBadgePrimary03: Color get() = this["surfaceFillBadgePrimary03"]

    val surfaceFillBadgeWarning01: Color get() = this["surfaceFillBadgeWarning01"]

    val surfaceFillBadgeWarning02Default: Color get() = this["surfaceFillBadgeWarning02Default"]

    val surfaceFillBadgeWarning03: Color get() = this["surfaceFillBadgeWarning03"]

    val surfaceFillBadgeSuccess01: Color get() = this["surfaceFillBadgeSuccess01"]

    val surfaceFillBadgeSuccess02Default: Color get() = this["surfaceFillBadgeSuccess02Default"]

    val surfaceFillBadgeSuccess03: Color get() = this["surfaceFillBadgeSuccess03"]

    val surfaceFillBadgeError01: Color get() = this["surfaceFillBadgeError01"]

    val surfaceFillBadgeError02Default: Color get() = this["surfaceFillBadgeError02Default"]

    val surfaceFillBadgeError03: Color get() = this["surfaceFillBadgeError03"]

    /**
     * The disabled, contrast, general, highlighted and black badge fills are single keys outside
     * the three-step pattern.
     */
    val surfaceFillBadgeDisabled01: Color get() = this["surfaceFillBadgeDisabled01"]

    val surfaceFillBadgeContrast01: Color get() = this["surfaceFillBadgeContrast01"]

    val surfaceFillBadgeContrast02: Color get() = this["surfaceFillBadgeContrast02"]

    val surfaceFillBadgeGeneral01: Color get() = this["surfaceFillBadgeGeneral01"]

    val surfaceFillBadgeHighlighted01: Color get() = this["surfaceFillBadgeHighlighted01"]

    val surfaceFillBadgeBlack01: Color get() = this["surfaceFillBadgeBlack01"]

    /**
     * The default message fills follow the badge pattern, with 01, 02Default and 03 for neutral,
     * warning, success and error.
     */
    val surfaceFillMessageNeutral01: Color get() = this["surfaceFillMessageNeutral01"]

    val surfaceFillMessageNeutral02Default: Color get() = this["surfaceFillMessageNeutral02Default"]

    val surfaceFillMessageNeutral03: Color get() = this["surfaceFillMessageNeutral03"]

    val surfaceFillMessageDefaultWarning01: Color get() = this["surfaceFillMessageDefaultWarning01"]

    val surfaceFillMessageDefaultWarning02Default: Color get() = this["surfaceFillMessageDefaultWarning02Default"]

    val surfaceFillMessageDefaultWarning03: Color get() = this["surfaceFillMessageDefaultWarning03"]

    val surfaceFillMessageDefaultSuccess01: Color get() = this["surfaceFillMessageDefaultSuccess01"]

    val surfaceFillMessageDefaultSuccess02Default: Color get() = this["surfaceFillMessageDefaultSuccess02Default"]

    val surfaceFillMessageDefaultSuccess03: Color get() = this["surfaceFillMessageDefaultSuccess03"]

    val surfaceFillMessageDefaultError01: Color get() = this["surfaceFillMessageDefaultError01"]

    val surfaceFillMessageDefaultError02Default: Color get() = this["surfaceFillMessageDefaultError02Default"]

    val surfaceFillMessageDefaultError03: Color get() = this["surfaceFillMessageDefaultError03"]

    /**
     * The muted message fills put the Default suffix on 01 instead of 02, so their keys are
     * MutedWarning01Default, MutedWarning02 and MutedWarning03.
     */
    val surfaceFillMessageMutedWarning01Default: Color get() = this["surfaceFillMessageMutedWarning01Default"]

    val surfaceFillMessageMutedWarning02: Color get() = this["surfaceFillMessageMutedWarning02"]

    val surfaceFillMessageMutedWarning03: Color get() = this["surfaceFillMessageMutedWarning03"]

    val surfaceFillMessageMutedSuccess01Default: Color get() = this["surfaceFillMessageMutedSuccess01Default"]

    val surfaceFillMessageMutedSuccess02: Color get() = this["surfaceFillMessageMutedSuccess02"]

    val surfaceFillMessageMutedSuccess03: Color get() = this["surfaceFillMessageMutedSuccess03"]

    val surfaceFillMessageMutedError01Default: Color get() = this["surfaceFillMessageMutedError01Default"]

    val surfaceFillMessageMutedError02: Color get() = this["surfaceFillMessageMutedError02"]

    val surfaceFillMessageMutedError03: Color get() = this["surfaceFillMessageMutedError03"]

    /**
     * The scratch card gradient's two points are separate keys.
     */
    val surfaceFillScratchCardBackgroundGradientPoint1: Color get() = this["surfaceFillScratchCardBackgroundGradientPoint1"]

    val surfaceFillScratchCardBackgroundGradientPoint2: Color get() = this["surfaceFillScratchCardBackgroundGradientPoint2"]

    /**
     * The top gradient's two points are separate keys.
     */
    val surfaceFillTopGradientTopGradientPoint1: Color get() = this["surfaceFillTopGradientTopGradientPoint1"]

    val surfaceFillTopGradientTopGradientPoint2: Color get() = this["surfaceFillTopGradientTopGradientPoint2"]

    /**
     * The Onwhite input fills are separate keys. They are not derived from the plain ones, so a
     * theme without them gets Unspecified.
     */
    val surfaceFillInputDefault: Color get() = this["surfaceFillInputDefault"]

    val surfaceFillInputDefaultOnwhite: Color get() = this["surfaceFillInputDefaultOnwhite"]

    val surfaceFillInputFocused: Color get() = this["surfaceFillInputFocused"]

    val surfaceFillInputFocusedOnwhite: Color get() = this["surfaceFillInputFocusedOnwhite"]

    val surfaceFillInputDisabled: Color get() = this["surfaceFillInputDisabled"]

    val surfaceFillInputError: Color get() = this["surfaceFillInputError"]

    /**
     * The surfaceEffect keys hold the tierometer's light and shadow colours, one key each.
     */
    val surfaceEffectTierometerBaseLight: Color get() = this["surfaceEffectTierometerBaseLight"]

    val surfaceEffectTierometerBaseShadow: Color get() = this["surfaceEffectTierometerBaseShadow"]

    val surfaceEffectTierometerBubbleShadow: Color get() = this["surfaceEffectTierometerBubbleShadow"]

    val surfaceEffectTierometerPointerShadow: Color get() = this["surfaceEffectTierometerPointerShadow"]

    /**
     * The per-tier shadow effects 01 to 04 parallel the four tier bubble strokes and are read
     * independently.
     */
    val surfaceEffectTierometerBubbleTier01ShadowEffect: Color get() = this["surfaceEffectTierometerBubbleTier01ShadowEffect"]

    val surfaceEffectTierometerBubbleTier02ShadowEffect: Color get() = this["surfaceEffectTierometerBubbleTier02ShadowEffect"]

    val surfaceEffectTierometerBubbleTier03ShadowEffect: Color get() = this["surfaceEffectTierometerBubbleTier03ShadowEffect"]

    val surfaceEffectTierometerBubbleTier04ShadowEffect: Color get() = this["surfaceEffectTierometerBubbleTier04ShadowEffect"]

    /**
     * textDefaultSecondary is the fallback for textSecondary and paragraphs, and
     * textDefaultTertiary for looselyParagraphs. textDefaultPrimary is in the older names block
     * below.
     */
    val textDefaultSecondary: Color get() = this["textDefaultSecondary"]

    val textDefaultTertiary: Color get() = this["textDefaultTertiary"]

    /**
     * textInversePrimary is the fallback for seven older names: textOnDanger, textOnInfo,
     * iconOnFill, colorToastInfoText, colorToastErrorText, buttonTextOnFilled and
     * buttonIconOnFilled.
     */
    val textInversePrimary: Color get() = this["textInversePrimary"]

    val textInverseSecondary: Color get() = this["textInverseSecondary"]

    val textInverseTertiary: Color get() = this["textInverseTertiary"]

    /**
     * No older name falls back to textDisabled. buttonTextDisabled uses textButtonDisabled
     * instead.
     */
    val textDisabled: Color get() = this["textDisabled"]

    /**
     * The primary text trio is read independently, and no older name falls back to it.
     */
    val textPrimaryHover: Color get() = this["textPrimaryHover"]

    val textPrimaryDefault: Color get() = this["textPrimaryDefault"]

    val textPrimaryPressed: Color get() = this["textPrimaryPressed"]

    /**
     * textGeneralErrorMain is the fallback for dynamicSemanticError and tintDeepred.
     * textGeneralSuccessMain is the fallback for buttonSuccess.
     */
    val textGeneralErrorMain: Color get() = this["textGeneralErrorMain"]

    val textGeneralSuccessMain: Color get() = this["textGeneralSuccessMain"]

    val textGeneralWarningMain: Color get() = this["textGeneralWarningMain"]

    /**
     * The on-tier text colours 01 to 04 are four separate keys.
     */
    val textOnTier01: Color get() = this["textOnTier01"]

    val textOnTier02: Color get() = this["textOnTier02"]

    val textOnTier03: Color get() = this["textOnTier03"]

    val textOnTier04: Color get() = this["textOnTier04"]

    /**
     * textButtonDisabled is the fallback for buttonTextDisabled. textButtonNeutral is read only
     * under its own name.
     */
    val textButtonNeutral: Color get() = this["textButtonNeutral"]

    val textButtonDisabled: Color get() = this["textButtonDisabled"]

    /**
     * The primary button text trio backs buttonTextHover, buttonText and buttonTextPressed, and
     * the secondary trio below backs the three buttonSecondaryText names.
     */
    val textButtonPrimaryHover: Color get() = this["textButtonPrimaryHover"]

    val textButtonPrimaryDefault: Color get() = this["textButtonPrimaryDefault"]

    val textButtonPrimaryPressed: Color get() = this["textButtonPrimaryPressed"]

    val textButtonSecondaryHover: Color get() = this["textButtonSecondaryHover"]

    val textButtonSecondaryDefault: Color get() = this["textButtonSecondaryDefault"]

    val textButtonSecondaryPressed: Color get() = this["textButtonSecondaryPressed"]

    /**
     * The text badge colours use the same 01, 02Default and 03 spelling as the badge fills.
     */
    val textBadgePrimary01: Color get() = this["textBadgePrimary01"]

    val textBadgePrimary02Default: Color get() = this["textBadgePrimary02Default"]

    val textBadgePrimary03: Color get() = this["textBadgePrimary03"]

    val textBadgeWarning01: Color get() = this["textBadgeWarning01"]

    val textBadgeWarning02Default: Color get() = this["textBadgeWarning02Default"]

    val textBadgeWarning03: Color get() = this["textBadgeWarning03"]

    val textBadgeSuccess01: Color get() = this["textBadgeSuccess01"]

    val textBadgeSuccess02Default: Color get() = this["textBadgeSuccess02Default"]

    val textBadgeSuccess03: Color get() = this["textBadgeSuccess03"]

    val textBadgeError01: Color get() = this["textBadgeError01"]

    val textBadgeError02Default: Color get() = this["textBadgeError02Default"]

    val textBadgeError03: Color get() = this["textBadgeError03"]

    /**
     * The disabled, contrast, general and black text badges are single keys.
     */
    val textBadgeDisabled01: Color get() = this["textBadgeDisabled01"]

    val textBadgeContrast01: Color get() = this["textBadgeContrast01"]

    val textBadgeGeneral01: Color get() = this["textBadgeGeneral01"]

    val textBadgeBlack01: Color get() = this["textBadgeBlack01"]

    /**
     * The message text keys exist only for 01, and for the muted ones only with the Default
     * suffix.
     */
    val textMessageNeutral01: Color get() = this["textMessageNeutral01"]

    val textMessageDefaultWarning01: Color get() = this["textMessageDefaultWarning01"]

    val textMessageDefaultSuccess01: Color get() = this["textMessageDefaultSuccess01"]

    val textMessageDefaultError01: Color get() = this["textMessageDefaultError01"]

    val textMessageMutedSuccess01Default: Color get() = this["textMessageMutedSuccess01Default"]

    val textMessageMutedError01Default: Color get() = this["textMessageMutedError01Default"]

    /**
     * These keys spell TextLink with a capital L. textTextLinkPrimaryDefault is the fallback for
     * link and textTextlinkPrimaryDefault, and the Pressed key is the fallback for onLink.
     */
    val textTextLinkDisabled: Color get() = this["textTextLinkDisabled"]

    val textTextLinkPrimaryHover: Color get() = this["textTextLinkPrimaryHover"]

    val textTextLinkPrimaryDefault: Color get() = this["textTextLinkPrimaryDefault"]

    val textTextLinkPrimaryPressed: Color get() = this["textTextLinkPrimaryPressed"]

    /**
     * The destructive link trio is read only under its own names.
     */
    val textTextLinkDestructiveHover: Color get() = this["textTextLinkDestructiveHover"]

    val textTextLinkDestructiveDefault: Color get() = this["textTextLinkDestructiveDefault"]

    val textTextLinkDestructivePressed: Color get() = this["textTextLinkDestructivePressed"]

    /**
     * The Pressed key repeats Primary, as textTagPrimaryPrimaryPressed. A theme that stores
     * textTagPrimaryPressed is not read here.
     */
    val textTagPrimaryHover: Color get() = this["textTagPrimaryHover"]

    val textTagPrimaryDefault: Color get() = this["textTagPrimaryDefault"]

    val textTagPrimaryPrimaryPressed: Color get() = this["textTagPrimaryPrimaryPressed"]

    /**
     * These are the filter pill text colours, paired by state with the surfaceFillFilterPill keys.
     */
    val textFilterPillInactiveDefault: Color get() = this["textFilterPillInactiveDefault"]

    val textFilterPillInactivePressed: Color get() = this["textFilterPillInactivePressed"]

    val textFilterPillActiveDefault: Color get() = this["textFilterPillActiveDefault"]

    val textFilterPillActivePressed: Color get() = this["textFilterPillActivePressed"]

    /**
     * The constant neutral light texts are three separate keys.
     */
    val textConstantNeutralLightPrimary: Color get() = this["textConstantNeutralLightPrimary"]

    val textConstantNeutralLightSecondary: Color get() = this["textConstantNeutralLightSecondary"]

    val textConstantNeutralLightTertiary: Color get() = this["textConstantNeutralLightTertiary"]

    /**
     * The input label states are each read independently.
     */
    val textInputLabelDefault: Color get() = this["textInputLabelDefault"]

    val textInputLabelFocused: Color get() = this["textInputLabelFocused"]

    val textInputLabelDisabled: Color get() = this["textInputLabelDisabled"]

    val textInputLabelError: Color get() = this["textInputLabelError"]

    /**
     * textInputValueDefault is the fallback for four older names: textDefaultPrimary, textPrimary,
     * text and dynamicContentPrimary. Setting it alone colours all of them.
     */
    val textInputValueDefault: Color get() = this["textInputValueDefault"]

    val textInputValueFocused: Color get() = this["textInputValueFocused"]

    val textInputValueFilled: Color get() = this["textInputValueFilled"]

    val textInputValueDisabled: Color get() = this["textInputValueDisabled"]

    val textInputValueError: Color get() = this["textInputValueError"]

    /**
     * The hint states have no focused variant, unlike the label and value keys.
     */
    val textInputHintDefault: Color get() = this["textInputHintDefault"]

    val textInputHintDisabled: Color get() = this["textInputHintDisabled"]

    val textInputHintError: Color get() = this["textInputHintError"]

    /**
     * iconNeutral01 is the fallback for iconDefault.
     */
    val iconNeutral01: Color get() = this["iconNeutral01"]

    val iconNeutral02: Color get() = this["iconNeutral02"]

    /**
     * This trio backs six older names. Hover backs buttonSecondaryIconHover and buttonIconHover,
     * Default backs buttonSecondaryIcon and buttonIcon, and Pressed backs
     * buttonSecondaryIconPressed and buttonIconPressed.
     */
    val iconButtonSecondaryHover: Color get() = this["iconButtonSecondaryHover"]

    val iconButtonSecondaryDefault: Color get() = this["iconButtonSecondaryDefault"]

    val iconButtonSecondaryPressed: Color get() = this["iconButtonSecondaryPressed"]

    /**
     * The icon badge colours use the 01, 02Default and 03 spelling of the badge fills.
     */
    val iconBadgePrimary01: Color get() = this["iconBadgePrimary01"]

    val iconBadgePrimary02Default: Color get() = this["iconBadgePrimary02Default"]

    val iconBadgePrimary03: Color get() = this["iconBadgePrimary03"]

    val iconBadgeWarning01: Color get() = this["iconBadgeWarning01"]

    val iconBadgeWarning02Default: Color get() = this["iconBadgeWarning02Default"]

    val iconBadgeWarning03: Color get() = this["iconBadgeWarning03"]

    val iconBadgeSuccess01: Color get() = this["iconBadgeSuccess01"]

    val iconBadgeSuccess02Default: Color get() = this["iconBadgeSuccess02Default"]

    val iconBadgeSuccess03: Color get() = this["iconBadgeSuccess03"]

    val iconBadgeError01: Color get() = this["iconBadgeError01"]

    val iconBadgeError02Default: Color get() = this["iconBadgeError02Default"]

    val iconBadgeError03: Color get() = this["iconBadgeError03"]

    /**
     * The disabled, contrast, general and black icon badges are single keys.
     */
    val iconBadgeDisabled01: Color get() = this["iconBadgeDisabled01"]

    val iconBadgeContrast01: Color get() = this["iconBadgeContrast01"]

    val iconBadgeGeneral01: Color get() = this["iconBadgeGeneral01"]

    val iconBadgeBlack01: Color get() = this["iconBadgeBlack01"]

    /**
     * The control icons have a full state trio for primary but only Default for destructive and
     * disabled.
     */
    val iconControlPrimaryHover: Color get() = this["iconControlPrimaryHover"]

    val iconControlPrimaryDefault: Color get() = this["iconControlPrimaryDefault"]

    val iconControlPrimaryPressed: Color get() = this["iconControlPrimaryPressed"]

    val iconControlDestructiveDefault: Color get() = this["iconControlDestructiveDefault"]

    val iconControlDisabledDefault: Color get() = this["iconControlDisabledDefault"]

    /**
     * The message icons cover neutral plus the default and muted variants of warning, success and
     * error, one key each.
     */
    val iconMessageNeutral01: Color get() = this["iconMessageNeutral01"]

    val iconMessageDefaultWarning01: Color get() = this["iconMessageDefaultWarning01"]

    val iconMessageDefaultSuccess01: Color get() = this["iconMessageDefaultSuccess01"]

    val iconMessageDefaultError01: Color get() = this["iconMessageDefaultError01"]

    val iconMessageMutedWarning01: Color get() = this["iconMessageMutedWarning01"]

    val iconMessageMutedSuccess01: Color get() = this["iconMessageMutedSuccess01"]

    val iconMessageMutedError01: Color get() = this["iconMessageMutedError01"]

    /**
     * The primary and destructive icon trios are read only under their own names.
     */
    val iconPrimaryHover: Color get() = this["iconPrimaryHover"]

    val iconPrimaryDefault: Color get() = this["iconPrimaryDefault"]

    val iconPrimaryPressed: Color get() = this["iconPrimaryPressed"]

    val iconDestructiveHover: Color get() = this["iconDestructiveHover"]

    val iconDestructiveDefault: Color get() = this["iconDestructiveDefault"]

    val iconDestructivePressed: Color get() = this["iconDestructivePressed"]

    /**
     * iconDisabled is the fallback for buttonIconDisabled.
     */
    val iconDisabled: Color get() = this["iconDisabled"]

    /**
     * The link icon trios are separate keys from the textTextLink colours of the same states.
     */
    val iconLinkPrimaryHover: Color get() = this["iconLinkPrimaryHover"]

    val iconLinkPrimaryDefault: Color get() = this["iconLinkPrimaryDefault"]

    val iconLinkPrimaryPressed: Color get() = this["iconLinkPrimaryPressed"]

    val iconLinkDestructiveHover: Color get() = this["iconLinkDestructiveHover"]

    val iconLinkDestructiveDefault: Color get() = this["iconLinkDestructiveDefault"]

    val iconLinkDestructivePressed: Color get() = this["iconLinkDestructivePressed"]

    /**
     * The input icon has only default and disabled keys.
     */
    val iconInputDefault: Color get() = this["iconInputDefault"]

    val iconInputDisabled: Color get() = this["iconInputDisabled"]

    /**
     * The tierometer icon states are three separate keys.
     */
    val iconTierometerHover: Color get() = this["iconTierometerHover"]

    val iconTierometerDefault: Color get() = this["iconTierometerDefault"]

    val iconTierometerPressed: Color get() = this["iconTierometerPressed"]

    /**
     * The tier icons 01 to 04 are four separate keys.
     */
    val iconTier01: Color get() = this["iconTier01"]

    val iconTier02: Color get() = this["iconTier02"]

    val iconTier03: Color get() = this["iconTier03"]

    val iconTier04: Color get() = this["iconTier04"]

    /**
     * The illustration colours begin here. They are read only by their own names and are fallbacks
     * for no older name.
     */
    val illustrationsDefaultBase: Color get() = this["illustrationsDefaultBase"]

    val illustrationsDefaultLight: Color get() = this["illustrationsDefaultLight"]

    val illustrationsDefaultShadow: Color get() = this["illustrationsDefaultShadow"]

    val illustrationsSecondaryLight: Color get() = this["illustrationsSecondaryLight"]

    val illustrationsSecondaryBase: Color get() = this["illustrationsSecondaryBase"]

    val illustrationsSecondaryDark: Color get() = this["illustrationsSecondaryDark"]

    val illustrationsSecondaryShadow: Color get() = this["illustrationsSecondaryShadow"]

    /**
     * The two line colours and illustrationsLinesConstantDark are three independent keys.
     */
    val illustrationsLines: Color get() = this["illustrationsLines"]

    val illustrationsLinesSecondary: Color get() = this["illustrationsLinesSecondary"]

    val illustrationsBackground: Color get() = this["illustrationsBackground"]

    val illustrationsLinesConstantDark: Color get() = this["illustrationsLinesConstantDark"]

    /**
     * The food colours: bread has base, light and shadow, while meat and mustard have a base only.
     */
    val illustrationsFoodBreadBase: Color get() = this["illustrationsFoodBreadBase"]

    val illustrationsFoodBreadLight: Color get() = this["illustrationsFoodBreadLight"]

    val illustrationsFoodBreadShadow: Color get() = this["illustrationsFoodBreadShadow"]

    val illustrationsFoodMeatBase: Color get() = this["illustrationsFoodMeatBase"]

    val illustrationsFoodMustardBase: Color get() = this["illustrationsFoodMustardBase"]

    /**
     * Each tier has base, light and shadow keys, so a full tier set needs twelve entries.
     */
    val illustrationsTier01Base: Color get() = this["illustrationsTier01Base"]

    val illustrationsTier01Light: Color get() = this["illustrationsTier01Light"]

    val illustrationsTier01Shadow: Color get() = this["illustrationsTier01Shadow"]

    val illustrationsTier02Base: Color get() = this["illustrationsTier02Base"]

    val illustrationsTier02Light: Color get() = this["illustrationsTier02Light"]

    val illustrationsTier02Shadow: Color get() = this["illustrationsTier02Shadow"]

    val illustrationsTier03Base: Color get() = this["illustrationsTier03Base"]

    val illustrationsTier03Light: Color get() = this["illustrationsTier03Light"]

    val illustrationsTier03Shadow: Color get() = this["illustrationsTier03Shadow"]

    val illustrationsTier04Base: Color get() = this["illustrationsTier04Base"]

    val illustrationsTier04Light: Color get() = this["illustrationsTier04Light"]

    val illustrationsTier04Shadow: Color get() = this["illustrationsTier04Shadow"]

    /**
     * The warning, error, success and disabled illustrations each have three keys, read
     * independently.
     */
    val illustrationsWarningBase: Color get() = this["illustrationsWarningBase"]

    val illustrationsWarningLight: Color get() = this["illustrationsWarningLight"]

    val illustrationsWarningShadow: Color get() = this["illustrationsWarningShadow"]

    val illustrationsErrorBase: Color get() = this["illustrationsErrorBase"]

    val illustrationsErrorLight: Color get() = this["illustrationsErrorLight"]

    val illustrationsErrorShadow: Color get() = this["illustrationsErrorShadow"]

    val illustrationsSuccessBase: Color get() = this["illustrationsSuccessBase"]

    val illustrationsSuccessLight: Color get() = this["illustrationsSuccessLight"]

    val illustrationsSuccessShadow: Color get() = this["illustrationsSuccessShadow"]

    val illustrationsDisabledBase: Color get() = this["illustrationsDisabledBase"]

    val illustrationsDisabledLight: Color get() = this["illustrationsDisabledLight"]

    val illustrationsDisabledShadow: Color get() = this["illustrationsDisabledShadow"]

    /**
     * Older names begin here. Each reads its own key first, so a theme that still defines it
     * overrides just this name. Otherwise it takes the semantic key, and Unspecified if that is
     * absent too. For example, a map holding only textInputValueDefault = C gives C for this
     * getter, textPrimary, text and dynamicContentPrimary.
     */
    val textDefaultPrimary: Color get() = colors["textDefaultPrimary"] ?: this["textInputValueDefault"]

    /**
     * For example, a map with backgroundPrimary = A and surfaceFillContainerBackgroundMain01 = B
     * gives A here but B for containerBackground.
     */
    val backgroundPrimary: Color get() = colors["backgroundPrimary"] ?: this["surfaceFillContainerBackgroundMain01"]

    val textPrimary: Color get() = colors["textPrimary"] ?: this["textInputValueDefault"]

    /**
     * This reads the primary link's Pressed key, not its Default key as link does.
     */
    val onLink: Color get() = colors["onLink"] ?: this["textTextLinkPrimaryPressed"]

    /**
     * This differs from textTextLinkPrimaryDefault only in the case of one letter. Map keys are
     * case-sensitive, so the two are separate entries, and this getter falls back to the other.
     */
    val textTextlinkPrimaryDefault: Color get() = colors["textTextlinkPrimaryDefault"] ?: this["textTextLinkPrimaryDefault"]

    val textSecondary: Color get() = colors["textSecondary"] ?: this["textDefaultSecondary"]

    val textOnDanger: Color get() = colors["textOnDanger"] ?: this["textInversePrimary"]

    /**
     * The fallback is a container fill, not a text key.
     */
    val textDangerBackgroundSecondary: Color get() = colors["textDangerBackgroundSecondary"] ?: this["surfaceFillContainerBackgroundError01"]

    val link: Color get() = colors["link"] ?: this["textTextLinkPrimaryDefault"]

    val dynamicSemanticError: Color get() = colors["dynamicSemanticError"] ?: this["textGeneralErrorMain"]

    val dynamicContentPrimary: Color get() = colors["dynamicContentPrimary"] ?: this["textInputValueDefault"]

    val backgroundPressed: Color get() = colors["backgroundPressed"] ?: this["surfaceFillContainerBackgroundMain04"]

    val backgroundHovered: Color get() = colors["backgroundHovered"] ?: this["surfaceFillContainerBackgroundMain03"]

    /**
     * This reads its own key alone, with no semantic fallback, so a theme without it gives
     * Unspecified.
     */
    val tpOverlayBackgroundMain02: Color get() = this["tpOverlayBackgroundMain02"]

    /**
     * This also has no fallback.
     */
    val tpOverlayBackgroundMain01: Color get() = this["tpOverlayBackgroundMain01"]

    val tintDeepred: Color get() = colors["tintDeepred"] ?: this["textGeneralErrorMain"]

    val textOnInfo: Color get() = colors["textOnInfo"] ?: this["textInversePrimary"]

    /**
     * Unlike textOnInfo next to it, this has no fallback and is Unspecified unless the theme
     * defines the key.
     */
    val textInfoBackgroundSecondary: Color get() = this["textInfoBackgroundSecondary"]

    val text: Color get() = colors["text"] ?: this["textInputValueDefault"]

    /**
     * This shares its fallback with backgroundHovered, so both show the same colour unless one of
     * their own keys is set.
     */
    val skeletonBackground: Color get() = colors["skeletonBackground"] ?: this["surfaceFillContainerBackgroundMain03"]

    val shadowPrimary: Color get() = colors["shadowPrimary"] ?: this["surfaceFillContainerShadowNeutral"]

    val shadow: Color get() = colors["shadow"] ?: this["surfaceFillContainerShadowNeutral"]

    val paragraphs: Color get() = colors["paragraphs"] ?: this["textDefaultSecondary"]

    /**
     * This has no fallback, and no tier colour is read in its place.
     */
    val overlayTier01: Color get() = this["overlayTier01"]

    val looselyParagraphs: Color get() = colors["looselyParagraphs"] ?: this["textDefaultTertiary"]

    val iconOnFill: Color get() = colors["iconOnFill"] ?: this["textInversePrimary"]

    /**
     * This reads its own key only.
     */
    val iconMapYellow: Color get() = this["iconMapYellow"]

    val iconDefault: Color get() = colors["iconDefault"] ?: this["iconNeutral01"]

    val containerBackground: Color get() = colors["containerBackground"] ?: this["surfaceFillContainerBackgroundMain01"]

    val colorToastInfoText: Color get() = colors["colorToastInfoText"] ?: this["textInversePrimary"]

    val colorToastErrorText: Color get() = colors["colorToastErrorText"] ?: this["textInversePrimary"]

    val colorToastErrorBg: Color get() = colors["colorToastErrorBg"] ?: this["surfaceFillButtonDestructiveDefault"]

    /**
     * The names from here to colorDashboardWidgetDefaultBg read only their own keys, so each needs
     * an entry in the theme's map to be anything but Unspecified.
     */
    val colorRichElectricLime: Color get() = this["colorRichElectricLime"]

    val colorPresentText: Color get() = this["colorPresentText"]

    val colorHazardTape: Color get() = this["colorHazardTape"]

    val colorGameProgressTextWhite: Color get() = this["colorGameProgressTextWhite"]

    val colorFuelAmountCardBg: Color get() = this["colorFuelAmountCardBg"]

    val colorDashboardWidgetDefaultBg: Color get() = this["colorDashboardWidgetDefaultBg"]

    /**
     * The button text names fall back to the primary button text trio, state for state.
     */
    val buttonTextPressed: Color get() = colors["buttonTextPressed"] ?: this["textButtonPrimaryPressed"]

    val buttonTextOnFilled: Color get() = colors["buttonTextOnFilled"] ?: this["textInversePrimary"]

    val buttonTextHover: Color get() = colors["buttonTextHover"] ?: this["textButtonPrimaryHover"]

    val buttonTextDisabled: Color get() = colors["buttonTextDisabled"] ?: this["textButtonDisabled"]

    val buttonText: Color get() = colors["buttonText"] ?: this["textButtonPrimaryDefault"]

    val buttonTertiaryPressed: Color get() = colors["buttonTertiaryPressed"] ?: this["surfaceFillButtonPrimaryContrastPressed"]

    val buttonTertiaryHover: Color get() = colors["buttonTertiaryHover"] ?: this["surfaceFillButtonPrimaryContrastHover"]

    val buttonTertiary: Color get() = colors["buttonTertiary"] ?: this["surfaceFillButtonPrimaryContrastDefault"]

    /**
     * The success button's hover and pressed names have no fallback, while buttonSuccess falls
     * back to a text colour.
     */
    val buttonSuccessPressed: Color get() = this["buttonSuccessPressed"]

    val buttonSuccessHover: Color get() = this["buttonSuccessHover"]

    val buttonSuccess: Color get() = colors["buttonSuccess"] ?: this["textGeneralSuccessMain"]

    /**
     * The secondary button text names map state for state to the textButtonSecondary trio.
     */
    val buttonSecondaryTextPressed: Color get() = colors["buttonSecondaryTextPressed"] ?: this["textButtonSecondaryPressed"]

    val buttonSecondaryTextHover: Color get() = colors["buttonSecondaryTextHover"] ?: this["textButtonSecondaryHover"]

    val buttonSecondaryText: Color get() = colors["buttonSecondaryText"] ?: this["textButtonSecondaryDefault"]

    val buttonSecondaryPressed: Color get() = colors["buttonSecondaryPressed"] ?: this["surfaceFillButtonSecondaryPressed"]

    /**
     * The secondary icon and the plain button icon names share one fallback trio, so without their
     * own keys each pair shows the same colour.
     */
    val buttonSecondaryIconPressed: Color get() = colors["buttonSecondaryIconPressed"] ?: this["iconButtonSecondaryPressed"]

    val buttonSecondaryIconHover: Color get() = colors["buttonSecondaryIconHover"] ?: this["iconButtonSecondaryHover"]

    val buttonSecondaryIcon: Color get() = colors["buttonSecondaryIcon"] ?: this["iconButtonSecondaryDefault"]

    val buttonSecondaryHover: Color get() = colors["buttonSecondaryHover"] ?: this["surfaceFillButtonSecondaryHover"]

    val buttonSecondary: Color get() = colors["buttonSecondary"] ?: this["surfaceFillButtonSecondaryDefault"]

    /**
     * The primary button fills fall back state for state to the surfaceFillButtonPrimary trio.
     */
    val buttonPrimaryPressed: Color get() = colors["buttonPrimaryPressed"] ?: this["surfaceFillButtonPrimaryPressed"]

    val buttonPrimaryHover: Color get() = colors["buttonPrimaryHover"] ?: this["surfaceFillButtonPrimaryHover"]

    val buttonPrimary: Color get() = colors["buttonPrimary"] ?: this["surfaceFillButtonPrimaryDefault"]

    val buttonIconPressed: Color get() = colors["buttonIconPressed"] ?: this["iconButtonSecondaryPressed"]

    val buttonIconOnFilled: Color get() = colors["buttonIconOnFilled"] ?: this["textInversePrimary"]

    val buttonIconHover: Color get() = colors["buttonIconHover"] ?: this["iconButtonSecondaryHover"]

    val buttonIconDisabled: Color get() = colors["buttonIconDisabled"] ?: this["iconDisabled"]

    val buttonIcon: Color get() = colors["buttonIcon"] ?: this["iconButtonSecondaryDefault"]

    val buttonDisabled: Color get() = colors["buttonDisabled"] ?: this["surfaceFillButtonDisabled01"]

    /**
     * This falls back to the input's default outline, not a container stroke.
     */
    val borderDefault: Color get() = colors["borderDefault"] ?: this["surfaceStrokeInputDefault"]

    val backgroundSecondary: Color get() = colors["backgroundSecondary"] ?: this["surfaceFillContainerBackgroundMain02"]

    /**
     * This shares its fallback with backgroundSecondary, so the two match unless the theme defines
     * either old key.
     */
    val backgroundElevation1: Color get() = colors["backgroundElevation1"] ?: this["surfaceFillContainerBackgroundMain02"]
}
