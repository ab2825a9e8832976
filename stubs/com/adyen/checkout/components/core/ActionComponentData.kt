// Stand-in for Adyen Checkout's ActionComponentData (com.adyen.checkout:components-core), not served by Maven Central here.
package com.adyen.checkout.components.core

import com.adyen.checkout.core.internal.data.model.ModelObject
import org.json.JSONObject

data class ActionComponentData(
    var paymentData: String? = null,
    var details: JSONObject? = null,
) : ModelObject()
