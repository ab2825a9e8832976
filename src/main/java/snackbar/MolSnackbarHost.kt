/*
 * Shows a flow of string resource ids through a Material 3 snackbar host: a launched effect
 * collects the flow and shows one snackbar per id.
 */
package snackbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.SharedFlow

/** Shows each message (a string resource) the [messages] flow sends as a snackbar, [bottomPadding] dp from below. */
@Composable
fun MolSnackbarHost(messages: SharedFlow<Int>, bottomPadding: Int, modifier: Modifier) {
    // Remembered, so the same host state is kept across recompositions.
    val hostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Keyed on messages: a new flow cancels the old collector and starts a fresh one.
    LaunchedEffect(messages) {
        // showSnackbar suspends until the snackbar is dismissed, so the ids are shown one at a
        // time, in the order they arrive.
        messages.collect { hostState.showSnackbar(context.getString(it)) }
    }
    SnackbarHost(hostState, modifier.padding(bottom = bottomPadding.dp))
}
