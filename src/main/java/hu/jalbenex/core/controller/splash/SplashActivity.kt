/*
 * Launch screen that picks the next destination: the rooted-device warning, the main screen
 * (optionally through a deep link), or onboarding. Navigation needs two flags that are set on
 * independent paths. eventReceived is set when the view model emits SplashReadyEvent.
 * readyToNavigate is set once onCreate finishes its optional contact-key prompt. Both paths call
 * navigateNext, which continues only when both flags hold. Every target starts through
 * launchIntent, which forwards the launch URI and reports a granted location permission to the
 * marketing helper.
 */
package hu.jalbenex.core.controller.splash

import app.analytics2.HitBoxTracker
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import app.core.CoreApplication
import app.data.AppPreferences
import dynamiclinks.DynamicLinksClient
import app.ext.getAppComponent
import app.ext.trackScreen
import facebook.FacebookManager
import com.facebook.FacebookSdk
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.controller.rootdetection.RootedActivity
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.domain.model.dashboard.OneTimePopupStatus
import javax.inject.Inject
import timber.log.Timber
import app.di.MarketingCloudHelper
import mvi.BaseActivity
import mvi.BaseViewModel
import mvi.UiEvent
import androidx.core.content.ContextCompat
import rootcheck.RootDetector
import splash.ui.SplashReadyEvent
import splash.ui.SplashState
import splash.ui.SplashViewModel
import splash.ui.SplashViewState

open class SplashActivity : BaseActivity<SplashState, BaseViewModel<SplashState>>() {

    @Inject
    lateinit var persistentDataSource: AppPreferences

    @Inject
    lateinit var marketingCloudManager: MarketingCloudHelper

    @Inject
    lateinit var analyticsManager: HitBoxTracker

    @Inject
    lateinit var facebookManager: FacebookManager

    @Inject
    lateinit var mainIntent: Intent
    /**
     * Gate set by SplashReadyEvent.
     */
    var eventReceived = false
    /**
     * Gate set once the contact-key step is entered, dismissed or skipped.
     */
    var readyToNavigate = false

    final override fun handleEvent(event: UiEvent) {
        when (event) {
            SplashReadyEvent -> {
                eventReceived = true
                navigateNext()
            }
        }
    }

    /**
     * error() throws IllegalStateException if the Application is not a CoreApplication or if its
     * injector or factory is null.
     */
    final override fun createViewModel(): BaseViewModel<SplashState> {
        val app = applicationContext
        return ViewModelProvider(
            this,
            (app as? CoreApplication)?.injector?.viewModelFactory
                ?: error("${
                    BaseActivity::class.simpleName
                } should not be used without an Application that inherits from CoreApplication")
        )[SplashViewModel::class.java]
    }

    final override fun render(viewState: SplashState) {
        when (viewState) {
            SplashViewState -> Unit
        }
    }

    fun navigateNext() {
        // The second trigger to arrive does the navigating. For example, SplashReadyEvent arriving
        // while the dialog is open does nothing until OK or cancel.
        if (!eventReceived || !readyToNavigate) {
            return
        }
        // A null continue flag counts as not chosen.
        if (RootDetector.isRooted() && persistentDataSource.continueOnRootedDevice != true) {
            launchIntent(Intent(this, RootedActivity::class.java))
            return
        }
        // customerIsVerified is compared with true and false explicitly. With a token and a null
        // status, neither branch matches, so the user goes to onboarding with the unverified flag
        // false.
        if (persistentDataSource.tokenResponse != null && persistentDataSource.customerIsVerified == true) {
            setOneTimePopupShown(true)
            val dataString = this.intent.dataString
            if (dataString != null) {
                Timber.tag("SPLASH")
                Timber.d("Intent dataString: [[$dataString]]")
                val firebaseShortLinkRegEx = ("^https://.*?.page.link/.*$").toRegex()
                val match = firebaseShortLinkRegEx.find(dataString)
                // The short link is resolved asynchronously, and the return below leaves
                // navigation to these listeners.
                if (match != null) {
                    DynamicLinksClient.getInstance()
                        .getDynamicLink(intent)
                        .addOnSuccessListener { linkData ->
                            val link = linkData?.link
                            // A null result or a missing link falls back to the main screen.
                            if (link != null) handleDeepLink(link) else launchIntent(mainIntent)
                        }
                        .addOnFailureListener { exception ->
                            Timber.tag("SPLASH")
                            Timber.e(exception)
                            // A failed lookup still navigates instead of leaving the user on the
                            // splash screen.
                            launchIntent(mainIntent)
                        }
                    return
                }
            }
            val customUrlRegEx = "^https://.+#.+?$".toRegex()
            if (!this.intent.dataString.isNullOrEmpty() && customUrlRegEx.find(this.intent.dataString!!) != null) {
                try {
                    // handleDeepLink and the activity start also run inside this try, so an
                    // exception from any of them falls back to mainIntent.
                    val uri = Uri.parse(this.intent.dataString)
                    handleDeepLink(uri)
                } catch (ex: Exception) {
                    Timber.tag("SPLASH")
                    Timber.e(ex)
                    launchIntent(mainIntent)
                }
            } else {
                launchIntent(mainIntent)
            }
        } else if (persistentDataSource.tokenResponse != null && persistentDataSource.customerIsVerified == false) {
            setOneTimePopupShown(true)
            launchIntent(Intent(this, OnboardingActivity::class.java).putExtra("EXTRA_KEY_UNVERIFIED_USER", true))
        } else {
            // No token: the popup status becomes NOT_ALLOWED if it is still UNKNOWN.
            setOneTimePopupShown(false)
            launchIntent(Intent(this, OnboardingActivity::class.java).putExtra("EXTRA_KEY_UNVERIFIED_USER", false))
        }
    }

