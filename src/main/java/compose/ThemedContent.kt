package compose

import S.k_2

class ThemedContent(private val content: b0.a_2) : Function2<k_2, Int, Unit> {

  public override fun invoke(composer: k_2, changed: Int) {
    if ((changed and 3) == 2 && composer.s()) {
      composer.w()
    } else {
      content.invoke(composer, 0)
    }
  }
}
