/*
 * Holds a named palette of Compose colours and hands out each entry through a fixed-name accessor.
 * Every accessor goes through get, which looks the name up in colors and falls back to
 * Color.Unspecified, so a missing key never throws. The palette is chosen once, at construction.
 * With no argument it is the shared defaultPalette from the companion; a palette passed in
 * replaces it wholesale, with no per-key fallback to the defaults. getColorValue is the one reader
 * that returns packed bits instead of a Color.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The design system's base palette (tokens), by name. The semantic colours of a ColorTheme are made from these
 * (designsystem.lightColorTheme / darkColorTheme); a theme may bring its own palette through [colors].
 */
class DesignTokens(val colors: Map<String, Color> = defaultPalette) {

    /** The palette colour named [name]; Color.Unspecified when the palette has none of that name. */
    operator fun get(name: String): Color = colors[name] ?: Color.Unspecified

    /**
     * Each accessor below is a fixed-key lookup through get. The key string must match the map key
     * exactly, including case. A custom palette lacking the key yields Color.Unspecified, not the
     * default entry, so callers that must draw something can test the result with isSpecified.
     */
    fun accentBase(): Color = this["accentBase"]

    fun accentDark(): Color = this["accentDark"]

    fun accentDeep(): Color = this["accentDeep"]

    fun accentLight(): Color = this["accentLight"]

    fun background01(): Color = this["background01"]

    fun background02(): Color = this["background02"]

    fun background03(): Color = this["background03"]

    fun background04(): Color = this["background04"]

    /**
     * In the default palette this holds the same value as errorLight and inputErrorFill. They are
     * separate entries, so editing one in defaultPalette leaves the others as they were.
     */
    fun backgroundError(): Color = this["backgroundError"]

    /**
     * Its default value is shared with primaryBase and tierometerMainStroke. Each is a separate
     * key, so a custom palette may give them different colours.
     */
    fun brand01(): Color = this["brand01"]

    /**
     * Its default value is the same as fortuneWheelPointer's, as two independent entries.
     */
    fun brand02(): Color = this["brand02"]

    fun breadBase(): Color = this["breadBase"]

    fun buttonSecondaryDefault(): Color = this["buttonSecondaryDefault"]

    fun buttonSecondaryHover(): Color = this["buttonSecondaryHover"]

    fun buttonSecondaryPressed(): Color = this["buttonSecondaryPressed"]

    fun containerSecondaryDefault(): Color = this["containerSecondaryDefault"]

    fun containerSecondaryHover(): Color = this["containerSecondaryHover"]

    fun containerSecondaryPressed(): Color = this["containerSecondaryPressed"]

    fun contentDisabled(): Color = this["contentDisabled"]

    /**
     * Its default is the same opaque black as neutralBlack, while contrast02 is the same opaque
     * white as background01.
     */
    fun contrast01(): Color = this["contrast01"]

    fun contrast02(): Color = this["contrast02"]

    fun controlDisabled(): Color = this["controlDisabled"]

    fun controlsDisabledFill(): Color = this["controlsDisabledFill"]

    /**
     * Its default equals error01 and errorBase, and destructiveDark's default equals errorHover.
     * Changing the error entries alone does not change the destructive ones.
     */
    fun destructiveBase(): Color = this["destructiveBase"]

    fun destructiveDark(): Color = this["destructiveDark"]

    fun destructiveLight(): Color = this["destructiveLight"]

    /**
     * Its default value also appears under controlsDisabledFill, tierometerBase and
     * textInverseSecondary.
     */
    fun disabledFill(): Color = this["disabledFill"]

    fun error01(): Color = this["error01"]

    fun error02(): Color = this["error02"]

    fun error03(): Color = this["error03"]

    fun errorBase(): Color = this["errorBase"]

    fun errorHover(): Color = this["errorHover"]

    fun errorLight(): Color = this["errorLight"]

    fun errorMessage02(): Color = this["errorMessage02"]

    fun errorMessage03(): Color = this["errorMessage03"]

    fun fortuneWheelPointer(): Color = this["fortuneWheelPointer"]

    fun highlighted(): Color = this["highlighted"]

    fun iconTier02(): Color = this["iconTier02"]

    fun iconTier03(): Color = this["iconTier03"]

    fun iconTier04(): Color = this["iconTier04"]

    fun inputDefaultStroke(): Color = this["inputDefaultStroke"]

    fun inputDisabledFill(): Color = this["inputDisabledFill"]

    fun inputDisabledStroke(): Color = this["inputDisabledStroke"]

    fun inputErrorFill(): Color = this["inputErrorFill"]

    fun inputValueDisabled(): Color = this["inputValueDisabled"]

    fun meatBase(): Color = this["meatBase"]

    fun mustardBase(): Color = this["mustardBase"]

    fun neutralBlack(): Color = this["neutralBlack"]

    fun neutralDark(): Color = this["neutralDark"]

    fun partner01(): Color = this["partner01"]

