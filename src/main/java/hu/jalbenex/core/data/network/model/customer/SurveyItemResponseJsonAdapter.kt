/*
 * Reads and writes SurveyItemResponse objects, nesting the config adapter for attributeConfig and
 * a list adapter for the optional value entries. Each value adapter is fetched from Moshi when
 * this adapter is constructed, so construction needs adapters for SurveyItemConfigResponse and
 * SurveyItemValue. Only attributeValues may be null or missing. The other three keys are required:
 * an explicit null is rejected as soon as it is read, and an absent key once the object is closed.
 * Unknown keys are skipped, and a repeated key keeps its last value.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [SurveyItemResponse].
 */
class SurveyItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyItemResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributeConfig",
        "attributeName",
        "attributeTranslatedName",
        "attributeValues"
    )

    private val surveyItemConfigResponseAdapter: JsonAdapter<SurveyItemConfigResponse> =
        moshi.adapter(
            SurveyItemConfigResponse::class.java,
            emptySet(),
            "attributeConfig"
        )

    /**
     * This adapter is shared by attributeName and attributeTranslatedName. The non-null rule for
     * both comes from the elvis checks in fromJson, not from the adapter itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "attributeName"
    )

    private val nullableListOfSurveyItemValueAdapter:JsonAdapter<List<SurveyItemValue>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                SurveyItemValue::class.java
            ),
            emptySet(),
            "attributeValues"
        )

    /**
     * 40 = 21 for the prefix + 18 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SurveyItemResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SurveyItemResponse {
        var attributeConfig: SurveyItemConfigResponse? = null
        var attributeName: String? = null
        var attributeTranslatedName: String? = null
        var attributeValues: List<SurveyItemValue>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The nested object is consumed entirely by the config adapter before the loop
                // moves on to the next key.
                0 -> attributeConfig = 
                    surveyItemConfigResponseAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull(
                            "attributeConfig",
                            "attributeConfig",
                            reader
                        )
                1 -> attributeName = stringAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull(
                        "attributeName",
                        "attributeName",
                        reader
                    )
                2 -> attributeTranslatedName = stringAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull(
                        "attributeTranslatedName",
                        "attributeTranslatedName",
                        reader
                    )
                // This branch has no elvis check: a JSON null or an absent key leaves
                // attributeValues null, while an empty array gives an empty list.
                3 -> attributeValues = nullableListOfSurveyItemValueAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so if several keys are missing,
        // attributeConfig is the one reported.
        return SurveyItemResponse(
            attributeConfig = attributeConfig ?: 
                throw Util.missingProperty(
                    "attributeConfig",
                    "attributeConfig",
                    reader
                ),
            attributeName = attributeName ?: 
                throw Util.missingProperty(
                    "attributeName",
                    "attributeName",
                    reader
                ),
            attributeTranslatedName = attributeTranslatedName ?: 
                throw Util.missingProperty(
                    "attributeTranslatedName",
                    "attributeTranslatedName",
                    reader
                ),
            attributeValues = attributeValues
        )
    }

    /**
     * Every key is named even when its value is null. The writer's serializeNulls setting decides
     * whether a null attributeValues actually appears in the output.
     */
    override fun toJson(writer: JsonWriter, value_: SurveyItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributeConfig")
        surveyItemConfigResponseAdapter.toJson(writer, value_.attributeConfig)

        writer.name("attributeName")
        stringAdapter.toJson(writer, value_.attributeName)

        writer.name("attributeTranslatedName")
        stringAdapter.toJson(writer, value_.attributeTranslatedName)

        writer.name("attributeValues")
        nullableListOfSurveyItemValueAdapter.toJson(writer, value_.attributeValues)

        writer.endObject()
    }
}
