/*
 * Sets up an agency card row by finding its image, title and description views and giving the row
 * view an outline whose action is a DispatchingLambda tied to the holder. It then registers an
 * AgencyCardUpdater with the holder, passing those views and the click handler.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.widget.ImageView
import android.widget.TextView
import app.dashboard.actions.AgencyGameHandler
import app.ext.setOutline
import app.main.DispatchingLambda
import app.adapters.AnyItemViewHolder as ItemViewHolder

class AgencyCardBinder(
    private val onClick: AgencyGameHandler
) : (ItemViewHolder) -> Unit {
    override fun invoke(holder: ItemViewHolder) {
        val agencyDrawable = holder.findView(R.id.drawable) as ImageView
        val agencyTitle = holder.findView(R.id.title) as TextView
        val agencyDescription = holder.findView(R.id.description) as TextView
        
        holder.itemView.setOutline(action = DispatchingLambda(1, holder))
        
        holder.bind(
            AgencyCardUpdater(holder, agencyDrawable, agencyTitle, agencyDescription, onClick)
        )
    }
}
