package dialog

import fraud.FraudsterHelper
import hu.jalbenex.core.data.network.model.customer.FraudLevel

// The customer's fraud level as the helper knows it now.
fun FraudsterHelper.currentFraudLevel(): FraudLevel = level
