package app.adapters

import android.widget.ImageView
import android.widget.TextView
import app.di.getTranslationByResId
import clicks.bindClickListener
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.profile.BaseProfileBlockData

// The recent activity block of the profile: its title and icon; a tap opens the fueling activity list
// (the handler's "set up complete" branch, which navigates with the fueling payment type).
class RecentActivityBinding(private val onClick: (Boolean) -> Unit) : (AnyItemViewHolder) -> Unit {

    override fun invoke(holder: AnyItemViewHolder) {
        holder.bind {
            val data = holder.item as BaseProfileBlockData
            holder.itemView.findViewById<TextView>(R.id.recentActivityTitle)?.text =
                getTranslationByResId(data.title, holder.context, false)
            holder.itemView.findViewById<ImageView>(R.id.recentActivityIcon)?.setImageResource(data.icon)
            holder.itemView.bindClickListener { onClick(true) }
        }
    }
}
