// Stand-in for Adyen Checkout's ModelObject (com.adyen.checkout:components-core), not served by Maven Central here.
package com.adyen.checkout.core.internal.data.model

import org.json.JSONObject

abstract class ModelObject {
    interface Serializer<T : ModelObject> {
        fun serialize(modelObject: T): JSONObject
        fun deserialize(jsonObject: JSONObject): T
    }
}
