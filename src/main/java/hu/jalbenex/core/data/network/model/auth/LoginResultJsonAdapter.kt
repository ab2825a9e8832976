/*
 * Converts LoginResult to and from JSON, handing each field to an adapter that the constructor
 * gets once from the supplied Moshi instance. fromJson matches each key against the options table
 * by position, so the numbers in the when branches must follow the order of the names there. Every
 * field is nullable, so missing, null or unknown keys never make parsing fail. toJson always
 * writes all four names, and the writer's null setting decides how null values appear.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import hu.jalbenex.core.data.network.model.customer.CustomerResponse

public class LoginResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("waitSecs", "state", "tokens",
      "customer")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "waitSecs")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "state")

  private val nullableTokenResponseAdapter: JsonAdapter<TokenResponse?> =
      moshi.adapter(TokenResponse::class.java, emptySet(), "tokens")

  private val nullableCustomerResponseAdapter: JsonAdapter<CustomerResponse?> =
      moshi.adapter(CustomerResponse::class.java, emptySet(), "customer")

  override fun fromJson(reader: JsonReader): LoginResult {
    var waitSecs: Int? = null
    var state: String? = null
    var tokens: TokenResponse? = null
    var customer: CustomerResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unlisted name; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> waitSecs = nullableIntAdapter.fromJson(reader)
        1 -> state = nullableStringAdapter.fromJson(reader)
        2 -> tokens = nullableTokenResponseAdapter.fromJson(reader)
        3 -> customer = nullableCustomerResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields never seen stay null, so an empty object {} yields a LoginResult whose four
    // properties are all null.
    return LoginResult(
        waitSecs = waitSecs,
        state = state,
        tokens = tokens,
        customer = customer,
    )
  }

  override fun toJson(writer: JsonWriter, value: LoginResult?) {
    // A null LoginResult cannot be written directly; callers must wrap this adapter with
    // nullSafe() instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("waitSecs")
    nullableIntAdapter.toJson(writer, value.waitSecs)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("tokens")
    nullableTokenResponseAdapter.toJson(writer, value.tokens)
    writer.name("customer")
    nullableCustomerResponseAdapter.toJson(writer, value.customer)
    writer.endObject()
  }

  /**
   * A capacity of 33 is exactly the label's length: 21 characters for the prefix, 11 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LoginResult").append(')')
    }
}
