/*
 * Shows the time left until the end of a coupon's time window today, as HH:MM:SS, recomputed once
 * a second.
 */
@file:JvmName("CouponCountdown")

package app.coupon.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AlhoColors
import hu.jalbenex.core.domain.model.CouponItem
import java.util.Calendar
import kotlinx.coroutines.delay

/** For a coupon valid only in a time window today: the time left until the window closes, ticking every second. */
@Composable
fun CouponCountdown(offer: CouponItem) {
    if (offer.timeLimit != null) {
        CountdownContent(offer)
    }
}

@Composable
fun CountdownContent(item: CouponItem) {
    // This early return also lets timeLimit be used as non-null below when the function is called
    // directly.
    val timeLimit = item.timeLimit ?: return
    // `now` is held in composition state, so each write recomposes the text and recomputes the
    // time left.
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // The effect is keyed by coupon id, so the ticker restarts for a different coupon and is
    // cancelled when this leaves the composition.
    LaunchedEffect(item.id) {
        while (true) {
            delay(1000)
            now = System.currentTimeMillis()
        }
    }
    // The end is taken on now's date, at the window's end hour and minute with zero seconds. The
    // milliseconds of now are kept.
    val end = Calendar.getInstance().apply {
        timeInMillis = now
        set(Calendar.HOUR_OF_DAY, timeLimit.endHour)
        set(Calendar.MINUTE, timeLimit.endMinute)
        set(Calendar.SECOND, 0)
    }.timeInMillis
    // After the end has passed, the value is clamped to zero and shows 00:00:00. For example, 3725
    // seconds left formats as 01:02:05.
    val secondsLeft = ((end - now) / 1000).coerceAtLeast(0)
    Text(
        text = "%02d:%02d:%02d".format(secondsLeft / 3600, secondsLeft / 60 % 60, secondsLeft % 60),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
        color = AlhoColors.colorTheme.textDefaultPrimary,
        style = AlhoColors.typographyScheme.headingsH5Bold
    )
}
