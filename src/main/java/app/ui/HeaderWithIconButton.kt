/*
 * Draws a one-row screen header. It has a small back button, a title centered in the remaining
 * width, and on the right either a small neutral icon button or a spacer of the same width.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.ui.compose.component.common.button.IconButtonSizeConfig

import app.ui.button.BackButton
import app.ui.button.IconButton
import hu.jalbenex.core.ui.compose.component.common.button.IconButtonType
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun HeaderWithIconButton(
    title: String,
    modifier: Modifier = Modifier,
    iconResId: Int? = null,
    onButtonClicked: () -> Unit = {},
) {
    // The caller's modifier is chained after the built-in full width and padding, so it adds to
    // them instead of replacing them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BackButton(config = IconButtonSizeConfig.SMALL)
        // Weight 1 gives the title all the width left between the two side elements; a long title
        // wraps to two lines and then ends in an ellipsis.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            text = title,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = LocalAppTypography.current.subtitle1,
            color = LocalAppColors.current.dynamicContentPrimary,
        )
        if (iconResId != null) {
            // onButtonClicked is used only here, so when iconResId is null the callback is never
            // called.
            IconButton(icon = iconResId, config = IconButtonSizeConfig.SMALL, type = IconButtonType.NEUTRAL, onPress = onButtonClicked)
        } else {
            // Same width as the leading icon, so the title stays centered
            Spacer(modifier = Modifier.size(IconButtonSizeConfig.SMALL.size))
        }
    }
}
