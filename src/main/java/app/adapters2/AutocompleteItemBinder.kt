/*
 * Finds the primary and secondary text views of a suggestion row and registers an
 * AutocompleteItemUpdater that fills them and sends clicks to the given listener.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.widget.TextView
import app.adapters.AnyItemViewHolder as ItemViewHolder

class AutocompleteItemBinder(
    private val listener: AutocompleteClickListener
) : (ItemViewHolder) -> Unit {
    override fun invoke(holder: ItemViewHolder) {
        val fieldPrimary = holder.findView(R.id.field_primary_text) as TextView
        val fieldSecondary = holder.findView(R.id.field_secondary_text) as TextView

        holder.bind(
            AutocompleteItemUpdater(fieldPrimary, holder, fieldSecondary, listener)
        )
    }
}
