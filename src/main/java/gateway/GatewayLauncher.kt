package gateway

import android.content.Context
import android.os.Bundle
import hu.jalbenex.core.util.GatewayLinkType

/** Opens the public gateway link of [gatewayType] in the link handler screen; [options] go with the start. */
fun Context.launch(gatewayType: GatewayLinkType, options: Bundle? = null) {
    app.di.launch(this, gatewayType, bundle = options)
}
