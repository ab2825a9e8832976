/*
 * Calls onClick 100 ms after nested scrolling in the content settles. ScrollFlagConnection flips a
 * shared scrolling flag, and each flip restarts HideAfterDelay, which acts only when the flag is
 * true.
 */
package app.ui.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

internal class DismissOnScrollModifier(
    private val onClick: () -> Unit
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // Starts true, so the first effect run also calls onClick after the delay unless a scroll
        // clears the flag first.
        val scrolling = remember { mutableStateOf(true) }
        val onPopupDismiss = remember(onClick) { HideAfterDelay(onClick, scrolling) }
        // Keyed on the flag value, so a flip cancels any pending delay before relaunching.
        LaunchedEffect(scrolling.value) {
            onPopupDismiss()
        }
        return modifier.nestedScroll(connection = ScrollFlagConnection(scrolling))
    }
}
