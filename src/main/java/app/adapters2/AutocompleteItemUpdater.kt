/*
 * Shows the holder's current AutocompletePrediction as two lines of text and binds a
 * PredictionClickListener to the row.
 */
package app.adapters2

import android.widget.TextView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import clicks.bindClick
import app.adapters.AnyItemViewHolder as ItemViewHolder

class AutocompleteItemUpdater(
    private val fieldPrimary: TextView,
    private val holder: ItemViewHolder,
    private val fieldSecondary: TextView,
    private val listener: AutocompleteClickListener
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val prediction = (holder.tItem<AutocompletePrediction>())
        // Passing null as the character style returns the text without any styling spans.
        fieldPrimary.text = prediction.getPrimaryText(null)
        fieldSecondary.text = prediction.getSecondaryText(null)

        holder.itemView.bindClick(PredictionClickListener(listener, holder))
    }
}
