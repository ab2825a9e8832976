package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import xc.n_2
import yc.c_2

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

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SurveyItemValue").append(')')
    }

    override fun fromJson(reader: JsonReader): SurveyItemValue {
        var translatedValue: String? = null
        var value_: String? = null
        reader.b()
        while (reader.g()) {
            when (reader.e0(options)) {
                -1 -> {
                    reader.g0()
                    reader.j0()
                }
                0 -> translatedValue = nullableStringAdapter.fromJson(reader)
                1 -> value_ = stringAdapter.fromJson(reader) 
                    ?: throw c_2.l(
                        "value__",
                        "value",
                        reader
                    )
            }
        }
        reader.d()
        return SurveyItemValue(
            translatedValue = translatedValue,
            value = value_ ?: 
                throw c_2.f(
                    "value__",
                    "value",
                    reader
                )
        )
    }

    override fun toJson(writer: n_2, value_: SurveyItemValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("translatedValue")
        nullableStringAdapter.toJson(writer, value_.translatedValue)

        writer.j("value")
        stringAdapter.toJson(writer, value_.value)

        writer.f()
    }
}
