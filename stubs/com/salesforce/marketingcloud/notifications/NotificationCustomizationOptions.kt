// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk), not served here: NotificationCustomizationOptions.
package com.salesforce.marketingcloud.notifications

import android.app.PendingIntent
import android.content.Context

class NotificationCustomizationOptions private constructor(
    val smallIconResId: Int,
    val launchIntentProvider: NotificationLaunchIntentProvider?,
    val channelIdProvider: NotificationChannelIdProvider?,
) {
    /** Gives the intent a tapped notification opens. */
    fun interface NotificationLaunchIntentProvider {
        fun getNotificationPendingIntent(context: Context, notificationMessage: Map<String, String>): PendingIntent?
    }

    /** Gives (creating it if needed) the channel a notification is posted to. */
    fun interface NotificationChannelIdProvider {
        fun getNotificationChannelId(context: Context, notificationMessage: Map<String, String>): String
    }

    companion object {
        @JvmStatic
        fun create(
            smallIconResId: Int,
            launchIntentProvider: NotificationLaunchIntentProvider?,
            channelIdProvider: NotificationChannelIdProvider?,
        ) = NotificationCustomizationOptions(smallIconResId, launchIntentProvider, channelIdProvider)
    }
}
