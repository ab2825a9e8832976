package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import mvi.BaseViewModel
import mvi.UiEvent
import timber.log.Timber

// Fragment bound to a BaseViewModel and a view binding: inflates layoutId, renders the view model's states and
// handles its events.
abstract class BaseFragment<VB : ViewBinding, VS : Any, VM : BaseViewModel<VS>>(
    private val bindingFactory: (View) -> VB
) : Fragment() {

    protected var _binding: VB? = null

    val binding: VB
        get() = _binding!!

    val viewBinding: VB
        get() = binding

    private var createdViewModel: VM? = null

    // Created on first use (in onCreate at the latest); subclasses may look it up themselves instead.
    open val viewModel: VM
        get() = createdViewModel ?: createViewModel().also { createdViewModel = it }

    abstract val layoutId: Int

    open fun createViewModel(): VM = obtainViewModel()

    open fun obtainViewModel(): VM = provideViewModel()

    open fun provideViewModel(): VM = createVModel()

    open fun createVModel(): VM =
        throw IllegalStateException("${this::class.simpleName} must override createViewModel()")

    open fun render(state: VS) {
        renderState(state)
    }

    open fun renderState(state: VS) {
        renderViewState(state)
    }

    open fun renderViewState(viewState: VS) {
        updateViewState(viewState)
    }

    open fun updateViewState(viewState: VS) {
        onViewStateChanged(viewState)
    }

    open fun onViewStateChanged(viewState: VS) {}

    open fun handleEvent(event: UiEvent) {
        onEvent(event)
    }

    open fun onEvent(event: UiEvent) {
        onViewEvent(event)
    }

    open fun onViewEvent(event: UiEvent) {
        onUiEvent(event)
    }

    open fun onUiEvent(event: UiEvent) {
        handleViewEvent(event)
    }

    open fun handleViewEvent(event: UiEvent) {
        handleEffect(event)
    }

    open fun handleEffect(event: UiEvent) {
        onViewModelEvent(event)
    }

    open fun onViewModelEvent(event: UiEvent) {
        Timber.w("Unhandled event: ${event::class.simpleName}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to the fragment: states are rendered while it is started, i.e. while its view exists.
        BaseViewModel.ViewModelBinder.bind(this, viewModel, ::render, ::handleEvent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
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
}
