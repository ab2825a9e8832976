/*
 * Maps NativePasswordResetDto to and from a JSON object with the string keys email, resetCode and
 * newPassword. One string adapter from the Moshi instance handles all three values. fromJson keeps
 * each value in a nullable local while it scans the keys. It rejects JSON nulls as they appear and
 * missing keys after the object ends. toJson writes the three keys in declaration order.
 */
package hu.jalbenex.core.data.network.model.password

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NativePasswordResetDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NativePasswordResetDto>() {

    /**
     * Positions 0 to 2 match the when branches in fromJson; for example, "resetCode" selects 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "resetCode",
        "newPassword"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    override fun fromJson(reader: JsonReader): NativePasswordResetDto {
        reader.beginObject()
        var email: String? = null
        var resetCode: String? = null
        var newPassword: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key occurs twice, the later value overwrites the earlier one.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> resetCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resetCode", "resetCode", reader)
                2 -> newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPassword", "newPassword", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: selectName leaves an unknown name unread, so skipping
                    // only the value would leave the reader out of step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in order, so {"newPassword":"x"} reports email first.
        return NativePasswordResetDto(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            resetCode = resetCode ?: throw Util.missingProperty("resetCode", "resetCode", reader),
            newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword", reader)
        )
    }

    override fun toJson(writer: JsonWriter, nativePasswordResetDto: NativePasswordResetDto?) {
        if (nativePasswordResetDto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, nativePasswordResetDto.email)
        writer.name("resetCode")
        stringAdapter.toJson(writer, nativePasswordResetDto.resetCode)
        writer.name("newPassword")
        stringAdapter.toJson(writer, nativePasswordResetDto.newPassword)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(NativePasswordResetDto)") }
}
