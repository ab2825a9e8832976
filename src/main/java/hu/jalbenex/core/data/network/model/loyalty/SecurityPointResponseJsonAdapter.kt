/*
 * Reads and writes SecurityPointResponse as a JSON object with an integer point and a TierLevel
 * under tierToSecure, using Moshi. The TierLevel conversion goes to whatever adapter the Moshi
 * instance provides for that type, so that adapter decides the accepted JSON form. Both keys are
 * required: fromJson collects them in any order and, after endObject, throws for any key that
 * never appeared.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import hu.jalbenex.core.domain.model.TierLevel
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class SecurityPointResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SecurityPointResponse>() {
    /**
     * point maps to branch 0 and tierToSecure to branch 1 in fromJson.
     */
    private val options = JsonReader.Options.of("point", "tierToSecure")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "point")

    private val tierLevelAdapter: JsonAdapter<TierLevel> =
        moshi.adapter(TierLevel::class.java, emptySet(), "tierToSecure")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SecurityPointResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SecurityPointResponse {
        var point: Int? = null
        var tierToSecure: TierLevel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The value must be read as an int, and a JSON null is rejected instead of
                // defaulting to zero.
                0 -> point = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("point", "point", reader)

                1 -> tierToSecure = tierLevelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tierToSecure", "tierToSecure", reader)

                else -> {}
            }
        }
        reader.endObject()
        return SecurityPointResponse(
            point = point ?: throw Util.missingProperty("point", "point", reader),
            tierToSecure = tierToSecure ?: throw Util.missingProperty(
                "tierToSecure",
                "tierToSecure",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SecurityPointResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point")
        intAdapter.toJson(writer, value_.point)
        writer.name("tierToSecure")
        // Writing uses the same TierLevel adapter as reading, so a round trip keeps a single JSON
        // form.
        tierLevelAdapter.toJson(writer, value_.tierToSecure)
        writer.endObject()
    }
}
