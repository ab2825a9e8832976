/*
 * Each click toggles a radio button in the fragment's shared radioButtons selection, then disables
 * all unselected flexbox options once the selection reaches maxAnswerCount and re-enables them
 * below it; for example, with a maximum of 3, picking a third option locks the rest.
 */
package elrelor

import android.view.View
import android.widget.RadioButton
import androidx.core.view.forEach
import hu.jalbenex.core.ui.elrelor.ElreLorDialogFragment

class ElreLorOptionListener constructor(elreLorDialogFragment: ElreLorDialogFragment, radioButton: RadioButton) : View.OnClickListener {
    val option = radioButton
    val fragment = elreLorDialogFragment

    override fun onClick(v: View?) {
        val selected = fragment.radioButtons
        val contains = selected.contains(option)
        if (contains) {
            selected.remove(option)
            // A RadioButton does not uncheck itself when clicked again, so deselecting has to
            // clear it here.
            option.isChecked = false
        } else {
            selected.add(option)
        }
        val prevent = selected.size >= fragment.maxAnswerCount
        fragment.binding.includedRate.flexboxLayout.forEach {
            v: View ->
            if (!selected.contains(v)) {
                // Selected options are skipped, so they stay clickable and can still be
                // deselected.
                v.isEnabled = !prevent
            }
        }
    }
}
