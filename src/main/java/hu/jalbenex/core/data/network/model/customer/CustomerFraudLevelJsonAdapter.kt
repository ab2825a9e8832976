/*
 * Converts a CustomerFraudLevel to and from a JSON object with Moshi. fromJson gathers level and
 * timeGate in any order, skips other keys and then builds the object, while toJson always writes
 * both keys. Neither field is required, so an empty object {} gives a value with both fields null.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
class CustomerFraudLevelJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerFraudLevel>() {
    /**
     * Index 0 is level and index 1 is timeGate in the when inside fromJson, so this order and
     * those branches must match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("level", "timeGate")

    private val nullableFraudLevelAdapter: JsonAdapter<FraudLevel?> = moshi.adapter(FraudLevel::class.java,
            emptySet(), "level")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null timeGate becomes a Kotlin
     * null and not a failure.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "timeGate")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(CustomerFraudLevel)")
    }

    override fun fromJson(reader: JsonReader): CustomerFraudLevel {
        var level: FraudLevel? = null
        var timeGate: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> level = nullableFraudLevelAdapter.fromJson(reader)
                1 -> timeGate = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomerFraudLevel(
            level = level,
            timeGate = timeGate
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomerFraudLevel?) {
        if (value_ == null) {
            // A null object is refused here; wrapping the adapter with nullSafe() writes it as
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level")
        nullableFraudLevelAdapter.toJson(writer, value_.level)
        writer.name("timeGate")
        nullableIntAdapter.toJson(writer, value_.timeGate)
        writer.endObject()
    }
}
