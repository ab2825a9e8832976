/*
 * Serialises TokenRefreshRequest to and from JSON with Moshi. accessToken is the only optional
 * field and goes through a nullable String adapter, while refreshToken, idp and country are
 * required: an explicit null throws while reading, and an absent key throws once the object is
 * closed. toJson emits the four names in the order accessToken, refreshToken, idp, country.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class TokenRefreshRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenRefreshRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken",
        "idp", "country")

    /**
     * Two String adapters are kept because accessToken may be null while refreshToken and country
     * may not.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "refreshToken")

    /**
     * How an IdpType is spelled in JSON is left to the adapter Moshi returns for that type.
     */
    private val idpTypeAdapter: JsonAdapter<IdpType> = moshi.adapter(IdpType::class.java,
        emptySet(), "idp")

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TokenRefreshRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): TokenRefreshRequest {
        var accessToken: String? = null
        var refreshToken: String? = null
        var idp: IdpType? = null
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null and an absent key both leave accessToken null without error.
                0 -> accessToken = nullableStringAdapter.fromJson(reader)
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
                    "refreshToken", reader)
                2 -> idp = idpTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idp", "idp", reader)
                // Repeated keys overwrite earlier values, but a later null for a required key
                // still throws even if a valid value came first.
                3 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country",
                    reader)
            }
        }
        reader.endObject()
        return TokenRefreshRequest(
            accessToken = accessToken,
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
                reader),
            idp = idp ?: throw Util.missingProperty("idp", "idp", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: TokenRefreshRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        // A null accessToken, as createTokenRefreshRequest produces when withAccessToken is false,
        // goes to the nullable adapter; whether its name is then written depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("idp")
        idpTypeAdapter.toJson(writer, value.idp)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.endObject()
    }
}
