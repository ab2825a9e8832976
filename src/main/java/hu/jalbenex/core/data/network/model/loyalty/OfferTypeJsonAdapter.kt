/*
 * Converts OfferType to and from a JSON object holding a string copyKey and an integer priority,
 * using adapters obtained from the Moshi instance. fromJson matches each name against the options
 * table, reads matched values into locals and skips unknown keys. It builds OfferType only after
 * the object closes, so keys may arrive in any order. toJson writes both keys in a fixed order.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class OfferTypeJsonAdapter(moshi: Moshi) : JsonAdapter<OfferType>() {
    private val options = JsonReader.Options.of("copyKey", "priority")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "copyKey")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "priority")

    /**
     * Capacity 31 is the exact result length: 21 for the prefix, 9 for OfferType and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("OfferType").append(')')
    }

    override fun fromJson(reader: JsonReader): OfferType {
        var copyKey: String? = null
        var priority: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> copyKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("copyKey", "copyKey", reader)

                1 -> priority = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("priority", "priority", reader)

                else -> {}
            }
        }
        reader.endObject()
        return OfferType(
            copyKey = copyKey ?: throw Util.missingProperty("copyKey", "copyKey", reader),
            priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfferType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("copyKey")
        stringAdapter.toJson(writer, value_.copyKey)
        writer.name("priority")
        intAdapter.toJson(writer, value_.priority)
        writer.endObject()
    }
}
