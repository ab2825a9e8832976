/*
 * Reads and writes IdpSignUpInDto as a JSON object with the keys idp, country, idpAccessToken,
 * state and registerUserData. fromJson gathers each known key into a local variable and skips
 * unknown keys. Once the object closes, it checks that the three required fields were seen. state
 * and registerUserData may be missing or null. The Idp and RegisterUserDto conversions come from
 * adapters taken from the Moshi instance at construction. toJson emits all five keys in
 * declaration order.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdpSignUpInDtoJsonAdapter(moshi: Moshi) : JsonAdapter<IdpSignUpInDto>() {
    /**
     * Position decides the fromJson branch: 0 idp, 1 country, 2 idpAccessToken, 3 state, 4
     * registerUserData. The names and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idp", "country", "idpAccessToken", "state",
        "registerUserData")

    /**
     * A provider text that the Moshi enum adapter cannot map to an Idp constant fails inside this
     * adapter, before the null check below.
     */
    private val idpAdapter: JsonAdapter<Idp> = moshi.adapter(Idp::class.java, emptySet(), "idp")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "country")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "state")
    private val nullableRegisterUserDtoAdapter: JsonAdapter<RegisterUserDto?> =
        moshi.adapter(RegisterUserDto::class.java, emptySet(), "registerUserData")

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(IdpSignUpInDto)")
    }


    override fun fromJson(reader: JsonReader): IdpSignUpInDto {
        var idp_: Idp? = null
        var country_: String? = null
        var idpAccessToken_: String? = null
        var state: String? = null
        var registerUserData: RegisterUserDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null is refused for the three required fields. The check happens here for an
                // explicit null and again after endObject for an absent key.
                0 -> idp_ = idpAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idp", "idp",
                    reader)
                1 -> country_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
                    "country", reader)
                2 -> idpAccessToken_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "idpAccessToken", "idpAccessToken", reader)
                // An explicit null and an absent key both end as null, so the built object cannot
                // tell them apart.
                3 -> state = nullableStringAdapter.fromJson(reader)
                4 -> registerUserData = nullableRegisterUserDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are positional and follow the constructor order. country and idpAccessToken
        // are both String, so swapping them would still compile but mix up the values.
        return IdpSignUpInDto(
            idp_ ?: throw Util.missingProperty("idp", "idp", reader),
            country_ ?: throw Util.missingProperty("country", "country", reader),
            idpAccessToken_ ?: throw Util.missingProperty("idpAccessToken", "idpAccessToken", reader),
            state,
            registerUserData
        )
    }

    override fun toJson(writer: JsonWriter, value_: IdpSignUpInDto?) {
        // Only a non-null value can be written; wrap the adapter with nullSafe() to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idp")
        idpAdapter.toJson(writer, value_.idp)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("idpAccessToken")
        stringAdapter.toJson(writer, value_.idpAccessToken)
        // Whether a null state or registerUserData keeps its key in the output depends on the
        // writer's serializeNulls setting.
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("registerUserData")
        nullableRegisterUserDtoAdapter.toJson(writer, value_.registerUserData)
        writer.endObject()
    }
}
