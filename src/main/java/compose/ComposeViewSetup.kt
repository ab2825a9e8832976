package compose

import androidx.compose.ui.platform.ComposeView
import app.coupon.UiVariantScheme
import app.core.CoreApplication
import theme.ThemeDefinition

object ComposeViewSetup {
  public fun setComposeContent(view: ComposeView, content: b0.a_2) {
    val theme: ThemeDefinition =
        (view.getContext().getApplicationContext() as CoreApplication).lazyBootstrap.value as ThemeDefinition
    val state: UiVariantScheme =
        (view.getContext().getApplicationContext() as CoreApplication).lazyAnalytics.value as UiVariantScheme
    val screen = ScreenContent(theme, state, content)
    view.setContent(b0.a_2(364953742, true, screen))
  }
}
