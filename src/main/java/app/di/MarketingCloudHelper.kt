/*
 * Keeps the contact key in its own private preferences file, apart from AppPreferences, and passes
 * work to MarketingCloudSdk or SFMCSdk as callbacks. updateContactKey both saves the key and hands
 * it to the SDK identity, while the inbox and geofence calls go through requestSdk.
 */
package app.di

import android.content.Context
import android.content.Intent
import app.data.AppPreferences
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import lifecycle.data.LiveDataOwner

/** Keeps the Marketing Cloud contact key and hands requests to the Marketing Cloud SDK once it is ready. */
class MarketingCloudHelper(
    @JvmField val context: Context,
    private val persistentDataSource: AppPreferences,
    private val liveDataOwner: LiveDataOwner,
    private val mainIntent: Intent
) {
    /**
     * Must be set before NotificationIntentProvider builds an intent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var splashIntent: Intent

    private val preferences by lazy { context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE) }

    /**
     * Empty string when nothing is stored. The getter's JVM name keeps it from clashing with
     * getContactKey below.
     */
    var contactKey: String
        @JvmName("contactKeyValue") get() = preferences.getString(CONTACT_KEY, "") ?: ""
        set(value) {
            preferences.edit().putString(CONTACT_KEY, value).apply()
        }

    fun getContactKey(): String = contactKey

    /**
     * Saves asynchronously via apply, then queues the profile update through ContactKeyUpdate.
     */
    fun updateContactKey(contactKey: String) {
        this.contactKey = contactKey
        SFMCSdk.requestSdk(ContactKeyUpdate(contactKey))
    }

    fun requestSdk(request: MarketingCloudSdkRequest) {
        MarketingCloudSdk.requestSdk(request)
    }

    /**
     * Narrows the SDK to its inbox message manager; the listener's return value is ignored.
     */
    fun requestSdk(listener: (InboxMessageManager) -> Any?) {
        MarketingCloudSdk.requestSdk { listener(it.inboxMessageManager) }
    }

    fun requestInboxMessages(callback: (InboxMessageManager) -> Unit) {
        requestSdk(listener = callback)
    }

    /**
     * Queues MarketingCloudSdkRequest, which turns on geofence messaging.
     */
    fun onLocationPermissionGranted() {
        requestSdk(MarketingCloudSdkRequest())
    }

    companion object {
        private const val PREFERENCES_NAME = "MARKETING_CLOUD"
        private const val CONTACT_KEY = "CONTACT_KEY"
    }
}
