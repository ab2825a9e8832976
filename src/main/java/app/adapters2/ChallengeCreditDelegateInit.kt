package app.adapters2

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ext.ViewUtils
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ChallengeItem

// One credit of a challenge's credit grid: a pending credit is greyed out, a finished one drawn small.
class ChallengeCreditDelegateInit : (ItemViewHolder<ChallengeItem.Credit>) -> Unit {
    override fun invoke(holder: ItemViewHolder<ChallengeItem.Credit>) {
        holder.bind {
            val credit = holder.item
            val image = holder.itemView as ImageView
            val colorRes = if (!credit.finished && credit.pending) R.color.listLabelText else R.color.textPrimary
            image.setColorFilter(ContextCompat.getColor(holder.context, colorRes), PorterDuff.Mode.SRC_IN)
            if (credit.finished) {
                image.maxWidth = ViewUtils.dpToPx(8)
                image.maxHeight = ViewUtils.dpToPx(8)
            }
        }
    }
}
