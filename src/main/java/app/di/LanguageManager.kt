/*
 * Holds the app's chosen language, persisted in the "LANGUAGE_STORE" preferences and checked
 * against the supported list from resources. From it, it derives a language code, a country code
 * and a Locale. The language and Locale are cached in fields after the first read. setLanguage
 * updates the cache and storage and drops the cached Locale so it is rebuilt. It also names the
 * per-language JSON file in filesDir and keeps the latest language JSON text with its parsed form.
 */
package app.di

import hu.jalbenex.core.R
import android.content.Context
import java.io.File
import java.util.Locale
import storage.SecureStorage
import timber.log.Timber
import org.json.JSONException
import org.json.JSONObject

class LanguageManager(
    val context: Context,
    val secureStorage: SecureStorage
) {
    private var cachedLanguage: String? = null
    private var cachedLocale: Locale? = null
    var languageJsonText: String? = null
        private set
    var languageJson: JSONObject? = null
        private set
    var bootstrapFlag: Boolean? = null

    val defaultLanguage: String = context.getString(R.string.default_language)
    val supportedLanguages: Array<String> = context.resources.getStringArray(R.array.supported_languages)
    val preferences = lazy {
        context.getSharedPreferences("LANGUAGE_STORE", 0)
    }

    fun getLanguage(): String {
        if (cachedLanguage == null) {
            val stored = preferences.value.getString("LANGUAGE_KEY", null)
            // A stored value missing from supportedLanguages, or no stored value, falls back to
            // defaultLanguage.
            cachedLanguage = stored?.let { value ->
                supportedLanguages.firstOrNull { it == value } ?: defaultLanguage
            } ?: defaultLanguage
        }
        return cachedLanguage!!
    }

    fun getLanguageCode(): String {
        // Expects a value such as "sl_si": characters 0-1 give "SL", and getCountryCode takes
        // everything from index 3, giving "si"; values shorter than three characters make
        // substring throw.
        return getLanguage().substring(0, 2).uppercase(Locale.ROOT)
    }

    fun getCountryCode(): String {
        return getLanguage().substring(3)
    }

    fun getLocale(): Locale {
        if (cachedLocale == null) {
            val countryCode = getCountryCode()
            // The country code must be a localeByCode key, or this throws; "si" maps to
            // Locale("sl", "SI"), whose tag is "sl_SI".
            cachedLocale = localeByCode[countryCode]
                ?: throw RuntimeException("Unsupported locale for language: $countryCode")
        }
        return cachedLocale!!
    }

    fun getLocaleTag(): String = getLocale().toString()

    /** The shopper locale the payment provider is sent: the same code as [getLocaleTag]. */
    fun getLocaleCode(): String = getLocaleTag()

    /**
     * JvmName renames the generated getters, which would otherwise clash on the JVM with the
     * explicit get functions of the same names.
     */
    @get:JvmName("localeTagValue")
    val localeTag: String
        get() = getLocaleTag()

    /** Property forms of the getters above, for the callers that read them so. */
    @get:JvmName("languageValue")
    val language: String
        get() = getLanguage()

    @get:JvmName("countryCodeValue")
    val countryCode: String
        get() = getCountryCode()

    @get:JvmName("localeValue")
    val locale: Locale
        get() = getLocale()

    @get:JvmName("languageFileValue")
    val languageFile: File
        get() = getLanguageFile()

    fun currentLanguage(): String = getLanguage()

    fun getLanguageFile(): File {
        // The name follows the current language, e.g. "lang_v1_sl_si.json", so switching language
        // points to a different file.
        return File(context.filesDir, "lang_v1_${getLanguage()}.json")
    }

    fun readCachedLanguageFile(): String? {
        val file = getLanguageFile()
        if (!file.exists()) {
            return null
        }
        return file.readText()
    }

    /** The languages the app can be switched to, in the order of R.array.supported_languages. */
    @JvmName("supportedLanguageList")
    fun getSupportedLanguages(): List<String> = supportedLanguages.toList()

    fun setLanguage(value: String) {
        if (!supportedLanguages.contains(value)) {
            throw RuntimeException("Unsupported language: $value")
        }
        // The locale is cleared so that the next getLocale call derives it from the new language.
        cachedLocale = null
        cachedLanguage = value
        val editor = preferences.value.edit()
        editor.putString("LANGUAGE_KEY", value)
        // commit writes synchronously, so the choice is stored before this returns.
        editor.commit()
    }

    fun cacheLanguageJson(json: String?) {
        // A null argument leaves languageJson unchanged, while invalid JSON sets it to null;
        // languageJsonText always takes the argument.
        json?.let {
            try {
                languageJson = JSONObject(it)
            } catch (e: JSONException) {
                languageJson = null
                Timber.tag("LanguageManager")
                Timber.e(e)
            }
        }
        languageJsonText = json
    }

    companion object {
        val countryCodeAliases = mapOf("sl" to "si", "sr" to "rs")

        private val localeByCode = mapOf(
            "en" to Locale("en", "US"),
            "hr" to Locale("hr", "HR"),
            "si" to Locale("sl", "SI"),
            "hu" to Locale("hu", "HU"),
            "cz" to Locale("cs", "CZ"),
            "sk" to Locale("sk", "SK"),
            "pl" to Locale("pl", "PL"),
            "ro" to Locale("ro", "RO"),
            "rs" to Locale("sr", "RS"),
        )
    }
}
