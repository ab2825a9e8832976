/*
 * Supplies composable content for AnimatedVisibility: two full-width bands stacked in a Column, 63
 * dp tall in total, coloured from the current theme.
 */
package app.coupon2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import theme.ThemeLocals

/**
 * The lambda's AnimatedVisibilityScope receiver matches the content type of AnimatedVisibility, so
 * it can be passed there as it is.
 */
object CouponAnimations {

    /**
     * Content shown by an AnimatedVisibility: a block filled with the container
     * background and an overlay gradient below it.
     */
    val animatedContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column {
            // Colours come from ThemeLocals.LocalColors.current, so they are read in the
            // composition where the content runs and follow its theme.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp)
                    .background(
                        color = ThemeLocals.LocalColors.current.surfaceFillContainerBackgroundMain01
                    )
            )
            // Brush.verticalGradient runs from the first colour at the top to the second at the
            // bottom of this 33 dp band.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(33.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                ThemeLocals.LocalColors.current.tpOverlayBackgroundMain01,
                                ThemeLocals.LocalColors.current.tpOverlayBackgroundMain02
                            )
                        )
                    )
            )
        }
    }
}
