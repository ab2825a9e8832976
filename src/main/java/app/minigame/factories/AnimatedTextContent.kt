/*
 * Supplies the body of an animated-visibility block. It loads the loyalty minigame's offline title
 * string, takes the small light body style and the secondary default text color from the theme
 * locals, and passes them to O.k_2.b. The modifier fills the width and pads 16 dp on the start,
 * top and end, leaving the bottom unpadded.
 */
package app.minigame.factories

import S.k_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorTheme
import app.theme.TypographyScheme
import compose.ComposeStrings
import hu.jalbenex.core.R
import theme.ThemeLocals
import androidx.compose.animation.AnimatedVisibilityScope as m_2

/**
 * This is a stateless singleton that implements a three-argument function, so ComposableSingletons
 * can pass the same instance wherever such a function is expected.
 */
internal object AnimatedTextContent :
    Function3<m_2, k_2, Int, Unit> {

    override fun invoke(
        scope: m_2,
        composer: k_2,
        changed: Int,
    ) {
        val text = ComposeStrings.stringResource(composer, R.string.loyalty_minigame_offline_title)
        // Reads the current typography from the composition
        composer.J(644497469)
        val typography = composer.q(ThemeLocals.LocalTypography) as TypographyScheme
        composer.A()
        val style = typography.bodySmallLight
        // Reads the current color scheme from the composition
        composer.J(-1111901238)
        val colors = composer.q(ThemeLocals.LocalColors) as ColorTheme
        composer.A()
        val color = colors.textDefaultSecondary
        // Apart from the text, modifier, color, style and the V0.g_2(3) value, the positional
        // arguments are zero, null or false.
        O.k_2.b(
            text,
            Modifier.fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                ),
            color,
            0L,
            null,
            null,
            null,
            0L,
            null,
            V0.g_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            composer,
            0,
            0,
            65016,
        )
    }
}
