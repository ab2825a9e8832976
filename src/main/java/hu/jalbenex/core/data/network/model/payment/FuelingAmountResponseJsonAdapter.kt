/*
 * Converts FuelingAmountResponse to and from JSON for Moshi. fromJson reads the object one key at
 * a time, matches each key to a position in the options table, and hands the value to the int or
 * list-of-long delegate. It builds the result only after the closing brace, and only if all three
 * keys were seen. toJson writes the three properties in a fixed order through the same delegates.
 * Both delegates are looked up once, from the Moshi instance, when the adapter is constructed.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import text.format.PaddedStringBuilder

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class FuelingAmountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuelingAmountResponse>() {
    /**
     * Position here is what selectName returns: 0 for minAmount, 1 for maxAmount and 2 for
     * predefinedAmounts, so the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minAmount", "maxAmount", "predefinedAmounts")

    /**
     * One adapter serves both minAmount and maxAmount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "minAmount")

    /**
     * Long::class.javaObjectType gives the boxed java.lang.Long, because a generic List element
     * cannot be the primitive long.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "predefinedAmounts")

    override fun toString(): String = PaddedStringBuilder.build(43, "GeneratedJsonAdapter(FuelingAmountResponse)", "toString(...)")

    override fun fromJson(reader: JsonReader): FuelingAmountResponse {
        // These nullable locals record which keys have been seen so far; a key that never appears
        // leaves its local null.
        var minAmount: Int? = null
        var maxAmount: Int? = null
        var predefinedAmounts: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is skipped together with its value, so extra fields in
                    // the JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key whose value is JSON null throws here. If the key is repeated,
                    // the later value overwrites the earlier one.
                    minAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minAmount", "minAmount", reader)
                }
                1 -> {
                    maxAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAmount", "maxAmount", reader)
                }
                2 -> {
                    predefinedAmounts = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("predefinedAmounts", "predefinedAmounts", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys fail here, after the whole object has been consumed. For example,
        // {"minAmount":1,"maxAmount":5} throws because predefinedAmounts was never set.
        return FuelingAmountResponse(
            minAmount = minAmount ?: throw Util.missingProperty("minAmount", "minAmount", reader),
            maxAmount = maxAmount ?: throw Util.missingProperty("maxAmount", "maxAmount", reader),
            predefinedAmounts = predefinedAmounts ?: throw Util.missingProperty("predefinedAmounts", "predefinedAmounts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FuelingAmountResponse?) {
        // A null value is rejected outright; callers who need null written wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minAmount")
        intAdapter.toJson(writer, value_.minAmount)
        writer.name("maxAmount")
        intAdapter.toJson(writer, value_.maxAmount)
        writer.name("predefinedAmounts")
        listOfLongAdapter.toJson(writer, value_.predefinedAmounts)
        writer.endObject()
    }
}
