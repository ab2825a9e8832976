package compose

import S.k_2
import app.coupon.UiVariantScheme

class ContentWithState(
  private val state: UiVariantScheme,
  private val content: b0.a_2
) : Function2<k_2, Int, Unit> {

  public override fun invoke(composer: k_2, changed: Int) {
    if ((changed and 3) == 2 && composer.s()) {
      composer.w()
    } else {
      val themedContent: b0.a_2 = b0.b_2.b(540306709, ThemedContent(content), composer)
      androidx.collection.c_2.a(state, themedContent, composer, 48)
    }
  }
}
