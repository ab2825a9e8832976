// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), not served here: DataCollectionArbiter (whether crash data may be collected).
package crashreporting

import android.content.SharedPreferences
import tasks.TaskSource

class CollectionSettings {
    val lock = Any()
    var setInManifest = false
    var enabledOverride: Boolean? = null
    var taskCompleted = false
    var completionSource = TaskSource()
    val preferences: SharedPreferences = MemoryPreferences()

    fun isEnabled(): Boolean =
        enabledOverride ?: preferences.getBoolean("firebase_crashlytics_collection_enabled", true)
}
