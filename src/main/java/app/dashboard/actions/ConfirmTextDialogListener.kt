/*
 * Click handler for a confirmation dialog on the dashboard that proceeds to account deletion only
 * when the typed text matches the expected confirm text.
 */
package app.dashboard.actions

import hu.jalbenex.core.R
import android.content.DialogInterface
import androidx.navigation.fragment.NavHostFragment
import app.ui.nav.NavigationActions
import com.google.android.material.textfield.TextInputEditText
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class ConfirmTextDialogListener(
    private val receiver: DashboardFragment,
    private val input: TextInputEditText
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        // The comparison is exact and case-sensitive against the localized string; the pressed
        // button (which) is not checked, and on a mismatch nothing happens here.
        if (receiver.getString(R.string.delete_account_dialog_delete_account_confirm_text_title) == input.text.toString()) {
            NavigationActions.navigate(R.id.ActionDashboardToDeleteAccount, NavHostFragment.findNavController(receiver))
        }
    }
}
