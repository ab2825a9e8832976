/*
 * Carries the stored cards and the flow type into the card selection screen as a Serializable
 * navigation argument. Two instances are equal when both lists are equal element by element in the
 * same order and the flow types are equal.
 */
package hu.jalbenex.core.ui.pap.selectstoredcard

import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard
import hu.jalbenex.core.ui.pap.selectbillingaddress.FlowType
import java.io.Serializable

class SelectStoredCardData(
    val storedPaymentMethodList: List<StoredCard>,
    val flowType: FlowType
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectStoredCardData) return false

        if (storedPaymentMethodList != other.storedPaymentMethodList) return false
        if (flowType != other.flowType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = storedPaymentMethodList.hashCode()
        // Combines the field hashes as 31 * hash(list) + hash(flowType), so the result matches the
        // fields that equals compares.
        result = 31 * result + flowType.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectStoredCardData(storedPaymentMethodList=$storedPaymentMethodList, flowType=$flowType)"
    }

}
