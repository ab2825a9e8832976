/*
 * Converts FuelProduct to and from a JSON object with the keys productCode and productDescription.
 * fromJson reads the object once, matching each key against the options table and sending both
 * values through one shared nullable String adapter. toJson writes both keys in a fixed order and
 * leaves null handling to the writer.
 */
package hu.jalbenex.core.domain.model.pap.garrimex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class FuelProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FuelProduct>() {
    /**
     * The position in this list is the index selectName returns: 0 is productCode and 1 is
     * productDescription, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("productCode", "productDescription")

    /**
     * Both fields share this adapter, so a JSON null becomes a Kotlin null rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "productCode",
        )

    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(FuelProduct)") }

    override fun fromJson(reader: JsonReader): FuelProduct {
        var productCode: String? = null
        var productDescription: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> productCode = nullableStringAdapter.fromJson(reader)
                1 -> productDescription = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A missing key leaves its field null, and a repeated key keeps the last value read.
        return FuelProduct(productCode, productDescription)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FuelProduct?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productCode")
        nullableStringAdapter.toJson(writer, value_.productCode)
        writer.name("productDescription")
        nullableStringAdapter.toJson(writer, value_.productDescription)
        writer.endObject()
    }
}
