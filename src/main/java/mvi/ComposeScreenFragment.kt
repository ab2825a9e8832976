package mvi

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
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import compose.setComposeContent
import hu.jalbenex.core.domain.model.ScreenName

/**
 * A screen drawn with Compose: it shows [Content] for each state of its view model, in the app's theme, and on
 * resume shows or hides the bottom bar ([showBottomBar]) and logs the screen view ([screenName]).
 */
abstract class ComposeScreenFragment<VS : Any, VM : BaseViewModel<VS>> : Fragment() {

    abstract val screenName: ScreenName

    abstract val showBottomBar: Boolean

    private var createdViewModel: VM? = null

    val viewModel: VM
        get() = createdViewModel ?: createViewModel().also { createdViewModel = it }

    abstract fun createViewModel(): VM

    @Composable
    abstract fun Content(viewState: VS)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setComposeContent {
                val viewState by viewModel.stateFlow.collectAsState()
                Content(viewState)
            }
        }

    override fun onResume() {
        super.onResume()
        setBottomBarVisible(showBottomBar)
        trackScreenView(screenName)
    }
}
