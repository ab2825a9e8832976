// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig: holds the parameters' default
// values; fetch() activates them (there is no Remote Config back end here) and reports later whether anything changed.
package config

import android.os.Handler
import android.os.Looper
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
        // As Firebase's, the fetch completes later, its listeners running on the main thread
        return Task<Boolean>().also { Handler(Looper.getMainLooper()).post { it.setResult(changed) } }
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
