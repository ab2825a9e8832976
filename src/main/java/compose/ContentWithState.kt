package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.coupon.UIVariantScheme

/** The coupon variant scheme the app runs with (CoreApplication's default config), for the composables below. */
val LocalUIVariantScheme = staticCompositionLocalOf { UIVariantScheme() }

class ContentWithState(
  private val state: UIVariantScheme,
  private val content: @Composable () -> Unit
) {

  @Composable
  operator fun invoke() {
    CompositionLocalProvider(LocalUIVariantScheme provides state) { ThemedContent(content)() }
  }
}
