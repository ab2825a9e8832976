/*
 * The composable forms pass the current composer to ComposeStrings themselves. The plain functions
 * take a Composer or a Context from the caller, so they can run outside composition.
 */
package compose

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.di.getTranslationByResId

// The composables' texts: string resources translated through the remote translations (ComposeStrings).

@Composable
fun stringResource(@StringRes stringId: Int, vararg formatArgs: Any): String =
    if (formatArgs.isEmpty()) ComposeStrings.stringResource(currentComposer, stringId)
    else ComposeStrings.stringResourceWithArgs(stringId, arrayOf(*formatArgs), currentComposer)

/**
 * Always takes the formatting path, even with no arguments.
 */
@Composable
fun stringResourceWithArgs(@StringRes stringId: Int, vararg formatArgs: Any): String =
    ComposeStrings.stringResourceWithArgs(stringId, arrayOf(*formatArgs), currentComposer)

/** The translated text of this string resource. */
@Composable
fun Int.getAsString(): String = stringResource(this)

/**
 * Returns the text as given, without translating it.
 */
@Composable
fun displayString(text: String): String = text

/**
 * Reads the translation through a Context instead of a composer; allowEmpty goes to
 * getTranslationByResId unchanged.
 */
fun localizedString(@StringRes stringId: Int, context: Context, allowEmpty: Boolean): String =
    getTranslationByResId(stringId, context, allowEmpty)

/**
 * The same lookup as stringResource without arguments, for code that already holds a composer.
 */
fun localizedString(composer: Composer, @StringRes stringId: Int): String = ComposeStrings.stringResource(composer, stringId)

/**
 * Key lookup for code that already holds a composer.
 */
fun localizedStringForKey(key: String, composer: Composer): String = ComposeStrings.stringResourceByKey(key, composer)

/** The translation stored under [key]. */
@Composable
fun stringResource(key: String): String = ComposeStrings.stringResourceByKey(key, currentComposer)
