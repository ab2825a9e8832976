package compose

import S.k_2
import app.coupon.UiVariantScheme
import theme.ThemeDefinition
import theme.ThemeProvider

class ScreenContent(
  private val viewModel: ThemeDefinition,
  private val state: UiVariantScheme,
  private val content: b0.a_2
) : Function2<k_2, Int, Unit> {

  public override fun invoke(composer: k_2, changed: Int) {
    if ((changed and 3) == 2 && composer.s()) {
      composer.w()
    } else {
      val stateContent: b0.a_2 = b0.b_2.b(-1406433104, ContentWithState(state, content), composer)
      ThemeProvider.Content(viewModel, stateContent, composer, 48)
    }
  }
}
