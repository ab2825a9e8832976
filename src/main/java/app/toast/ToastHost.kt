/*
 * Shows a full-width column of dismissible toasts below the status-bar inset. A launched effect
 * collects toastEvent into a remembered snapshot list capped at index entries. Each toast's
 * dismiss callback removes it from that same list, so both arrivals and dismissals recompose the
 * column.
 */
package app.toast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.SharedFlow

@Composable
fun ToastHost(
    toastEvent: SharedFlow<ToastData>,
    index: Int = 3,
    modifier: Modifier
) {
    val toasts = remember { SnapshotStateList<ToastData>() }
    // Keyed on Unit, collection starts once when the host enters composition and is not restarted
    // if toastEvent changes. It is cancelled when the host leaves.
    LaunchedEffect(Unit) {
        val collector = ToastBufferCollector(toastEvent, toasts, index)
        collector.invoke(this)
    }
    Column(
        modifier = Modifier.fillMaxWidth().then(modifier),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Spacer(Modifier.statusBarsPadding())
        toasts.forEach { toast ->
            ToastContent(toast, {
                // remove drops only the first element equal to this toast, so two equal toasts
                // disappear one per dismissal.
                toasts.remove(toast)
            })
        }
    }
}
