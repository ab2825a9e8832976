/*
 * Draws a full-width consent prompt: an icon, a title, a body text and an arrow button that calls
 * onLinkPress. An optional close icon at the end calls onClosePress. All three strings come from
 * localizedString with the current context and false as the last argument. The banner holds no
 * state, so what either press does is up to the caller.
 */
package app.coupon.ui3

import hu.jalbenex.core.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.ArrowButton
import compose.localizedString
import theme.AppTheme

@Composable
fun ConsentBanner(
    onLinkPress: () -> Unit,
    onClosePress: () -> Unit,
    modifier: Modifier = Modifier,
    showCloseButton: Boolean = true
) {
    // The caller's modifier is chained after the fixed width, background and padding, so anything
    // it adds applies inside the colored, padded area rather than around it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = AppTheme.colors.link,
                shape = AppTheme.shapes.medium
            )
            .padding(start = 20.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_consent_banner),
            contentDescription = "consentIcon",
        )
        // Weight 1f gives the text column all the width left after the icon and, when shown, the
        // close icon, so long text wraps instead of pushing the close icon out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = localizedString(R.string.consent_banner_box_title, LocalContext.current, false),
                modifier = Modifier,
                color = AppTheme.colors.onLink,
                style = AppTheme.typography.bodyLarge
            )
            Text(
                text = localizedString(R.string.consent_banner_box_text, LocalContext.current, false),
                modifier = Modifier.padding(vertical = 8.dp),
                color = AppTheme.colors.onLink,
                style = AppTheme.typography.bodyMedium
            )
            ArrowButton(
                text = localizedString(R.string.consent_banner_box_button_text, LocalContext.current, false),
                onClick = onLinkPress
            )
        }
        // With showCloseButton false the close icon is not composed at all, so onClosePress cannot
        // fire and the column takes the freed width.
        if (showCloseButton) {
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "closeButton",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable { onClosePress() }
            )
        }
    }
}
