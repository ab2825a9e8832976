package app.dashboard.actions

import androidx.compose.ui.graphics.Color
import app.theme.DesignTokens
import kotlin.reflect.KFunction1

/**
 * The palette tokens that ThemeTokenMapper reads by their index among the design tokens' properties;
 * each index stands for the palette token of the same role, whose name is the key in DesignTokens.colors.
 */
object DesignTokenProperties {

    operator fun get(index: Int): KFunction1<DesignTokens, Color> = when (index) {
        52 -> DesignTokens::warningMuted
        53 -> DesignTokens::errorMessage02
        158 -> DesignTokens::topGradientEnd
        160 -> DesignTokens::contrast02
        170 -> DesignTokens::secondaryIllustrationLight
        181 -> DesignTokens::tier01Base
        186 -> DesignTokens::success02
        187 -> DesignTokens::success03
        192 -> DesignTokens::warning02
        193 -> DesignTokens::warning03
        203 -> DesignTokens::errorLight
        210 -> DesignTokens::secondaryIllustrationDark
        211 -> DesignTokens::neutralDark
        264 -> DesignTokens::textInversePrimary
        272 -> DesignTokens::neutralBlack
        293 -> DesignTokens::tier01Shadow
        300 -> DesignTokens::iconTier03
        301 -> DesignTokens::tier03Base
        302 -> DesignTokens::iconTier04
        304 -> DesignTokens::neutralDark
        else -> throw IndexOutOfBoundsException("No design token at index $index")
    }
}

val DesignTokens.Companion.properties: DesignTokenProperties
    get() = DesignTokenProperties
