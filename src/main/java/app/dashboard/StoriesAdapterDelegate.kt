/*
 * Shows a stories widget in a dashboard row. Each invoke sets up the stories SDK from string
 * resources unless it is already set up with the same key. Each bind then clears the row's frame
 * and builds a new stories view. It points the SDK's session state at a wrapper for this holder,
 * applies the widget id when that resource exists, loads the stories and adds the view.
 */
package app.dashboard

import android.content.res.Resources
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.calbedex.android_sdk.ui.view.StoriesView
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.dashboard.CyteZoData
import cytezo.sdk.CyteZoSdk

class StoriesAdapterDelegate: (ItemViewHolder<CyteZoData>) -> Unit {

    override fun invoke(holder: ItemViewHolder<CyteZoData>) {
        val appId = holder.context.getString(R.string.calbedex_me_app_id)
        val accKey = holder.context.getString(R.string.calbedex_me_key)

        // Setup runs again when the SDK is not initialized or when its accountId differs from the
        // key resource.
        if (!CyteZoSdk.isInitialized || CyteZoSdk.instance.accountId != accKey) {
            CyteZoSdk.instantSetup(holder.context.applicationContext, appId, accKey)
        }

        val viewGroup = holder.findView<FrameLayout>(R.id.layout)
        holder.bind {
            // Clearing the frame first stops repeated binds from stacking several stories views in
            // it.
            viewGroup.removeAllViews()
            val storiesView = StoriesView(holder.context)
            // This field is shared, so every bind overwrites it and the SDK keeps only the most
            // recently bound holder.
            CyteZoSdk.instance.sessionState = StoriesHolder(holder, viewGroup)
            storiesView.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // When the section-id resource is missing, the exception is swallowed and the view
            // gets no widget id.
            try {
                storiesView.setWidgetId(holder.context.resources.getInteger(R.integer.calbedex_me_section_id))
            } catch (e: Resources.NotFoundException) {
                // do nothing
            }
            storiesView.loadStories()
            viewGroup.addView(storiesView)
        }
    }

}
