/*
 * Renders a toast row from ToastData, with the background, text and icon tint colors chosen by the
 * toast type. The title, message and optional action link are stacked in a column beside a type
 * icon. Each run of the function starts a countdown that calls onDismiss after 3.5 or 5 seconds,
 * depending on the combined length of the message and action text. When the close icon is visible,
 * tapping it also calls onDismiss; otherwise a spacer of the same size holds its place.
 */
package app.toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.effects.clickable
import compose.displayString
import compose.stringResource
import hu.jalbenex.core.ui.compose.component.common.toast.ToastType
import theme.AppTheme

@Composable
fun ToastContent(
    data: ToastData?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null data renders nothing and starts no timer.
    if (data == null) return
    // These when expressions must cover every toast type, so a new type needs a branch here and in
    // the two blocks below.
    val background = when (data.type) {
        ToastType.SuccessToastType -> AppTheme.colors.colorFuelAmountCardBg
        ToastType.InfoToastType -> AppTheme.colors.colorGameProgressTextWhite
        ToastType.ErrorToastType -> AppTheme.colors.colorToastErrorBg
    }
    val textColor = when (data.type) {
        ToastType.SuccessToastType -> AppTheme.colors.colorDashboardWidgetDefaultBg
        ToastType.InfoToastType -> AppTheme.colors.colorToastInfoText
        ToastType.ErrorToastType -> AppTheme.colors.colorToastErrorText
    }
    val fillColor = when (data.type) {
        ToastType.SuccessToastType -> AppTheme.colors.colorRichElectricLime
        ToastType.InfoToastType -> AppTheme.colors.colorPresentText
        ToastType.ErrorToastType -> AppTheme.colors.colorHazardTape
    }
    // The message is resolved here so its length can be measured, and it is resolved again for the
    // Text below.
    val message = stringResource(data.messageResource)
    val actionText = data.actionTextResource?.let { stringResource(it) }
    // Longer texts stay on screen longer
    val timerDelay = if ((message.length + (actionText?.length ?: 0)) > 90) 5000L else 3500L
    // The timer is not remembered, so every recomposition creates and starts another timer, and
    // each one calls onDismiss when it finishes.
    AutoDismissTimer(
        timerDelay,
        onFinish = onDismiss,
    ).start()
    // The row's click handler is empty, so tapping the toast body does nothing; only the action
    // row and the close icon react to taps.
    Row(
        modifier = modifier
            .background(background, AppTheme.shapes.extraSmall)
            .clickable(onClick = {})
            .padding(16.dp),
        horizontalArrangement = spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The icon is 16 dp, drawn from the type's icon resource and tinted with the type's fill
        // color.
        Image(
            modifier = Modifier.size(16.dp),
            painter = painterResource(data.type.iconRes),
            contentDescription = "toastIcon",
            colorFilter = ColorFilter.tint(fillColor),
        )
        // A weight of 1 lets the text column take all the width left after the icon and the
        // trailing 16 dp slot.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = spacedBy(2.dp),
        ) {
            // The title is drawn only when a title resource is set.
            data.titleResource?.let {
                Text(
                    text = stringResource(it),
                    color = textColor,
                    style = AppTheme.typography.labelSmallBold,
                )
            }
            Text(
                text = stringResource(data.messageResource),
                color = textColor,
                style = AppTheme.typography.labelSmallRegular,
            )
            // The action row appears only when an action text resource was given; tapping it calls
            // onActionPress and does not call onDismiss.
            if (actionText != null) {
                Row(
                    modifier = Modifier.clickable { data.onActionPress() },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = displayString(actionText),
                        color = textColor,
                        style = AppTheme.typography.labelSmallBold,
                    )
                    // The trailing arrow uses a fixed drawable id, tinted with the text color.
                    Image(
                        painter = painterResource(2131231677),
                        contentDescription = "rightArrowIcon",
                        colorFilter = ColorFilter.tint(textColor),
                    )
                }
            }
        }
        // The close icon and the spacer are both 16 dp, so the text column has the same width
        // either way.
        if (data.isCloseButtonVisible) {
            Image(
                modifier = Modifier
                    .size(16.dp)
                    .clickable(onClick = onDismiss),
                painter = painterResource(2131231686),
                contentDescription = "closeIcon",
                colorFilter = ColorFilter.tint(fillColor),
            )
        } else {
            Spacer(modifier = Modifier.size(16.dp).background(Color.Transparent, RectangleShape))
        }
    }
}
