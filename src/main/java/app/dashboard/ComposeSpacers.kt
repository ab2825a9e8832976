/*
 * Two composable lazy-list item lambdas, each emitting a 9 dp wide spacer; their bodies are
 * identical.
 */
package app.dashboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposeSpacers {
    val spacerLambdaA: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(9.dp))
    }

    val spacerLambdaB: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(9.dp))
    }
}
