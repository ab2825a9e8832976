/*
 * Restyles a pump row for one availability state in a single call. It sets the status text and
 * icon, the text colors, whether the checkbox is enabled, and the root layout's background, tint
 * and elevation.
 */
package evrelio

import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.getTranslationByResId
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.domain.model.pap.garrimex.Pump

object PumpItemStyler {
  /**
   * By use: color is the status string resource and startDrawableId the color for both texts.
   * resId is the start drawable, with 0 for none, and bindingAdapterPosition enables the checkbox.
   * drawableId is the background, itemView its tint list and bundle the elevation.
   */
  public fun bindPumpStatus(
    view: TextView,
    colorId: CheckBox,
    holder: TextView,
    checked: AdapterDelegateViewHolder<Pump>,
    startResId: ConstraintLayout,
    color: Int,
    startDrawableId: Int,
    resId: Int,
    bindingAdapterPosition: Boolean,
    drawableId: Int,
    itemView: Int,
    bundle: Float
  ) {
    view.setText(getTranslationByResId(color, view.getContext(), false))
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
    view.setTextColor(checked.context.getColor(startDrawableId))
    colorId.setEnabled(bindingAdapterPosition)
    val context = checked.context
    holder.setTextColor(context.getColor(startDrawableId))
    startResId.setBackground(context.getDrawable(drawableId)!!)
    startResId.setBackgroundTintList(context.getColorStateList(itemView))
    startResId.setElevation(bundle)
  }
}
