/*
 * Renders the tierometer card as a centered column with one row per box, followed by a tappable
 * label that calls the caller's onClick. TierometerBoxRow adds a snow image behind the box only
 * for the first box under the SNOWFALL decoration. Every other box is drawn directly by
 * TierometerBoxItem. Each item shows an icon, a title that fills the free width and an optional
 * value.
 */
package app.loyalty.tierometer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.effects.clickableEffect
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.DashboardDecoration
import hu.jalbenex.core.data.network.model.loyalty.TierometerBox
import hu.jalbenex.core.data.network.model.loyalty.TierometerInfo
import theme.AppTheme

@Composable
fun TierometerInfoContent(tierOMeterInfo: TierometerInfo, decoration: DashboardDecoration, modifier: Modifier, onClick: () -> Unit) {
    // Boxes are spaced 8 dp apart, and the label adds its own 8 dp top padding, so it sits 16 dp
    // below the last box.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth().then(modifier)) {
        tierOMeterInfo.list.forEachIndexed { index, box ->
            TierometerBoxRow(box, decoration, index)
        }
        Text(
            text = stringResource(R.string.loyalty_dashboard_whatIsTheTierometer_buttonTitle),
            style = AppTheme.typography.bodySmallBold,
            color = AppTheme.colors.tintDeepred,
            modifier = Modifier.padding(top = 8.dp).clickableEffect { onClick() }
        )
    }
}

@Composable
fun TierometerBoxRow(it: TierometerBox, decoration: DashboardDecoration, index: Int) {
    // For example, with SNOWFALL, index 0 yields false and gets the snow background. Index 1, or
    // any other decoration at any index, yields true and the plain item.
    when (decoration != DashboardDecoration.SNOWFALL || index != 0) {
        true -> TierometerBoxItem(it)
        // Snowfall decoration is drawn behind the first box only
        false -> Box(contentAlignment = Alignment.TopCenter) {
            Image(painter = painterResource(id = R.drawable.ic_bg_snow_small), contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillHeight)
            // The 16 dp top padding lowers the box inside the Box, leaving the top of the snow
            // image visible above it.
            TierometerBoxItem(it = it, modifier = Modifier.padding(top = 16.dp))
        }
    }
}

@Composable
fun TierometerBoxItem(it: TierometerBox, modifier: Modifier = Modifier) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth().background(shape = AppTheme.shapes.small, color = AppTheme.colors.surfaceFillContainerBackgroundMain03).padding(horizontal = 16.dp, vertical = 11.dp)
    ) {
        Image(
            painter = painterResource(id = it.getIconResource()),
            contentDescription = it.icon,
            colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimaryDefault)
        )
        // weight(1f) lets the title take the space left after the icon and the optional value,
        // which pushes the value to the row's end.
        Text(text = it.title.getParameterizedString(), style = AppTheme.typography.bodySmallLight, color = AppTheme.colors.textDefaultPrimary, modifier = Modifier.weight(1f))
        // With a null value, the row holds only the icon and the title.
        if (it.value != null) {
            Text(text = it.value.getParameterizedString(), style = AppTheme.typography.bodySmallLight, color = AppTheme.colors.textDefaultPrimary)
        }
    }
}
