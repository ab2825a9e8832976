/*
 * Composes content inside ThemeProvider for the given theme, then inside ContentWithState, which
 * supplies the variant scheme through LocalUIVariantScheme.
 */
package compose

import androidx.compose.runtime.Composable
import app.coupon.UIVariantScheme
import theme.ThemeDefinition
import theme.ThemeProvider

class ScreenContent(
  private val viewModel: ThemeDefinition,
  private val state: UIVariantScheme,
  private val content: @Composable () -> Unit
) {

  @Composable
  operator fun invoke() {
    ThemeProvider(viewModel) { ContentWithState(state, content)() }
  }
}
