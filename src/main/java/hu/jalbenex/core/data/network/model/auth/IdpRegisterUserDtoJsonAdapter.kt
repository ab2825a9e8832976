/*
 * Converts IdpRegisterUserDto to and from a JSON object with the keys idp, accessToken and
 * refreshToken. fromJson matches each key against a fixed options table and holds the values in
 * local variables. It builds the object only after the closing brace, so key order in the input
 * does not matter. toJson always writes the three keys in the same order. One String adapter
 * serves all three fields.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdpRegisterUserDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdpRegisterUserDto>() {
    /**
     * The index of each name here picks the branch in fromJson: 0 is idp, 1 accessToken, 2
     * refreshToken. Reordering these names without the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idp", "accessToken", "refreshToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "idp")

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(IdpRegisterUserDto)")
    }


    override fun fromJson(reader: JsonReader): IdpRegisterUserDto {
        var idp_: String? = null
        var accessToken_: String? = null
        var refreshToken_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, while a key that never appears is only
                // caught after endObject.
                0 -> idp_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idp",
                    "idp", reader)
                1 -> accessToken_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accessToken", "accessToken", reader)
                2 -> refreshToken_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "refreshToken", "refreshToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"idp":"x","accessToken":"a"} leaves refreshToken_ null, so missingProperty is
        // thrown for refreshToken.
        return IdpRegisterUserDto(
            idp = idp_ ?: throw Util.missingProperty("idp", "idp", reader),
            accessToken = accessToken_ ?: throw Util.missingProperty("accessToken", "accessToken",
                reader),
            refreshToken = refreshToken_ ?: throw Util.missingProperty("refreshToken",
                "refreshToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IdpRegisterUserDto?) {
        // A null value is rejected rather than written as JSON null; a caller that needs null goes
        // through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idp")
        stringAdapter.toJson(writer, value_.idp)
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
