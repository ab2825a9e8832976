/*
 * Resolves display texts by key or resource id, preferring the remote JSON dictionary held by the
 * application's language manager, then strings.xml, then the key itself. The resource-id functions
 * turn the id into its entry name and go through getTranslation. The format helpers apply
 * String.format in the language manager's locale and return the unformatted text if formatting
 * throws.
 */
package app.di

import android.content.Context
import android.content.res.Resources
import app.core.CoreApplication
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The resource entry name, not the numeric id, is the dictionary key, so a remote entry must carry
 * the same name as the string resource.
 */
fun getTranslationByResId(id: Int, context: Context, allowEmpty: Boolean): String {
    val key = context.resources.getResourceEntryName(id)
    return getTranslation(context, key, allowEmpty)
}

@JvmName("translationOfResId")
fun Int.getTranslationByResId(context: Context, allowEmpty: Boolean): String = getTranslationByResId(this, context, allowEmpty)

fun Int.getFormattedTextByResId(context: Context, vararg formatArgs: Any?): String = formatResource(this, context, *formatArgs)

// An empty remote value is only returned when allowEmpty is set; otherwise the key itself is returned.
fun getTranslation(context: Context, key: String, allowEmpty: Boolean): String {
    // Null when the application is not a CoreApplication, and in that case only strings.xml is
    // consulted.
    val lm = (context.applicationContext as? CoreApplication)?.languageManager
    // when the copy-key display flag is on, keys are shown instead of texts
    val bootstrap = (lm?.bootstrapFlag ?: lm?.preferences?.value?.getBoolean("KEY_DISPLAY_COPY_KEY", false)?.also { lm?.bootstrapFlag = it })

    return if (bootstrap == true) {
        key
    } else if (!lm?.languageJsonText.isNullOrEmpty()) {
        val languageJson = lm?.languageJson ?: JSONObject()
        // getString throws when the key is absent, so a key missing from the remote dictionary
        // falls through to strings.xml.
        return try {
            languageJson.getString(key).let { if (it.isEmpty() && !allowEmpty) key else it }
        } catch (e: JSONException) {
            Timber.tag("REMOTE_LANG")
            Timber.d("Remote dictionary value not found for: $key!")
            return lookupString(context, key)
        }
    } else if (lm != null) {
        Timber.tag("REMOTE_LANG")
        Timber.d("Language data not found for: ${lm.getLanguage()}!")
        return lookupString(context, key)
    } else {
        lookupString(context, key)
    }
}

fun formatString(key: String, context: Context, vararg formatArgs: Any?): String {
    // A Context passed as the first format argument is only logged; it stays in the arguments and
    // formatting still runs with it.
    if (formatArgs.firstOrNull() is Context) {
        val message = IllegalArgumentException("formatArgs shouldn't contain Context")
        Timber.tag("REMOTE_LANG")
        Timber.e(message)
    }
    return try {
        String.format(getLocale(context), getTranslation(context, key, false), *formatArgs)
    } catch (e: Exception) {
        Timber.tag("REMOTE_LANG")
        Timber.d("Formatting error!\nException: %1\$s\nKey: %2\$s\nParams: %3\$s", e.message, key, formatArgs.contentDeepToString())
        getTranslation(context, key, false)
    }
}

fun formatResource(id: Int, context: Context, vararg formatArgs: Any?): String {
    if (formatArgs.firstOrNull() is Context) {
        val message = IllegalArgumentException("formatArgs shouldn't contain Context")
        Timber.tag("REMOTE_LANG")
        Timber.e(message)
    }
    return try {
        String.format(getLocale(context), getTranslationByResId(id, context, false), *formatArgs)
    } catch (e: Exception) {
        val resId = context.resources.getResourceEntryName(id)
        Timber.tag("REMOTE_LANG")
        Timber.d("Formatting error!\nException: %1\$s\nKey: %2\$s\nParams: %3\$s", e.message, resId, formatArgs.contentDeepToString())
        getTranslationByResId(id, context, false)
    }
}

fun lookupString(context: Context, key: String): String {
    // getIdentifier returns 0 when no string resource has this name, and the key is then returned
    // unchanged.
    val id = context.resources.getIdentifier(key, "string", context.packageName)
    return if (id == 0) {
        Timber.tag("REMOTE_LANG")
        Timber.d("Key not found in strings.xml! Using key value: $key")
        key
    } else {
        try {
            context.resources.getString(id)
        } catch (e: Resources.NotFoundException) {
            Timber.tag("REMOTE_LANG")
            Timber.d("Key not found in strings.xml! Using key value: $key")
            key
        }
    }
}

/**
 * Falls back to the device default locale when there is no CoreApplication or the manager yields
 * null.
 */
fun getLocale(context: Context): Locale = (context.applicationContext as? CoreApplication)?.languageManager?.getLocale() ?: Locale.getDefault()

fun createDateFormat(context: Context, formatResourceId: Int): SimpleDateFormat {
    return try {
        SimpleDateFormat(getTranslationByResId(formatResourceId, context, false), getLocale(context))
    } catch (e: IllegalArgumentException) {
        Timber.e(e)
        SimpleDateFormat(context.getString(formatResourceId), getLocale(context))
    }
}
