/*
 * Keeps the app's persisted settings and cached server data in the preferences of a SecureStorage,
 * exposing each entry as a Kotlin property delegated either to a typed preference or to a Moshi
 * adapter made by one shared factory. Each cached response is reached through two delegates over
 * one adapter, and such entries can be marked invalid by adding their keys to a string set stored
 * under a separate key, which clearCache and the loyalty methods fill. Construction moves a token
 * found in older auth-state JSON into the token adapter and copies an Int favourite amount into
 * its Long preference. updateCustomer stores a successful customer response and refreshes
 * analytics.
 */
package app.data

import analytics.AnalyticsManager
import delegates.DefaultValueDelegate
import delegates.OfflineDataDelegate
import timber.log.Timber
import preference.BooleanPreference
import preference.IntPreference
import preference.LongPreference
import preference.NullableBooleanPreference
import preference.StringPreference
import preference.ValuePreference
import app.remote.ServiceResult
import reporting.Analytics
import storage.SecureStorage
import com.squareup.moshi.Moshi

import android.annotation.SuppressLint
import android.util.Base64
import androidx.core.content.edit

import hu.jalbenex.core.data.network.model.DayNightMode
import hu.jalbenex.core.data.network.model.auth.IdpType
import hu.jalbenex.core.data.network.model.auth.TokenResponse
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.data.network.model.loyalty.telletix.TelleTixResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.data.persistent.DashboardExtraOfflineData
import hu.jalbenex.core.domain.model.Customer
import hu.jalbenex.core.domain.model.CustomerFraudWarningData
import hu.jalbenex.core.domain.model.LastMilestone
import hu.jalbenex.core.domain.model.PunchcardStampData
import hu.jalbenex.core.domain.model.dashboard.OneTimePopupStatus
import hu.jalbenex.core.util.RateTheAppTriggerKey

import java.lang.ref.WeakReference
import java.nio.charset.Charset

import org.json.JSONObject

