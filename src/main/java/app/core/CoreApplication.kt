/*
 * Sets up process-wide services once at startup: the dependency graph, error logging into crash
 * reporting, the marketing push SDK, Places, the performance agent, the app language and Rive. The
 * order inside onCreate matters. Crash collection may be switched off before super.onCreate. The
 * injector is built before inject fills the lateinit fields, and only then are those fields read.
 * Every accessor for the graph returns the same injector instance, so reading any of them before
 * initInjector has run throws for an uninitialized lateinit property.
 */
package app.core

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import app.di2.LifecycleScopes
import app.analytics2.HitBoxTracker
import app.ext.CallbackAdapter
import app.component.ServiceModule
import app.coupon.UIVariantScheme as UiVariantScheme
import app.data.AppPreferences
import app.di.LanguageManager
import app.di.MarketingCloudHelper
import app.di.MarketingUrlHandler
import app.di.NotificationChannelProvider
import app.di.NotificationIntentProvider
import app.di.RateTheAppManager
import app.di2.ApiModule
import app.di2.AppComponent
import app.di2.AppInjector
import app.di2.CacheModule
import app.di2.ConfigModule
import app.di2.ContextModule
import app.di2.LoyaltyCardModule
import app.di2.MainModule
import app.di2.NetworkModule
import app.di2.PreferencesModule
import app.json.JsonConverter
import app.mapping.ModelMapperModule
import app.resources.ResourceModule
import app.rive.runtime.kotlin.core.Rive
import app.styles.CouponStyles
import com.google.android.libraries.places.api.Places
import com.salesforce.marketingcloud.MCLogListener
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener
import crashlytics.LogMessageTask
import crashreporting.CrashReporting
import eumagent.AgentConfig
import eumagent.EumAgent
import eumconfig.AgentOptions
import eumlog.AgentLog
import eumruntime.AgentRuntime
import eumruntime.AgentStorage
import eumruntime.CrashHandler
import eumruntime.CrashReportSink
import hu.jalbenex.core.util.ClearRatingsTriggerEvent
import theme.ThemeDefinition
import timber.log.Timber
import androidx.appcompat.app.AppCompatDelegate
import playservices.ServicesAvailability
import playservices.ServicesVersion
import tasks.TaskSource
import java.util.Locale
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor

/**
 * Open so subclasses can swap the modules or the default scheme, while onCreate is final and keeps
 * the startup order fixed.
 */
open class CoreApplication : Application() {
    /**
     * These lateinit fields are assigned only by injector.inject(this), so they are usable only
     * after that call in onCreate.
     */
    lateinit var marketingCloudManager: MarketingCloudHelper
    lateinit var splashIntent: Intent
    lateinit var rateTheAppHandler: RateTheAppManager
    lateinit var persistentDataSource: AppPreferences

    /**
     * Calls the open getDefaultConfig on first access, so a subclass override decides the value.
     */
    val lazyAnalytics = lazy { getDefaultConfig() }
    val lazyBootstrap = lazy { ThemeDefinition() }

    lateinit var appExecutor: HitBoxTracker
    lateinit var languageManager: LanguageManager
    lateinit var injector: AppInjector

    /**
     * Second name for appExecutor; it reads the same lateinit field.
     */
    val analyticsManager: HitBoxTracker
        get() = appExecutor

    val appComponent: AppInjector
        get() = injector

    val component: AppInjector
        get() = injector

    fun appComponent(): AppInjector = injector

    fun component(): AppInjector = injector

    /**
     * The injector property already produces a getInjector getter on the JVM, so this function
     * needs a separate JVM name to avoid a signature clash.
     */
    @JvmName("injectorInstance")
    fun getInjector(): AppInjector = injector

    fun getApplicationInjector(): AppInjector = injector

    open fun getDefaultConfig(): UiVariantScheme = CouponStyles


    /**
     * Must assign injector. A subclass override that skips it makes the inject call in onCreate
     * throw.
     */
    open fun initInjector() {
        injector = AppComponent(
            ContextModule(this),
            ApiModule(),
            MainModule(),
            LifecycleScopes(),
            NetworkModule(),
            PreferencesModule(),
            LoyaltyCardModule(),
            CacheModule(),
            JsonConverter(),
            ServiceModule(),
            ConfigModule(),
            ResourceModule(),
            ModelMapperModule()
        )
    }

