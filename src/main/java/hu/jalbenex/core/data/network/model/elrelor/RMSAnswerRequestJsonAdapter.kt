/*
 * Reads and writes RMSAnswerRequest as a JSON object and hands the answers array to a list adapter
 * for RMSAnswerItem obtained from Moshi, which handles each element. Both fields are required.
 * Reading fails on an explicit null as soon as it is met, and on an absent key only after the
 * whole object has been consumed. Unknown keys are skipped, so extra fields in the input do not
 * break parsing.
 */
package hu.jalbenex.core.data.network.model.elrelor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RMSAnswerRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RMSAnswerRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("answers", "transactionId")

    /**
     * Built from the parameterized type List<RMSAnswerItem>, so element reading follows whatever
     * adapter Moshi holds for RMSAnswerItem.
     */
    private val listOfRMSAnswerItemAdapter: JsonAdapter<List<RMSAnswerItem>> =
            moshi.adapter<List<RMSAnswerItem>>(Types.newParameterizedType(
            List::class.java, RMSAnswerItem::class.java), emptySet(), "answers")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "transactionId")

    override fun fromJson(reader: JsonReader): RMSAnswerRequest {
        var answers: List<RMSAnswerItem>? = null
        var transactionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> answers = listOfRMSAnswerItemAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("answers", "answers", reader)
                1 -> transactionId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("transactionId", "transactionId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RMSAnswerRequest(
                answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
                transactionId = transactionId ?: throw Util.missingProperty("transactionId",
                        "transactionId", reader)
        )
    }

    /**
     * Throws on a null value instead of writing JSON null; wrapping this adapter with nullSafe
     * handles that case.
     */
    override fun toJson(writer: JsonWriter, value: RMSAnswerRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answers")
        listOfRMSAnswerItemAdapter.toJson(writer, value.answers)
        writer.name("transactionId")
        stringAdapter.toJson(writer, value.transactionId)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of GeneratedJsonAdapter(RMSAnswerRequest): 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("RMSAnswerRequest")
            append(')')
    }
}
