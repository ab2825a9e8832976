// Stand-in for Adyen Checkout's AddressItem (com.adyen.checkout:ui-core), not served by Maven Central here.
package com.adyen.checkout.ui.core.internal.data.model

data class AddressItem(val id: String? = null, val name: String? = null)
