/*
 * Installs Compose content into a ComposeView wrapped in the app's theme and coupon variant
 * scheme. Both are read from lazy values on the application object, which must be a
 * CoreApplication, and the content then passes through ScreenContent, ThemeProvider,
 * ContentWithState and ThemedContent. The ComposableLambda overloads adapt a raw lambda by
 * invoking it with the current composer.
 */
package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import app.coupon.UIVariantScheme
import app.core.CoreApplication
import theme.ThemeDefinition

object ComposeViewSetup {
  public fun setComposeContent(view: ComposeView, content: @Composable () -> Unit) {
    val theme: ThemeDefinition =
        (view.getContext().getApplicationContext() as CoreApplication).lazyBootstrap.value as ThemeDefinition
    val state: UIVariantScheme =
        (view.getContext().getApplicationContext() as CoreApplication).lazyAnalytics.value as UIVariantScheme
    val screen = ScreenContent(theme, state, content)
    view.setContent { screen() }
  }

  public fun setComposeContent(view: ComposeView, content: ComposableLambda) =
      setComposeContent(view) { content.invoke(currentComposer, 0) }
}

/** Shows [content] in the view inside the app's theme. */
fun ComposeView.setComposeContent(content: @Composable () -> Unit) = ComposeViewSetup.setComposeContent(this, content)

fun setComposeContent(view: ComposeView, content: ComposableLambda) = ComposeViewSetup.setComposeContent(view, content)