    fun launchIntent(intent: Intent) {
        // Targets without a URI inherit the splash launch URI. Data that handleDeepLink has set is
        // kept.
        if (intent.data == null) {
            intent.data = this.intent.data
        }
        startActivity(intent)
        // From Android Q the check is for background location and before it for fine location.
        // Nothing is requested here; the helper is only told about a permission already granted.
        val requestPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            } else {
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            }
        if (requestPermission == PackageManager.PERMISSION_GRANTED) {
            marketingCloudManager.onLocationPermissionGranted()
        }
    }

    fun setOneTimePopupShown(shownWhenAppOpened: Boolean) {
        // Write-once: any status other than UNKNOWN is never overwritten, so the first navigation
        // decides it.
        if (persistentDataSource.siOneTimePopupStatus == OneTimePopupStatus.UNKNOWN) {
            persistentDataSource.siOneTimePopupStatus =
                if (shownWhenAppOpened) {
                    OneTimePopupStatus.ALLOWED
                } else {
                    OneTimePopupStatus.NOT_ALLOWED
                }
        }
    }

    fun handleDeepLink(uri: Uri) {
        Timber.tag("SPLASH")
        Timber.d("Acquired Link: [[$uri]]")
        val regex = "^.+?#(.+)$".toRegex()
        regex.find(uri.toString())?.let {
            val deeplink = "${getString(R.string.in_app_deep_link_scheme)}://${it.groupValues[1]}"
            Timber.tag("SPLASH")
            Timber.d("Transformed deeplink: [[$deeplink]]")
            // This is the same object as mainIntent, so the new data is set on mainIntent itself.
            val intent = mainIntent
            intent.data = Uri.parse(deeplink)
            launchIntent(intent)
        } ?: launchIntent(mainIntent)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Facebook event logging and advertiser ID collection are switched on only for signed-in
        // users when facebook_enabled is true.
        if (persistentDataSource.tokenResponse != null && facebookManager.context.resources.getBoolean(R.bool.facebook_enabled)) {
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        }
        persistentDataSource.setAnalyticsUserId()
        analyticsManager.setUserProperties(persistentDataSource.customer, persistentDataSource.customerId)
        // A null anywhere in the tier chain logs null, while a name that is not in TierLevel makes
        // valueOf throw IllegalArgumentException.
        analyticsManager.logTier(persistentDataSource.loyaltyData?.tier?.currentTier?.let(TierLevel::valueOf))
        val splashViewModel = viewModel as SplashViewModel
        // The ready event that follows reaches handleEvent and sets the first gate.
        splashViewModel.launchExclusive { splashViewModel.initialize() }

        // With SFMC_ENABLED and no stored contact key, navigation waits on a dialog. OK saves the
        // typed text, which may be empty, and cancel skips it; both then open the second gate.
        if (resources.getBoolean(R.bool.SFMC_ENABLED)) {
            if (marketingCloudManager.contactKey.isEmpty()) {
                val input = TextInputEditText(this)

                val builder = AlertDialog.Builder(this)
                builder.setTitle("MarketingCloud Contact ID input")
                builder.setView(input)
                builder.setPositiveButton("OK") { _, _ ->
                    marketingCloudManager.contactKey = input.text.toString()
                    readyToNavigate = true
                    navigateNext()
                }
                builder.setOnCancelListener {
                    readyToNavigate = true
                    navigateNext()
                }
                builder.show()
            } else {
                readyToNavigate = true
                navigateNext()
            }
        } else {
            // The second gate opens immediately, but navigation still waits for SplashReadyEvent.
            readyToNavigate = true
            navigateNext()
        }
    }

    final override fun onResume() {
        super.onResume()
        trackScreen(ScreenName.SPLASH)
    }
}
