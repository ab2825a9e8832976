/*
 * Returns the single channel id that every Marketing Cloud notification is posted to, creating the
 * channel the first time it is missing.
 */
package app.di

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

/** Posts push notifications to one channel, created on first use. */
class NotificationChannelProvider : NotificationCustomizationOptions.NotificationChannelIdProvider {
    override fun getNotificationChannelId(context: Context, notificationMessage: Map<String, String>): String {
        // Notification channels exist only from API 26; below that the id is returned and nothing
        // is created.
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = context.getSystemService(NotificationManager::class.java)
            // Creates the channel only when it is absent; recreating an existing channel would not
            // change its importance.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }
        return CHANNEL_ID
    }

    companion object {
        const val CHANNEL_ID = "marketing_cloud"
        const val CHANNEL_NAME = "Notifications"
    }
}
