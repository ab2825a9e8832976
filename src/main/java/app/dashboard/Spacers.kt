package app.dashboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The room before the first and after the last card of a dashboard row.
object Spacers {

    @Composable
    fun Start() {
        Spacer(Modifier.width(9.dp))
    }

    @Composable
    fun End() {
        Spacer(Modifier.width(9.dp))
    }
}
