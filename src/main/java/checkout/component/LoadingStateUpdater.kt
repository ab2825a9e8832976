/*
 * Blocks interaction for Started or Submitting states and unblocks it for any other state.
 */
package checkout.component

import com.adyen.checkout.ui.core.AdyenComponentView
import uistate.LoadingState

fun AdyenComponentView.updateLoadingState(state: LoadingState) {
    val isLoading = state is LoadingState.Started || state is LoadingState.Submitting
    setInteractionBlocked(isLoading)
}