    final override fun onCreate() {
        // A nonzero result from the availability check leads to crash data collection being
        // switched off before anything else starts.
        if (ServicesAvailability.instance.checkAvailability(this, ServicesVersion.minimumVersion) != 0) {
            // Disable Crashlytics data collection
            val settings = CrashReporting.getInstance().core.collectionSettings
            synchronized(settings) {
                // Clears the manifest flag, forces the override off and persists false so the
                // setting also holds on later launches.
                settings.setInManifest = false
                settings.enabledOverride = false
                val editor = settings.preferences.edit()
                editor.putBoolean("firebase_crashlytics_collection_enabled", false)
                editor.apply()
                // Keeps the completion source in step with isEnabled(). If enabled, an unresolved
                // source is completed once. If disabled after it was completed, a fresh source
                // replaces it so later waiters block again.
                synchronized(settings.lock) {
                    if (settings.isEnabled()) {
                        if (!settings.taskCompleted) {
                            settings.completionSource.trySetResult(null)
                            settings.taskCompleted = true
                        }
                    } else if (settings.taskCompleted) {
                        settings.completionSource = TaskSource()
                        settings.taskCompleted = false
                    }
                }
            }
        }
        super.onCreate()

        // The graph has to exist before the inject call below fills the lateinit fields.
        initInjector()

        // Planted before injection so Timber calls made during the remaining setup already reach
        // crash reporting.
        val tree: Timber.Tree = ErrorReportingTree()
        Timber.plant(tree)
        injector.inject(this)

        persistentDataSource.setAnalyticsUserId()

        // A crash on the previous run is passed to the rating manager as a trigger event.
        if (CrashReporting.getInstance().core.crashedOnPreviousRun) {
            rateTheAppHandler.onTriggerEvent(ClearRatingsTriggerEvent.APPLICATION_CRASH, null)
        }

        // With no saved mode, the night mode default stays untouched.
        persistentDataSource.selectedDayNightMode?.let { AppCompatDelegate.setDefaultNightMode(it.modeValue) }

        val manager = marketingCloudManager
        val intent = splashIntent
        Timber.tag("MARKETING_CLOUD_MANAGER")
        val context = manager.context
        Timber.d("Initializing in context: $context")
        manager.splashIntent = intent
        // If any of these five strings is empty, the SDK is not configured at all and only a
        // warning is logged.
        val configValues = arrayOf(
            context.getString(2132018342), context.getString(2132018341), context.getString(2132018343),
            context.getString(2132018345), context.getString(2132018344)
        )
        if (configValues.any { it.isEmpty() }) {
            Timber.tag("MARKETING_CLOUD_MANAGER")
            Timber.w("MARKETING_CLOUD config strings are empty")
        } else {
            SFMCSdk.setLogging(LogLevel.DEBUG, LogListener.AndroidLogger())
            MarketingCloudSdk.setLogLevel(2)
            MarketingCloudSdk.setLogListener(MCLogListener.AndroidLogListener())
            val builder = SFMCSdkModuleConfig.Builder()
            val configBuilder = MarketingCloudConfig.builder()
            // Reads the same five resources again, in the order application id, access token,
            // sender id, server URL, mid.
            configBuilder.setApplicationId(context.getString(2132018342))
            configBuilder.setAccessToken(context.getString(2132018341))
            configBuilder.setSenderId(context.getString(2132018343))
            configBuilder.setMarketingCloudServerUrl(context.getString(2132018345))
            configBuilder.setMid(context.getString(2132018344))
            val packageManager = context.packageManager
            val packageName = context.packageName
            // On API 33 and later the ApplicationInfoFlags overload is required, and older levels
            // use the int flags overload.
            val applicationInfo: ApplicationInfo = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
            } else {
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            }
            val options = NotificationCustomizationOptions.create(
                applicationInfo.metaData.getInt("sfmc_notification_icon", 2131231370),
                NotificationIntentProvider(manager),
                NotificationChannelProvider()
            )
            configBuilder.setNotificationCustomizationOptions(options)
            // Push registration waits until a contact key is set.
            configBuilder.setDelayRegistrationUntilContactKeyIsSet(true)
            configBuilder.setInboxEnabled(true)
            configBuilder.setAnalyticsEnabled(true)
            configBuilder.setUrlHandler(MarketingUrlHandler(manager))
            configBuilder.setGeofencingEnabled(true)
            builder.pushModuleConfig = configBuilder.build(context)
            SFMCSdk.configure(context, builder.build(), CallbackAdapter(manager, 1))
        }

        Places.initialize(this, getString(R.string.google_maps_key))

