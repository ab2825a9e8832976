/*
 * Handles a tap on an inbox row. It logs an opened event with the message title and sends an
 * InboxDispatcher request through the marketing helper. It then opens the message URL either as an
 * external view intent or in LinkHandlerActivity.
 */
package app.adapters2

import fuelamount.adapter.ItemViewHolder
import app.analytics2.HitBoxTracker
import android.content.Intent
import android.net.Uri
import android.view.View
import app.di.MarketingCloudHelper
import app.authorization.registration.InboxDispatcher
import analytics.events.InboxMessageOpenedEvent
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.domain.model.InboxMessage

class InboxMessageClickListener(
    private val callback: HitBoxTracker,
    private val adapter: ItemViewHolder<InboxMessage>,
    private val tracker: MarketingCloudHelper,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A null title is logged as an empty string.
        callback.logEvent(InboxMessageOpenedEvent(adapter.item.title.orEmpty()))
        tracker.requestSdk(InboxDispatcher(adapter, 1))
        val url = adapter.item.url
        val context = adapter.context
        // The match is case-sensitive (ignoreCase is false). URLs containing the deep-link string
        // start an ACTION_VIEW intent in a new task with clear-top; every other URL opens in
        // LinkHandlerActivity.
        if (url.contains(context.getString(R.string.inbox_molprivilege_deeplink), false)) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(adapter.item.url)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
        } else {
            LinkHandlerActivity.Launcher.start(context = adapter.context, link = adapter.item.url, titleResId = R.string.eco_compass_news)
        }
    }

}
