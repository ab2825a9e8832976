package app.dashboard

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData

// A tap on a prize winning game card of the dashboard's list opens that game.
class PrizeItemClickListener(
    private val onClick: (PrizeWinningGameData) -> Unit,
    private val holder: AdapterDelegateViewHolder<*>,
) : View.OnClickListener {

    override fun onClick(view: View) {
        onClick(holder.item as PrizeWinningGameData)
    }
}