        //init AppDynamics
        val appKey = getString(2132017309)
        val appContext = applicationContext
        val collectorUrl: String? = getString(R.string.app_dynamics_url)
        var screenshotUrl: String? = getString(R.string.app_dynamics_screenshot_url)
        // The screenshot URL falls back to the collector URL
        if (screenshotUrl == null && collectorUrl != null) {
            screenshotUrl = collectorUrl
        }
        // The collector and screenshot hosts fall back to fixed defaults when their values are
        // null.
        val appAgentConfiguration = AgentConfig(
            appKey,
            appContext,
            collectorUrl ?: "https://mobile.eum-appdynamics.com",
            screenshotUrl ?: "https://image.eum-appdynamics.com",
            AgentOptions()
        )
        // Locking on the agent class means two concurrent starts cannot both pass the instance and
        // initializationStarted check.
        synchronized(EumAgent::class.java) {
            AgentLog.level = 4
            val buildId = EumAgent.resolveBuildId(appAgentConfiguration)
            if (AgentLog.isLoggable(2)) {
                AgentLog.info(
                    "Agent version = 24.4.1, agent build = 68d44b16a95f6ddbfb3704cff8af148dca76637e, appBuildID = " +
                        buildId + ", starting up with configuration [" + appAgentConfiguration + "]"
                )
            }
            if (AgentLog.isLoggable(1)) {
                AgentLog.verbose(
                    "start called from activity: " + appContext.javaClass.name +
                        ", initializationStarted = " + EumAgent.initializationStarted +
                        ", instance is null = " + (EumAgent.instance == null)
                )
            }
            if (EumAgent.instance == null && !EumAgent.initializationStarted) {
                // Set before any setup work, so a repeated start call inside or after this block
                // skips initialization.
                EumAgent.initializationStarted = true
                val filesDir = appContext.filesDir
                val storage = AgentStorage()
                storage.directory = filesDir
                // Storage points at filesDir, which is created if missing before the runtime uses
                // it.
                if (!filesDir.exists()) {
                    filesDir.mkdirs()
                }
                val agentState = EumAgent.agentState
                val runtime = AgentRuntime(storage, appAgentConfiguration, agentState)
                // The existing handler is captured before being replaced and passed to
                // CrashHandler so it can be chained.
                val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                val reportSink = CrashReportSink()
                val crashHandler = CrashHandler(appContext, previousHandler, agentState, reportSink, runtime)
                EumAgent.crashHandler = crashHandler
                Thread.setDefaultUncaughtExceptionHandler(crashHandler.exceptionHandler)
                // Created only once. The single thread runs agent work, and DiscardPolicy silently
                // drops tasks the pool rejects.
                if (EumAgent.executor == null) {
                    EumAgent.executor = ScheduledThreadPoolExecutor(
                        1,
                        EumAgent.AgentThreadFactory("ADEum-Agent"),
                        ThreadPoolExecutor.DiscardPolicy()
                    )
                }
                val executor = EumAgent.executor
                // Agent startup runs on the agent thread, not on the main thread.
                executor.execute(EumAgent.StartupTask(appAgentConfiguration, runtime, buildId, executor))
            }
        }

        // init language manager
        val languages = languageManager
        // Only runs when no language has been saved yet and the resource flag allows following the
        // system language.
        if (languages.preferences.value.getString("LANGUAGE_KEY", null) == null &&
            languages.context.resources.getBoolean(2131034120)
        ) {
            var language = Locale.getDefault().language
            // An alias entry for the system code replaces it before matching.
            LanguageManager.countryCodeAliases[language]?.let { language = it }
            Timber.tag("LanguageManager")
            Timber.i("Trying to use system language: $language")
            // For language "en" the pattern ".+_en$" matches "x_en" but not "en", because at least
            // one character must precede the underscore. If nothing matches, defaultLanguage is
            // used.
            val regex = Regex(".+_$language\$")
            val chosenLanguage = languages.supportedLanguages.firstOrNull { regex.matches(it) }
                ?: languages.defaultLanguage
            Timber.tag("LanguageManager")
            Timber.i("Chosen language: $chosenLanguage")
            languages.setLanguage(chosenLanguage)
        }
        // Runs on every start, so the JVM default locale always follows the stored or newly chosen
        // language.
        Locale.setDefault(languages.getLocale())

        Rive.init(this)
    }

    /**
     * Forwards ERROR, WARN and INFO messages to crash reporting and drops DEBUG and VERBOSE.
     */
    class ErrorReportingTree : Timber.Tree() {
        override fun log(
            priority: Int, tag: String?, message: String, e: Throwable?
        ) {
            if (priority == Log.ERROR || priority == Log.WARN || priority == Log.INFO) {
                val core = CrashReporting.getInstance().core
                // Tags each message with milliseconds elapsed since the crash reporting core
                // started.
                val elapsed = System.currentTimeMillis() - core.startTime
                val controller = core.controller
                // Submitted to the worker so the logging caller is not blocked.
                controller.worker.submit(LogMessageTask(controller, elapsed, message))
                // A throwable is recorded as a non-fatal exception, but only for the three
                // forwarded priorities.
                if (e != null) {
                    CrashReporting.getInstance().recordException(e)
                }
            }
        }
    }
}
