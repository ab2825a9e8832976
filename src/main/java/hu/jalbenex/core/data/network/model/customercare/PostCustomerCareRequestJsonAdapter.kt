package hu.jalbenex.core.data.network.model.customercare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import text.format.PaddedStringBuilder
import xc.n_2
import yc.c_2

class PostCustomerCareRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PostCustomerCareRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "customerEmailAddress",
            "message",
            "name",
            "subject",
            "contactKey"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "customerEmailAddress")
    private val subjectAdapter: JsonAdapter<Subject> = moshi.adapter(Subject::class.java, emptySet(), "subject")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "contactKey")

    override fun fromJson(reader: JsonReader): PostCustomerCareRequest {
        var customerEmailAddress: String? = null
        var message: String? = null
        var name: String? = null
        var subject: Subject? = null
        var contactKey: String? = null

        reader.b()
        while (reader.g()) {
            when (reader.e0(options)) {
                0 -> customerEmailAddress = stringAdapter.fromJson(reader) ?: throw c_2.l(
                        "customerEmailAddress",
                        "customerEmailAddress",
                        reader
                )
                1 -> message = stringAdapter.fromJson(reader) ?: throw c_2.l("message", "message", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw c_2.l("name", "name", reader)
                3 -> subject = subjectAdapter.fromJson(reader) ?: throw c_2.l("subject", "subject", reader)
                4 -> contactKey = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.g0()
                    reader.j0()
                }
            }
        }
        reader.d()
        return PostCustomerCareRequest(
                customerEmailAddress ?: throw c_2.f("customerEmailAddress", "customerEmailAddress", reader),
                message ?: throw c_2.f("message", "message", reader),
                name ?: throw c_2.f("name", "name", reader),
                subject ?: throw c_2.f("subject", "subject", reader),
                contactKey
        )
    }

    override fun toJson(writer: n_2, value: PostCustomerCareRequest?) {
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("customerEmailAddress")
        stringAdapter.toJson(writer, value.customerEmailAddress)
        writer.j("message")
        stringAdapter.toJson(writer, value.message)
        writer.j("name")
        stringAdapter.toJson(writer, value.name)
        writer.j("subject")
        subjectAdapter.toJson(writer, value.subject)
        writer.j("contactKey")
        nullableStringAdapter.toJson(writer, value.contactKey)
        writer.f()
    }

    override fun toString(): String = PaddedStringBuilder.build(45, "GeneratedJsonAdapter(PostCustomerCareRequest)", "toString(...)")
}
