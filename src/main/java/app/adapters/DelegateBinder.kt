package app.adapters

import androidx.recyclerview.widget.RecyclerView
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.profile.SignOut
import profile.ProfileSignOutAction
import clicks.ViewClickBinder

class DelegateBinder(
    private val clickCallback: ProfileSignOutAction,
    private val recyclerView: RecyclerView
) : (ItemViewHolder<SignOut>) -> Unit {

    override fun invoke(holder: ItemViewHolder<SignOut>) {
        ViewClickBinder.bindClick(holder.findView(R.id.itemProfileTitle), SignOutClickHandler(holder, clickCallback))

        // If this item is the last one in the list, stretch it to fill the rest of the list
        holder.bind(LastItemScrollHandler(holder, recyclerView))
    }
}
