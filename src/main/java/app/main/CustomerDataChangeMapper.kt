/*
 * Turns a customer response into change items for the main screen. It reads the last stored
 * employee flag through the owning repository's preferences.
 */
package app.main

import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.domain.model.CustomerDataChangeItems

internal class CustomerDataChangeMapper(
    private val owner: CustomerDataChangeRepository
) : (CustomerResponse) -> CustomerDataChangeItems {
    override fun invoke(response: CustomerResponse): CustomerDataChangeItems {
        // A null employeeStatus or a null isEmployee counts as not an employee.
        val isEmployee = response.employeeStatus?.isEmployee == true
        // The popup flag is set only when the stored status is exactly false and the response now
        // says employee. A null stored status never sets it.
        return CustomerDataChangeItems(
            dornenoList = ConsentType.getDornenoListFromResponse(response),
            isEmployee = isEmployee,
            shouldShowEmployeePopup = owner.persistentDataSource.lastKnownIsEmployeeStatus == false && isEmployee
        )
    }
}
