/*
 * Holds a composable lambda and calls it unchanged when invoked.
 */
package compose

import androidx.compose.runtime.Composable

class ThemedContent(private val content: @Composable () -> Unit) {

  @Composable
  operator fun invoke() {
    content()
  }
}
