/*
 * Holds the stories SDK's process-wide state: saved credentials, a background coroutine scope, the
 * database, the image cache folder and the API base URL. instantSetup must run before instance is
 * read, because reading an unset lateinit property throws; isInitialized lets callers check first.
 * The constructor writes the API key and account id to private shared preferences, and accountId
 * reads them back from there.
 */
package cytezo.sdk

import app.dashboard.StoriesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import hu.jalbenex.core.R
import sdk.SdkManager
import com.calbedex.android_sdk.CacheDirFactory
import com.calbedex.android_sdk.CyteZoEnv
import com.calbedex.android_sdk.db.CytezoDatabase
import com.calbedex.android_sdk.repository.TemplatesRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.File
import timber.log.Timber

@SuppressLint("StaticFieldLeak")
class CyteZoSdk(context: Context, apiKey: String, accountId: String) {

    private val environment: CyteZoEnv = CyteZoEnv.EU

    companion object {
        lateinit var instance: CyteZoSdk

        val isInitialized: Boolean
            get() = this::instance.isInitialized

        // Sets the SDK up for the given app and account; the stories widgets read it from [instance].
        fun instantSetup(context: Context, apiKey: String, accountId: String) {
            // The application context is stored, not the passed context.
            SdkManager.instance = context.applicationContext
            instance = CyteZoSdk(context, apiKey, accountId)
        }
    }
    /**
     * SupervisorJob keeps one failed child from cancelling the others, and the handler logs
     * uncaught errors instead of letting them propagate.
     */
    private val coroutineScope =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) })
    val preferences = context.getSharedPreferences("cytezo-settings", Context.MODE_PRIVATE)

    val defaultColor = Color.parseColor("#000000")
    private val resources = context.resources
    /**
     * The cache folder is only produced on the first read of helper, not at construction.
     */
    private val lazyHelper = lazy(CacheDirFactory(context))

    // The folder where story images are cached.
    val helper: File
        get() = lazyHelper.value as File
    val database = CytezoDatabase.getDatabase(context)
    var sessionState: StoriesHolder? = null
    internal var templatesRepository: TemplatesRepository? = null

    init {
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // values, so accountId sees them at once.
        preferences.edit()
            .putString("api_key", apiKey)
            .putString("accountId", accountId)
            .apply()
    }

    /**
     * Yields an empty string when no account id has been saved.
     */
    val accountId get() = preferences.getString("accountId", null).orEmpty()

    val baseUrl: String get() {
        // environment is always EU, so the else branch runs and the URL comes from the string
        // resource.
        return when (environment) {
            CyteZoEnv.US -> "https://us.cytezo.xyz/"
            CyteZoEnv.DEV -> "https://dev.cytezo.xyz/"
            else -> resources.getString(R.string.cytezo_base_url)
        }
    }
}
