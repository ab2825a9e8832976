/*
 * Runs the periodic customer data change check for MainViewModel. It fetches change items through
 * mainPresenter, then emits the dorneno and refresh events as needed. It stores the employee
 * status and the check time in persistentDataSource, which later runs read back to decide whether
 * to fetch.
 */
package app.main

import app.remote.ServiceResult
import hu.jalbenex.core.controller.main.MainViewModel
import java.util.Calendar

internal class DornenoCheckCoroutine(
    private val controller: MainViewModel
) {
    suspend operator fun invoke() {
        val persistentData = controller.persistentDataSource
        val lastCustomerDataChangeCheckTime = persistentData.lastCustomerDataChangeCheckTime
        val currentTimeMillis = Calendar.getInstance().timeInMillis
        // Checked at most once every 12 hours
        if (!(lastCustomerDataChangeCheckTime != null && currentTimeMillis - lastCustomerDataChangeCheckTime <= 43200000)) {
            // A null stored time means no check has run yet, so the fetch goes ahead. For example,
            // 43,200,001 ms after the last check also fetches.
            val response = controller.mainPresenter.fetchChangeItems()
            // Non-success results store nothing, so the next call fetches again.
            if (response is ServiceResult.Success) {
                val data = response.body
                val hasDorneno = data.dornenoList.isNotEmpty()
                if (hasDorneno) {
                    controller.emitEvent(MainViewModel.StartDornenoEvent(data.dornenoList))
                }
                // The check time is saved only when no popup was needed and the dorneno list was
                // empty. Otherwise the next call checks again.
                val otherMarker = if (data.shouldShowEmployeePopup) {
                    controller.emitEvent(MainViewModel.RefreshEvent)
                    false
                } else {
                    // The status is stored only on this branch. While a popup is pending, the
                    // stored false stays, so the popup can be flagged again.
                    persistentData.lastKnownIsEmployeeStatus = data.isEmployee
                    !hasDorneno
                }
                if (otherMarker) {
                    persistentData.lastCustomerDataChangeCheckTime = Calendar.getInstance().timeInMillis
                }
            }
        }
    }
}
