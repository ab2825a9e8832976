/*
 * On create the activity makes its view model and binds it to itself, with render and handleEvent
 * as the callbacks.
 */
package mvi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import timber.log.Timber

// Activity bound to a BaseViewModel: renders its states and handles its events.
abstract class BaseActivity<VS : Any, VM : BaseViewModel<VS>> : AppCompatActivity() {

    lateinit var viewModel: VM

    /**
     * Subclasses override createViewModel or obtainViewModel; without either, onCreate throws,
     * naming the subclass.
     */
    open fun createViewModel(): VM = obtainViewModel()

    open fun obtainViewModel(): VM =
        throw IllegalStateException("${this::class.simpleName} must override createViewModel()")

    open fun render(viewState: VS) {
        renderViewState(viewState)
    }

    open fun renderViewState(viewState: VS) {}

    open fun handleEvent(event: UiEvent) {
        Timber.w("Unhandled event: ${event::class.simpleName}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is lateinit, so reading it before this line throws.
        viewModel = createViewModel()
        BaseViewModel.ViewModelBinder.bind(this, viewModel, ::render, ::handleEvent)
    }
}
