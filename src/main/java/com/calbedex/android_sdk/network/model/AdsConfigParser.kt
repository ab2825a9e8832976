/*
 * Maps a JSON object to AdsSettings field by field through JsonUtils, passing defaults of 0 for
 * the ints, "" for the strings and false for allowAdSkip. A null object yields null rather than
 * settings filled with defaults.
 */
package com.calbedex.android_sdk.network.model

import ads.model.AdsSettings
import app.util.JsonUtils
import org.json.JSONObject

object AdsConfigParser : Function1<JSONObject?, AdsSettings?> {
    override fun invoke(parseTarget: JSONObject?): AdsSettings? {
        var adsSettings: AdsSettings? = null

        parseTarget?.let {

            // The elvis operators keep the string fields non-null even if a helper returns null.
            adsSettings = AdsSettings(
                minAutoAdvance = JsonUtils.getIntOrDefault(parseTarget, "minAutoAdvance", 0),
                adLabelFontSize = JsonUtils.getIntOrDefault(parseTarget, "adLabelFontSize", 0),
                adLabel = JsonUtils.getStringOrDefault(parseTarget, "adLabel", "") ?: "",
                adLabelBackground =
                    JsonUtils.getStringOrDefault(parseTarget, "adLabelBackground", "") ?: "",
                adLabelColor = JsonUtils.getStringOrDefault(parseTarget, "adLabelColor", "") ?: "",
                allowAdSkip = JsonUtils.getBooleanOrDefault(parseTarget, "allowAdSkip", false)
            )
        }
        return adsSettings
    }
}
