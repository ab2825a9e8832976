/*
 * Converts NativePasswordResetInitDto to and from a JSON object with the string keys language and
 * email. A single string adapter taken from the Moshi instance reads and writes both values.
 * fromJson loops over the object's keys, stores matches in nullable locals and skips anything
 * else. It builds the DTO only after endObject, which is when absent keys are reported.
 */
package hu.jalbenex.core.data.network.model.password

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NativePasswordResetInitDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NativePasswordResetInitDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("language", "email")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "language")

    override fun fromJson(reader: JsonReader): NativePasswordResetInitDto {
        reader.beginObject()
        var language: String? = null
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "language",
                    "language",
                    reader
                )

                // {"language":"en","email":null} fails here with the email path, even though
                // language was valid.
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email",
                    "email",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"language":"en"} reaches this point and throws missingProperty for email.
        return NativePasswordResetInitDto(
            language = language ?: throw Util.missingProperty("language", "language", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        nativePasswordResetInitDto: NativePasswordResetInitDto?
    ) {
        // Callers with nullable values must wrap this adapter in nullSafe(), which writes JSON
        // null without reaching here.
        if (nativePasswordResetInitDto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, language before email.
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, nativePasswordResetInitDto.language)
        writer.name("email")
        stringAdapter.toJson(writer, nativePasswordResetInitDto.email)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(NativePasswordResetInitDto)") }
}
