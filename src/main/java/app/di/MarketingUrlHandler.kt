/*
 * Turns a URL from a Marketing Cloud message into a PendingIntent that opens it with ACTION_VIEW.
 */
package app.di

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.salesforce.marketingcloud.MarketingCloudConfig
import kotlin.random.Random

/** Opens a message's URL in the viewer the system picks. */
class MarketingUrlHandler(
    private val marketingCloudHelper: MarketingCloudHelper
) : MarketingCloudConfig.UrlHandler {
    /**
     * Uses the helper's context, not the one passed in; a random request code gives each call its
     * own PendingIntent rather than updating an earlier one.
     */
    override fun handleUrl(context: Context, url: String, urlSource: String): PendingIntent? =
        PendingIntent.getActivity(
            marketingCloudHelper.context,
            Random.nextInt(),
            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
}
