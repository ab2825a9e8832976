/*
 * Lays out a padded, full-width row: the optional navigation icon button, then the title taking
 * the remaining width, then any actions in the same row scope.
 */
package toolbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** The design system's screen title bar, with an optional navigation icon and actions. */
@Composable
fun MolTopBar(
    title: String,
    navigationIcon: Painter?,
    onNavigationClick: (() -> Unit)?,
    actions: (@Composable RowScope.() -> Unit)?
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (navigationIcon != null) {
            // With a null click handler the icon still shows and can be pressed, but the click
            // does nothing.
            IconButton(onClick = { onNavigationClick?.invoke() }) {
                Icon(navigationIcon, null)
            }
        }
        // Weight 1 pushes the actions to the right end and lets a long title shrink instead of
        // them.
        Text(text = title, modifier = Modifier.weight(1f))
        actions?.invoke(this)
    }
}
