package app.sheet

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

// Lets the fragment set up its dialog once it is shown (its view and binding exist by then).
class BottomSheetShowListener(
    private val fragment: BaseBottomSheetDialogFragment,
    private val dialog: BottomSheetDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        fragment.configureDialog(dialog)
    }
}
