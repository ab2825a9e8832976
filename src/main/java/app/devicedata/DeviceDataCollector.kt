/*
 * Turns collected values and warnings into one JSON payload, built once at construction and handed
 * out only to callers asking for the same SDK version. The init block builds the object with
 * buildParams, adds the version value, then adds warning ids only when there are any. After clear
 * removes four entries and drops the reference, resultFor reports no data.
 */
package app.devicedata

import atd.collection.CollectedValue
import atd.strings.StringDecoder
import com.adyen.threeds2.Warning
import org.json.JSONArray
import org.json.JSONObject

class DeviceDataCollector(
    warnings: List<Warning>,
    collectionResult: Map<String, CollectedValue>,
    private val version: SdkVersion
) {
    /**
     * Null only after clear, since buildParams always returns an object; resultFor maps null to
     * NoDataResult.
     */
    private var deviceData: JSONObject? = null

    init {
        deviceData = buildParams(collectionResult).apply {
            put(StringDecoder.decode(-904504282446948L), version.value)

            val warningIds = buildWarningIds(warnings)
            // An empty warnings list adds no key at all, rather than an empty array.
            if (warningIds.length() > 0) {
                put(StringDecoder.decode(-904517167348836L), warningIds)
            }
        }
    }

    fun clear() {
        deviceData?.run {
            remove(StringDecoder.decode(-904581591858276L))
            remove(StringDecoder.decode(-904594476760164L))
            remove(StringDecoder.decode(-904607361662052L))
            remove(StringDecoder.decode(-904620246563940L))
        }

        deviceData = null
    }

    /**
     * The version is checked first, so a mismatch is reported even after clear.
     */
    fun resultFor(requestedVersion: SdkVersion) = when {
        requestedVersion != version -> CollectionResult.MismatchResult
        deviceData != null -> CollectionResult.DataResult(deviceData!!)
        else -> CollectionResult.NoDataResult
    }

    private fun buildParams(collectionResult: Map<String, CollectedValue>): JSONObject {
        val features = JSONObject()
        val errors = JSONObject()

        for ((key, value) in collectionResult) {
            // ErrorResult entries go to the errors object, ArrayValue becomes a JSON array, and
            // any other factory value is stored as its toString text.
            when (value) {
                is CollectedValue.ErrorResult -> errors.put(key, value.result.data)

                is CollectedValue.ResultFactory -> when (value) {
                    is CollectedValue.ResultFactory.ArrayValue -> features.put(key, JSONArray(value.values))
                    else -> features.put(key, value.toString())
                }
            }
        }

        return JSONObject()
            .also {
                // Each group is added only when non-empty, so an empty collection map yields an
                // empty object.
                if (features.length() != 0) {
                    it.put(StringDecoder.decode(-904641721400420L), features)
                }
                if (errors.length() != 0) {
                    it.put(StringDecoder.decode(-904654606302308L), errors)
                }
            }
    }

    private fun buildWarningIds(warnings: List<Warning>) = JSONArray().also {
        warnings.forEach { warning -> it.put(warning.id) }
    }

    companion object {
        private val keyOne = StringDecoder.decode(-904676081138788L)
        private val keyTwo = StringDecoder.decode(-904688966040676L)
        private val keyThree = StringDecoder.decode(-904701850942564L)
        private val keyFour = StringDecoder.decode(-904714735844452L)
    }
}
