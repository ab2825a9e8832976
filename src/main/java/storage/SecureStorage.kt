package storage

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

// The app's private key-value store: identifiers of this installation and of the signed-in user, the chosen
// language, and the preferences that AppPreferences and the screens keep.
class SecureStorage(private val context: Context) {

    private val store: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    val sharedPreferences: SharedPreferences
        get() = store

    // Identifies this installation towards the analytics back end.
    val sessionId: String
        get() = getDeviceId()

    fun getPreferences(): SharedPreferences = store

    // Made once per installation and kept until the storage is cleared.
    fun getDeviceId(): String {
        val stored = store.getString(KEY_DEVICE_ID, null)
        if (stored != null) return stored
        val created = UUID.randomUUID().toString()
        store.edit().putString(KEY_DEVICE_ID, created).apply()
        return created
    }

    fun getUserId(): String? = store.getString(KEY_USER_ID, null)

    fun saveUserId(userId: String?) {
        store.edit().putString(KEY_USER_ID, userId).apply()
    }

    // The id the support team asks for: the user's id when signed in, else this installation's.
    fun readSupportId(): String = getUserId() ?: getDeviceId()

    fun readLanguage(): String? = store.getString(KEY_LANGUAGE, null)

    fun saveLanguage(language: String?) {
        store.edit().putString(KEY_LANGUAGE, language).apply()
    }

    fun clear() {
        store.edit().clear().commit()
    }

    companion object {
        const val PREFERENCES_NAME = "secure_storage"
        const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
        const val KEY_USER_ID = "KEY_USER_ID"
        const val KEY_LANGUAGE = "KEY_LANGUAGE"
    }
}
