/*
 * Sets the declined state, signs out through the presenter's log-out interactor with this
 * location, then emits the exit event.
 */
package hu.jalbenex.core.controller.dorneno

import app.dorneno.DornenoDeclined
import hu.jalbenex.core.util.analytics.event.SignOutEvent

class DornenoSignOutAction(private val viewModel: DornenoViewModel) {

    fun run() {
        viewModel.setState(DornenoDeclined)
        viewModel.dornenoPresenter.logOutInteractor.signOut(SignOutEvent.Location.dorneno)
        viewModel.emitEvent(DornenoViewModel.ExitEvent)
    }
}
