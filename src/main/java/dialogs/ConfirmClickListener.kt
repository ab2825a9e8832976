package dialogs

import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment

// Confirm button of a popup: the popup has been read, close it.
class ConfirmClickListener(
    private val fragment: Fragment,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
