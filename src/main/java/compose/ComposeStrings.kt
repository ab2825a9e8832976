/*
 * Resolves localized strings during composition by reading the Android context from LocalContext
 * through the passed Composer and handing it to the app's translation helpers. Each method wraps
 * its lookup in its own replaceable group with a fixed key, so every start call must stay paired
 * with its end call.
 */
package compose

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import app.di.formatResource
import app.di.getTranslation
import app.di.getTranslationByResId

@OptIn(InternalComposeApi::class)
object ComposeStrings {
  public fun stringResourceWithArgs(stringId: Int, formatArgs: Array<Any>, composer: Composer): String {
    composer.startReplaceableGroup(-1841104600)
    // formatArgs is spread into formatResource as varargs.
    val result: String = formatResource(stringId, composer.consume(LocalContext), *formatArgs)
    composer.endReplaceableGroup()
    return result
  }

  public fun stringResource(composer: Composer, stringId: Int): String {
    composer.startReplaceableGroup(161146041)
    val result: String = getTranslationByResId(stringId, composer.consume(LocalContext), false)
    composer.endReplaceableGroup()
    return result
  }

  public fun stringResourceByKey(literalKey: String, composer: Composer): String {
    composer.startReplaceableGroup(396678619)
    val result: String = getTranslation(composer.consume(LocalContext), literalKey, false)
    composer.endReplaceableGroup()
    return result
  }
}
