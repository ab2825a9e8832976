package evrelio

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.domain.model.pap.garrimex.Pump

/** A tap on a pump row hands the row's pump to the selection handler. */
class PumpItemSelectionContent(
  private val onClick: (Any) -> Unit,
  private val pumpHolder: AdapterDelegateViewHolder<Pump>
) : View.OnClickListener {
  override fun onClick(view: View?) {
    onClick(pumpHolder.item)
  }
}