class AppPreferences(
    moshi: Moshi,
    val secureStorage: SecureStorage,
    private val analyticsManager: AnalyticsManager
) {
    /**
     * Held weakly so this object does not keep the observer alive.
     */
    var listener: WeakReference<LoyaltyObserver>? = null
    /**
     * Shared by every adapter-backed entry below; Kotlin runs property initializers in declaration
     * order, so this must stay above the first create call.
     */
    val adapterFactory = PreferenceAdapter.Factory(secureStorage.getPreferences(), moshi)

    var lastPaymentQR by StringPreference(secureStorage, "KEY_PAYMENT_LAST_QR")
    var siOneTimePopupStatus by adapterFactory.create(OneTimePopupStatus::class.java, "KEY_SI_ONETIME_POPUP_STATUS")
        .delegate(defaultValue = { OneTimePopupStatus.UNKNOWN })
    var customPolicyToken by StringPreference(secureStorage, AUTH_STATE_KEY)
    /**
     * The raw adapter is kept instead of a delegate, so tokenResponseOrNull and tokenResponse both
     * read through it and the init block can write to it directly.
     */
    val token = adapterFactory.create(TokenResponse::class.java, TOKEN_KEY)

    /**
     * One adapter backs two views of the same key: loyaltyData, and loyaltyOfflineData through
     * OfflineDataDelegate. The same pairing repeats below for dashboard extra, customer, has-pin
     * and partner offer data.
     */
    private val loyaltyAdapter = adapterFactory.create(LoyaltyMemberResponse::class.java, LOYALTY_OFFLINE_DATA_KEY)
    /**
     * onChanged goes through the weak listener, so it does nothing when no observer is set or the
     * observer has been collected.
     */
    var loyaltyData by loyaltyAdapter.delegate(offline = true, onChanged = { listener?.get()?.onLoyaltyDataChanged() })
    val loyaltyOfflineData by OfflineDataDelegate(loyaltyAdapter)

    val preferencesHelper = PreferencesHelper(this, secureStorage)
    val dashboardExtraDataHelper = TierometerPreferences(this, secureStorage)

    private val dashboardExtraAdapter = adapterFactory.create(
        DashboardExtraOfflineData::class.java,
        KEY_DASHBOARD_EXTRA_OFFLINE_DATA
    )
    var dashboardExtraData by dashboardExtraAdapter.delegate(offline = true)
    val dashboardExtraOfflineData by OfflineDataDelegate(dashboardExtraAdapter)

    private val customerDataAdapter = adapterFactory.create(CustomerResponse::class.java, CUSTOMER_OFFLINE_DATA_KEY)
    var customerData by customerDataAdapter.delegate(offline = true)
    val customerOfflineData by OfflineDataDelegate(customerDataAdapter)
    /**
     * Its onChanged callback runs setAnalyticsUserId, so storing a new customer also refreshes the
     * analytics user ID.
     */
    var customer by adapterFactory.create(Customer::class.java, CUSTOMER_KEY)
        .delegate(onChanged = { setAnalyticsUserId() })
    var customerIsVerified by ValuePreference(secureStorage, "KEY_CUSTOMER_IS_VERIFIED", null)
    var lastMilestone by adapterFactory.create(LastMilestone::class.java, KEY_LAST_MILESTONE).delegate()
    var lastPoints by IntPreference(secureStorage, KEY_LAST_POINTS, -1)
    var lastCustomerDataChangeCheckTime by LongPreference(secureStorage, KEY_LAST_CUSTOMER_DATA_CHANGE_CHECK_TIME)
    var pendingRateTheAppTriggerKey by adapterFactory.create(
        RateTheAppTriggerKey::class.java,
        KEY_PENDING_RATE_THE_APP_TRIGGER
    ).delegate()
    var lastRatingShownDateTime by LongPreference(secureStorage, KEY_LAST_RATING_SHOW_DATE_TIME, 0L, true)
    var customerFraudWarningData by adapterFactory.create(
        CustomerFraudWarningData::class.java,
        CUSTOMER_FRAUD_WARNING_KEY
    ).delegate()
    var lastTierJumpTime by LongPreference(secureStorage, LAST_TIER_JUMP_TIME_KEY)
    var lastKnownIsEmployeeStatus by NullableBooleanPreference(secureStorage, LAST_KNOWN_IS_EMPLOYEE_STATUS, null)

    var selectedDayNightMode by adapterFactory.create(DayNightMode::class.java, KEY_SELECTED_DAY_NIGHT_MODE).delegate()
    var firstStart by ValuePreference(secureStorage, ONBOARDING_FIRST_START_KEY, true)
    var aboutScanTutorialShown by ValuePreference(secureStorage, ABOUT_SCAN_TUTORIAL_SHOWN_KEY, false)
    var continueOnRootedDevice by ValuePreference(secureStorage, CONTINUE_ON_ROOTED_DEVICE_KEY, false)
    var punchcardStampData by DefaultValueDelegate(
        adapterFactory.create(PunchcardStampData::class.java, KEY_PUNCHCARD_STAMP_DATA),
        false,
        { PunchcardStampData() },
        null
    )

    var paymentAuthorization by StringPreference(secureStorage, KEY_PAYMENT_AUTHORIZATION)
    var paymentAuthorizationVector by StringPreference(secureStorage, KEY_PAYMENT_AUTHORIZATION_VECTOR)
    private val hasPinAdapter = adapterFactory.create(HasPinResponse::class.java, KEY_HAS_PIN_OFFLINE_DATA)
    var hasPinData by hasPinAdapter.delegate(offline = true)
    val hasPinOfflineData by OfflineDataDelegate(hasPinAdapter)
    var paymentFinalSetupScreenDisplayed by BooleanPreference(secureStorage, KEY_PAYMENT_FINAL_SETUP_SCREEN_DISPLAYED, false)

    var isPapSetupFlowIntroFirstStart by BooleanPreference(secureStorage, KEY_PAP_SETUP_FLOW_INTRO_FIRST_START, true)
    var isPapOnboardingFirstStart by BooleanPreference(secureStorage, KEY_PAP_ONBOARDING_FIRST_START, true)
    var isThemeSelectorShortcutEnabled by BooleanPreference(secureStorage, KEY_ENABLED_THEME_SELECTOR_SHORTCUT, false)
    var isConsoleToggleEnabled by BooleanPreference(secureStorage, KEY_ENABLED_CONSOLE_TOGGLE, false)
    var favouriteAmount by LongPreference(secureStorage, KEY_FAVOURITE_AMOUNT)

    var isPrivaRelDisplayNeeded by BooleanPreference(secureStorage, KEY_BIOMETRIC_SETUP_DISPLAY_NEEDED, true)

    var isFirstTaldeLioCameraPermissionAsk by BooleanPreference(secureStorage, KEY_FIRST_SCAN_PUMP_CAMERA_PERMISSION_ASK, true)
    var shouldLogPumpScanLocationPermission by BooleanPreference(secureStorage, KEY_SHOULD_LOG_PUMP_SCAN_LOCATION_PERMISSION, true)

    var isFirstTimeBadgeDisplay by BooleanPreference(secureStorage, KEY_IS_FIRST_TIME_BADGE_DISPLAY, true)
    var lastSpecialOffersInfoCardDismissedDateTime by LongPreference(
        secureStorage,
        KEY_LAST_SPECIAL_OFFERS_INFO_CARD_DISMISSED_DATE_TIME,
        null
    )
    var isSubscriptionOnboardingFirstDisplay by BooleanPreference(secureStorage, KEY_IS_SUBSCRIPTION_ONBOARDING_FIRST_DISPLAY, true)

    var testClientID by StringPreference(secureStorage, KEY_TEST_CLIENT_ID)

    private val telleTixAdapter = adapterFactory.create(TelleTixResponse::class.java, KEY_PARTNER_OFFERS)
    var telleTixData by telleTixAdapter.delegate(offline = true)

    val telleTixOfflineData by OfflineDataDelegate(telleTixAdapter)

    /**
     * Kotlin runs initializers and init blocks in source order, so every property declared above,
     * including customPolicyToken, token and favouriteAmount, is ready here.
     */
    init {
        // Moves a token kept in the former auth state JSON into the token adapter
        if (tokenResponseOrNull == null) {
            // Runs only while no token is stored; after a successful write tokenResponseOrNull is
            // non-null, so later constructions skip the migration. On success the old auth-state
            // string is left in place.
            val authState = customPolicyToken
            if (authState != null) {
                try {
                    // Any parse problem, such as getString on a missing key or the !! below on a
                    // null id token, jumps to the outer catch, which logs it and clears
                    // customPolicyToken so the same string is not parsed again.
                    val json = JSONObject(authState)
                    val idToken: String? = json.getJSONObject("mLastTokenResponse").getString("id_token")
                    val refreshToken: String? = json.getString("refreshToken")
                    // The id token is a JWT of header.payload.signature, so index 1 is the
                    // Base64url payload; a token with no dot throws IndexOutOfBoundsException,
                    // which the outer catch handles.
                    val payload = idToken!!.split(".")[1]
                    // Stays "email" when the payload cannot be decoded or has no idp field, and
                    // that value maps to IdpType.NATIVE through the else branch.
                    var idp: String? = "email"
                    try {
                        val decoded = Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP)
                        idp = JSONObject(String(decoded, Charset.forName("UTF-8"))).getString("idp")
                    } catch (e: Exception) {
                    }
                    // For example an idp of "facebook.com" yields IdpType.FACEBOOK; any provider
                    // string not listed is treated as native.
                    val idpType = when (idp) {
                        "google.com" -> IdpType.GOOGLE
                        "appleid.apple.com" -> IdpType.APPLE
                        "facebook.com" -> IdpType.FACEBOOK
                        else -> IdpType.NATIVE
                    }
                    // An empty refresh token writes nothing and logs nothing but leaves
                    // customPolicyToken set, so the same migration is tried again on the next
                    // construction.
                    if (idToken.isNotEmpty() && !refreshToken.isNullOrEmpty()) {
                        token.write(TokenResponse(idToken, idpType, refreshToken), false)
                        // Timber.tag sets a one-time tag used only by the next log call on this
                        // thread, so it must come directly before Timber.i.
                        Timber.tag("TokenMigrationHelper")
                        Timber.i("Migration successful")
                    }
                } catch (e: Exception) {
                    Timber.tag("TokenMigrationHelper")
                    Timber.e(e, "Cannot migrate old token.")
                    customPolicyToken = null
                }
            }
        }

        // Copies a favourite amount stored as Int into the Long preference
        val favouriteAmountInt by IntPreference(secureStorage, KEY_FAVOURITE_AMOUNT, -1)
        // Reads the same key as favouriteAmount, but as an Int: a stored 500 becomes 500L, while
        // -1, the default passed above, is skipped.
        favouriteAmountInt?.takeIf { it != -1 }?.let { favouriteAmount = it.toLong() }
    }

    /**
     * Has no backing field, so the init block above can call it even though it is declared later;
     * each access reads the token adapter again.
     */
    val tokenResponseOrNull: TokenResponse?
        get() = token.read()

    /** The signed-in customer's tokens; null when signed out. */
    var tokenResponse: TokenResponse?
        get() = token.read()
        set(value) = token.write(value, true)

    /**
     * Only a ServiceResult.Success changes anything; other results leave the stored customer data
     * as it was. The raw response goes to customerData first, then the converted Customer is
     * stored, whose onChanged callback runs setAnalyticsUserId, and last it is handed to
     * analyticsManager along with the device ID.
     */
    fun updateCustomer(customerResult: ServiceResult<CustomerResponse>) {
        if (customerResult is ServiceResult.Success) {
            customerData = customerResult.body
            val newCustomer = Customer.fromCustomerResponse(customerResult.body)
            customer = newCustomer
            val deviceId = secureStorage.getDeviceId()
            analyticsManager.updateCustomer(newCustomer, deviceId)
        }
    }

    /**
     * Falls back to the device ID when no customer is stored or the stored customer's ID is null.
     */
    fun setAnalyticsUserId() {
        Analytics.getInstance()
            .setUserId(customer?.customerID ?: secureStorage.getDeviceId())
    }

    /** The social sign-in provider the token was issued by; null for a native (email) sign-in. */
    val idpProvider: IdpType?
        get() = tokenResponseOrNull?.idp?.takeIf { it != IdpType.NATIVE }

    /**
     * Null when no customer has been stored.
     */
    val customerId: String?
        get() = customer?.customerID

    var isPrizeWinningGameRegistered by BooleanPreference(secureStorage, KEY_PRIZE_WINNING_GAME_REGISTERED, false)

    fun markRegistered() {
        isPrizeWinningGameRegistered = true
    }

    /** Drops the stored loyalty data that still holds the agency game whose consent was revoked. */
    fun clearAgencyGame() = addInvalidKey(LOYALTY_OFFLINE_DATA_KEY)

    /** Makes the offline customer and loyalty data invalid, so the next read goes to the server. */
    fun clearCache() {
        // offlineDataKeys also lists INVALID_KEYS itself, which the filter drops, so the invalid
        // set ends up holding the loyalty and customer keys; each addInvalidKey call commits on
        // its own.
        offlineDataKeys.filter { it != INVALID_KEYS }.forEach { addInvalidKey(it) }
    }

    /**
     * commit = true writes synchronously, so the key is gone from storage when this returns; any
     * key works, including those behind the delegated properties.
     */
    fun remove(key: String) {
        secureStorage.getPreferences().edit(commit = true) { remove(key) }
    }

    /**
     * Both null and an empty string count as having no authorization.
     */
    val hasPaymentAuthorization: Boolean
        get() = !paymentAuthorization.isNullOrEmpty()

    // The stored set is changed in place before it is written back
    @SuppressLint("MutatingSharedPrefs")
    fun addInvalidKey(key: String) {
        // Starts from an empty LinkedHashSet when no set is stored; adding a key already present
        // leaves the set unchanged, so repeated calls only rewrite the same set.
        val invalidKeys: MutableSet<String> =
            secureStorage.getPreferences().getStringSet(INVALID_KEYS, null) ?: LinkedHashSet()
        invalidKeys.add(key)

        // Synchronous commit, so a read right after this call sees the added key.
        secureStorage.getPreferences().edit(commit = true) {
            putStringSet(INVALID_KEYS, invalidKeys)
        }
    }

    /**
     * Adds the same key as clearAgencyGame, so the two calls have the same effect on storage.
     */
    fun invalidateLoyaltyOfflineData() {
        addInvalidKey(LOYALTY_OFFLINE_DATA_KEY)
    }

    fun clearPaymentAuthorization() {
        // Both payment keys are removed in one edit with one synchronous commit, so the
        // authorization and its vector disappear together.
        secureStorage.getPreferences().edit(commit = true) {
            paymentAuthKeys.forEach { remove(it) }
        }
    }

    /**
     * These strings are the names stored on disk; changing one makes the matching property read
     * from a new, empty key and leaves the old entry in storage.
     */
    companion object {
        private const val CUSTOMER_OFFLINE_DATA_KEY = "KEY_CUSTOMER_OFFLINE_DATA_v6"
        private const val CUSTOMER_KEY = "KEY_CUSTOMER_v6"
        private const val KEY_LAST_MILESTONE = "KEY_LAST_MILESTONE"
        private const val AUTH_STATE_KEY = "AUTH_STATE_KEY"
        const val TOKEN_KEY = "KEY_TOKEN"
        private const val CUSTOMER_FRAUD_WARNING_KEY = "KEY_CUSTOMER_FRAUD_WARNING"
        private const val LAST_TIER_JUMP_TIME_KEY = "KEY_LAST_TIER_JUMP_TIME"
        private const val LAST_KNOWN_IS_EMPLOYEE_STATUS = "KEY_LAST_KNOWN_IS_EMPLOYEE_STATUS"
        private const val INVALID_KEYS = "KEY_INVALID_KEYS"
        const val KEY_DASHBOARD_EXTRA_OFFLINE_DATA = "KEY_DASHBOARD_EXTRA_OFFLINE_DATA"
        private const val CONTINUE_ON_ROOTED_DEVICE_KEY = "KEY_CONTINUE_ON_ROOTED_DEVICE"
        private const val ONBOARDING_FIRST_START_KEY = "KEY_ONBOARDING_FIRST_START"
        private const val ABOUT_SCAN_TUTORIAL_SHOWN_KEY = "KEY_ABOUT_SCAN_TUTORIAL_SHOWN"
        private const val KEY_FIRST_SCAN_PUMP_CAMERA_PERMISSION_ASK = "KEY_FIRST_SCAN_PUMP_CAMERA_PERMISSION_ASK"
        private const val KEY_SHOULD_LOG_PUMP_SCAN_LOCATION_PERMISSION = "KEY_SHOULD_LOG_PUMP_SCAN_LOCATION_PERMISSION"
        private const val KEY_FAVOURITE_AMOUNT = "KEY_FAVOURITE_AMOUNT"
        private const val KEY_PUNCHCARD_STAMP_DATA = "KEY_PUNCHARD_STAMP_DATA"
        private const val KEY_LAST_POINTS = "KEY_LAST_POINTS"
        private const val KEY_LAST_CUSTOMER_DATA_CHANGE_CHECK_TIME = "KEY_LAST_CUSTOMER_DATA_CHANGE_CHECK_TIME_v3"
        private const val KEY_PENDING_RATE_THE_APP_TRIGGER = "KEY_PENDING_RATE_THE_APP_TRIGGER"
        private const val KEY_LAST_RATING_SHOW_DATE_TIME = "KEY_LAST_SHOWN_RATE_DATE_TIME"
        const val KEY_SELECTED_DAY_NIGHT_MODE = "KEY_SELECTED_DAY_NIGHT_MODE"
        const val LOYALTY_OFFLINE_DATA_KEY = "KEY_LOYALTY_OFFLINE_DATA_v4"
        private const val KEY_PAYMENT_FINAL_SETUP_SCREEN_DISPLAYED = "KEY_PAYMENT_FINAL_SETUP_SCREEN_DISPLAYED"
        private const val KEY_PAYMENT_AUTHORIZATION = "KEY_PAYMENT_AUTHORIZATION"
        private const val KEY_PAYMENT_AUTHORIZATION_VECTOR = "KEY_PAYMENT_AUTHORIZATION_VECTOR"
        private const val KEY_HAS_PIN_OFFLINE_DATA = "KEY_HAS_PIN_OFFLINE_DATA"
        private const val KEY_PAP_SETUP_FLOW_INTRO_FIRST_START = "KEY_PAP_SETUP_FLOW_INTRO_FIRST_START"
        private const val KEY_PAP_ONBOARDING_FIRST_START = "KEY_PAP_ONBOARDING_FIRST_START"
        private const val KEY_ENABLED_THEME_SELECTOR_SHORTCUT = "KEY_ENABLED_THEME_SELECTOR_SHORTCUT"
        private const val KEY_ENABLED_CONSOLE_TOGGLE = "KEY_ENABLED_CONSOLE_TOGGLE"
        private const val KEY_BIOMETRIC_SETUP_DISPLAY_NEEDED = "KEY_BIOMETRIC_SETUP_DISPLAY_NEEDED"
        private const val KEY_IS_FIRST_TIME_BADGE_DISPLAY = "KEY_IS_FIRST_TIME_BADGE_DISPLAY"
        private const val KEY_LAST_SPECIAL_OFFERS_INFO_CARD_DISMISSED_DATE_TIME = "KEY_LAST_SPECIAL_OFFERS_INFO_CARD_DISMISSED_DATE_TIME"
        private const val KEY_IS_SUBSCRIPTION_ONBOARDING_FIRST_DISPLAY = "KEY_IS_SUBSCRIPTION_ONBOARDING_FIRST_DISPLAY"
        private const val KEY_TEST_CLIENT_ID = "KEY_TEST_CLIENT_ID"
        private const val KEY_PRIZE_WINNING_GAME_REGISTERED = "KEY_PRIZE_WINNING_GAME_REGISTERED"
        const val KEY_PARTNER_OFFERS = "KEY_PARTNER_OFFERS_OFFLINE_DATA"

        /**
         * When no invalid set exists yet, clearCache adds keys in this order, and the
         * LinkedHashSet keeps that order.
         */
        val offlineDataKeys = listOf(
            LOYALTY_OFFLINE_DATA_KEY,
            CUSTOMER_OFFLINE_DATA_KEY,
            INVALID_KEYS
        )
        /**
         * Read by clearPaymentAuthorization; a new payment key has to be added here to be cleared
         * together with the others.
         */
        val paymentAuthKeys = listOf(KEY_PAYMENT_AUTHORIZATION, KEY_PAYMENT_AUTHORIZATION_VECTOR)
    }
}
