/*
 * Maps SurveyItemValue to a two-key JSON object in which translatedValue is optional and value is
 * required. Both keys are read with Moshi String adapters, and this class decides nullability
 * field by field through elvis checks. Unknown keys are skipped, and a repeated key keeps its last
 * value.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [SurveyItemValue].
 */
class SurveyItemValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyItemValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "translatedValue",
        "value"
    )

    /**
     * Typed as nullable so that a JSON null for translatedValue can be stored without a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "translatedValue"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "value"
    )

    /**
     * 37 = 21 for the prefix + 15 for the class name + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SurveyItemValue").append(')')
    }

    override fun fromJson(reader: JsonReader): SurveyItemValue {
        var translatedValue: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> translatedValue = nullableStringAdapter.fromJson(reader)
                // A JSON null fails here immediately. An absent value key fails later, when the
                // SurveyItemValue is constructed.
                1 -> value_ = stringAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        reader
                    )
            }
        }
        reader.endObject()
        // translatedValue needs no check, so {"value": "a"} yields an item with a null
        // translation.
        return SurveyItemValue(
            translatedValue = translatedValue,
            value = value_ ?: 
                throw Util.missingProperty(
                    "value__",
                    "value",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SurveyItemValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("translatedValue")
        nullableStringAdapter.toJson(writer, value_.translatedValue)

        writer.name("value")
        stringAdapter.toJson(writer, value_.value)

        writer.endObject()
    }
}
