/*
 * Maps PointsResponse to and from JSON with a required integer currentPoints and an optional
 * integer pointsToNextTier, using Moshi. Two int adapters are held because the fields differ in
 * nullability: one is built for the primitive int and the other for the boxed Integer. fromJson
 * buffers both values in locals and checks presence only after endObject.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class PointsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PointsResponse>() {
    private val options = JsonReader.Options.of("currentPoints", "pointsToNextTier")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "currentPoints")

    /**
     * Built for the boxed Integer, so a JSON null reads back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "pointsToNextTier")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PointsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PointsResponse {
        var currentPoints: Int? = null
        var pointsToNextTier: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> currentPoints = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentPoints", "currentPoints", reader)

                // There is no null check here: a null value or an absent key both leave
                // pointsToNextTier null, so {"currentPoints":5} decodes to PointsResponse(5,
                // null).
                1 -> pointsToNextTier = nullableIntAdapter.fromJson(reader)

                else -> {}
            }
        }
        reader.endObject()
        return PointsResponse(
            currentPoints = currentPoints ?: throw Util.missingProperty(
                "currentPoints",
                "currentPoints",
                reader
            ),
            pointsToNextTier = pointsToNextTier,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PointsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPoints")
        intAdapter.toJson(writer, value_.currentPoints)
        writer.name("pointsToNextTier")
        // Whether a null value appears as JSON null or the name is dropped depends on the writer's
        // serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.pointsToNextTier)
        writer.endObject()
    }
}
