/*
 * Handles taps for two unrelated views, chosen by [kind]. Kind 0 counts taps in a shared IntRef
 * and may open a password dialog, while any other kind toggles a survey option inside its group.
 * The state lives outside the listener, in the counter or in the SurveyItem toggle flags, so
 * listeners built over the same payload see each other's changes.
 */
package app.dashboard.actions

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import hu.jalbenex.core.domain.model.SurveyItem
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.profile.survey.SurveyEditFragment
import survey.SurveyOptionGroup
import java.io.Serializable
import kotlin.jvm.internal.Ref

// Shared by several click targets; [kind] selects the behaviour.
class ClickActionListener(
    private val payload: Serializable,
    private val owner: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val counter = payload as Ref.IntRef
                // The counter is never reset, so after the prompt on tap 15 the next one comes on
                // tap 30.
                counter.element++
                // Every 15th tap opens the password prompt.
                if (counter.element % 15 == 0) {
                    val fragment = owner as DashboardFragment

                    val edittext = TextInputEditText(fragment.requireContext(), null)

                    val alertDialog = AlertDialog.Builder(fragment.requireContext())
                    // The dialog can't be cancelled, so only the ok or cancel button closes it.
                    alertDialog.setCancelable(false)
                    alertDialog.setTitle("Password?")
                    alertDialog.setView(edittext)
                    alertDialog.setPositiveButton("ok", PasswordDialogConfirmListener(fragment, edittext))

                    val cancelListener = EmptyDialogClickListener()
                    alertDialog.setNegativeButton("cancel", cancelListener)
                    alertDialog.show()
                }
            }

            else -> {
                val item = payload as SurveyItem
                val group = owner as SurveyOptionGroup
                // Selecting an option clears the other selected options of the group.
                if (!item.toggle) {
                    // This loop runs only when the tapped item is being switched on, so turning a
                    // selected item off leaves the others as they are. Cleared items are reported
                    // by list index plus positionOffset, and the tapped item by its number plus
                    // positionOffset.
                    group.items.forEachIndexed { i, next ->
                        val n = next as SurveyItem
                        if (n.toggle) {
                            n.toggle = false
                            (group.callback as SurveyEditFragment.OptionChangeListener)
                                .onOptionChanged(i + group.positionOffset, false, false)
                        }
                    }
                }
                item.toggle = !item.toggle
                (group.callback as SurveyEditFragment.OptionChangeListener)
                    .onOptionChanged(item.number + group.positionOffset, item.toggle, false)
            }
        }
    }
}
