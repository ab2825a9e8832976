// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig: holds the parameters' default
// values; fetch() activates them (there is no Remote Config back end here) and reports whether anything changed.
package config

import com.google.android.gms.tasks.Task

class RemoteConfig {
    private val defaults = HashMap<String, Any>()
    private val active = HashMap<String, Any>()

    fun setDefaults(values: Map<String, Any>) {
        defaults.clear()
        defaults.putAll(values)
    }

    fun fetch(): Task<Boolean> {
        val changed = active != defaults
        active.clear()
        active.putAll(defaults)
        return Task<Boolean>().also { it.setResult(changed) }
    }

    fun getString(key: String): String = (active[key] ?: defaults[key])?.toString() ?: ""

    fun getBoolean(key: String): Boolean = getString(key).toBoolean()

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    companion object {
        private val instance = RemoteConfig()

        @JvmStatic
        fun getInstance(): RemoteConfig = instance
    }
}
