/*
 * Converts SurveyItemConfigResponse to and from a three-key JSON object, using value adapters that
 * Moshi supplies once, when this adapter is built. fromJson reads keys in any order and matches
 * them against a prepared name list. It skips unknown keys, and a repeated key keeps its last
 * value. attributePicklistValues and attributeType are required: an explicit JSON null fails as
 * soon as it is read, while a missing key fails only after the whole object has been consumed.
 * toJson names the three keys in a fixed order.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [SurveyItemConfigResponse].
 */
class SurveyItemConfigResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyItemConfigResponse>() {
    /**
     * Order matters: selectName returns the index of the matching entry, and the when branches in
     * fromJson depend on 0, 1 and 2 meaning exactly these keys in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributeMaxItems",
        "attributePicklistValues",
        "attributeType"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "attributeMaxItems"
    )

    /**
     * MutableList::class.java is java.util.List at runtime, so this asks Moshi for its list
     * adapter with SurveyItemValueResponse elements.
     */
    private val listOfSurveyItemValueResponseAdapter: JsonAdapter<List<SurveyItemValueResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                SurveyItemValueResponse::class.java
            ),
            emptySet(),
            "attributePicklistValues"
        )

    private val surveyAttributeTypeAdapter: JsonAdapter<SurveyAttributeType> = moshi.adapter(
        SurveyAttributeType::class.java,
        emptySet(),
        "attributeType"
    )

    /**
     * Capacity 46 is the exact length of the result: 21 for the prefix, 24 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SurveyItemConfigResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SurveyItemConfigResponse {
        var attributeMaxItems: Int? = null
        var attributePicklistValues: List<SurveyItemValueResponse>? = null
        var attributeType: SurveyAttributeType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name must be skipped
                    // before its value, or skipValue would land on the name.
                    reader.skipName()
                    reader.skipValue()
                }
                // This branch has no elvis check, so a JSON null and an absent key both leave
                // attributeMaxItems null.
                0 -> attributeMaxItems = nullableIntAdapter.fromJson(reader)
                1 -> attributePicklistValues = 
                    listOfSurveyItemValueResponseAdapter.fromJson(reader) 
                        ?: throw Util.unexpectedNull(
                        "attributePicklistValues",
                        "attributePicklistValues",
                        reader
                    )
                2 -> attributeType = surveyAttributeTypeAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull(
                    "attributeType",
                    "attributeType",
                    reader
                )
                
            }
        }
        reader.endObject()
        // Required fields are checked only here, after endObject, so an absent key is reported
        // once the reader has moved past the whole object.
        return SurveyItemConfigResponse(
            attributeMaxItems = attributeMaxItems,
            attributePicklistValues = attributePicklistValues ?: 
                throw Util.missingProperty(
                    "attributePicklistValues",
                    "attributePicklistValues",
                    reader
                ),
            attributeType = attributeType ?: 
                throw Util.missingProperty(
                    "attributeType",
                    "attributeType",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SurveyItemConfigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributeMaxItems")
        nullableIntAdapter.toJson(writer, value_.attributeMaxItems)

        writer.name("attributePicklistValues")
        listOfSurveyItemValueResponseAdapter.toJson(writer, value_.attributePicklistValues)

        writer.name("attributeType")
        surveyAttributeTypeAdapter.toJson(writer, value_.attributeType)

        writer.endObject()
    }
}
