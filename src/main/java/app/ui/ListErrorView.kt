/*
 * Shows a full-screen, centered placeholder for a list error, built from a ListErrorType: its
 * icon, its title and an optional description.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.ui.compose.component.common.ListErrorType

import compose.stringResource
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun ListErrorView(type: ListErrorType, modifier: Modifier = Modifier) {
    // Fills the available space and centers the content both ways; padding applies to the top and
    // sides only, and the caller's modifier comes after it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Every error type gets the same fixed content description.
        Image(
            painter = painterResource(type.icon),
            contentDescription = "noCouponsIcon",
        )
        Text(
            modifier = Modifier.padding(top = 32.dp, bottom = 8.dp),
            text = stringResource(type.title),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.h6,
            color = LocalAppColors.current.dynamicContentPrimary,
        )
        // The description line is left out when the type has none, and unlike the title it is
        // drawn in the error color.
        type.description?.let {
            Text(
                text = stringResource(it),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body1,
                color = LocalAppColors.current.dynamicSemanticError,
            )
        }
    }
}
