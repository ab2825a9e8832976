package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import xc.n_2
import xc.q_2
import yc.c_2

/**
 * JSON adapter for [SurveyItemConfigResponse].
 */
class SurveyItemConfigResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyItemConfigResponse>() {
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

    private val listOfSurveyItemValueResponseAdapter: JsonAdapter<List<SurveyItemValueResponse>> =
        moshi.adapter(
            q_2.d(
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

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SurveyItemConfigResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SurveyItemConfigResponse {
        var attributeMaxItems: Int? = null
        var attributePicklistValues: List<SurveyItemValueResponse>? = null
        var attributeType: SurveyAttributeType? = null
        reader.b()
        while (reader.g()) {
            when (reader.e0(options)) {
                -1 -> {
                    reader.g0()
                    reader.j0()
                }
                0 -> attributeMaxItems = nullableIntAdapter.fromJson(reader)
                1 -> attributePicklistValues = 
                    listOfSurveyItemValueResponseAdapter.fromJson(reader) 
                        ?: throw c_2.l(
                        "attributePicklistValues",
                        "attributePicklistValues",
                        reader
                    )
                2 -> attributeType = surveyAttributeTypeAdapter.fromJson(reader) 
                    ?: throw c_2.l(
                    "attributeType",
                    "attributeType",
                    reader
                )
                
            }
        }
        reader.d()
        return SurveyItemConfigResponse(
            attributeMaxItems = attributeMaxItems,
            attributePicklistValues = attributePicklistValues ?: 
                throw c_2.f(
                    "attributePicklistValues",
                    "attributePicklistValues",
                    reader
                ),
            attributeType = attributeType ?: 
                throw c_2.f(
                    "attributeType",
                    "attributeType",
                    reader
                )
        )
    }

    override fun toJson(writer: n_2, value_: SurveyItemConfigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("attributeMaxItems")
        nullableIntAdapter.toJson(writer, value_.attributeMaxItems)

        writer.j("attributePicklistValues")
        listOfSurveyItemValueResponseAdapter.toJson(writer, value_.attributePicklistValues)

        writer.j("attributeType")
        surveyAttributeTypeAdapter.toJson(writer, value_.attributeType)

        writer.f()
    }
}
