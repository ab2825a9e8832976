package mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import app.sheet.BaseBottomSheetDialogFragment
import mi.Logger

abstract class MviFragment<VS : Any, VM : BaseViewModel<VS>> : BaseBottomSheetDialogFragment() {

    protected lateinit var viewModel: VM

    abstract val layoutResId: Int

    abstract fun createViewModel(): VM

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutResId, container, false)
    }

    protected open fun onEvent(event: UIEvent) {
        Logger.warn("Unhandled event: ${event::class.simpleName}")
    }

    abstract fun render(state: VS)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        BaseViewModel.ViewModelBinder.bind(
            lifecycleOwner = this,
            viewModel = viewModel,
            renderer = ::render,
            eventHandler = ::onEvent
        )
    }

    final override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return null
    }

}
