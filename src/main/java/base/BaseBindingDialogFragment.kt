/*
 * Ties a view binding to the fragment's view and splits the base sheet's configureDialog into
 * thirteen overridable hooks. The binding is made from the view in onViewCreated and dropped in
 * onDestroyView, so it may be read only between the two. Configuring the dialog runs every hook in
 * a fixed order, and each hook is empty by default.
 */
package base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.sheet.BaseBottomSheetDialogFragment

// Bottom-sheet dialog that keeps a view binding of the view it creates (subclasses inflate their own layout) and
// sets its dialog up once shown, through whichever hook the subclass overrides.
abstract class BaseBindingDialogFragment<VB : ViewBinding>(
    private val bindingFactory: (View) -> VB
) : BaseBottomSheetDialogFragment() {

    protected var _binding: VB? = null

    /**
     * The !! throws NullPointerException when this is read before onViewCreated or after
     * onDestroyView.
     */
    val binding: VB
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = bindingFactory(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps it from holding views that are already destroyed.
        _binding = null
    }

    /**
     * The order is fixed, so a subclass can rely on earlier hooks having run, e.g. onDialogCreated
     * always runs before setUpViews.
     */
    override fun configureDialog(dialog: Dialog) {
        onDialogCreated(dialog)
        setupListeners(dialog)
        setupDialog(dialog)
        onSetupDialog(dialog)
        onDialogSetup(dialog)
        bindDialog(dialog)
        bindCloseButton(dialog)
        setupClickListeners(dialog)
        setupDialogViews(dialog)
        bindActions(dialog)
        onBindDialog(dialog)
        setClickListeners(dialog)
        setUpViews(dialog)
    }

    /**
     * Each hook is a no-op, so a subclass overrides only what it needs.
     */
    open fun onDialogCreated(dialog: Dialog) {}
    open fun setupListeners(dialog: Dialog) {}
    open fun setupDialog(dialog: Dialog) {}
    open fun onSetupDialog(dialog: Dialog) {}
    open fun onDialogSetup(dialog: Dialog) {}
    open fun bindDialog(dialog: Dialog) {}
    open fun bindCloseButton(dialog: Dialog) {}
    open fun setupClickListeners(dialog: Dialog) {}
    open fun setupDialogViews(dialog: Dialog) {}
    open fun bindActions(dialog: Dialog) {}
    open fun onBindDialog(dialog: Dialog) {}
    open fun setClickListeners(dialog: Dialog) {}
    open fun setUpViews(dialog: Dialog) {}
}