    fun partner02(): Color = this["partner02"]

    fun partner03(): Color = this["partner03"]

    fun partner04(): Color = this["partner04"]

    fun primaryBase(): Color = this["primaryBase"]

    fun primaryDark(): Color = this["primaryDark"]

    fun primaryLight(): Color = this["primaryLight"]

    fun secondaryIllustrationBase(): Color = this["secondaryIllustrationBase"]

    fun secondaryIllustrationDark(): Color = this["secondaryIllustrationDark"]

    fun secondaryIllustrationLight(): Color = this["secondaryIllustrationLight"]

    /**
     * The default is black with alpha byte 0x33, so it is partly transparent rather than opaque.
     * shadowNeutral02 uses the lower alpha 0x1A, and tierometerPointerShadow repeats this entry's
     * value.
     */
    fun shadowNeutral(): Color = this["shadowNeutral"]

    fun shadowNeutral02(): Color = this["shadowNeutral02"]

    fun stack02(): Color = this["stack02"]

    fun success01(): Color = this["success01"]

    fun success02(): Color = this["success02"]

    fun success03(): Color = this["success03"]

    fun successLight(): Color = this["successLight"]

    fun successMuted(): Color = this["successMuted"]

    /**
     * The default has alpha 00, so it is fully transparent white. topGradientEnd holds the same
     * value.
     */
    fun tabBarGradientEnd(): Color = this["tabBarGradientEnd"]

    fun textDisabled(): Color = this["textDisabled"]

    fun textInversePrimary(): Color = this["textInversePrimary"]

    fun textInverseSecondary(): Color = this["textInverseSecondary"]

    fun textInverseTertiary(): Color = this["textInverseTertiary"]

    fun textLightPrimary(): Color = this["textLightPrimary"]

    fun textLightSecondary(): Color = this["textLightSecondary"]

    fun textLightTertiary(): Color = this["textLightTertiary"]

    fun textOnTier01(): Color = this["textOnTier01"]

    fun textOnTier02(): Color = this["textOnTier02"]

    fun textOnTier03(): Color = this["textOnTier03"]

    fun textSecondary(): Color = this["textSecondary"]

    /** The primary text colour as the packed value Java callers see (app.util.pair.PairFactory). */
    fun getColorValue(): Long = this["textPrimary"].value.toLong()

    /**
     * The textPrimary key has no Color accessor of its own; getColorValue just above reads it.
     * That method returns Color.value, the packed ULong bits, reinterpreted as a signed Long by
     * toLong. A custom palette without textPrimary therefore yields the packed bits of
     * Color.Unspecified.
     */
    fun textTertiary(): Color = this["textTertiary"]

    fun tier01Base(): Color = this["tier01Base"]

    fun tier01Light(): Color = this["tier01Light"]

    fun tier01Shadow(): Color = this["tier01Shadow"]

    fun tier02Base(): Color = this["tier02Base"]

    fun tier02Light(): Color = this["tier02Light"]

    fun tier02Shadow(): Color = this["tier02Shadow"]

    /**
     * Its default is the same value as iconTier03.
     */
    fun tier03Base(): Color = this["tier03Base"]

    fun tier04Light(): Color = this["tier04Light"]

    fun tierometerBase(): Color = this["tierometerBase"]

    fun tierometerMainStroke(): Color = this["tierometerMainStroke"]

    fun tierometerPointerShadow(): Color = this["tierometerPointerShadow"]

    fun topGradientEnd(): Color = this["topGradientEnd"]

    fun warning01(): Color = this["warning01"]

    fun warning02(): Color = this["warning02"]

    fun warning03(): Color = this["warning03"]

    fun warningLight(): Color = this["warningLight"]

    fun warningMuted(): Color = this["warningMuted"]

