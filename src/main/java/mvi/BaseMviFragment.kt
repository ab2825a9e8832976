package mvi

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import timber.log.Timber

/** A dialog bound to a BaseViewModel without a view binding: it renders the view model's states and handles its events. */
abstract class BaseMviFragment<VS : Any, VM : BaseViewModel<VS>> : DialogFragment() {

    lateinit var viewModel: VM

    abstract fun createViewModel(): VM

    open fun renderViewState(viewState: VS) {}

    open fun handleEvent(event: UiEvent) {
        Timber.w("Unhandled event: ${event::class.simpleName}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        BaseViewModel.ViewModelBinder.bind(
            lifecycleOwner = this,
            viewModel = viewModel,
            renderer = ::renderViewState,
            eventHandler = ::handleEvent
        )
    }
}
