/*
 * A bottom sheet dialog fragment that inflates its layout, builds a view binding, creates its view
 * model in onCreate and binds state rendering and event handling to its own lifecycle. Subclasses
 * supply the layout id and a view model factory, and override the render, event and dialog hooks.
 */
package mvi

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.viewbinding.ViewBinding
import app.sheet.BaseBottomSheetDialogFragment
import timber.log.Timber

abstract class MviFragment<VB : ViewBinding, VS : Any, VM : BaseViewModel<VS>>(
    private val bindingFactory: (View) -> VB
) : BaseBottomSheetDialogFragment() {

    lateinit var viewModel: VM

    val baseViewModel: VM
        get() = viewModel

    protected var _binding: VB? = null

    /**
     * This throws outside the span from onViewCreated to onDestroyView, where _binding is null.
     */
    val binding: VB
        get() = _binding!!

    abstract val layoutId: Int

    open fun createViewModel(): VM = provideViewModel()

    /**
     * This is the default for createViewModel, so a subclass must override one of the two or
     * onCreate throws.
     */
    open fun provideViewModel(): VM =
        throw IllegalStateException("${this::class.simpleName} must override createViewModel()")

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = bindingFactory(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The four dialog hooks run in this fixed order, and each is empty by default.
     */
    override fun configureDialog(dialog: Dialog) {
        onDialogCreated(dialog)
        onDialogReady(dialog)
        bindDialogActions(dialog)
        setupInteractions(dialog)
    }

    open fun onDialogCreated(dialog: Dialog) {}
    open fun onDialogReady(dialog: Dialog) {}
    open fun bindDialogActions(dialog: Dialog) {}
    open fun setupInteractions(dialog: Dialog?) {}

    open fun handleEvent(event: UIEvent) {
        onEvent(event)
    }

    /**
     * This is the default reached from handleEvent, and it only logs the unhandled event.
     */
    protected open fun onEvent(event: UIEvent) {
        Timber.w("Unhandled event: ${event::class.simpleName}")
    }

    /**
     * render calls renderState, which calls renderViewState, so overriding any level replaces the
     * ones below it.
     */
    open fun render(state: VS) {
        renderState(state)
    }

    open fun renderState(state: VS) {
        renderViewState(state)
    }

    open fun renderViewState(viewState: VS) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before bind reads its flows, and bind uses the fragment
        // itself, not its view, as the lifecycle owner.
        viewModel = createViewModel()
        BaseViewModel.ViewModelBinder.bind(
            lifecycleOwner = this,
            viewModel = viewModel,
            renderer = ::render,
            eventHandler = ::handleEvent
        )
    }

    final override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return null
    }

}
