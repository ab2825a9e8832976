/*
 * Converts PostCustomerCareRequest to and from JSON with five keys. fromJson collects each known
 * key into a nullable local and skips unknown keys. Once the object closes, it requires the four
 * non-null fields and lets contactKey stay null. toJson writes all five keys in declaration order.
 * One String adapter serves the three required text fields, and a separate nullable adapter
 * handles contactKey.
 */
package hu.jalbenex.core.data.network.model.customercare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import text.format.PaddedStringBuilder
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class PostCustomerCareRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostCustomerCareRequest>() {

    /**
     * Each name's position is the index that fromJson matches, so reordering this list means
     * renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "customerEmailAddress",
            "message",
            "name",
            "subject",
            "contactKey"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "customerEmailAddress")
    private val subjectAdapter: JsonAdapter<Subject> = moshi.adapter(Subject::class.java, emptySet(), "subject")
    /**
     * Built for the same String type as stringAdapter but typed as nullable, so a JSON null for
     * contactKey is stored rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "contactKey")

    override fun fromJson(reader: JsonReader): PostCustomerCareRequest {
        var customerEmailAddress: String? = null
        var message: String? = null
        var name: String? = null
        var subject: Subject? = null
        // contactKey stays null both when its key is absent and when it is sent as null. Neither
        // case is an error.
        var contactKey: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> customerEmailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "customerEmailAddress",
                        "customerEmailAddress",
                        reader
                )
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> subject = subjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject", "subject", reader)
                4 -> contactKey = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body that lacks "name" gets through the loop but throws missingProperty here.
        // A body with "name":null throws unexpectedNull inside the loop instead.
        return PostCustomerCareRequest(
                customerEmailAddress ?: throw Util.missingProperty("customerEmailAddress", "customerEmailAddress", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                subject ?: throw Util.missingProperty("subject", "subject", reader),
                contactKey
        )
    }

    override fun toJson(writer: JsonWriter, value: PostCustomerCareRequest?) {
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerEmailAddress")
        stringAdapter.toJson(writer, value.customerEmailAddress)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("subject")
        subjectAdapter.toJson(writer, value.subject)
        // The contactKey name is written every time. When contactKey is null, whether a null pair
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("contactKey")
        nullableStringAdapter.toJson(writer, value.contactKey)
        writer.endObject()
    }

    override fun toString(): String = PaddedStringBuilder.build(45, "GeneratedJsonAdapter(PostCustomerCareRequest)", "toString(...)")
}
