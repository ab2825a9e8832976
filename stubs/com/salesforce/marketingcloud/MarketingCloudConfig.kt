// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk), not served here: MarketingCloudConfig.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

class MarketingCloudConfig private constructor(
    val applicationId: String,
    val accessToken: String,
    val senderId: String?,
    val marketingCloudServerUrl: String,
    val mid: String?,
    val notificationCustomizationOptions: NotificationCustomizationOptions?,
    val delayRegistrationUntilContactKeyIsSet: Boolean,
    val inboxEnabled: Boolean,
    val analyticsEnabled: Boolean,
    val urlHandler: UrlHandler?,
    val geofencingEnabled: Boolean,
) {
    /** Opens the URLs of the SDK's messages. */
    fun interface UrlHandler {
        fun handleUrl(context: Context, url: String, urlSource: String): android.app.PendingIntent?
    }

    class Builder internal constructor() {
        private var applicationId: String? = null
        private var accessToken: String? = null
        private var senderId: String? = null
        private var marketingCloudServerUrl: String? = null
        private var mid: String? = null
        private var notificationCustomizationOptions: NotificationCustomizationOptions? = null
        private var delayRegistrationUntilContactKeyIsSet = false
        private var inboxEnabled = false
        private var analyticsEnabled = false
        private var urlHandler: UrlHandler? = null
        private var geofencingEnabled = false

        fun setApplicationId(value: String) = apply { applicationId = value }
        fun setAccessToken(value: String) = apply { accessToken = value }
        fun setSenderId(value: String) = apply { senderId = value }
        fun setMarketingCloudServerUrl(value: String) = apply { marketingCloudServerUrl = value }
        fun setMid(value: String) = apply { mid = value }
        fun setNotificationCustomizationOptions(value: NotificationCustomizationOptions) = apply { notificationCustomizationOptions = value }
        fun setDelayRegistrationUntilContactKeyIsSet(value: Boolean) = apply { delayRegistrationUntilContactKeyIsSet = value }
        fun setInboxEnabled(value: Boolean) = apply { inboxEnabled = value }
        fun setAnalyticsEnabled(value: Boolean) = apply { analyticsEnabled = value }
        fun setUrlHandler(value: UrlHandler) = apply { urlHandler = value }
        fun setGeofencingEnabled(value: Boolean) = apply { geofencingEnabled = value }

        fun build(context: Context): MarketingCloudConfig = MarketingCloudConfig(
            requireNotNull(applicationId) { "applicationId is required" },
            requireNotNull(accessToken) { "accessToken is required" },
            senderId,
            requireNotNull(marketingCloudServerUrl) { "marketingCloudServerUrl is required" },
            mid,
            notificationCustomizationOptions,
            delayRegistrationUntilContactKeyIsSet,
            inboxEnabled,
            analyticsEnabled,
            urlHandler,
            geofencingEnabled,
        )
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
