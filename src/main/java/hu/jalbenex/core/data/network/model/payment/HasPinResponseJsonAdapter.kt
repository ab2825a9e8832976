/*
 * Converts HasPinResponse to and from JSON by sending both boolean properties through one shared
 * Moshi boolean adapter. fromJson collects the two values in any order and builds the object only
 * after the closing brace. toJson writes hasPin first and then isBlocked.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import text.format.PaddedStringBuilder

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class HasPinResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HasPinResponse>() {
    /**
     * Position decides the selectName result: 0 for hasPin and 1 for isBlocked.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasPin", "isBlocked")

    /**
     * Both flags share this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasPin")

    override fun toString(): String = PaddedStringBuilder.build(36, "GeneratedJsonAdapter(HasPinResponse)", "toString(...)")

    override fun fromJson(reader: JsonReader): HasPinResponse {
        // A null local means the key has not been read yet.
        var hasPin: Boolean? = null
        var isBlocked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null for a present key throws instead of defaulting to false.
                    hasPin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPin", "hasPin", reader)
                }
                1 -> {
                    isBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBlocked", "isBlocked", reader)
                }
            }
        }
        reader.endObject()
        // Both keys are required, so {"hasPin":true} throws missingProperty for isBlocked.
        return HasPinResponse(
            hasPin = hasPin ?: throw Util.missingProperty("hasPin", "hasPin", reader),
            isBlocked = isBlocked ?: throw Util.missingProperty("isBlocked", "isBlocked", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HasPinResponse?) {
        // A null value cannot be written directly; callers wrap the adapter with nullSafe() for
        // that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasPin")
        booleanAdapter.toJson(writer, value_.hasPin)
        writer.name("isBlocked")
        booleanAdapter.toJson(writer, value_.isBlocked)
        writer.endObject()
    }
}
