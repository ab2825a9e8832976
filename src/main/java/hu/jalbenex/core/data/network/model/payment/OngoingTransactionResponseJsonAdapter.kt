/*
 * Converts OngoingTransactionResponse to and from JSON by passing its single ongoing property to
 * Moshi's FuelingTransaction adapter. fromJson has no missing-property or unexpected-null checks,
 * because the property is nullable.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import text.format.PaddedStringBuilder

import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction

import com.squareup.moshi.JsonWriter

class OngoingTransactionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OngoingTransactionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ongoing")

    private val nullableFuelingTransactionAdapter: JsonAdapter<FuelingTransaction?> = moshi.adapter(FuelingTransaction::class.java, emptySet(), "ongoing")

    override fun toString(): String = PaddedStringBuilder.build(48, "GeneratedJsonAdapter(OngoingTransactionResponse)", "toString(...)")

    override fun fromJson(reader: JsonReader): OngoingTransactionResponse {
        // Stays null if the ongoing key never appears.
        var ongoing: FuelingTransaction? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Keys other than ongoing are skipped along with their values.
                    reader.skipValue()
                }
                0 -> {
                    // JSON null is stored as-is, and a repeated key keeps the last value read.
                    ongoing = nullableFuelingTransactionAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // An empty object {} gives OngoingTransactionResponse(ongoing = null).
        return OngoingTransactionResponse(
            ongoing = ongoing
        )
    }

    override fun toJson(writer: JsonWriter, value_: OngoingTransactionResponse?) {
        // A null response object is rejected here, which is separate from a null ongoing field.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ongoing")
        // A null ongoing is passed on to the delegate, so that adapter decides how it is written.
        nullableFuelingTransactionAdapter.toJson(writer, value_.ongoing)
        writer.endObject()
    }
}
