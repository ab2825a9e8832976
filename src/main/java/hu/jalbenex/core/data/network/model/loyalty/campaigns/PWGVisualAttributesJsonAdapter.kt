/*
 * Converts PWGVisualAttributes to and from JSON with Moshi, using one String adapter for all six
 * properties. Reading matches each key to an index in the options table, stores its string, and
 * skips unknown keys along with their values. Every property is required: an explicit null fails
 * as soon as it is read, and a missing key fails after the object closes. Writing always emits all
 * six keys in the same order as the options table.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class PWGVisualAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<PWGVisualAttributes>() {

    /**
     * The order sets the indices 0 to 5 used in fromJson; changing it without the when branches
     * would swap values between properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "initialHeader",
        "initialChanceCount",
        "initialFooter",
        "participatingHeader",
        "participatingChanceCount",
        "participatingFooter"
    )

    /**
     * One non-null String adapter serves all six fields; the name passed in is only the first
     * field's, even though every field uses the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "initialHeader")

    /**
     * Locals start null so that a null remaining after the loop means the key was absent; a key
     * given twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PWGVisualAttributes? {
        var initialHeader: String? = null
        var initialChanceCount: String? = null
        var initialFooter: String? = null
        var participatingHeader: String? = null
        var participatingChanceCount: String? = null
        var participatingFooter: String? = null

        with(reader) {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // A JSON null here throws unexpectedNull right away, naming the field and
                        // the reader's current path, before any later keys are read.
                        initialHeader = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "initialHeader",
                            "initialHeader",
                            reader
                        )
                    }
                    1 -> {
                        initialChanceCount =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "initialChanceCount",
                                "initialChanceCount",
                                reader
                            )
                    }
                    2 -> {
                        initialFooter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "initialFooter",
                            "initialFooter",
                            reader
                        )
                    }
                    3 -> {
                        participatingHeader =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "participatingHeader",
                                "participatingHeader",
                                reader
                            )
                    }
                    4 -> {
                        participatingChanceCount =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "participatingChanceCount",
                                "participatingChanceCount",
                                reader
                            )
                    }
                    5 -> {
                        participatingFooter =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "participatingFooter",
                                "participatingFooter",
                                reader
                            )
                    }
                    -1 -> {
                        // Skipping the name and then its value keeps the reader aligned on the
                        // next key.
                        skipName()
                        skipValue()
                    }
                }
            }
            // Closes the object; any trailing content inside it would already have been consumed
            // by the loop.
            endObject()
        }

        // Required fields are checked only now, in declaration order, so with several keys missing
        // the first absent one in this order is the one reported, for example initialHeader ahead
        // of participatingFooter.
        return PWGVisualAttributes(
            initialHeader = initialHeader
                ?: throw Util.missingProperty("initialHeader", "initialHeader", reader),
            initialChanceCount = initialChanceCount
                ?: throw Util.missingProperty("initialChanceCount", "initialChanceCount", reader),
            initialFooter = initialFooter
                ?: throw Util.missingProperty("initialFooter", "initialFooter", reader),
            participatingHeader = participatingHeader
                ?: throw Util.missingProperty(
                    "participatingHeader",
                    "participatingHeader",
                    reader
                ),
            participatingChanceCount = participatingChanceCount
                ?: throw Util.missingProperty(
                    "participatingChanceCount",
                    "participatingChanceCount",
                    reader
                ),
            participatingFooter = participatingFooter
                ?: throw Util.missingProperty(
                    "participatingFooter",
                    "participatingFooter",
                    reader
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PWGVisualAttributes?) {
        // Rejects a null value; writing null goes through the nullSafe() wrapper instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in a fixed order matching the options table, so the output reads back
        // through fromJson unchanged.
        with(writer) {
            beginObject()
            name("initialHeader")
            stringAdapter.toJson(writer, value_.initialHeader)
            name("initialChanceCount")
            stringAdapter.toJson(writer, value_.initialChanceCount)
            name("initialFooter")
            stringAdapter.toJson(writer, value_.initialFooter)
            name("participatingHeader")
            stringAdapter.toJson(writer, value_.participatingHeader)
            name("participatingChanceCount")
            stringAdapter.toJson(writer, value_.participatingChanceCount)
            name("participatingFooter")
            stringAdapter.toJson(writer, value_.participatingFooter)
            endObject()
        }
    }

    /**
     * Capacity 41 is the exact length of GeneratedJsonAdapter(PWGVisualAttributes).
     */
    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(").append("PWGVisualAttributes").append(')') }
}
