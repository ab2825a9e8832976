/*
 * Binds a Pump row in an adapter-delegate list. It fills in the pump number, styles the row by
 * availability through PumpItemStyler, syncs the checkbox with the pump's selection and installs a
 * click handler. Available pumps get an enabled checkbox, a start icon and an elevation of 12.
 * Unavailable pumps get a disabled checkbox, no icon and no elevation. Payloads are ignored, so
 * each call rebinds the whole row.
 */
package evrelio

import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.formatResource
import clicks.ViewClickBinder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.domain.model.pap.garrimex.Pump

class PumpItemBinder(
  private val numberView: TextView,
  private val pumpHolder: AdapterDelegateViewHolder<Pump>,
  private val selectionBox: CheckBox,
  private val rootLayout: ConstraintLayout,
  private val statusView: TextView,
  private val onClick: (Any) -> Unit
) : Function1<List<Any?>, Unit> {

  public override fun invoke(payloads: List<Any?>) {
    val context = this.pumpHolder.context
    numberView.setText(formatResource(2132018804, context, this.pumpHolder.item.pumpNumber))
    when (this.pumpHolder.item.available) {
      true -> PumpItemStyler.bindPumpStatus(this.statusView,
          this.selectionBox,
          this.numberView,
          this.pumpHolder,
          this.rootLayout,
          2132018794,
          2131101936,
          2131231152,
          true,
          2131231564,
          2131101289,
          12.0F)
      false -> PumpItemStyler.bindPumpStatus(this.statusView,
          this.selectionBox,
          this.numberView,
          this.pumpHolder,
          this.rootLayout,
          2132018805,
          2131101938,
          0,
          false,
          2131231712,
          2131101696,
          0.0F)
    }
    // Set on every bind after styling, so a reused row never keeps the previous pump's checked
    // state.
    this.selectionBox.isChecked = this.pumpHolder.item.isSelected
    ViewClickBinder.setOnClick(rootLayout, PumpItemSelectionContent(this.onClick, this.pumpHolder))
  }
}
