/*
 * Fills an agency card from the holder's current AgencyData each time it is invoked. It loads the
 * game image with Glide, sets the campaign name and description, and binds the row click.
 */
package app.adapters2

import android.widget.ImageView
import android.widget.TextView
import app.dashboard.actions.AgencyGameHandler
import clicks.bindClick
import com.bumptech.glide.Glide
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.domain.model.dashboard.AgencyData

class AgencyCardUpdater(
    private val holder: ItemViewHolder,
    private val agencyDrawable: ImageView,
    private val agencyTitle: TextView,
    private val agencyDescription: TextView,
    private val onClick: AgencyGameHandler
) : (List<Any>) -> Unit {
    /**
     * Payloads are never read, so every call rebinds every field.
     */
    override fun invoke(payloads: List<Any>) {
        Glide.with(holder.context)
            .load(holder.tItem<AgencyData>().agency.agencyGame.imageUrl)
            .centerCrop()
            .into(agencyDrawable)
        
        agencyTitle.text = holder.tItem<AgencyData>().agency.campaignName
        agencyDescription.text = holder.tItem<AgencyData>().agency.campaignDescription
        
        holder.itemView.bindClick(AgencyClickListener(onClick, holder))

        // Posting queues the TextLinesUpdater on the title view's message queue, so it runs after
        // this call has returned.
        agencyTitle.post(
            TextLinesUpdater(agencyTitle, agencyDescription)
        )
    }
}
