package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import xc.n_2
import xc.q_2
import yc.c_2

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

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "attributeName"
    )

    private val nullableListOfSurveyItemValueAdapter:JsonAdapter<List<SurveyItemValue>?> =
        moshi.adapter(
            q_2.d(
                MutableList::class.java,
                SurveyItemValue::class.java
            ),
            emptySet(),
            "attributeValues"
        )

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SurveyItemResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SurveyItemResponse {
        var attributeConfig: SurveyItemConfigResponse? = null
        var attributeName: String? = null
        var attributeTranslatedName: String? = null
        var attributeValues: List<SurveyItemValue>? = null

        reader.b()
        while (reader.g()) {
            when (reader.e0(options)) {
                -1 -> {
                    reader.g0()
                    reader.j0()
                }
                0 -> attributeConfig = 
                    surveyItemConfigResponseAdapter.fromJson(reader) 
                        ?: throw c_2.l(
                            "attributeConfig",
                            "attributeConfig",
                            reader
                        )
                1 -> attributeName = stringAdapter.fromJson(reader) 
                    ?: throw c_2.l(
                        "attributeName",
                        "attributeName",
                        reader
                    )
                2 -> attributeTranslatedName = stringAdapter.fromJson(reader) 
                    ?: throw c_2.l(
                        "attributeTranslatedName",
                        "attributeTranslatedName",
                        reader
                    )
                3 -> attributeValues = nullableListOfSurveyItemValueAdapter.fromJson(reader)
            }
        }
        reader.d()
        return SurveyItemResponse(
            attributeConfig = attributeConfig ?: 
                throw c_2.f(
                    "attributeConfig",
                    "attributeConfig",
                    reader
                ),
            attributeName = attributeName ?: 
                throw c_2.f(
                    "attributeName",
                    "attributeName",
                    reader
                ),
            attributeTranslatedName = attributeTranslatedName ?: 
                throw c_2.f(
                    "attributeTranslatedName",
                    "attributeTranslatedName",
                    reader
                ),
            attributeValues = attributeValues
        )
    }

    override fun toJson(writer: n_2, value_: SurveyItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("attributeConfig")
        surveyItemConfigResponseAdapter.toJson(writer, value_.attributeConfig)

        writer.j("attributeName")
        stringAdapter.toJson(writer, value_.attributeName)

        writer.j("attributeTranslatedName")
        stringAdapter.toJson(writer, value_.attributeTranslatedName)

        writer.j("attributeValues")
        nullableListOfSurveyItemValueAdapter.toJson(writer, value_.attributeValues)

        writer.f()
    }
}
