/*
 * Looks up the views of a prize-winning-game item once, when the holder is constructed, and keeps
 * them as typed fields for binding code to fill in.
 */
package app.loyalty2

import hu.jalbenex.core.R
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import base.BaseViewHolder
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.RemoteTextView

class PrizeWinningGameViewHolder(rootView: View) : BaseViewHolder(rootView) {
    /**
     * Each cast throws during construction if the found view is null or of another class, so the
     * layout must contain every listed ID with a matching view type.
     */
    val remoteMessage = findView(R.id.actionButton) as RemoteTextView
    val container = findView(R.id.container) as ViewGroup
    val icon = findView(R.id.mainImage) as ImageView
    val primaryLabel = findView(R.id.title) as TextView
    val secondaryLabel = findView(R.id.subtitle) as TextView
    val amountLabel = findView(R.id.ticketStatusText) as TextView
    val dateLabel = findView(R.id.dateText) as TextView
    val statusLabel = findView(R.id.subTitle) as TextView
    val actionLabel = findView(R.id.item_actionButton) as TextView
    val footerLabel = findView(R.id.item_insideText) as TextView
    val buttonLabel = findView(R.id.item_infoInside) as TextView
    val subtitleLabel = findView(R.id.mainHeaderText) as TextView
    /**
     * There is no cast here, so divider keeps whatever type findView returns.
     */
    val divider = findView(R.id.divider)
    val closeLabel = findView(R.id.dialog_safe_to_delete_dismiss) as TextView
    val logo = findView(R.id.loyaltyHeader) as ImageView
    val extraLabel = findView(R.id.cancel_button_text) as TextView
    val toast = findView(R.id.cardBarrier) as CoreToast
}
