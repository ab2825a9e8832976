package ui.base

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import mvi.BaseViewModel
import mvi.Variant
import mvi.getViewModel

/**
 * base.BaseFragment with the block forms its screens use: `binding { ... }` runs on the view binding,
 * `viewModel { ... }` on the view model, and `viewModel<VM>()` looks the view model up through the application's
 * factory (for createViewModel).
 */
abstract class BaseFragment<VB : ViewBinding, VS : Any, VM : BaseViewModel<VS>>(
    bindingFactory: (View) -> VB
) : base.BaseFragment<VB, VS, VM>(bindingFactory) {

    fun binding(block: VB.() -> Unit) {
        binding.block()
    }

    fun viewModel(block: VM.() -> Unit) {
        getViewModel().block()
    }

    inline fun <reified T : ViewModel> viewModel(): T = getViewModel(T::class, Variant.Default, null)
}
