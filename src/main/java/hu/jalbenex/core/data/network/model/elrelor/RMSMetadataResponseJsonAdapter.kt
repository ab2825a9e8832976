/*
 * Converts RMSMetadataResponse to and from a JSON object with ten keys, option1 to option10. Each
 * value is decoded and encoded by one shared RMSChoiceData adapter. fromJson fills ten nullable
 * locals while it reads in any key order. It then requires all ten keys before it calls the
 * constructor. Because no parameter has a default, no bit mask or reflective constructor is
 * involved. toJson writes the keys from option1 to option10 in order.
 */
package hu.jalbenex.core.data.network.model.elrelor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class RMSMetadataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RMSMetadataResponse>() {
    /**
     * Position in this list is the index that selectName returns, so option1 is 0 and option10 is
     * 9. The when branches depend on this order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "option1",
                    "option2",
                    "option3",
                    "option4",
                    "option5",
                    "option6",
                    "option7",
                    "option8",
                    "option9",
                    "option10"
            )
    /**
     * One adapter serves all ten fields, although it was requested with the name option1.
     */
    private val rMSChoiceDataAdapter: JsonAdapter<RMSChoiceData> =
        moshi.adapter(
            RMSChoiceData::class.java,
            emptySet(),
            "option1"
        )

    override fun toString(): String {
        // Capacity 41 equals 21 prefix characters + 19 for the class name + 1.
        return buildString(41) {
        append("GeneratedJsonAdapter(").append("RMSMetadataResponse").append(')')
    }
    }

    override fun fromJson(reader: JsonReader): RMSMetadataResponse {

        // Every local starts null, so that after the loop a null value means the key never
        // appeared.
        var option1: RMSChoiceData? = null
        var option2: RMSChoiceData? = null
        var option3: RMSChoiceData? = null
        var option4: RMSChoiceData? = null
        var option5: RMSChoiceData? = null
        var option6: RMSChoiceData? = null
        var option7: RMSChoiceData? = null
        var option8: RMSChoiceData? = null
        var option9: RMSChoiceData? = null
        var option10: RMSChoiceData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys that are not in options return -1, and both the name and its nested value are
            // skipped, so extra fields never fail the decode.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each branch rejects an explicit null at once. If a key repeats, the later object
                // replaces the earlier one.
                0 -> option1 = rMSChoiceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option1", "option1", reader)
                1 -> option2 = rMSChoiceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option2", "option2", reader)
                2 -> option3 = rMSChoiceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option3", "option3", reader)
                3 -> option4 = rMSChoiceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option4", "option4", reader)
                4 -> option5 = rMSChoiceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option5", "option5", reader)
                5 -> option6 = rMSChoiceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option6", "option6", reader)
                6 -> option7 = rMSChoiceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option7", "option7", reader)
                7 -> option8 = rMSChoiceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option8", "option8", reader)
                8 -> option9 = rMSChoiceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option9", "option9", reader)
                9 -> option10 = rMSChoiceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option10", "option10", reader)
            }
        }
        reader.endObject()
        // Only one missing key is reported: the first null in parameter order throws, so an input
        // lacking option2 and option7 fails on option2.
        return RMSMetadataResponse(
            option1 = option1 ?: throw Util.missingProperty("option1", "option1", reader),
            option2 = option2 ?: throw Util.missingProperty("option2", "option2", reader),
            option3 = option3 ?: throw Util.missingProperty("option3", "option3", reader),
            option4 = option4 ?: throw Util.missingProperty("option4", "option4", reader),
            option5 = option5 ?: throw Util.missingProperty("option5", "option5", reader),
            option6 = option6 ?: throw Util.missingProperty("option6", "option6", reader),
            option7 = option7 ?: throw Util.missingProperty("option7", "option7", reader),
            option8 = option8 ?: throw Util.missingProperty("option8", "option8", reader),
            option9 = option9 ?: throw Util.missingProperty("option9", "option9", reader),
            option10 = option10 ?: throw Util.missingProperty("option10", "option10", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RMSMetadataResponse?) {
        // Writing a null response throws, unless the adapter is wrapped with nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Each field is nested as a full RMSChoiceData object through the shared adapter.
        writer.beginObject()
        writer.name("option1")
        rMSChoiceDataAdapter.toJson(writer, value_.option1)
        writer.name("option2")
        rMSChoiceDataAdapter.toJson(writer, value_.option2)
        writer.name("option3")
        rMSChoiceDataAdapter.toJson(writer, value_.option3)
        writer.name("option4")
        rMSChoiceDataAdapter.toJson(writer, value_.option4)
        writer.name("option5")
        rMSChoiceDataAdapter.toJson(writer, value_.option5)
        writer.name("option6")
        rMSChoiceDataAdapter.toJson(writer, value_.option6)
        writer.name("option7")
        rMSChoiceDataAdapter.toJson(writer, value_.option7)
        writer.name("option8")
        rMSChoiceDataAdapter.toJson(writer, value_.option8)
        writer.name("option9")
        rMSChoiceDataAdapter.toJson(writer, value_.option9)
        writer.name("option10")
        rMSChoiceDataAdapter.toJson(writer, value_.option10)
        writer.endObject()
    }
}
