/*
 * Maps a JSON object to AdsConfigUnitPath, taking adUnitPath as a string or an empty string when
 * the key is absent; a null object yields null.
 */
package com.calbedex.android_sdk.network.model

import ads.model.AdsConfigUnitPath
import org.json.JSONObject

object AdUnitPathParser : Function1<JSONObject?, AdsConfigUnitPath?> {
    override fun invoke(parseTarget: JSONObject?): AdsConfigUnitPath? {
        var adUnitPath: AdsConfigUnitPath? = null

        parseTarget?.let {
            adUnitPath = AdsConfigUnitPath(
                adUnitPath = (if (it.has("adUnitPath")) it.getString("adUnitPath") else "") ?: ""
            )
        }
        return adUnitPath
    }
}
