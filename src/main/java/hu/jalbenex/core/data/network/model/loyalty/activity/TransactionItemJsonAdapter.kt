/*
 * Converts TransactionItem objects to and from JSON objects with Moshi, using one delegate adapter
 * per field type. fromJson walks the object's names, matches each against options and stores the
 * decoded value in a local. toJson writes all three fields in a fixed order. Every field is
 * nullable, so an absent key, an explicit null and a present value all decode without error.
 */
package hu.jalbenex.core.data.network.model.loyalty.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class TransactionItemJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionItem>() {

    /**
     * The position of each name here is the number selectName returns, so this order must match
     * the when branches in fromJson: productName is 0 and gift is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productName", "quantity", "gift")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "productName")

    /**
     * Uses the boxed Integer type, so a JSON null decodes to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "gift")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("TransactionItem").append(')')
    }

    override fun fromJson(reader: JsonReader): TransactionItem {
        var productName: String? = null
        var quantity: Int? = null
        var gift: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input is decoded each time, and the last value wins.
            when (reader.selectName(options)) {
                0 -> productName = nullableStringAdapter.fromJson(reader)
                1 -> quantity = nullableIntAdapter.fromJson(reader)
                2 -> gift = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip both the name and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransactionItem(
            productName = productName,
            quantity = quantity,
            gift = gift,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransactionItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("productName")
        nullableStringAdapter.toJson(writer, value_.productName)

        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)

        writer.name("gift")
        nullableBooleanAdapter.toJson(writer, value_.gift)

        writer.endObject()
    }
}
