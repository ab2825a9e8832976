/*
 * Builds a public link URL by appending the link type's segment to a base string resource, then
 * opens it in LinkHandlerActivity with the app id and the language manager's country code as extra
 * parameters.
 */
package app.di

import android.content.Context
import android.os.Bundle
import app.ext.getLanguageManager
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.util.GatewayLinkType

fun launch(context: Context, type: GatewayLinkType, requestCode: Int = 0, bundle: Bundle? = null) {
    val url = context.getString(2132017362) +
        "/api/publiclink/v0/{link}".replace("{link}", type.link, false)
    LinkHandlerActivity.start(
        context, url, requestCode, hashMapOf(
            "appId" to context.getString(2132017930),
            "language" to context.getLanguageManager().countryCode
        ), bundle
    )
}
