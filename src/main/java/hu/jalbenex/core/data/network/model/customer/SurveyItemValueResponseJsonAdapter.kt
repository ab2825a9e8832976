package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import xc.n_2
import yc.c_2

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

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "translatedValue"
    )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SurveyItemValueResponse")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): SurveyItemValueResponse {
        var translatedValue: String? = null
        var value_: String? = null
        reader.b()
        while (reader.g()) {
            when (reader.e0(options)) {
                -1 -> {
                    reader.g0()
                    reader.j0()
                }
                0 -> translatedValue = stringAdapter.fromJson(reader) 
                    ?: throw c_2.l(
                        "translatedValue",
                        "translatedValue",
                        reader
                    )
                1 -> value_ = stringAdapter.fromJson(reader) 
                    ?: throw c_2.l(
                        "value__",
                        "value",
                        reader
                    )
            }
        }
        reader.d()
        return SurveyItemValueResponse(
            translatedValue = translatedValue ?: 
                throw c_2.f(
                    "translatedValue",
                    "translatedValue",
                    reader
                ),
            value = value_ ?: 
                throw c_2.f(
                    "value__",
                    "value",
                    reader
                )
        )
    }

    override fun toJson(writer: n_2, value_: SurveyItemValueResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("translatedValue")
        stringAdapter.toJson(writer, value_.translatedValue)

        writer.j("value")
        stringAdapter.toJson(writer, value_.value)

        writer.f()
    }
}
