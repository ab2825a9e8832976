package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.ext.trackScreenView
import compose.setComposeContent
import hu.jalbenex.core.domain.model.ScreenName
import mvi.BaseViewModel

/** Any of the app's view models, as a Compose screen's obtainViewModel returns it. */
typealias CoreViewModel = BaseViewModel<*>

/**
 * A screen drawn with Compose: [renderContent] shows each state of the view model [obtainViewModel] gives, in the
 * app's theme; on resume the screen view is logged when [getScreenName] names one.
 */
abstract class BaseComposeFragment<VS : Any, VM : BaseViewModel<VS>> : Fragment() {

    private var createdViewModel: VM? = null

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM
        get() = createdViewModel ?: (obtainViewModel() as VM).also { createdViewModel = it }

    abstract fun obtainViewModel(): CoreViewModel

    @Composable
    abstract fun renderContent(viewState: VS)

    open fun getScreenName(): ScreenName? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setComposeContent {
                val viewState by viewModel.stateFlow.collectAsState()
                renderContent(viewState)
            }
        }

    override fun onResume() {
        super.onResume()
        getScreenName()?.let { trackScreenView(it) }
    }
}
