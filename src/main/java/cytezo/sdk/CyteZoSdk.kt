package cytezo.sdk

import app.dashboard.StoriesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.calbedex.android_sdk.CyteZo.CacheDirFactory
import com.calbedex.android_sdk.CyteZoEnv
import com.calbedex.android_sdk.db.CytezoDatabase
import com.calbedex.android_sdk.repository.TemplatesRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@SuppressLint("StaticFieldLeak")
class CyteZoSdk(context: Context, apiKey: String, accountId: String) {

    private val environment: CyteZoEnv = CyteZoEnv.EU

    companion object {
        var instance: CyteZoSdk? = null
    }
    private val coroutineScope =
        CoroutineScope(Dispatchers.b + SupervisorJob() + WidgetOverrides(CoroutineExceptionHandler.Key))
    val preferences = context.getSharedPreferences("cytezo-settings", Context.MODE_PRIVATE)

    private val defaultColor = Color.parseColor("#000000")
    private val resources = context.resources
    private val lazyHelper = lazy(CacheDirFactory(context))
    private val database = CytezoDatabase.getDatabase(context)
    var storiesHolder: StoriesHolder? = null
    var templatesRepository: TemplatesRepository? = null

    init {
        preferences.edit()
            .putString("api_key", apiKey)
            .putString("accountId", accountId)
            .apply()
    }

    val accountId get() = preferences.getString("accountId", null).orEmpty()

    fun getBaseUrl(): String {
        return when (environment) {
            CyteZoEnv.US -> "https://us.cytezo.xyz/"
            CyteZoEnv.DEV -> "https://dev.cytezo.xyz/"
            else -> "https://cytezo.xyz/"
        }
    }
}
