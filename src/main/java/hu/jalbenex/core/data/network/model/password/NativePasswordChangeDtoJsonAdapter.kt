/*
 * Reads and writes NativePasswordChangeDto as a JSON object with the string keys password and
 * newPassword. Both keys share one string adapter from the Moshi instance. fromJson collects the
 * values in nullable locals while it loops over the keys, then checks for absent keys once the
 * object is closed. toJson writes the keys in a fixed order, password first.
 */
package hu.jalbenex.core.data.network.model.password

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NativePasswordChangeDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NativePasswordChangeDto>() {
    /**
     * selectName returns the position in this list, so "newPassword" gives 1 and any other key
     * gives -1. Reordering this list means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("password", "newPassword")
    /**
     * The field name passed here only labels lookup errors. The same adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "password")

    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter(NativePasswordChangeDto)") }

    override fun fromJson(reader: JsonReader): NativePasswordChangeDto {
        reader.beginObject()
        var password: String? = null
        var newPassword: String? = null
        while (reader.hasNext())
            when (reader.selectName(options)) {
                // A key present with JSON null fails at once; for example, {"password":null}
                // throws unexpectedNull before newPassword is read.
                0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "password",
                    "password",
                    reader
                )

                1 -> newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "newPassword",
                    "newPassword",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        reader.endObject()
        return NativePasswordChangeDto(
            password = password ?: throw Util.missingProperty("password", "password", reader),
            newPassword = newPassword
                ?: throw Util.missingProperty("newPassword", "newPassword", reader)
        )
    }

    override fun toJson(writer: JsonWriter, nativePasswordChangeDto: NativePasswordChangeDto?) {
        if (nativePasswordChangeDto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, nativePasswordChangeDto.password)
        writer.name("newPassword")
        stringAdapter.toJson(writer, nativePasswordChangeDto.newPassword)
        writer.endObject()
    }
}
