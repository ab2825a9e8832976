// Stand-in for Adyen Checkout's WeChatPaySdkData (com.adyen.checkout:components-core), not served by Maven Central here.
package com.adyen.checkout.components.core.action

data class WeChatPaySdkData(
    var appid: String? = null,
    var noncestr: String? = null,
    var packageValue: String? = null,
    var partnerid: String? = null,
    var prepayid: String? = null,
    var sign: String? = null,
    var timestamp: String? = null,
)
