package mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import hu.jalbenex.core.R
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

    // The dialog shows the loading view while its view model works.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.loading_view, container, false)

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
