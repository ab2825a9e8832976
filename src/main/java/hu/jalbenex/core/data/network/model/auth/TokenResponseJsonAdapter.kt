/*
 * Maps JSON to TokenResponse and back with Moshi, requiring accessToken, idp and refreshToken to
 * be present and non-null. Reading scans the object once, skipping unknown keys, and throws on an
 * explicit null at once or on a missing key after endObject; writing emits the three fields in the
 * order of the options table.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class TokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "idp",
        "refreshToken")

    /**
     * This single adapter reads both accessToken and refreshToken; the field name passed is only
     * its first user.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accessToken")

    private val idpTypeAdapter: JsonAdapter<IdpType> = moshi.adapter(IdpType::class.java,
        emptySet(), "idp")

    /**
     * 35 is the exact result length: 22 characters of wrapper text plus 13 for the type name.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TokenResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): TokenResponse {
        var accessToken: String? = null
        var idp: IdpType? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping name and value together keeps the reader aligned, so extra fields
                    // in the response do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                    "accessToken", reader)
                1 -> idp = idpTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idp", "idp", reader)
                2 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
                    "refreshToken", reader)
            }
        }
        reader.endObject()
        // Checks run in argument order, so an object missing both accessToken and idp reports
        // accessToken.
        return TokenResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
                reader),
            idp = idp ?: throw Util.missingProperty("idp", "idp", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
                reader),
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: TokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("idp")
        idpTypeAdapter.toJson(writer, value.idp)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }
}
