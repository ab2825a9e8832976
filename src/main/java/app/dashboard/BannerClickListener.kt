package app.dashboard

import android.view.View
import app.dashboard.actions.DashboardCallback
import fuelamount.adapter.ItemViewHolder

// A tap on the sticker (BCM) banner of the dashboard: hands the banner's sticker data to the dashboard.
class BannerClickListener(
    private val listener: DashboardCallback,
    private val holder: ItemViewHolder<*>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.invoke(holder.item)
    }
}
