/*
 * Converts SurveyItemValueResponse, the element type of the config adapter's picklist, to and from
 * a JSON object in which translatedValue and value are both required strings. One String adapter
 * reads and writes both keys. A JSON null for either key is rejected as soon as it is read, and a
 * missing key only after the object ends. Unknown keys are skipped. Unlike SurveyItemValue, this
 * type does not accept a null translation.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [SurveyItemValueResponse].
 */
class SurveyItemValueResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyItemValueResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "translatedValue",
        "value"
    )

    /**
     * This adapter is shared by both keys, even though the field name passed here is only the
     * first key's.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "translatedValue"
    )

    /**
     * 45 = 21 for the prefix + 23 for the class name + 1.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SurveyItemValueResponse")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): SurveyItemValueResponse {
        var translatedValue: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null here is an error. For example, {"translatedValue": null, "value": "a"}
                // fails on this branch before value is read.
                0 -> translatedValue = stringAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull(
                        "translatedValue",
                        "translatedValue",
                        reader
                    )
                1 -> value_ = stringAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        reader
                    )
            }
        }
        reader.endObject()
        // translatedValue is checked first, so an empty object {} reports translatedValue as the
        // missing property.
        return SurveyItemValueResponse(
            translatedValue = translatedValue ?: 
                throw Util.missingProperty(
                    "translatedValue",
                    "translatedValue",
                    reader
                ),
            value = value_ ?: 
                throw Util.missingProperty(
                    "value__",
                    "value",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SurveyItemValueResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("translatedValue")
        stringAdapter.toJson(writer, value_.translatedValue)

        writer.name("value")
        stringAdapter.toJson(writer, value_.value)

        writer.endObject()
    }
}
