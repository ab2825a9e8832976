/*
 * Shows a clickable row with label text followed by an icon, both tinted with the theme's primary
 * text color so the arrow matches the label. The icon comes from the iconRes drawable through
 * painterResource and has 4 dp of padding on its left and right. onClick fires for a tap anywhere
 * on the row.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.ThemeLocals

@Composable
fun ArrowButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconRes: Int = 2131231683
) {
    val c = Alignment.CenterVertically
    // clickable is chained before the caller's modifier, so any padding or size the caller adds
    // lies inside the clickable area.
    val dx = Modifier.clickable { onClick() }.then(modifier)
    val x = Arrangement.Start

    Row(
        modifier = dx,
        horizontalArrangement = x,
        verticalAlignment = c
    ) {
        val textColor = ThemeLocals.colors.textDefaultPrimary

        val textStyle = ThemeLocals.typography.bodySmallBold

        Text(
            text = text,
            color = textColor,
            style = textStyle
        )

        val painter = painterResource(iconRes)

        val textColorTemp = ThemeLocals.colors.textDefaultPrimary

        val e = Modifier.padding(
            horizontal = 4.dp
        )
        val description = "rightArrowIcon"
        val tint = ColorFilter.tint(textColorTemp)
        Image(
            painter = painter,
            contentDescription = description,
            modifier = e,
            colorFilter = tint
        )
    }
}
