/*
 * Builds the PendingIntent that a tapped push notification launches, from a copy of the helper's
 * splash intent.
 */
package app.di

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import kotlin.random.Random

/** A tapped push notification opens the app from its splash screen, with the message's keys as extras. */
class NotificationIntentProvider(
    private val marketingCloudHelper: MarketingCloudHelper
) : NotificationCustomizationOptions.NotificationLaunchIntentProvider {
    override fun getNotificationPendingIntent(context: Context, notificationMessage: Map<String, String>): PendingIntent? {
        // A copy, so extras from one message never accumulate on the shared splashIntent;
        // splashIntent must be set before this runs.
        val intent = Intent(marketingCloudHelper.splashIntent)
        notificationMessage.forEach { (key, value) -> intent.putExtra(key, value) }
        // A random request code keeps each notification's extras in its own PendingIntent instead
        // of updating an earlier one.
        return PendingIntent.getActivity(
            context,
            Random.nextInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
