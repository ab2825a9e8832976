/*
 * Converts IdpSignUpInResultDto to and from JSON with the keys registerUserData, waitSecs, state,
 * tokens and customer. Every field is optional, so fromJson itself never reports a missing or null
 * key. An empty object {} yields a result with all five fields null, and unknown keys are skipped.
 * Nested RegisterUserDto, TokenResponse and CustomerResponse values go to adapters taken from the
 * Moshi instance at construction, so any failure inside them comes from those adapters. toJson
 * writes the five keys in a fixed order.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import hu.jalbenex.core.data.network.model.customer.CustomerResponse

class IdpSignUpInResultDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdpSignUpInResultDto>() {
    /**
     * Position decides the fromJson branch: 0 registerUserData, 1 waitSecs, 2 state, 3 tokens, 4
     * customer.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("registerUserData", "waitSecs", "state", "tokens",
        "customer")

    private val nullableRegisterUserDtoAdapter: JsonAdapter<RegisterUserDto?> =
        moshi.adapter(RegisterUserDto::class.java, emptySet(), "registerUserData")
    /**
     * The boxed Integer class is used so that JSON null reads as a null Int rather than failing as
     * a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "waitSecs")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "state")
    private val nullableTokenResponseAdapter: JsonAdapter<TokenResponse?> =
        moshi.adapter(TokenResponse::class.java, emptySet(), "tokens")
    private val nullableCustomerResponseAdapter: JsonAdapter<CustomerResponse?> =
        moshi.adapter(CustomerResponse::class.java, emptySet(), "customer")

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(IdpSignUpInResultDto)")
    }


    override fun fromJson(reader: JsonReader): IdpSignUpInResultDto {
        var registerUserData: RegisterUserDto? = null
        var waitSecs: Int? = null
        var state: String? = null
        var tokens: TokenResponse? = null
        var customer: CustomerResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> registerUserData = nullableRegisterUserDtoAdapter.fromJson(reader)
                // Example: "waitSecs":30 makes needWait() true, while 0, null or an absent key
                // makes it false.
                1 -> waitSecs = nullableIntAdapter.fromJson(reader)
                2 -> state = nullableStringAdapter.fromJson(reader)
                3 -> tokens = nullableTokenResponseAdapter.fromJson(reader)
                4 -> customer = nullableCustomerResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No value is checked before construction, so any mix of present and absent fields yields
        // a result.
        return IdpSignUpInResultDto(
            registerUserData = registerUserData,
            waitSecs = waitSecs,
            state = state,
            tokens = tokens,
            customer = customer
        )
    }

    override fun toJson(writer: JsonWriter, value_: IdpSignUpInResultDto?) {
        // Only a non-null value can be written; a caller that needs null wraps the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registerUserData")
        nullableRegisterUserDtoAdapter.toJson(writer, value_.registerUserData)
        writer.name("waitSecs")
        nullableIntAdapter.toJson(writer, value_.waitSecs)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("tokens")
        nullableTokenResponseAdapter.toJson(writer, value_.tokens)
        writer.name("customer")
        nullableCustomerResponseAdapter.toJson(writer, value_.customer)
        writer.endObject()
    }
}
