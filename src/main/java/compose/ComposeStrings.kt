package compose

import F0.V_2
import S.k_2
import android.content.Context
import app.di.formatResource
import app.di.getTranslation
import app.di.getTranslationByResId

object ComposeStrings {
  public fun stringResourceWithArgs(stringId: Int, formatArgs: Array<Any>, composer: k_2): String {
    composer.J(-1841104600)
    val result: String = formatResource(stringId, composer.q(V_2.b_5) as Context, *formatArgs)
    composer.A()
    return result
  }

  public fun stringResource(composer: k_2, stringId: Int): String {
    composer.J(161146041)
    val result: String = getTranslationByResId(stringId, composer.q(V_2.b_5) as Context, false)
    composer.A()
    return result
  }

  public fun stringResourceByKey(literalKey: String, composer: k_2): String {
    composer.J(396678619)
    val result: String = getTranslation(composer.q(V_2.b_5) as Context, literalKey, false)
    composer.A()
    return result
  }
}
