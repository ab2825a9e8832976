/*
 * Serializable navigation payload: the addresses to offer, plus the flow that decides how the
 * screen behaves.
 */
package hu.jalbenex.core.ui.pap.selectbillingaddress

import hu.jalbenex.core.domain.model.BillingAddressData
import java.io.Serializable

data class SelectBillingAddressData(
    val billingAddressList: List<BillingAddressData>,
    val flowType: FlowType,
) : Serializable
