/*
 * A suspend function object that fetches change items through the presenter's interactor, then
 * emits UpdateMaintenanceBarEvent with its default of true; an exception from the fetch skips the
 * emit.
 */
package hu.jalbenex.core.controller.main

import kotlinx.coroutines.CoroutineScope

class MaintenanceCheckCoroutine(
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mainPresenter.azureBlobStorageInteractor.fetchChangeItems()
        viewModel.emitEvent(MainViewModel.UpdateMaintenanceBarEvent())
    }
}
