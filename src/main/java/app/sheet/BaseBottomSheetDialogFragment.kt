/*
 * Base class for bottom sheet dialogs that use the app's bottom sheet theme, attach a show
 * listener to each dialog, and open fully expanded without a collapsed state.
 */
package app.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import hu.jalbenex.core.R

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Lazy because the behavior belongs to the parent of the fragment's view, which exists only
     * after onCreateView. Reading it earlier throws.
     */
    val behavior: BottomSheetBehavior<*> by lazy { BottomSheetBehavior.from(requireView().parent as View) }

    abstract fun configureDialog(dialog: Dialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_BottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(this, dialog))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With skipCollapsed set, dragging the sheet down hides it instead of stopping at a peek
        // height.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
