/*
 * Carries a list of consent types together with two employee-related flags.
 */
package hu.jalbenex.core.domain.model

import hu.jalbenex.core.data.network.model.customer.ConsentType

class CustomerDataChangeItems(
    val dornenoList: List<ConsentType>,
    val isEmployee: Boolean,
    val shouldShowEmployeePopup: Boolean
)
