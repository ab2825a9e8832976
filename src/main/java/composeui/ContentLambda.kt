/*
 * Wraps a composable lambda as a composable function object that forwards each invocation.
 */
package composeui

import androidx.compose.runtime.Composable

internal class ContentLambda(
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        content.invoke()
    }
}
