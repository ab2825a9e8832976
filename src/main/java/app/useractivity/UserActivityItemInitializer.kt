package app.useractivity

import app.activity.RecentActivityClickListener
import app.adapters2.ActivityViewHolder
import app.adapters2.UserActivityBinder
import fuelamount.adapter.ItemViewHolder

// Sets up a recent activity row: its views, and its binding to the activity it shows. [location] is the screen
// that lists it (2: the dashboard).
class UserActivityItemInitializer(
    private val clickHandler: RecentActivityClickListener,
    val location: Int,
) : (ItemViewHolder<*>) -> Unit {
    override fun invoke(holder: ItemViewHolder<*>) {
        val views = ActivityViewHolder(holder, clickHandler)
        holder.bind(UserActivityBinder(views, holder))
    }
}