    /**
     * The companion's defaultPalette is built once and shared by every DesignTokens constructed
     * without an argument, so all such instances read the same map.
     */
    companion object {
        /**
         * mapOf returns a read-only map that keeps insertion order. If a key is repeated, the
         * later pair silently replaces the earlier one, so a new entry whose name already exists
         * overrides it instead of failing.
         */
        val defaultPalette: Map<String, Color> = mapOf(
            "accentBase" to Color(0xFF00A651),
            "accentDark" to Color(0xFF007A3B),
            "accentDeep" to Color(0xFF005229),
            "accentLight" to Color(0xFF4CC17F),
            "background01" to Color(0xFFFFFFFF),
            "background02" to Color(0xFFF5F6F7),
            "background03" to Color(0xFFEBEDEF),
            "background04" to Color(0xFFDDE1E5),
            "backgroundError" to Color(0xFFFDECEA),
            "brand01" to Color(0xFF1D4F91),
            "brand02" to Color(0xFFE4002B),
            "breadBase" to Color(0xFFD9A066),
            "buttonSecondaryDefault" to Color(0xFFFFFFFF),
            "buttonSecondaryHover" to Color(0xFFEEF3FA),
            "buttonSecondaryPressed" to Color(0xFFDCE6F4),
            "containerSecondaryDefault" to Color(0xFFF5F6F7),
            "containerSecondaryHover" to Color(0xFFEBEDEF),
            "containerSecondaryPressed" to Color(0xFFDDE1E5),
            "contentDisabled" to Color(0xFFBDC1C6),
            "contrast01" to Color(0xFF000000),
            "contrast02" to Color(0xFFFFFFFF),
            "controlDisabled" to Color(0xFFC4C7CC),
            "controlsDisabledFill" to Color(0xFFE8EAED),
            "destructiveBase" to Color(0xFFD32F2F),
            "destructiveDark" to Color(0xFFB71C1C),
            "destructiveLight" to Color(0xFFEF9A9A),
            "disabledFill" to Color(0xFFE8EAED),
            "error01" to Color(0xFFD32F2F),
            "error02" to Color(0xFFE57373),
            "error03" to Color(0xFFFFCDD2),
            "errorBase" to Color(0xFFD32F2F),
            "errorHover" to Color(0xFFB71C1C),
            "errorLight" to Color(0xFFFDECEA),
            "errorMessage02" to Color(0xFFE57373),
            "errorMessage03" to Color(0xFFFFCDD2),
            "fortuneWheelPointer" to Color(0xFFE4002B),
            "highlighted" to Color(0xFFFFF4CC),
            "iconTier02" to Color(0xFF8C8C8C),
            "iconTier03" to Color(0xFFC9A227),
            "iconTier04" to Color(0xFF4A4A4A),
            "inputDefaultStroke" to Color(0xFFC4C7CC),
            "inputDisabledFill" to Color(0xFFF1F3F4),
            "inputDisabledStroke" to Color(0xFFDADCE0),
            "inputErrorFill" to Color(0xFFFDECEA),
            "inputValueDisabled" to Color(0xFF9AA0A6),
            "meatBase" to Color(0xFFB5523B),
            "mustardBase" to Color(0xFFE1AD01),
            "neutralBlack" to Color(0xFF000000),
            "neutralDark" to Color(0xFF202124),
            "partner01" to Color(0xFF6A1B9A),
            "partner02" to Color(0xFF00838F),
            "partner03" to Color(0xFFEF6C00),
            "partner04" to Color(0xFFAD1457),
            "primaryBase" to Color(0xFF1D4F91),
            "primaryDark" to Color(0xFF123464),
            "primaryLight" to Color(0xFF3D6FB5),
            "secondaryIllustrationBase" to Color(0xFF7FA7D9),
            "secondaryIllustrationDark" to Color(0xFF4F7DB8),
            "secondaryIllustrationLight" to Color(0xFFC5D8EF),
            "shadowNeutral" to Color(0x33000000),
            "shadowNeutral02" to Color(0x1A000000),
            "stack02" to Color(0xFFF1F3F4),
            "success01" to Color(0xFF2E7D32),
            "success02" to Color(0xFF66BB6A),
            "success03" to Color(0xFFC8E6C9),
            "successLight" to Color(0xFFE8F5E9),
            "successMuted" to Color(0xFFA5D6A7),
            "tabBarGradientEnd" to Color(0x00FFFFFF),
            "textDisabled" to Color(0xFFBDC1C6),
            "textInversePrimary" to Color(0xFFFFFFFF),
            "textInverseSecondary" to Color(0xFFE8EAED),
            "textInverseTertiary" to Color(0xFFBDC1C6),
            "textLightPrimary" to Color(0xFFFFFFFF),
            "textLightSecondary" to Color(0xFFDADCE0),
            "textLightTertiary" to Color(0xFF9AA0A6),
            "textOnTier01" to Color(0xFFFFFFFF),
            "textOnTier02" to Color(0xFF202124),
            "textOnTier03" to Color(0xFF202124),
            "textPrimary" to Color(0xFF202124),
            "textSecondary" to Color(0xFF5F6368),
            "textTertiary" to Color(0xFF80868B),
            "tier01Base" to Color(0xFFA0673B),
            "tier01Light" to Color(0xFFD4A27A),
            "tier01Shadow" to Color(0xFF6E4323),
            "tier02Base" to Color(0xFFA8A9AD),
            "tier02Light" to Color(0xFFD8D9DC),
            "tier02Shadow" to Color(0xFF74757A),
            "tier03Base" to Color(0xFFC9A227),
            "tier04Light" to Color(0xFF7A7A7A),
            "tierometerBase" to Color(0xFFE8EAED),
            "tierometerMainStroke" to Color(0xFF1D4F91),
            "tierometerPointerShadow" to Color(0x33000000),
            "topGradientEnd" to Color(0x00FFFFFF),
            "warning01" to Color(0xFFF9A825),
            "warning02" to Color(0xFFFBC02D),
            "warning03" to Color(0xFFFFF59D),
            "warningLight" to Color(0xFFFFF8E1),
            "warningMuted" to Color(0xFFFFE082),
        )
    }
}
