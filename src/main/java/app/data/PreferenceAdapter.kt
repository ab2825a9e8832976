package app.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import timber.log.Timber

/** Reads and writes one value as JSON under [key] in [preferences]. */
class PreferenceAdapter<T : Any>(
    private val preferences: SharedPreferences,
    private val jsonAdapter: JsonAdapter<T>,
    val key: String
) {

    fun read(): T? {
        val json = preferences.getString(key, null) ?: return null
        return try {
            jsonAdapter.fromJson(json)
        } catch (e: IOException) {
            Timber.e(e, "Cannot read preference $key")
            null
        } catch (e: RuntimeException) {
            Timber.e(e, "Cannot read preference $key")
            null
        }
    }

    fun write(value: T?, commit: Boolean) {
        preferences.edit(commit = commit) {
            if (value == null) remove(key) else putString(key, jsonAdapter.toJson(value))
        }
    }

    fun save(value: T?, commit: Boolean) = write(value, commit)

    /** Offline data stays valid until its key is put in the invalid keys set; writing it makes it valid again. */
    fun isValid(): Boolean = preferences.getStringSet(INVALID_KEYS, null)?.contains(key) != true

    private fun markValid(commit: Boolean) {
        val invalidKeys = preferences.getStringSet(INVALID_KEYS, null) ?: return
        if (key in invalidKeys) preferences.edit(commit = commit) { putStringSet(INVALID_KEYS, invalidKeys - key) }
    }

    /** A property backed by this adapter; [defaultValue] is read when nothing is stored, [onChanged] runs after each write. */
    fun delegate(
        offline: Boolean = false,
        defaultValue: (() -> T)? = null,
        onChanged: (() -> Unit)? = null
    ): ReadWriteProperty<Any?, T?> = object : ReadWriteProperty<Any?, T?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T? = read() ?: defaultValue?.invoke()

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            write(value, false)
            if (offline) markValid(false)
            onChanged?.invoke()
        }
    }

    class Factory(private val preferences: SharedPreferences, private val moshi: Moshi) {
        fun <T : Any> create(type: Class<T>, key: String): PreferenceAdapter<T> =
            PreferenceAdapter(preferences, moshi.adapter(type), key)
    }

    companion object {
        const val INVALID_KEYS = "KEY_INVALID_KEYS"
    }
}
